/*
 * Binds sentence rows like SentenceAdapter but adds a copy icon whose tap sends the row position
 * to the listener set through setListen.
 */
package com.renrovan.popchat.ui.adapter;

import android.content.Context;

import com.max.xyltjq.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.renrovan.popchat.listener.ValueListener;
import com.renrovan.popchat.entitys.SentenceEntity;

import java.util.List;

public class SentenceAdapter2 extends BaseRecylerAdapter<SentenceEntity> {

    public SentenceAdapter2(Context context, List<SentenceEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int pos) {
        SentenceEntity model = mDatas.get(pos);
        holder.setText(R.id.tv_content,model.getContent());
        // The position captured at bind time is reported, so the caller reads the sentence from
        // its own list.
        holder.getView(R.id.iv_copy).setOnClickListener(v -> {
            listen.onValue(pos);
        });
    }

    /**
     * Must be set before a copy icon is tapped.
     */
    ValueListener<Integer> listen;
    public void setListen(ValueListener<Integer> listen){
        this.listen = listen;
    }
}
