/*
 * Finds a folder named pathName on whatever storage the device exposes. getListFilePathALL gathers
 * candidate roots from the environment, the app context and the StorageHelper classes into one
 * list with no duplicates. getFilePath walks that list and keeps the first root where
 * Keys.checkFolder accepts root/pathName. It stores that folder in preferences through
 * SharedPreferencesUtil so a later call can reuse it. getListFilePathsOK walks the same list but
 * returns every root that matches.
 */
package com.np.appkit.common.helper;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.np._common.Keys;
import com.np.appkit.common.helper.StorageHelper.ExternalMount;
import com.np.appkit.common.helper.StorageHelper.ExternalSDCard;
import com.np.appkit.common.helper.StorageHelper.StorageHelper;
import com.np.appkit.common.helper.StorageHelper.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class HelperPath {
    /**
     * The first matching root wins, so moving a source within getListFilePathALL changes which
     * folder is picked on devices with several storages.
     */
    public static String getFilePath(String pathName, Context context, boolean checkOld) {
        String mSubFolderPath = null;
        try {
            //find path old
            if (checkOld) {
                // With checkOld the saved folder is reused while Keys.checkFolder still accepts
                // it; otherwise the stored value is cleared to "" before the search.
                String oldPath = SharedPreferencesUtil.getPathImg(context);
                if(Keys.checkFolder(oldPath)) {
                    return oldPath;
                }
                SharedPreferencesUtil.savePathImg(context, "");
            }

            //find file path
            if (mSubFolderPath == null) {
                List<String> mListPath = getListFilePathALL(context);
                for (String path : mListPath) {
                    String tmp = path + File.separator +  pathName;
                    if (Keys.checkFolder(tmp)) {
                        mSubFolderPath = tmp;
                        break;
                    }
                }
            }

            // When no root matches, the failure is reported and null is returned without saving a
            // new path.
            if (mSubFolderPath == null) {
                Keys.reportCrash("GET PATH: CAN NOT GET STORAGE PATH ON THIS DEVICE");
                return null;
            }

            // Saving the match lets the next call with checkOld return it without scanning storage
            // again.
            SharedPreferencesUtil.savePathImg(context, mSubFolderPath);
        } catch (Exception e) {
            // After an exception the method returns whatever was found so far, which may be null.
            Keys.reportCrash(e);
        }
        return mSubFolderPath;
    }

    static void addPath(String value, List<String> list) {
        // Null and empty values are skipped, and each exact string is kept once, so "/sdcard" and
        // "/sdcard/" would both be kept.
        if (value == null || value.length() == 0) return;
        if (!list.contains(value)) list.add(value);
    }

    static void removePath(String value, List<String> list) {
        if (list.contains(value)) list.remove(value);
    }

    /**
     * The roots are collected in call order and not checked for existence: the public Pictures
     * directory first, then mounts, then app directories, with the cache directory last.
     */
    public static List<String> getListFilePathALL(Context context) {
        List<String> list = new ArrayList();
        try {
            if (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) != null) {
                addPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath(), list);
            }

            String[] mPhyPath = ExternalMount.getPhysicalPaths();
            if (mPhyPath != null && mPhyPath.length > 0) {
                for (String path : mPhyPath) {
                    addPath(path, list);
                }
            }

            // found only records that a primary external storage directory exists, and every block
            // that builds on externalStorageDir is gated by it.
            boolean found  = false;
            //find file path
            File externalStorageDir = Environment.getExternalStorageDirectory();
            if(externalStorageDir != null) {
                found = true;
            }

            // Samsung devices are matched by device or manufacturer name, lowercased, and get two
            // extra paths, one beside the primary directory and one inside it.
            if (found && (Build.DEVICE.toLowerCase().contains("samsung") || Build.MANUFACTURER.toLowerCase().contains("samsung"))) {
                //samsung phone - picker dev specific rules
                addPath(externalStorageDir.getParent() + "/extSdCard", list);
                addPath(externalStorageDir.getAbsolutePath() + "/external_sd", list);
            }

            if (found) {
                addPath(externalStorageDir.getAbsolutePath(), list);
            }

            //found the primary external storage path
            if (found) {
                String tmp = StorageHelper.getExternalStoragePath();
                if (tmp != null) {
                    addPath(tmp, list);
                }
            }

            if (found) {
                File f_storage = new File("/storage/");
                File[] list_storage = f_storage.listFiles();
                if (list_storage != null) {
                    for (File file : list_storage) {
                        // Entries under /storage/ are added when they are readable directories,
                        // except the primary directory itself; listFiles returns null when the
                        // folder cannot be listed.
                        if (!file.getAbsolutePath().equalsIgnoreCase(externalStorageDir.getAbsolutePath()) && file.isDirectory() && file.canRead()) {
                            addPath(file.getAbsolutePath(), list);
                        }
                    }
                }
            }

            if (found) {
                List<StorageUtils.StorageInfo> mListInfos = StorageUtils.getStorageList();
                if (mListInfos != null) {
                    for (StorageUtils.StorageInfo storageInfo : mListInfos) {
                        addPath(storageInfo.path, list);
                    }
                }
            }

            //find external path
            Map<String, File> external_path = StorageHelper.ExternalStorageHelper.getAllStorageLocations();
            if (external_path != null) {
                File f = external_path.get("sdCard");
                if (f != null) {

                    addPath(f.getAbsolutePath(), list);
                }

                f = external_path.get("externalSdCard");
                if (f != null) {

                    addPath(f.getAbsolutePath(), list);
                }
            }

            HashSet<String> mHashStr = ExternalMount.getExternalMounts();
            if (mHashStr != null && mHashStr.size() > 0) {
                for (String path : mHashStr) {
                    addPath(path, list);
                }
            }

            String[] mstrings = ExternalMount.getStorageDirectories();
            if (mstrings != null && mstrings.length > 0) {
                for (String path : mstrings) {
                    addPath(path, list);
                }
            }
            mstrings = ExternalMount.getStorageDirectories2(context);
            if (mstrings != null && mstrings.length > 0) {
                for (String path : mstrings) {
                    addPath(path, list);
                }
            }
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir != null)
                addPath(dir.getAbsolutePath(), list);

            dir = context.getFilesDir();
            if (dir != null) {
                addPath(dir.getAbsolutePath(), list);
            }

            if (Environment.getDataDirectory() != null) {
                addPath(Environment.getDataDirectory().getAbsolutePath(), list);
            }

            List<String> mList = ExternalSDCard.getListPaths(context);
            if (mList != null && mList.size() > 0) {
                for (String path : mList) {
                    addPath(path, list);
                }
            }

            mstrings = ExternalSDCard.getStorageDirectories(context);
            if (mstrings != null && mstrings.length > 0) {
                for (String path : mstrings) {
                    addPath(path, list);
                }
            }

            // When there is no external cache directory, the system download cache directory is
            // used instead.
            if (context.getExternalCacheDir() == null) {
                addPath(Environment.getDownloadCacheDirectory().getAbsolutePath(), list);
            } else {
                addPath(context.getExternalCacheDir().getAbsolutePath(), list);
            }
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            Keys.reportCrash(e);
        }

        // On an error the list gathered up to that point is returned; out-of-memory errors are
        // swallowed without a report.
        return list;
    }

    /**
     * Unlike getFilePath, this keeps every matching root and saves nothing; when none match it
     * returns an empty list, not null.
     */
    public static List<String> getListFilePathsOK(String pathName, Context context) {
        List<String> listRoots = getListFilePathALL(context);
        List<String> listPaths = new ArrayList<>();
        try {
            for (String root : listRoots) {
                String tmp = root + File.separator + pathName;
                if (Keys.checkFolder(tmp)) {
                    addPath(tmp, listPaths);
                }
            }

            if (listPaths.size() == 0) {
                Keys.reportCrash("GET PATH: CAN NOT GET STORAGE PATH ON THIS DEVICE");
            }
        } catch (Exception e) {
            Keys.reportCrash(e);
        }
        return listPaths;
    }
}
