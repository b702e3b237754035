/*
 * Binds each sentence row by writing the entity's content into the row's text view; no click
 * handling is set here, so any item clicks rely on the base adapter's own item click listener.
 */
package com.renrovan.popchat.ui.adapter;

import android.content.Context;

import com.max.xyltjq.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.renrovan.popchat.entitys.SentenceEntity;

import java.util.List;

public class SentenceAdapter extends BaseRecylerAdapter<SentenceEntity> {
    public SentenceAdapter(Context context, List<SentenceEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }


    @Override
    public void convert(MyRecylerViewHolder holder, int pos) {
        SentenceEntity model = mDatas.get(pos);
        holder.setText(R.id.tv_content,model.getContent());
    }
}
