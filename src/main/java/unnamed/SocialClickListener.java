/*
 * Handles a tap on one social icon. A null link is treated as an empty string, and the dialer only
 * receives links that begin with "tel:". Every other link, including an empty one, goes to
 * NoSegment.openUrl with the activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.classsicradio.activities.MainActivity;
import com.app.classsicradio.models.SocialIconsModel;

/** A social slot on the main screen: a "tel:" link opens the dialer, any other link its app. */
public final class SocialClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final SocialIconsModel item;
    public final int kind;

    public SocialClickListener(MainActivity activity, SocialIconsModel item, int kind) {
        this.activity = activity;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Reading the link once into url means a null link becomes "", which fails the tel: test
        // and falls through to openUrl.
        String url = item.getUrl() != null ? item.getUrl() : "";
        if (url.startsWith("tel:")) {
            try {
                // ACTION_DIAL fills in the number but does not place the call. Any exception from
                // starting it is swallowed, so the tap then does nothing.
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
            } catch (Exception ignored) {
            }
            // Returning even after a failed dial keeps a tel: link from also reaching openUrl.
            return;
        }
        NoSegment.openUrl(activity, url);
    }
}
