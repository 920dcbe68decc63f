/*
 * Feeds a list with one row per theme. names and colorResIds are parallel arrays indexed by row
 * position. getView reuses a recycled row when it is given one.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.classsicradio.activities.MainActivity;
import com.app.mer.R;

/** The theme dialog's rows: a swatch of each colour and its name. */
public final class ThemeListAdapter extends BaseAdapter {
    public final Context context;
    public final MainActivity activity;
    public final String[] names;
    public final int[] colorResIds;

    public ThemeListAdapter(Context context, MainActivity activity, String[] names, int[] colorResIds) {
        this.context = context;
        this.activity = activity;
        this.names = names;
        this.colorResIds = colorResIds;
    }

    @Override
    public int getCount() {
        // The count comes from names alone, so colorResIds must have at least names.length
        // entries, since getView indexes both arrays by the same position.
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old contents until it is rebound, which is why the swatch and
        // the name are both set on every call.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_theme, parent, false);
        // Context.getColor needs API 23 or later. The resource id is resolved to a colour before
        // it is applied.
        row.findViewById(R.id.theme_swatch).setBackgroundColor(context.getColor(colorResIds[position]));
        ((TextView) row.findViewById(R.id.theme_name)).setText(names[position]);
        return row;
    }
}
