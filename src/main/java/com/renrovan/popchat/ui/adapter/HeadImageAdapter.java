/*
 * Binds each avatar row by having Glide load the entity's image URL straight into the row's image
 * view, caching both source and decoded data on disk.
 */
package com.renrovan.popchat.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.max.xyltjq.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.renrovan.popchat.entitys.HeadImageEntity;

import java.util.List;

/**
 * 头像
 */
public class HeadImageAdapter extends BaseRecylerAdapter<HeadImageEntity> {

    /**
     * Glide requests are tied to this context, not to the row view.
     */
    private Context context;

    public HeadImageAdapter(Context context, List<HeadImageEntity> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int pos) {
        HeadImageEntity model = mDatas.get(pos);
        Glide.with(context).load(model.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.getImageView(R.id.image));
    }
}
