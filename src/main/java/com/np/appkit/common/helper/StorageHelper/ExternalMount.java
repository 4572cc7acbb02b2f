package com.np.appkit.common.helper.StorageHelper;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Storage roots from the places devices name them: known card folders, the mount table, the
 * environment and the app's own external folders. Nothing here throws.
 */
public class ExternalMount {
    static final String[] PHYSICAL_PATHS = {"/storage/sdcard0", "/storage/sdcard1", "/storage/extsdcard",
            "/storage/sdcard0/external_sdcard", "/mnt/extsdcard", "/mnt/sdcard/external_sd",
            "/mnt/external_sd", "/mnt/media_rw/sdcard1", "/removable/microsd", "/mnt/emmc",
            "/storage/external_SD", "/storage/ext_sd", "/storage/removable/sdcard1", "/mnt/sdcard"};

    /** The known card folders that exist here. */
    public static String[] getPhysicalPaths() {
        List<String> list = new ArrayList<>();
        for (String path : PHYSICAL_PATHS) {
            if (new File(path).isDirectory()) list.add(path);
        }
        return list.toArray(new String[0]);
    }

    /** Lines of /proc/mounts split into device, path, type and options; empty when unreadable. */
    static List<String[]> readMounts() {
        List<String[]> mounts = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/mounts"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split(" ");
                if (parts.length >= 4) mounts.add(parts);
            }
        } catch (Exception ignored) {
        }
        return mounts;
    }

    /** Card-like file systems (vfat, exfat, fuse, sdcardfs) mounted outside the system folders. */
    public static HashSet<String> getExternalMounts() {
        HashSet<String> set = new HashSet<>();
        for (String[] mount : readMounts()) {
            String type = mount[2];
            String path = mount[1];
            boolean cardType = type.equals("vfat") || type.equals("exfat") || type.equals("fuse") || type.equals("sdcardfs");
            if (cardType && !path.startsWith("/system") && !path.contains("asec") && new File(path).isDirectory()) {
                set.add(path);
            }
        }
        return set;
    }

    /** The folders that EXTERNAL_STORAGE and SECONDARY_STORAGE name. */
    public static String[] getStorageDirectories() {
        List<String> list = new ArrayList<>();
        for (String name : new String[]{"EXTERNAL_STORAGE", "SECONDARY_STORAGE"}) {
            String value = System.getenv(name);
            if (value == null) continue;
            for (String path : value.split(File.pathSeparator)) {
                if (path.length() > 0) list.add(path);
            }
        }
        return list.toArray(new String[0]);
    }

    /** The storage roots above the app's external files folders ("<root>/Android/data/..."). */
    public static String[] getStorageDirectories2(Context context) {
        List<String> list = new ArrayList<>();
        try {
            for (File dir : context.getExternalFilesDirs(null)) {
                if (dir == null) continue;
                String path = dir.getAbsolutePath();
                int cut = path.indexOf("/Android/data");
                list.add(cut > 0 ? path.substring(0, cut) : path);
            }
        } catch (Exception ignored) {
        }
        return list.toArray(new String[0]);
    }
}
