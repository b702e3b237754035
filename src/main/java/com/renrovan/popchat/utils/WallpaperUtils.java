/*
 * Sets the home or lock screen wallpaper from an image file and reports success as a boolean,
 * never by throwing.
 */
package com.renrovan.popchat.utils;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class WallpaperUtils {

    public static boolean setLockScreen(Context context, String path) {
        // FLAG_LOCK targets the lock screen only.
        return set(context, path, WallpaperManager.FLAG_LOCK);
    }

    public static boolean setHomeScreen(Context context, String path) {
        return set(context, path, WallpaperManager.FLAG_SYSTEM);
    }

    private static boolean set(Context context, String path, int which) {
        try {
            // A null path or an undecodable file yields a null bitmap, and the method returns
            // false.
            Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                return false;
            }
            // Passing a null crop rectangle uses the whole bitmap. The last argument limits the
            // change to the home or lock screen.
            WallpaperManager.getInstance(context).setBitmap(bitmap, null, true, which);
            return true;
        } catch (Exception e) {
            // Any exception, including a refused permission, is reported as false.
            return false;
        }
    }
}
