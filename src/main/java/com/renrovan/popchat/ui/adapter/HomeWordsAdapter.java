/*
 * Binds rows of teaching text, each paired with a picture and a copy icon. The picture comes from
 * a fixed six-entry URL array indexed by row position, not from the entity. The text is the
 * entity's second content field. Tapping the copy icon reports the row position to the listener
 * set through setListen.
 */
package com.renrovan.popchat.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.max.xyltjq.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.renrovan.popchat.listener.ValueListener;
import com.renrovan.popchat.entitys.TeachingEntity;

import java.util.List;

public class HomeWordsAdapter extends BaseRecylerAdapter<TeachingEntity> {

    Context context;

    public HomeWordsAdapter(Context context, List<TeachingEntity> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }


    /**
     * Picture addresses indexed by row position in convert, so row 0 shows the first entry and row
     * 5 the last.
     */
    String[] s = new String[]{
            "https://d-ssl.dtstatic.com/uploads/blog/202204/05/20220405231608_97364.thumb.400_0.jpg_webp",
            "https://c-ssl.dtstatic.com/uploads/blog/202208/18/20220818163048_74ce1.thumb.400_0.jpg",
            "https://d-ssl.dtstatic.com/uploads/blog/202201/18/20220118164249_13659.thumb.400_0.jpeg_webp",
            "https://d-ssl.dtstatic.com/uploads/blog/202208/17/20220817213732_3effb.thumb.400_0.jpeg_webp",
            "https://d-ssl.dtstatic.com/uploads/blog/202208/15/20220815143033_f7a9c.thumb.400_0.jpeg_webp",
            "https://d-ssl.dtstatic.com/uploads/blog/202209/23/20220923114514_19dca.thumb.400_0.jpg_webp"
    };
    @Override
    public void convert(MyRecylerViewHolder holder, int pos) {
        TeachingEntity model = mDatas.get(pos);
        Glide.with(context).load(s[pos])
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.getImageView(R.id.image));
        holder.setText(R.id.tv_content, model.getContent2());
        // Only the position is passed, which leaves the caller to look up the entity and decide
        // what to copy.
        holder.getView(R.id.iv_copy).setOnClickListener(v -> {
            listen.onValue(pos);
        });
    }


    /**
     * Must be set before a copy icon is tapped, since the click calls it directly.
     */
    ValueListener<Integer> listen;
    public void setListen(ValueListener<Integer> listen){
        this.listen = listen;
    }
}
