// Stand-in for the vendor framework's log helper (com.viterbi.common), written for this project.
package com.viterbi.common.utils;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
