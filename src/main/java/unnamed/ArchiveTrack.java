/*
 * Holds one archive track and reads a day's list over HTTP. fetchDay downloads the JSON array and
 * builds tracks from it, and startSeconds turns a track's time into an offset within the day.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * One entry of an archive day's track list (data.json): the audio file that holds it, its title
 * and its start time of day ("HH:mm" or "HH:mm:ss"). Equality is identity, as the screens look
 * tracks up with indexOf.
 */
public final class ArchiveTrack {
    public final String fileName;
    public final String title;
    public final String time;

    public ArchiveTrack(String fileName, String title, String time) {
        this.fileName = fileName;
        this.title = title;
        this.time = time;
    }

    /** The start time as seconds of the day, e.g. "14:30" gives 52200; an unreadable time gives 0. */
    public int startSeconds() {
        if (time == null) return 0;
        String[] parts = time.trim().split(":");
        // Missing parts count as 0 and parts beyond the third are ignored, so "14:30:15" gives
        // (14*60+30)*60+15 = 52215.
        int seconds = 0;
        try {
            for (int i = 0; i < 3; i++) {
                seconds = seconds * 60 + (i < parts.length ? Integer.parseInt(parts[i].trim()) : 0);
            }
        } catch (NumberFormatException e) {
            // A part that is not a number, as in "14:xx", gives 0 for the whole time.
            return 0;
        }
        return seconds;
    }

    /**
     * The day's track list from its data.json ("mp3", else "file"; entries with neither are
     * skipped). A status other than 2xx throws HttpStatusException.
     */
    public static ArrayList<ArchiveTrack> fetchDay(String day) throws Exception {
        // The current time as a query value makes every request URL different, so a cached reply
        // is not reused; both timeouts are 10 seconds.
        HttpURLConnection connection = (HttpURLConnection) new URL("https://radio.example/" + day
                + "/data.json?v=" + System.currentTimeMillis()).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        int code = connection.getResponseCode();
        if (code < 200 || code >= 300) throw new HttpStatusException(code);
        StringBuilder builder = new StringBuilder();
        // The body is read as UTF-8, and the connection is dropped even if reading fails. Lines
        // are joined without their line breaks, which JSON parsing does not need.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) builder.append(line);
        } finally {
            connection.disconnect();
        }
        ArrayList<ArchiveTrack> tracks = new ArrayList<>();
        JSONArray array = new JSONArray(builder.toString());
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            // "mp3" wins over "file". A missing title or time becomes an empty string, and an
            // empty time reads as 0 seconds.
            String fileName = object.optString("mp3", object.optString("file", ""));
            if (fileName.isEmpty()) continue;
            tracks.add(new ArchiveTrack(fileName, object.optString("title", ""), object.optString("time", "")));
        }
        return tracks;
    }
}
