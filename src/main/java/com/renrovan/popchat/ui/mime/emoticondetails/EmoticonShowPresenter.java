/*
 * Presenter contract for downloading the image at a URL.
 */
package com.renrovan.popchat.ui.mime.emoticondetails;

import com.viterbi.common.base.BasePresenter;

public interface EmoticonShowPresenter extends BasePresenter {
    void loadBitmap(String url);

}
