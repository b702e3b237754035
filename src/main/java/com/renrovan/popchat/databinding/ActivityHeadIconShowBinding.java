/*
 * Resolves the title, image and download button of the avatar detail layout at bind time. One
 * click listener is routed to both the back and download buttons. The caller distinguishes them by
 * view id.
 */
package com.renrovan.popchat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.max.xyltjq.R;

/** Hand-written binding for layout activity_head_icon_show (no data binding compiler runs in this build). */
public class ActivityHeadIconShowBinding {
    public final View root;
    public final IncludeTitleBinding includeTitle;
    public final ImageView imageView;
    public final TextView tvDown;

    private ActivityHeadIconShowBinding(View root) {
        this.root = root;
        includeTitle = IncludeTitleBinding.bind(root.findViewById(R.id.include_title));
        imageView = root.findViewById(R.id.image_view);
        tvDown = root.findViewById(R.id.tv_down);
    }

    public static ActivityHeadIconShowBinding bind(View root) {
        return new ActivityHeadIconShowBinding(root);
    }

    public View getRoot() {
        return root;
    }

    /**
     * Both buttons share the listener, so the handler compares view ids to decide between going
     * back and downloading.
     */
    public void setOnClickListener(View.OnClickListener l) {
        includeTitle.setOnClickListener(l);
        tvDown.setOnClickListener(l);
    }
}
