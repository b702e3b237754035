/*
 * Resolves the wallpaper detail layout's title, image and two text buttons at bind time. One
 * listener handles back, tvOne and tvTwo. The handler tells them apart by view id.
 */
package com.renrovan.popchat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.max.xyltjq.R;

/** Hand-written binding for layout activity_wallpaper_show (no data binding compiler runs in this build). */
public class ActivityWallpaperShowBinding {
    public final View root;
    public final IncludeTitleBinding includeTitle;
    public final ImageView image;
    public final TextView tvOne;
    public final TextView tvTwo;

    /**
     * The image and the two buttons are separate views, so the caller decides which button maps to
     * which action.
     */
    private ActivityWallpaperShowBinding(View root) {
        this.root = root;
        includeTitle = IncludeTitleBinding.bind(root.findViewById(R.id.include_title));
        image = root.findViewById(R.id.image);
        tvOne = root.findViewById(R.id.tv_one);
        tvTwo = root.findViewById(R.id.tv_two);
    }

    public static ActivityWallpaperShowBinding bind(View root) {
        return new ActivityWallpaperShowBinding(root);
    }

    public View getRoot() {
        return root;
    }

    /**
     * The listener is set on three views, so any handler must switch on the clicked view's id.
     */
    public void setOnClickListener(View.OnClickListener l) {
        includeTitle.setOnClickListener(l);
        tvOne.setOnClickListener(l);
        tvTwo.setOnClickListener(l);
    }
}
