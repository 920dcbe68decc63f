/*
 * Handles the confirm button of a rename dialog. It renames the recording's file within its
 * current folder to the typed name with .mp3 appended, updates the Recording, the activity's list
 * and its adapter, then restarts the activity with its own intent. An empty name, an unchanged
 * name or an existing target file stops early with a toast or a dismiss.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.classsicradio.activities.RecordingsActivity;
import com.app.classsicradio.models.Recording;
import com.app.mer.R;

import java.io.File;

public final class RenameRecordingListener implements DialogInterface.OnClickListener {
   public final RecordingsActivity activity;
   public final EditText nameInput;
   public final Recording recording;

   public RenameRecordingListener(RecordingsActivity activity, EditText nameInput, Recording recording) {
      this.activity = activity;
      this.nameInput = nameInput;
      this.recording = recording;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      TextView emptyView = RecordingsActivity.bottomStrip;
      String name = this.nameInput.getText().toString().trim();
      if (name.isEmpty()) {
         Toast.makeText(this.activity, R.string.name_cannot_be_empty, Toast.LENGTH_SHORT).show();
      } else {
         // For example, an input of " Bach " is trimmed to Bach and becomes Bach.mp3, which is
         // then compared with the recording's current name.
         String fileName = name + ".mp3";
         if (fileName.equals(this.recording.getName())) {
            dialog.dismiss();
         } else {
            File oldFile = new File(this.recording.getPath());
            File newFile = new File(oldFile.getParent(), fileName);
            if (newFile.exists()) {
               Toast.makeText(this.activity, R.string.recording_already_exists, Toast.LENGTH_SHORT).show();
            } else if (oldFile.renameTo(newFile)) {
               // Runs only after renameTo succeeds; when it returns false, the file and the model
               // stay unchanged and the failure toast shows.
               this.recording.setName(fileName);
               this.recording.setPath(newFile.getAbsolutePath());
               int index = this.activity.recordings.indexOf(this.recording);
               this.activity.recordings.set(index, this.recording);
               this.activity.recordingsAdapter.notifyItemChanged(index);
               Toast.makeText(this.activity, R.string.recording_renamed, Toast.LENGTH_SHORT).show();
               // The intent is read before finish so the activity can be launched again with that
               // same intent.
               Intent intent = this.activity.getIntent();
               this.activity.finish();
               this.activity.startActivity(intent);
            } else {
               Toast.makeText(this.activity, R.string.failed_to_rename_recording, Toast.LENGTH_SHORT).show();
            }
         }

      }
   }
}
