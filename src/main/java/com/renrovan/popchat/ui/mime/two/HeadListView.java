/*
 * View side of HeadListPresenter, which calls setHeadIconList first, then setWallperList, with
 * lists from the network or the database.
 */
package com.renrovan.popchat.ui.mime.two;

import com.viterbi.common.base.BaseView;
import com.renrovan.popchat.entitys.HeadImageEntity;
import com.renrovan.popchat.entitys.WallpaperEntity;

import java.util.List;

/**
 * 头像列表 view
 */
public interface HeadListView extends BaseView {

    void setHeadIconList(List<HeadImageEntity> list);
    void setWallperList(List<WallpaperEntity> list);
}
