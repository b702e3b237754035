/*
 * Resolves the title bar, list and container frame of the words list layout once, at bind time.
 * Only the back button gets the shared click listener. Item clicks come from the list's adapter.
 */
package com.renrovan.popchat.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.max.xyltjq.R;

/** Hand-written binding for layout activity_words_list (no data binding compiler runs in this build). */
public class ActivityWordsListBinding {
    public final View root;
    public final IncludeTitleBinding includeTitle;
    public final RecyclerView dataRecycle;
    public final FrameLayout container;

    /**
     * Each lookup runs once, and a missing id leaves the field null rather than failing here.
     */
    private ActivityWordsListBinding(View root) {
        this.root = root;
        includeTitle = IncludeTitleBinding.bind(root.findViewById(R.id.include_title));
        dataRecycle = root.findViewById(R.id.data_recycle);
        container = root.findViewById(R.id.container);
    }

    public static ActivityWordsListBinding bind(View root) {
        return new ActivityWordsListBinding(root);
    }

    public View getRoot() {
        return root;
    }

    /**
     * The container frame and the list get no listener from this method.
     */
    public void setOnClickListener(View.OnClickListener l) {
        includeTitle.setOnClickListener(l);
    }
}
