/*
 * Fills the first home tab from the database. It shows up to six teaching entries with a copy
 * button, and every sentence below them. Both lists load synchronously in initView through
 * DatabaseManager. bindEvent routes the two "more" buttons to onClickCallback, which opens
 * WordsListActivity with a title naming the list.
 */
package com.renrovan.popchat.ui.mime.main.fra;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.max.xyltjq.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.renrovan.popchat.dao.DatabaseManager;
import com.renrovan.popchat.databinding.FraMain01Binding;
import com.renrovan.popchat.entitys.TeachingEntity;
import com.renrovan.popchat.ui.adapter.HomeWordsAdapter;
import com.renrovan.popchat.ui.adapter.SentenceAdapter;
import com.renrovan.popchat.ui.mime.one.WordsListActivity;
import com.renrovan.popchat.utils.VTBStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 话术: the first teaching entries with a copy button, the sentences below, and links to both full lists.
 */
public class OneMainFragment extends BaseFragment<FraMain01Binding, BasePresenter> {
    /**
     * Holds the same list that was passed to addAllAndClear. The copy callback reads the tapped
     * item from it.
     */
    HomeWordsAdapter wordsAdapter;
    SentenceAdapter sentenceAdapter;

    @Override
    public void initView() {
        binding.wordsRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        wordsAdapter = new HomeWordsAdapter(mContext, new ArrayList<>(), R.layout.item_home_words);
        binding.wordsRecycle.setAdapter(wordsAdapter);
        // Reads the whole table, then keeps only the head of it.
        List<TeachingEntity> all = DatabaseManager.getInstance(mContext).getTeachingDao().queryAll();
        // HomeWordsAdapter has six thumbnails, so at most six entries are shown.
        wordsAdapter.addAllAndClear(all.subList(0, Math.min(6, all.size())));
        // A tap copies the item's content2 field, not content1 or content3.
        wordsAdapter.setListen(position -> VTBStringUtils.copyText(mContext, wordsAdapter.getItem(position).getContent2()));

        binding.sentenceRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        sentenceAdapter = new SentenceAdapter(mContext, new ArrayList<>(), R.layout.item_sentence);
        binding.sentenceRecycle.setAdapter(sentenceAdapter);
        // Every sentence is shown, with no cap like the one on teaching entries.
        sentenceAdapter.addAllAndClear(DatabaseManager.getInstance(mContext).getSentenceDao().queryAll());
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        // The view id decides the list. For example, tv_more_sentence opens the page titled 土味情话.
        if (v.getId() == R.id.tv_more_sentence) {
            WordsListActivity.start(mContext, "土味情话");
        } else if (v.getId() == R.id.tv_more_words) {
            WordsListActivity.start(mContext, "恋爱话术");
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_01;
    }
}
