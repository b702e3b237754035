// Stand-in for the vendor ad SDK's core manager (com.viterbi.basecore, no ads), written for this project.
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public class CoreManager {

    private static final CoreManager INSTANCE = new CoreManager();

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
    }

    public void attach(Activity activity) {
    }

    public void attachActivity(Activity activity) {
    }

    public void showInContainer(Activity activity, ViewGroup container) {
    }

    public void onPageShow(Activity activity, PageType type) {
    }

    public void beforeAction(Activity activity, ActionCallback cb) {
        cb.onContinue();
    }

    public void runAction(Activity activity, OnActionListener listener) {
        listener.onAction();
    }

    public interface ActionCallback {
        void onContinue();
    }

    public interface OnActionListener {
        void onAction();
    }
}
