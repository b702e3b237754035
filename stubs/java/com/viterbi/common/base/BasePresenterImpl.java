// Stand-in for the vendor framework's base presenter (com.viterbi.common), written for this project.
package com.viterbi.common.base;

import com.google.gson.Gson;
import com.viterbi.common.error.ErrorInfo;
import com.viterbi.common.exception.ResponseThrowable;
import com.viterbi.common.net.ApiService;
import com.viterbi.common.net.BaseObserver;
import com.viterbi.common.network.ResponseCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BasePresenterImpl<V extends BaseView> implements BasePresenter {

    private static final ApiService API = new Retrofit.Builder()
            .baseUrl("http://api.example/")
            .client(new OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(ApiService.class);

    protected V view;
    protected Gson gson = new Gson();
    protected ApiService apiService = API;

    public BasePresenterImpl(V view) {
        this.view = view;
    }

    protected <T> void doRequest(Observable<T> o, BaseObserver<T> observer) {
        o.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideLoading)
                .subscribe(observer);
    }

    protected void doRequest(Observable<Object> o, ResponseCallback callback) {
        doRequest(o, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(ResponseThrowable e) {
                callback.onError(new ErrorInfo(e.code, e.message));
            }
        });
    }
}
