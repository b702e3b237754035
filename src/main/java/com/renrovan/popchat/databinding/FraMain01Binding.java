/*
 * Resolves the two lists and two "more" buttons of the first home tab at bind time.
 * setOnClickListener gives both buttons one listener. OneMainFragment then opens a different list
 * page depending on which view id was tapped.
 */
package com.renrovan.popchat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.max.xyltjq.R;

/** Hand-written binding for layout fra_main_01 (no data binding compiler runs in this build). */
public class FraMain01Binding {
    public final View root;
    public final RecyclerView wordsRecycle;
    public final RecyclerView sentenceRecycle;
    public final TextView tvMoreWords;
    public final TextView tvMoreSentence;

    /**
     * The words list and the sentence list are separate views, each with its own adapter set by
     * the fragment.
     */
    private FraMain01Binding(View root) {
        this.root = root;
        wordsRecycle = root.findViewById(R.id.words_recycle);
        sentenceRecycle = root.findViewById(R.id.sentence_recycle);
        tvMoreWords = root.findViewById(R.id.tv_more_words);
        tvMoreSentence = root.findViewById(R.id.tv_more_sentence);
    }

    public static FraMain01Binding bind(View root) {
        return new FraMain01Binding(root);
    }

    public View getRoot() {
        return root;
    }

    /**
     * Both buttons share the listener, so OneMainFragment.onClickCallback branches on
     * tv_more_words and tv_more_sentence.
     */
    public void setOnClickListener(View.OnClickListener l) {
        tvMoreWords.setOnClickListener(l);
        tvMoreSentence.setOnClickListener(l);
    }
}
