/*
 * Binds the avatar list layout's title bar and list when bind runs. The back button receives the
 * click listener, while list taps are left to whatever adapter is attached to dataRecycle.
 */
package com.renrovan.popchat.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.max.xyltjq.R;

/** Hand-written binding for layout activity_head_list (no data binding compiler runs in this build). */
public class ActivityHeadListBinding {
    public final View root;
    public final IncludeTitleBinding includeTitle;
    public final RecyclerView dataRecycle;

    /**
     * Views are looked up once here, so later access costs no further searches.
     */
    private ActivityHeadListBinding(View root) {
        this.root = root;
        includeTitle = IncludeTitleBinding.bind(root.findViewById(R.id.include_title));
        dataRecycle = root.findViewById(R.id.data_recycle);
    }

    public static ActivityHeadListBinding bind(View root) {
        return new ActivityHeadListBinding(root);
    }

    public View getRoot() {
        return root;
    }

    public void setOnClickListener(View.OnClickListener l) {
        includeTitle.setOnClickListener(l);
    }
}
