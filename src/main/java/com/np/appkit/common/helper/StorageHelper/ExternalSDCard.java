package com.np.appkit.common.helper.StorageHelper;

import android.content.Context;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Removable and other storage volumes as the system reports them. Nothing here throws.
 */
public class ExternalSDCard {

    /** The app's media folders, one on each mounted volume. */
    public static List<String> getListPaths(Context context) {
        List<String> list = new ArrayList<>();
        try {
            for (File dir : context.getExternalMediaDirs()) {
                if (dir != null) list.add(dir.getAbsolutePath());
            }
        } catch (Exception ignored) {
        }
        return list;
    }

    /** The folders of the mounted storage volumes (Android 11 and later). */
    public static String[] getStorageDirectories(Context context) {
        List<String> list = new ArrayList<>();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
                for (StorageVolume volume : sm.getStorageVolumes()) {
                    File dir = volume.getDirectory();
                    if (dir != null) list.add(dir.getAbsolutePath());
                }
            }
        } catch (Exception ignored) {
        }
        return list.toArray(new String[0]);
    }
}
