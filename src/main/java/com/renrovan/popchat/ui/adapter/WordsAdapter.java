/*
 * Binds teaching rows as three content fields joined by newlines, and reports that joined text to
 * the listener when the copy icon is tapped.
 */
package com.renrovan.popchat.ui.adapter;

import android.content.Context;

import com.max.xyltjq.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.renrovan.popchat.listener.ValueListener;
import com.renrovan.popchat.entitys.TeachingEntity;

import java.util.List;

public class WordsAdapter extends BaseRecylerAdapter<TeachingEntity> {

    public WordsAdapter(Context context, List<TeachingEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }


    @Override
    public void convert(MyRecylerViewHolder holder, int pos) {
        TeachingEntity model = mDatas.get(pos);
        // For fields a, b and c, the text is a, b and c on three lines; the click captures this
        // same string, so the listener gets exactly what the row shows.
        String content = model.getContent1() + "\n" + model.getContent2() + "\n" + model.getContent3();
        holder.setText(R.id.tv_content, content);


        holder.getView(R.id.iv_copy).setOnClickListener(v -> {
            listen.onValue(content);
        });

    }

    ValueListener<String> listen;
    public void setListen(ValueListener<String> listen){
        this.listen = listen;
    }
}
