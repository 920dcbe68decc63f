/*
 * Builds the client for the album art search: Retrofit, with the Gson converter, turns the JSON
 * replies into objects and ApiInterface's methods into HTTP calls.
 */
package com.app.classsicradio.albumart;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestAdapter {

    /**
     * The public search API whose query (term, media, limit) and result fields ApiInterface and
     * AlbumArt match.
     */
    public static final String BASE_URL = "https://itunes.apple.com/";

    /**
     * Each call builds a new client.
     */
    public static ApiInterface createAlbumArtAPI() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInterface.class);
    }
}
