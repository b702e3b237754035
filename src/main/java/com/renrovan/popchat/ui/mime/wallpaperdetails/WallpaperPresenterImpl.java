package com.renrovan.popchat.ui.mime.wallpaperdetails;

import com.viterbi.common.base.BasePresenterImpl;
import com.viterbi.common.exception.ResponseThrowable;
import com.viterbi.common.net.BaseObserver;

import okhttp3.ResponseBody;

public class WallpaperPresenterImpl extends BasePresenterImpl<WallpaperView> implements WallpaperPresenter {

    public WallpaperPresenterImpl(WallpaperView view) {
        super(view);
    }

    @Override
    public void loadBitmap(String url) {
        // The loading dialog is opened before the request is subscribed.
        view.showLoadingDialog();
        doRequest(apiService.downloadFile(url), new BaseObserver<ResponseBody>() {
            @Override
            public void onError(ResponseThrowable responeThrowable) {
                super.onError(responeThrowable);
            }

            @Override
            public void onSuccess(ResponseBody data) {
                // The body stream is passed on undecoded, and the view turns it into a Bitmap. The
                // stream may be null, which the view checks for. The body is closed once it has.
                view.getBitmapSuccess(data.byteStream());
                data.close();
            }
        });
    }

}
