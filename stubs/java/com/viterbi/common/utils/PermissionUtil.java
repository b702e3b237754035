// Stand-in for the vendor framework's runtime permission helper (com.viterbi.common), written for this project.
package com.viterbi.common.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

public final class PermissionUtil {

    private static final Map<Integer, PermissionCallback> PENDING = new HashMap<>();
    private static int nextCode = 0;

    private PermissionUtil() {
    }

    public static void requestPermissions(Activity activity, boolean b1, boolean b2, String title, String msg, boolean b3,
                                          Map<String, String> prompts, PermissionCallback cb, String... perms) {
        boolean all = true;
        for (String p : perms) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                all = false;
                break;
            }
        }
        if (all) {
            cb.onResult(true);
            return;
        }
        int code = 0x4000 + (nextCode++ & 0xfff);
        PENDING.put(code, cb);
        ActivityCompat.requestPermissions(activity, perms, code);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback cb = PENDING.remove(requestCode);
        if (cb == null) {
            return;
        }
        boolean all = grantResults.length > 0;
        for (int r : grantResults) {
            all &= r == PackageManager.PERMISSION_GRANTED;
        }
        cb.onResult(all);
    }

    public interface PermissionCallback {
        void onResult(boolean isAllGranted);
    }
}
