package com.app.classsicradio.albumart;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Builds the Retrofit client of the cover-art search ({@link ApiInterface}). */
public class RestAdapter {

    public static ApiInterface createAlbumArtAPI() {
        return new Retrofit.Builder()
                .baseUrl("https://itunes.apple.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInterface.class);
    }
}
