/*
 * Resolves the views of the emoticon detail layout once, at bind time: title, preview image,
 * subtitle, list and two text buttons. setOnClickListener sends back, more and download taps to a
 * single listener. The caller then tells them apart by view id.
 */
package com.renrovan.popchat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.max.xyltjq.R;

/** Hand-written binding for layout activity_emoticon_show (no data binding compiler runs in this build). */
public class ActivityEmoticonShowBinding {
    public final View root;
    public final IncludeTitleBinding includeTitle;
    public final ImageView imageView;
    public final TextView tvTwoTitle;
    public final RecyclerView dataRecycle;
    public final TextView tvMore;
    public final TextView tvDown;

    /**
     * findViewById returns null for an id the inflated layout lacks, and the field then stays
     * null.
     */
    private ActivityEmoticonShowBinding(View root) {
        this.root = root;
        includeTitle = IncludeTitleBinding.bind(root.findViewById(R.id.include_title));
        imageView = root.findViewById(R.id.image_view);
        tvTwoTitle = root.findViewById(R.id.tv_two_title);
        dataRecycle = root.findViewById(R.id.data_recycle);
        tvMore = root.findViewById(R.id.tv_more);
        tvDown = root.findViewById(R.id.tv_down);
    }

    public static ActivityEmoticonShowBinding bind(View root) {
        return new ActivityEmoticonShowBinding(root);
    }

    public View getRoot() {
        return root;
    }

    /**
     * One listener serves three views, so the handler must switch on tv_more, tv_down and the back
     * button's id.
     */
    public void setOnClickListener(View.OnClickListener l) {
        includeTitle.setOnClickListener(l);
        tvMore.setOnClickListener(l);
        tvDown.setOnClickListener(l);
    }
}
