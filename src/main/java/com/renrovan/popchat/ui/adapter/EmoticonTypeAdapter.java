/*
 * Shows one card per emoticon category, and each card holds its own three-column staggered grid of
 * that category's emoticons. On bind, the card's title shows the category name in a font loaded
 * from the assets. A fresh EmoticonAdapter is then built over the category's list and attached to
 * the inner grid. Tapping an emoticon opens the detail screen with its URL, and tapping the more
 * label opens the list screen for the category. The first four cards each get their own background
 * by position.
 */
package com.renrovan.popchat.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.max.xyltjq.R;
import com.renrovan.popchat.entitys.EmoticonType;
import com.renrovan.popchat.ui.mime.emoticondetails.EmoticonShowActivity;
import com.renrovan.popchat.ui.mime.three.EmoticonListActivity;

import java.util.List;

public class EmoticonTypeAdapter extends RecyclerView.Adapter<EmoticonTypeAdapter.EmoticonTypeViewHolder> {
    List<EmoticonType> typeList;
    Context context;

    public EmoticonTypeAdapter(Context context, List<EmoticonType> typeList) {
        this.context = context;
        this.typeList = typeList;
    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the view shows no cards instead of failing.
        return typeList != null ? typeList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull EmoticonTypeViewHolder holder, int position) {
        EmoticonType type = typeList.get(position);
        holder.title.setText(type.getName());
        // The typeface is created from the asset file on every bind, not kept in a field.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/fanghua_aigei_com.ttf");
        holder.title.setTypeface(typeface);
        holder.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        EmoticonAdapter adapter = new EmoticonAdapter(context, type.getList(), R.layout.item_emotion_image);
        holder.recyclerView.setAdapter(adapter);
        // The click looks the item up again through the inner adapter by position, so the URL
        // comes from the list that adapter was built with.
        adapter.setOnItemClickLitener((itemView, itemPosition, item) -> {
            EmoticonShowActivity.start(context, adapter.getItem(itemPosition).getUrl());
        });
        holder.tvMore.setOnClickListener(v -> {
            // The category name is passed as both arguments.
            EmoticonListActivity.start(context, type.getName(), type.getName());
        });
        // Position 0 uses the head background and positions 1 to 3 use the numbered emotion
        // shapes; no other position sets a background here.
        if (position == 0) {
            holder.linearLayout.setBackgroundResource(R.drawable.shape_head_bg);
        } else if (position == 1) {
            holder.linearLayout.setBackgroundResource(R.drawable.shape_emotion_two);
        } else if (position == 2) {
            holder.linearLayout.setBackgroundResource(R.drawable.shape_emotion_three);
        } else if (position == 3) {
            holder.linearLayout.setBackgroundResource(R.drawable.shape_emotion_four);
        }
    }

    @NonNull
    @Override
    public EmoticonTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emoticon_type, parent, false);
        return new EmoticonTypeViewHolder(view);
    }

    /**
     * Holds the four views found once in the card layout, so binding does not search the view tree
     * again.
     */
    class EmoticonTypeViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView tvMore;
        RecyclerView recyclerView;
        LinearLayout linearLayout;

        public EmoticonTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_item_title);
            tvMore = itemView.findViewById(R.id.tv_more);
            recyclerView = itemView.findViewById(R.id.recycler);
            linearLayout = itemView.findViewById(R.id.ll_content);
        }
    }
}
