/*
 * Presenter contract for the wallpaper screen, which fetches an image from a URL.
 */
package com.renrovan.popchat.ui.mime.wallpaperdetails;

import com.viterbi.common.base.BasePresenter;

public interface WallpaperPresenter extends BasePresenter {

    void loadBitmap(String url);
}
