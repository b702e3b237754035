/*
 * Presenter contract with one entry point that starts loading data for a Context.
 */
package com.renrovan.popchat.ui.mime.two;

import android.content.Context;

import com.viterbi.common.base.BasePresenter;

/**
 * 头像 加载器
 */
public interface HeadDataLoader extends BasePresenter {

     void loadData(Context context);

}
