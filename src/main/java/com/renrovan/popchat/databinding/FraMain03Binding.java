package com.renrovan.popchat.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.max.xyltjq.R;

/** Hand-written binding for layout fra_main_03 (no data binding compiler runs in this build). */
public class FraMain03Binding {
    public final View root;
    public final RecyclerView dataRecycle;

    private FraMain03Binding(View root) {
        this.root = root;
        dataRecycle = root.findViewById(R.id.data_recycle);
    }

    public static FraMain03Binding bind(View root) {
        return new FraMain03Binding(root);
    }

    public View getRoot() {
        return root;
    }
}
