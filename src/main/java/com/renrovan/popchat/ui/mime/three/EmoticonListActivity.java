/*
 * Shows emoticons in a three-column grid, taking the toolbar title and a type filter from the
 * intent extras. One exact type string loads up to 99 rows through queryLimit, and any other type
 * loads rows matching that type through queryByType. Tapping an item opens EmoticonShowActivity
 * with its URL.
 */
package com.renrovan.popchat.ui.mime.three;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.max.xyltjq.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.renrovan.popchat.dao.DatabaseManager;
import com.renrovan.popchat.dao.EmoticonDao;
import com.renrovan.popchat.databinding.ActivityEmoticonListBinding;
import com.renrovan.popchat.entitys.EmoticonBean;
import com.renrovan.popchat.ui.adapter.EmoticonAdapter;
import com.renrovan.popchat.ui.mime.emoticondetails.EmoticonShowActivity;

import java.util.ArrayList;
import java.util.List;

public class EmoticonListActivity extends BaseActivity<ActivityEmoticonListBinding, BasePresenter> {

    /**
     * The title is only displayed, while type alone decides which emoticons are queried.
     */
    public static void start(Context context, String title,String type) {
        Intent intent = new Intent(context, EmoticonListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_emoticon_list);

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("title");
        String type = getIntent().getStringExtra("type");
        binding.includeTitle.toolbarTitle.setText(title);

        EmoticonDao emoticonDao = DatabaseManager.getInstance(this).getEmoticonDao();
        List<EmoticonBean> list;
        // The "all" case is capped at 99 rows; a named type has no cap here.
        if ("全部".equals(type)) {
            list = emoticonDao.queryLimit(99);
        }else{
            list = emoticonDao.queryByType(type);
        }

        binding.dataRecycle.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL));
        EmoticonAdapter adapter = new EmoticonAdapter(this,new ArrayList<>(),R.layout.item_emotion_image);
        binding.dataRecycle.setAdapter(adapter);
        adapter.addAllAndClear(list);
        // The item is looked up by position from the adapter, so its URL matches the tapped tile.
        adapter.setOnItemClickLitener((view, position, item) -> {
            EmoticonShowActivity.start(this,adapter.getItem(position).getUrl());
        });
    }

    @Override
    public void onClickCallback(View v) {
        // The back button only finishes this activity.
        if (v.getId() == R.id.toolbar_back) {
            finish();
        }
    }

}
