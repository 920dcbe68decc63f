/*
 * TextWatcher that filters the archive screen's track list on every edit of the search box and
 * swaps the filtered list into the activity's adapter.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.app.classsicradio.archive.ArchiveActivity;

import java.util.ArrayList;
import java.util.Locale;

/** The archive search box: shows the day's tracks whose title holds the typed text, any case. */
public final class SearchTextWatcher implements TextWatcher {
    private final ArchiveActivity activity;

    public SearchTextWatcher(ArchiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Locale.ROOT keeps the case mapping the same on every device, so locale rules such as the
        // Turkish dotted i do not change matches.
        String query = s.toString().trim().toLowerCase(Locale.ROOT);
        ArrayList<ArchiveTrack> shown = activity.tracks;
        // An empty or blank query shows the activity's own full list, not a copy.
        if (!query.isEmpty()) {
            shown = new ArrayList<>();
            for (ArchiveTrack t : activity.tracks) {
                // Tracks with a null title never match a non-empty query.
                if (t.title != null && t.title.toLowerCase(Locale.ROOT).contains(query)) shown.add(t);
            }
        }
        activity.adapter.items = shown;
        // The whole list is redrawn, because the filtered list can differ from the old one at any
        // position.
        activity.adapter.notifyDataSetChanged();
    }
}
