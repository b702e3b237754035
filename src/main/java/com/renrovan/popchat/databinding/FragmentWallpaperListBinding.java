package com.renrovan.popchat.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.max.xyltjq.R;

/** Hand-written binding for layout fragment_wallpaper_list (no data binding compiler runs in this build). */
public class FragmentWallpaperListBinding {
    public final View root;
    public final RecyclerView listRecycle;

    private FragmentWallpaperListBinding(View root) {
        this.root = root;
        listRecycle = root.findViewById(R.id.list_recycle);
    }

    public static FragmentWallpaperListBinding bind(View root) {
        return new FragmentWallpaperListBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
