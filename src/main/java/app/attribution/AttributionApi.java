/*
 * Declares one Retrofit GET endpoint that looks up attribution data for an app key, OS and device
 * identifiers and yields a UserInfo.
 */
package app.attribution;

import app.user.session.attribution.model.UserInfo;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AttributionApi {

    /**
     * This is a suspend-style signature, so the Object return may be a suspension marker, with the
     * UserInfo delivered through the continuation.
     */
    @GET("/tkio/attributionquery")
    Object queryAttribution(
            @Query("appkey") String appkey,
            @Query("os") String os,
            @Query("deviceid") String deviceid,
            @Query("imei") String imei,
            @Query("oaid") String oaid,
            Continuation<? super UserInfo> continuation
    );
}
