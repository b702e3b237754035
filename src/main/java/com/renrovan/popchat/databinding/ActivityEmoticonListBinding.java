/*
 * Looks up the title bar and the list in the emoticon list layout once, when bind runs. Each field
 * is then a plain reference. It also routes one click listener to the title bar's back button.
 */
package com.renrovan.popchat.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.max.xyltjq.R;

/** Hand-written binding for layout activity_emoticon_list (no data binding compiler runs in this build). */
public class ActivityEmoticonListBinding {
    public final View root;
    public final IncludeTitleBinding includeTitle;
    public final RecyclerView dataRecycle;

    private ActivityEmoticonListBinding(View root) {
        this.root = root;
        // The included title layout is bound separately, so its back and title views are reached
        // through includeTitle.
        includeTitle = IncludeTitleBinding.bind(root.findViewById(R.id.include_title));
        dataRecycle = root.findViewById(R.id.data_recycle);
    }

    public static ActivityEmoticonListBinding bind(View root) {
        return new ActivityEmoticonListBinding(root);
    }

    public View getRoot() {
        return root;
    }

    /**
     * Only the back button receives this listener. List item clicks are left to the adapter.
     */
    public void setOnClickListener(View.OnClickListener l) {
        includeTitle.setOnClickListener(l);
    }
}
