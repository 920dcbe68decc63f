/*
 * Serializable holder for one music catalogue record of artist, collection and track data. Every
 * field is a String, so numeric values such as track count or trackTimeMillis stay as text and
 * callers must parse them. The public fields and the no-argument constructor let a reflective
 * deserializer fill the object by field name.
 */
package com.app.classsicradio.models;

import java.io.Serializable;

public class AlbumArt implements Serializable {
    public String wrapperType;
    public String kind;
    public String artistId;
    public String collectionId;
    public String trackId;
    public String artistName;
    public String collectionName;
    public String trackName;
    public String collectionCensoredName;
    public String trackCensoredName;
    public String artistViewUrl;
    public String collectionViewUrl;
    public String trackViewUrl;
    public String previewUrl;
    public String artworkUrl30;
    public String artworkUrl60;
    public String artworkUrl100;
    public String releaseDate;
    public String collectionExplicitness;
    public String trackExplicitness;
    public String discCount;
    public String discNumber;
    public String trackCount;
    public String trackNumber;
    public String trackTimeMillis;
    public String country;
    public String currency;
    public String primaryGenreName;
    public String isStreamable;

    public AlbumArt() {
    }
}
