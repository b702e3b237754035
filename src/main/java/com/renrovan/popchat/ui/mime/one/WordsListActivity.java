/*
 * Shows a vertical list chosen by the title passed to start. One exact title lists every stored
 * sentence entry, and any other title lists every stored teaching entry, both read through
 * DatabaseManager. In each case the adapter's callback copies the chosen text with
 * VTBStringUtils.copyText. The toolbar back button closes the screen.
 */
package com.renrovan.popchat.ui.mime.one;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.max.xyltjq.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.renrovan.popchat.widget.dialog.SuccessDialog;
import com.renrovan.popchat.dao.DatabaseManager;
import com.renrovan.popchat.databinding.ActivityWordsListBinding;
import com.renrovan.popchat.entitys.SentenceEntity;
import com.renrovan.popchat.entitys.TeachingEntity;
import com.renrovan.popchat.ui.adapter.SentenceAdapter2;
import com.renrovan.popchat.ui.adapter.WordsAdapter;
import com.renrovan.popchat.utils.VTBStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：词库
 */
public class WordsListActivity extends BaseActivity<ActivityWordsListBinding, BasePresenter> {

    public static void start(Context context, String title){
        Intent intent = new Intent(context, WordsListActivity.class);
        // The title is stored under the "type" key; initView reads it both as the toolbar text and
        // as the selector for which list to show.
        intent.putExtra("type",title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_words_list);

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    WordsAdapter wordsAdapter;
    SentenceAdapter2 sentenceAdapter;

    @Override
    public void initView() {
        String type = getIntent().getStringExtra("type");
        binding.includeTitle.toolbarTitle.setText(type);

        // Only an exact match picks the sentence list; any other title, including a missing extra,
        // falls to the teaching list.
        if ("土味情话".equals(type)) {
            binding.dataRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
            sentenceAdapter = new SentenceAdapter2(this,new ArrayList<>(),R.layout.item_sentence_two);
            binding.dataRecycle.setAdapter(sentenceAdapter);
            List<SentenceEntity> all = DatabaseManager.getInstance(this).getSentenceDao().queryAll();
            sentenceAdapter.addAllAndClear(all);
            // This callback gets a position, so the text to copy is looked up from the adapter's
            // item.
            sentenceAdapter.setListen(position -> {
                String copy = sentenceAdapter.getItem(position).getContent();
                VTBStringUtils.copyText(mContext,copy);
            });

        }else{
            binding.dataRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
            wordsAdapter = new WordsAdapter(this,new ArrayList<>(),R.layout.item_words);
            binding.dataRecycle.setAdapter(wordsAdapter);
            List<TeachingEntity> all = DatabaseManager.getInstance(this).getTeachingDao().queryAll();
            wordsAdapter.addAllAndClear(all);
            // Unlike the sentence adapter, this callback passes the string to copy directly.
            wordsAdapter.setListen(copy -> {
                VTBStringUtils.copyText(mContext,copy);
            });
        }

        successDialog = new SuccessDialog(this);
        successDialog.init();

        CoreManager.getInstance().attachActivity(this);
        CoreManager.getInstance().showInContainer(this,binding.container);
    }

    SuccessDialog successDialog;

    @Override
    public void onClickCallback(View v) {
        // The back button only finishes this activity.
        if (v.getId() == R.id.toolbar_back) {
            finish();
        }
    }

}
