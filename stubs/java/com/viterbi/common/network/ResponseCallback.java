// Stand-in for the vendor framework's response callback (com.viterbi.common), written for this project.
package com.viterbi.common.network;

import android.text.TextUtils;

import com.viterbi.common.error.ErrorInfo;
import com.viterbi.common.utils.ToastUtil;

public abstract class ResponseCallback {

    public abstract void onSuccess(Object data);

    public void onError(ErrorInfo e) {
        if (!TextUtils.isEmpty(e.message)) {
            ToastUtil.show(e.message);
        }
    }
}
