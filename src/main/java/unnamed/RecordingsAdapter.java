/*
 * RecyclerView adapter over the recordings list. Each bind fills the name and duration of one
 * Recording and wires three actions on that row. A tap plays the file through the activity's
 * playbackManager. Delete passes the recording to the supplied listener. Rename opens a dialog
 * whose positive button is handled by RenameRecordingListener. The hosting context must be a
 * RecordingsActivity, because the row actions use its player and dialogs.
 */
package unnamed;

import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.classsicradio.activities.RecordingsActivity;
import com.app.classsicradio.models.Recording;
import com.app.mer.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.List;

/**
 * The recordings list: each row shows the file name and its duration; a tap plays it, "rename"
 * asks for a new name (RenameRecordingListener), "delete" hands the recording to the screen.
 */
public final class RecordingsAdapter extends RecyclerView.Adapter<RecordingsAdapter.Holder> {
    public interface DeleteListener {
        void onDelete(Recording recording);
    }

    /**
     * The list is kept as given. Changes made to it by the owner show up only after the adapter is
     * notified.
     */
    private final List<Recording> recordings;
    private final DeleteListener deleteListener;

    public RecordingsAdapter(List<Recording> recordings, DeleteListener deleteListener) {
        this.recordings = recordings;
        this.deleteListener = deleteListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recording, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Recording recording = recordings.get(position);
        // Throws ClassCastException if the RecyclerView lives in any context other than a
        // RecordingsActivity.
        RecordingsActivity activity = (RecordingsActivity) holder.itemView.getContext();
        holder.name.setText(recording.getName());
        // durationMs reads the file's metadata on every bind, on the thread that binds.
        holder.duration.setText(RecordingsActivity.formatDuration(activity, durationMs(recording)));
        // Listeners are set again on every bind because holders are reused. Each lambda captures
        // this row's recording.
        holder.itemView.setOnClickListener(v ->
                activity.playbackManager.play(activity.mediaPlayer, recording.getPath()));
        holder.delete.setOnClickListener(v -> deleteListener.onDelete(recording));
        holder.rename.setOnClickListener(v -> {
            EditText input = new EditText(activity);
            String name = recording.getName();
            // Shows the name without ".mp3" for editing, so "song.mp3" appears as "song". Names
            // with any other ending are shown whole.
            input.setText(name.endsWith(".mp3") ? name.substring(0, name.length() - 4) : name);
            new MaterialAlertDialogBuilder(activity)
                    .setTitle(R.string.rename_recording_title)
                    .setView(input)
                    .setPositiveButton(R.string.recordings_rename,
                            new RenameRecordingListener(activity, input, recording))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        });
    }

    @Override
    public int getItemCount() {
        return recordings.size();
    }

    /** The file's length in milliseconds, or 0 when it can't be read. */
    private static int durationMs(Recording recording) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(recording.getPath());
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing duration gives 0. A non-numeric value throws NumberFormatException, which
            // the catch below also turns into 0.
            return ms == null ? 0 : Integer.parseInt(ms);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                // Always runs so the retriever's native resources are freed. Any error from
                // release itself is ignored.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView duration;
        final View rename;
        final View delete;

        Holder(View view) {
            super(view);
            // These ids must exist in item_recording, or the fields are null and the bind throws.
            name = view.findViewById(R.id.recording_name);
            duration = view.findViewById(R.id.recording_duration);
            rename = view.findViewById(R.id.btn_rename);
            delete = view.findViewById(R.id.btn_delete);
        }
    }
}
