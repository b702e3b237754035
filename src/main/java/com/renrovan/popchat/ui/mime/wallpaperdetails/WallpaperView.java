/*
 * Callback contract the wallpaper presenter uses to hand the downloaded image stream to the
 * screen.
 */
package com.renrovan.popchat.ui.mime.wallpaperdetails;

import com.viterbi.common.base.BaseView;

import java.io.InputStream;

public interface WallpaperView extends BaseView {

    /**
     * 图片流
     */
    void getBitmapSuccess(InputStream inputStream);

}
