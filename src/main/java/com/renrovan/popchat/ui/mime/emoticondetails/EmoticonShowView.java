/*
 * View contract that receives the downloaded image's response stream.
 */
package com.renrovan.popchat.ui.mime.emoticondetails;

import com.viterbi.common.base.BaseView;

import java.io.InputStream;

public interface EmoticonShowView extends BaseView {
    void getBitmapSuccess(InputStream t);

}
