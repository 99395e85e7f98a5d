// Stand-in for the Easemob chat SDK: the folders it keeps files in (only the image folder is used).
package com.easemob.util;

import java.io.File;

import android.os.Environment;

public class PathUtil {

    private static final PathUtil instance = new PathUtil();

    private PathUtil() {
    }

    public static PathUtil getInstance() {
        return instance;
    }

    /**
     * Folder for photos taken with the camera; the caller creates it (getParentFile().mkdirs()).
     */
    public File getImagePath() {
        // A fixed folder here, not one set up per user.
        return new File(Environment.getExternalStorageDirectory(), "pedata/image");
    }
}
