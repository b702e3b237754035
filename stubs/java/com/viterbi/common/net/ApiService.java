// Stand-in for the vendor framework's Retrofit API (com.viterbi.common), written for this project.
package com.viterbi.common.net;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiService {

    @GET
    Observable<Object> getData(@Url String url);

    @GET
    Observable<ResponseBody> downloadFile(@Url String url);
}
