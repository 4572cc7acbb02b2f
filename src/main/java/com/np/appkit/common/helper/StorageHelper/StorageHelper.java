package com.np.appkit.common.helper.StorageHelper;

import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The primary external storage and the secondary card the system names. Nothing here throws.
 */
public class StorageHelper {

    /** The primary external storage's path while it is mounted, else null. */
    public static String getExternalStoragePath() {
        try {
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) return null;
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    public static class ExternalStorageHelper {

        /** "sdCard": the primary storage; "externalSdCard": the first SECONDARY_STORAGE folder that exists. */
        public static Map<String, File> getAllStorageLocations() {
            Map<String, File> map = new HashMap<>();
            try {
                String primary = getExternalStoragePath();
                if (primary != null) map.put("sdCard", new File(primary));
                String secondary = System.getenv("SECONDARY_STORAGE");
                if (secondary != null) {
                    for (String path : secondary.split(File.pathSeparator)) {
                        File f = new File(path);
                        if (f.isDirectory()) {
                            map.put("externalSdCard", f);
                            break;
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            return map;
        }
    }
}
