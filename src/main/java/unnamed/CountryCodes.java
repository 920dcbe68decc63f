/*
 * Holds static configuration: the default album-art shape, the social links shown on the main
 * screen, and two region lists of stream URLs.
 */
package unnamed;

import com.app.classsicradio.albumart.AlbumArtType;
import com.app.classsicradio.models.SocialIconsModel;
import com.app.mer.R;

import java.util.Arrays;
import java.util.List;

/**
 * The app's constants: the album art's shape, the main screen's social slots, and the live
 * stations of each region, best quality first, with the bitrate label of each position.
 */
public final class CountryCodes {
    public static AlbumArtType defaultShape = AlbumArtType.ROUNDED_CORNER;

    /**
     * Arrays.asList gives a fixed-size list, so items can be replaced but not added or removed.
     */
    public static List<SocialIconsModel> socialIcons = Arrays.asList(
            new SocialIconsModel(R.drawable.ic_social_call, "tel:+70000000000"),
            new SocialIconsModel(R.drawable.ic_social_tg, "https://t.me/+70000000000"),
            new SocialIconsModel(R.drawable.ic_social_max, "https://max.ru/u/example-user-id"));

    /**
     * Labels line up by index with each station array: index 0 is 128 kbps and the last is 32
     * kbps. All three arrays must keep the same length and order.
     */
    public static String[] stationNames = {"128 kbps", "64 kbps", "32 kbps"};

    public static String[] ruStations = {
            "http://radio.example:8011/stream",
            "http://radio.example:8011/stream64",
            "http://radio.example:8011/stream32"};

    public static String[] euStations = {
            "http://stream.example:8011/stream",
            "http://stream.example:8011/stream64",
            "http://stream.example:8011/stream32"};

    private CountryCodes() {
    }
}
