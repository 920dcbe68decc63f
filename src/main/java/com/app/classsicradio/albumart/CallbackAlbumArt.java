/*
 * Holds one search response. resultCount stays -1 unless something sets it, and results starts as
 * an empty list, not null.
 */
package com.app.classsicradio.albumart;

import com.app.classsicradio.models.AlbumArt;

import java.util.ArrayList;

public class CallbackAlbumArt {

    public int resultCount = -1;
    public ArrayList<AlbumArt> results = new ArrayList<>();
}
