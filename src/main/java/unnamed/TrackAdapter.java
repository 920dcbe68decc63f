/*
 * Binds archive tracks into rows. items may be a filtered subset, while selectedPosition indexes
 * activity.tracks. The playing row is therefore found by comparing track objects, not by position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.classsicradio.archive.ArchiveActivity;
import com.app.mer.R;

import java.util.List;

/**
 * The archive day's track list. items is the list shown (all tracks or the search result);
 * selectedPosition is the playing track's index in activity.tracks, so the highlight follows the
 * track through a search. A tap plays the track from its start.
 */
public final class TrackAdapter extends RecyclerView.Adapter<TrackAdapter.Holder> {
    public List<ArchiveTrack> items;
    public int selectedPosition = -1;
    public ArchiveActivity activity;

    public void setPlayingPosition(int position) {
        selectedPosition = position;
        // Every row is rebound, because the old and new highlighted rows are not known by their
        // position in items.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_archive_track, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ArchiveTrack track = items.get(position);
        holder.time.setText(track.time);
        holder.title.setText(track.title);
        // This is an identity comparison: both lists must share the same ArchiveTrack instance. An
        // index of -1, or one past the end, highlights nothing. Example: selectedPosition 5 with a
        // search that shows that track as row 0 highlights row 0.
        boolean playing = selectedPosition >= 0 && selectedPosition < activity.tracks.size()
                && activity.tracks.get(selectedPosition) == track;
        holder.itemView.setActivated(playing);
        // A new listener is set on every bind, so a recycled row plays the track it now shows.
        holder.itemView.setOnClickListener(v -> activity.playTrack(track, -1));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView time;
        final TextView title;

        Holder(View view) {
            super(view);
            time = view.findViewById(R.id.track_time);
            title = view.findViewById(R.id.track_title);
        }
    }
}
