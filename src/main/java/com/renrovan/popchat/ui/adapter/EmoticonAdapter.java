/*
 * Binds each emoticon row by passing the item's URL to the base holder's tagged image helper. Each
 * bind builds Glide request options that show the same error drawable while loading and on
 * failure, ask for high priority, and cache both source and decoded data on disk.
 */
package com.renrovan.popchat.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.max.xyltjq.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.renrovan.popchat.entitys.EmoticonBean;

import java.util.List;

public class EmoticonAdapter extends BaseRecylerAdapter<EmoticonBean> {

    /**
     * Context handed to the holder's image helper on every bind.
     */
    private Context context;

    public EmoticonAdapter(Context context, List<EmoticonBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int pos) {
        EmoticonBean model = mDatas.get(pos);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        holder.setImageByUrlHasTag(context, R.id.image, model.getUrl(), options);

    }
}
