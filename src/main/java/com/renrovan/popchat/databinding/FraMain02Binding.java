/*
 * Resolves the second home tab's views once, at bind time: two titles, two "more" buttons, a list,
 * a tab strip paired with a pager, and a container frame. setOnClickListener routes both "more"
 * buttons to one listener that switches on view id. Only those two views receive a click listener.
 */
package com.renrovan.popchat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.max.xyltjq.R;

/** Hand-written binding for layout fra_main_02 (no data binding compiler runs in this build). */
public class FraMain02Binding {
    public final View root;
    public final TextView tvOneTitle;
    public final TextView tvTwoTitle;
    public final TextView tvMore;
    public final TextView tvMoreWallper;
    public final RecyclerView dataRecycle;
    public final TabLayout tabLayout;
    public final ViewPager2 viewpage;
    public final FrameLayout container;

    /**
     * The tab strip and the pager are bound separately, so the caller must link them, for example
     * with a TabLayoutMediator, before tabs show pages.
     */
    private FraMain02Binding(View root) {
        this.root = root;
        tvOneTitle = root.findViewById(R.id.tv_one_title);
        tvTwoTitle = root.findViewById(R.id.tv_two_title);
        tvMore = root.findViewById(R.id.tv_more);
        tvMoreWallper = root.findViewById(R.id.tv_more_wallper);
        dataRecycle = root.findViewById(R.id.data_recycle);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewpage = root.findViewById(R.id.viewpage);
        container = root.findViewById(R.id.container);
    }

    public static FraMain02Binding bind(View root) {
        return new FraMain02Binding(root);
    }

    public View getRoot() {
        return root;
    }

    /**
     * The titles, list and tab views get no listener here. Their taps, if any, are wired
     * elsewhere.
     */
    public void setOnClickListener(View.OnClickListener l) {
        tvMore.setOnClickListener(l);
        tvMoreWallper.setOnClickListener(l);
    }
}
