/*
 * Holds the main layout's page container and tab strip, looked up once when bind runs.
 * MainActivity fills the pager and then links the tabs to it.
 */
package com.renrovan.popchat.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.max.xyltjq.R;

/** Hand-written binding for layout activity_main (no data binding compiler runs in this build). */
public class ActivityMainBinding {
    public final View root;
    public final ViewPager2 viewpager;
    public final TabLayout tabs;

    /**
     * Both fields are final and set only here, so the binding must be created after the layout is
     * inflated.
     */
    private ActivityMainBinding(View root) {
        this.root = root;
        viewpager = root.findViewById(R.id.viewpager);
        tabs = root.findViewById(R.id.tabs);
    }

    public static ActivityMainBinding bind(View root) {
        return new ActivityMainBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
