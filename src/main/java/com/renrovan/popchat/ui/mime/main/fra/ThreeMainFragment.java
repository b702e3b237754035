/*
 * Builds the emoticon tab: it reads the distinct types in first-appearance order and loads each
 * type's rows. It then hands the resulting groups to EmoticonTypeAdapter in one vertical list.
 */
package com.renrovan.popchat.ui.mime.main.fra;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.max.xyltjq.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.renrovan.popchat.dao.DatabaseManager;
import com.renrovan.popchat.dao.EmoticonDao;
import com.renrovan.popchat.databinding.FraMain03Binding;
import com.renrovan.popchat.entitys.EmoticonType;
import com.renrovan.popchat.ui.adapter.EmoticonTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情: one row per emoticon type in the table.
 */
public class ThreeMainFragment extends BaseFragment<FraMain03Binding, BasePresenter> {

    @Override
    public void initView() {
        EmoticonDao dao = DatabaseManager.getInstance(mContext).getEmoticonDao();
        List<EmoticonType> types = new ArrayList<>();
        // One query lists the types, then one more query runs per type. For example, types B and A
        // make three queries and two groups, B first.
        for (String type : dao.queryTypes()) {
            types.add(new EmoticonType(type, dao.queryByType(type)));
        }
        binding.dataRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets the finished list, so groups added later would need a new adapter or a
        // data update.
        binding.dataRecycle.setAdapter(new EmoticonTypeAdapter(mContext, types));
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_03;
    }
}
