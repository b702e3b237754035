package com.renrovan.popchat.ui.mime.wallpaperdetails;

import com.viterbi.common.base.IBasePresenter;

public interface WallpaperPresenter extends IBasePresenter {

    /**
     * Downloads the image at url and passes its byte stream to the view.
     */
    void loadBitmap(String url);
}
