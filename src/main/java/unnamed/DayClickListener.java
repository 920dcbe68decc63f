/*
 * Highlights the tapped day button in the archive and loads that day.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.app.classsicradio.archive.ArchiveActivity;
import com.app.mer.R;

/** Kind 0: a day card of the archive. Marks the card active, the others inactive, and loads the day. */
public final class DayClickListener implements View.OnClickListener {
    private final ArchiveActivity activity;
    private final Button button;
    private final String day;
    private final int kind;

    public DayClickListener(ArchiveActivity activity, Button button, String day, int kind) {
        this.activity = activity;
        this.button = button;
        this.day = day;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Every child of daysContainer is cast to Button and reset to the inactive style first, so
        // exactly one card ends up highlighted. A child that is not a Button would throw here.
        for (int i = 0; i < activity.daysContainer.getChildCount(); i++) {
            Button card = (Button) activity.daysContainer.getChildAt(i);
            card.setBackgroundResource(R.drawable.day_card_bg);
            card.setTextColor(0xFF333333);
        }
        button.setBackgroundResource(R.drawable.day_card_active_bg);
        button.setTextColor(Color.WHITE);
        // Styling is done before loadDay is called; the stored kind is not read anywhere in
        // onClick.
        activity.loadDay(day);
    }
}
