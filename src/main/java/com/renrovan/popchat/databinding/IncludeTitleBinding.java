/*
 * Binds the shared title bar: a back text view and a title text view. Each screen binding builds
 * one from its include_title child. The screen's click listener is then attached to the back view
 * only.
 */
package com.renrovan.popchat.databinding;

import android.view.View;
import android.widget.TextView;

import com.max.xyltjq.R;

/** Hand-written binding for layout include_title (no data binding compiler runs in this build). */
public class IncludeTitleBinding {
    public final View root;
    public final TextView toolbarBack;
    public final TextView toolbarTitle;

    /**
     * The root passed in is the included layout's own root, not the whole screen.
     */
    private IncludeTitleBinding(View root) {
        this.root = root;
        toolbarBack = root.findViewById(R.id.toolbar_back);
        toolbarTitle = root.findViewById(R.id.toolbar_title);
    }

    public static IncludeTitleBinding bind(View root) {
        return new IncludeTitleBinding(root);
    }

    public View getRoot() {
        return root;
    }

    /**
     * The title view gets no listener, so only back taps reach the handler.
     */
    public void setOnClickListener(View.OnClickListener l) {
        toolbarBack.setOnClickListener(l);
    }
}
