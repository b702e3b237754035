package com.renrovan.popchat.ui.mime.wallpaperdetails;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.exception.ResponseThrowable;
import com.viterbi.common.network.BaseObserver;

import okhttp3.ResponseBody;

public class WallpaperPresenterImpl extends BasePresenter<WallpaperView> implements WallpaperPresenter {

    public WallpaperPresenterImpl(WallpaperView view) {
        super(view);
    }

    @Override
    public void loadBitmap(String url) {
        // The loading dialog is opened before the request is subscribed.
        view.showLoadingDialog();
        addSubscrible(api.downloadFile(url), new BaseObserver<ResponseBody>() {
            @Override
            public void onError(ResponseThrowable responeThrowable) {
                super.onError(responeThrowable);
            }

            @Override
            public void onSuccess(ResponseBody data) {
                // The body stream is passed on undecoded, and the view turns it into a Bitmap. The
                // stream may be null, which the view checks for.
                view.getBitmapSuccess(data.byteStream());
            }
        });
    }

}
