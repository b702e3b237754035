// Stand-in for the vendor framework's file path helper (com.viterbi.common), written for this project.
package com.viterbi.common.utils;

import android.content.Context;

import java.io.File;

public final class FileUtil {

    private FileUtil() {
    }

    public static String getFolderPath(Context context, String folder) {
        File dir = context.getExternalFilesDir(folder);
        if (dir == null) {
            dir = new File(context.getFilesDir(), folder);
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
