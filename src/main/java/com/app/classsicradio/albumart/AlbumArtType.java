/*
 * Album art shapes, each mapped by AlbumArtShapeUtil to corner radii or an oval.
 */
package com.app.classsicradio.albumart;

public enum AlbumArtType {

    ROUNDED_CORNER,
    SQUARE,
    CIRCLE,
    T_LEFT_B_RIGHT_CORNER_CURVED,
    T_RIGHT_B_LEFT_CORNER_CURVED
}
