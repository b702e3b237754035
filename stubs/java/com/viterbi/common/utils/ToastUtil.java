// Stand-in for the vendor framework's toast helper (com.viterbi.common), written for this project.
package com.viterbi.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.viterbi.common.base.VTBApplication;

public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(String msg) {
        Runnable r = () -> Toast.makeText(VTBApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
