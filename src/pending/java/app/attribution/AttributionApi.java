package app.attribution;

import app.core.user.attribution.model.UserInfo;

import kotlin.coroutines.Continuation;

import network.http.Logger2;
import network.http.Query;

public interface AttributionApi {

    @Logger2("/tkio/attributionquery")
    Object queryAttribution(
            @Query("appkey") String appkey,
            @Query("os") String os,
            @Query("deviceid") String deviceid,
            @Query("imei") String imei,
            @Query("oaid") String oaid,
            Continuation<? super UserInfo> continuation
    );
}
