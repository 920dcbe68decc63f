/*
 * A Retrofit GET to the relative path "search", taking term, media and limit as query parameters
 * and sending both header lines. The body maps to CallbackAlbumArt.
 */
package com.app.classsicradio.albumart;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface ApiInterface {

    String AGENT = "Data-Agent: Classic Radio";
    /**
     * max-age=0 marks any cached copy as already stale.
     */
    String CACHE = "Cache-Control: max-age=0";

    @Headers({CACHE, AGENT})
    @GET("search")
    Call<CallbackAlbumArt> getAlbumArt(
            @Query("term") String term,
            @Query("media") String media,
            @Query("limit") int limit);
}
