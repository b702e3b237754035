// Stand-in for the vendor framework's agreement flag store (com.viterbi.common), written for this project.
package com.viterbi.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class AgreementUtil {

    private static final String KEY = "agreed";

    private AgreementUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("vtb_agreement", Context.MODE_PRIVATE);
    }

    public static boolean isAgreed(Context context) {
        return prefs(context).getBoolean(KEY, false);
    }

    public static void setAgreed(Context context, boolean agreed) {
        prefs(context).edit().putBoolean(KEY, agreed).apply();
    }
}
