// Stand-in for the vendor framework's request observer (com.viterbi.common), written for this project.
package com.viterbi.common.net;

import android.text.TextUtils;

import com.viterbi.common.exception.ResponseThrowable;
import com.viterbi.common.utils.ToastUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import retrofit2.HttpException;

public abstract class BaseObserver<T> implements Observer<T> {

    public abstract void onSuccess(T t);

    public void onError(ResponseThrowable e) {
        if (!TextUtils.isEmpty(e.message)) {
            ToastUtil.show(e.message);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ResponseThrowable) {
            onError((ResponseThrowable) e);
        } else {
            onError(new ResponseThrowable(e instanceof HttpException ? ((HttpException) e).code() : -1, e.getMessage()));
        }
    }

    @Override
    public void onComplete() {
    }
}
