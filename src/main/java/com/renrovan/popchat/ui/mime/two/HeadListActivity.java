/*
 * Shows a list that the caller passes in as a JSON string, using the title to decide what kind of
 * item it holds. When the "title" extra equals "情侣头像", the JSON is parsed as HeadImageEntity items
 * in a three-column staggered grid, and a tap opens HeadIconShowActivity. Any other title is
 * parsed as WallpaperEntity items in two columns, and a tap opens WallpaperShowActivity. Both
 * branches fill the shared adapter and itemClick locals, so the listener is attached once after
 * the branch.
 */
package com.renrovan.popchat.ui.mime.two;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.max.xyltjq.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.renrovan.popchat.databinding.ActivityHeadListBinding;
import com.renrovan.popchat.entitys.HeadImageEntity;
import com.renrovan.popchat.entitys.WallpaperEntity;
import com.renrovan.popchat.ui.adapter.HeadImageAdapter;
import com.renrovan.popchat.ui.adapter.WallpaperAdapter;
import com.renrovan.popchat.ui.mime.wallpaperdetails.WallpaperShowActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 *    头像列表
 */
public class HeadListActivity extends BaseActivity<ActivityHeadListBinding, BasePresenter> {


    /**
     * data must be a JSON array of the entity type that title selects; the title alone decides how
     * it is parsed and which detail screen opens.
     */
    public static void start(Context context, String title, String data) {
        Intent intent = new Intent(context, HeadListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("title");
        String data = getIntent().getStringExtra("data");
        binding.includeTitle.toolbarTitle.setText(title);

        BaseRecylerAdapter adapter;

        BaseRecylerAdapter.OnItemClickListener itemClick;

        // This is an exact string match; any other title, including a missing one, falls through
        // to the wallpaper branch.
        if ("情侣头像".equals(title)) {
            binding.dataRecycle.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            Type type = new TypeToken<List<HeadImageEntity>>() {
            }.getType();
            List<HeadImageEntity> list = new Gson().fromJson(data, type);
            binding.dataRecycle.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            HeadImageAdapter headImageAdapter = new HeadImageAdapter(this, new ArrayList<>(), R.layout.item_head_image);
            binding.dataRecycle.setAdapter(headImageAdapter);
            // The adapter starts empty and receives the parsed list here, after it is already
            // attached to the RecyclerView.
            headImageAdapter.addAllAndClear(list);
            adapter = headImageAdapter;

            // The image URL is looked up through the adapter by position rather than taken from
            // the listener's item argument.
            itemClick =  (v, position, item) -> HeadIconShowActivity.start(HeadListActivity.this,     headImageAdapter.getItem(position).getImgUrl());

        } else {
            //壁纸
            binding.dataRecycle.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            Type type = new TypeToken<List<WallpaperEntity>>() {
            }.getType();
            List<WallpaperEntity> list = new Gson().fromJson(data, type);
            WallpaperAdapter wallpaperAdapter = new WallpaperAdapter(this, new ArrayList<>(), R.layout.item_wallpaper);
            binding.dataRecycle.setAdapter(wallpaperAdapter);
            wallpaperAdapter.addAllAndClear(list);

            adapter = wallpaperAdapter;
            itemClick =  (v, position, item) -> WallpaperShowActivity.start(HeadListActivity.this, wallpaperAdapter.getItem(position).getUrl());

        }
        // Attached after the branch so the single call covers whichever adapter and click action
        // were chosen.
        adapter.setOnItemClickLitener(itemClick);

        CoreManager.getInstance().attach(this);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_head_list);
    }
}
