package com.app.classsicradio.albumart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;

import com.makeramen.roundedimageview.Corner;
import com.makeramen.roundedimageview.RoundedImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlbumArtShapeUtilTest {

    /**
     * Reads the radii in the order top-left, top-right, bottom-left, bottom-right, so every
     * expected array below must follow that order.
     */
    private static float[] radii(RoundedImageView view) {
        return new float[]{view.getCornerRadius(Corner.TOP_LEFT), view.getCornerRadius(Corner.TOP_RIGHT),
                view.getCornerRadius(Corner.BOTTOM_LEFT), view.getCornerRadius(Corner.BOTTOM_RIGHT)};
    }

    @Test
    public void diagonalShapeCurvesOppositeCornersOfBothViews() {
        Context context = RuntimeEnvironment.getApplication();
        RoundedImageView track = new RoundedImageView(context);
        RoundedImageView artist = new RoundedImageView(context);

        AlbumArtShapeUtil.setShape(track, artist, AlbumArtType.T_LEFT_B_RIGHT_CORNER_CURVED, true, 3f, Color.RED);

        // Indexes 0 and 3 are top-left and bottom-right. The diagonal type curves those two at 100
        // and leaves the other two at 0. The delta of 0 demands exact values.
        assertArrayEquals(new float[]{100, 0, 0, 100}, radii(track), 0f);
        assertArrayEquals(new float[]{100, 0, 0, 100}, radii(artist), 0f);
        assertTrue(track.getBorderWidth() == 3f && artist.getBorderColor() == Color.RED);
        assertFalse(track.isOval());
    }

    @Test
    public void circleTurnsBothViewsOval() {
        Context context = RuntimeEnvironment.getApplication();
        RoundedImageView track = new RoundedImageView(context);
        RoundedImageView artist = new RoundedImageView(context);

        AlbumArtShapeUtil.setShape(track, artist, AlbumArtType.CIRCLE, false, 0f, 0);

        assertTrue(track.isOval() && artist.isOval());
        // The oval flag does not clear the corner radii: every corner still reads 10.
        assertArrayEquals(new float[]{10, 10, 10, 10}, radii(track), 0f);
    }
}
