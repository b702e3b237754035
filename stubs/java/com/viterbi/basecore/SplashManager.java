// Stand-in for the vendor ad SDK's splash manager (com.viterbi.basecore, no ads), written for this project.
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public class SplashManager {

    private static final SplashManager INSTANCE = new SplashManager();

    public static SplashManager getInstance() {
        return INSTANCE;
    }

    public boolean isShowing() {
        return false;
    }

    public void init(Activity activity, String channel, InitCallback cb) {
        cb.onComplete();
    }

    public void showSplash(Activity activity, ViewGroup container, SplashCallback cb) {
        cb.onFinish();
    }

    public interface InitCallback {
        void onComplete();
    }

    public interface SplashCallback {
        void onFinish();
    }
}
