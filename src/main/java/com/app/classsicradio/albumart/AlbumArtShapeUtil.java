/*
 * Gives the track and artist RoundedImageViews one shared album art shape. Both get the same four
 * corner radii, oval mode is on only for CIRCLE, and a border is set when asked for.
 */
package com.app.classsicradio.albumart;

import com.makeramen.roundedimageview.RoundedImageView;

public class AlbumArtShapeUtil {

    /**
     * Radii go in top-left, top-right, bottom-left, bottom-right order, so {100, 0, 0, 100} curves
     * the top-left and bottom-right corners. CIRCLE falls to the default radii of 10.
     */
    private static float[] getCornerRadii(AlbumArtType type) {
        switch (type) {
            case SQUARE:
                return new float[]{5, 5, 5, 5};
            case ROUNDED_CORNER:
                return new float[]{50, 50, 50, 50};
            case T_LEFT_B_RIGHT_CORNER_CURVED:
                return new float[]{100, 0, 0, 100};
            case T_RIGHT_B_LEFT_CORNER_CURVED:
                return new float[]{0, 100, 100, 0};
            default:
                return new float[]{10, 10, 10, 10};
        }
    }

    private static void setBorder(RoundedImageView imageView, float width, int color) {
        imageView.setBorderWidth(width);
        imageView.setBorderColor(color);
    }

    public static void setShape(
            RoundedImageView track,
            RoundedImageView artist,
            AlbumArtType type,
            boolean showBorder,
            float borderWidth,
            int borderColor) {

        float[] radii = getCornerRadii(type);

        track.setCornerRadius(radii[0], radii[1], radii[2], radii[3]);
        artist.setCornerRadius(radii[0], radii[1], radii[2], radii[3]);

        // Only CIRCLE is oval; any other type switches oval off again.
        track.setOval(type == AlbumArtType.CIRCLE);
        artist.setOval(type == AlbumArtType.CIRCLE);

        // With showBorder false, both views keep whatever border they already had.
        if (showBorder) {
            setBorder(track, borderWidth, borderColor);
            setBorder(artist, borderWidth, borderColor);
        }
    }

}
