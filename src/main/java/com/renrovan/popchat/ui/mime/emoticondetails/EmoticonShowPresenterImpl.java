package com.renrovan.popchat.ui.mime.emoticondetails;

import com.viterbi.common.base.BasePresenterImpl;
import com.viterbi.common.exception.ResponseThrowable;
import com.viterbi.common.net.BaseObserver;

import okhttp3.ResponseBody;

public class EmoticonShowPresenterImpl extends BasePresenterImpl<EmoticonShowView> implements EmoticonShowPresenter {


    public EmoticonShowPresenterImpl(EmoticonShowView view) {
        super(view);
    }

    @Override
    public void loadBitmap(String url) {
        view.showLoadingDialog();

        // On success the view gets the unread body stream, closed once the view has read it. On
        // error only the base observer's handling runs, so the view's bitmap stays null.
        doRequest(apiService.downloadFile(url), new BaseObserver<ResponseBody>() {

            @Override
            public void onError(ResponseThrowable responeThrowable) {
                super.onError(responeThrowable);
            }

            @Override
            public void onSuccess(ResponseBody t) {
                view.getBitmapSuccess(t.byteStream());
                t.close();
            }
        });

    }



}
