/*
 * Holds the launcher layout's container frame and masker view, looked up once when bind runs.
 * There is no click routing.
 */
package com.renrovan.popchat.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.max.xyltjq.R;

/** Hand-written binding for layout activity_launcher (no data binding compiler runs in this build). */
public class ActivityLauncherBinding {
    public final View root;
    public final FrameLayout container;
    public final View masker;

    /**
     * A missing id in the inflated layout leaves the matching field null.
     */
    private ActivityLauncherBinding(View root) {
        this.root = root;
        container = root.findViewById(R.id.container);
        masker = root.findViewById(R.id.masker);
    }

    public static ActivityLauncherBinding bind(View root) {
        return new ActivityLauncherBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
