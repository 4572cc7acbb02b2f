package com.np.appkit.common.helper.StorageHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The storage folders mounted on the device, from the mount table.
 */
public class StorageUtils {

    public static class StorageInfo {
        public final String path;

        StorageInfo(String path) {
            this.path = path;
        }
    }

    /** Mounts under /storage or /mnt; never null. */
    public static List<StorageInfo> getStorageList() {
        List<StorageInfo> list = new ArrayList<>();
        for (String[] mount : ExternalMount.readMounts()) {
            String path = mount[1];
            if (path.startsWith("/storage/") || path.startsWith("/mnt/")) {
                list.add(new StorageInfo(path));
            }
        }
        return list;
    }
}
