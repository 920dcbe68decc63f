package unnamed;

import com.app.classsicradio.services.RadioService;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Kind 1 (own thread): loads the track list of an archive day that was started without one (from
 * a car head unit or an intent), from the day's data.json. Kind 2 (main thread): if the same day
 * and file still play, the list becomes the service's and the playing track is found by its
 * file and start time when no index was given.
 */
public final class ArchiveLoader implements Runnable {
    public final RadioService service;
    public final String day;
    public final String file;
    public final String time;
    public final int trackIndex;
    public final int kind;
    public ArrayList<ArchiveTrack> tracks;

    public ArchiveLoader(RadioService service, String day, String file, String time, int trackIndex, int kind) {
        this.service = service;
        this.day = day;
        this.file = file;
        this.time = time;
        this.trackIndex = trackIndex;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ArrayList<ArchiveTrack> loaded = new ArrayList<>();
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL("https://radio.example/" + day
                        + "/data.json?v=" + System.currentTimeMillis()).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                if (connection.getResponseCode() != 200) return;
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                StringBuilder builder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) builder.append(line);
                reader.close();
                connection.disconnect();
                JSONArray array = new JSONArray(builder.toString());
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    String fileName = object.optString("mp3", object.optString("file", ""));
                    if (fileName.isEmpty()) continue;
                    loaded.add(new ArchiveTrack(fileName, object.optString("title", ""), object.optString("time", "")));
                }
            } catch (Exception e) {
                e.getMessage();
                return;
            }
            ArchiveLoader result = new ArchiveLoader(service, day, file, time, trackIndex, 2);
            result.tracks = loaded;
            service.mainHandler.post(result);
            return;
        }
        if (!service.archiveMode || !day.equals(service.archiveDay) || !file.equals(service.archiveFileName)
                || tracks.isEmpty()) {
            return;
        }
        service.archiveTracks.clear();
        service.archiveTracks.addAll(tracks);
        int index = trackIndex;
        for (int i = 0; index < 0 && i < tracks.size(); i++) {
            ArchiveTrack track = tracks.get(i);
            if (track.fileName.equals(file) && (time == null || time.isEmpty() || time.equals(track.time))) {
                index = i;
            }
        }
        service.archiveTrackIndex = index;
        service.updateMediaSessionState();
        service.updateMediaSessionMetadata(null);
    }
}
