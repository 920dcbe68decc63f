package server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The server's answers over the names the app calls, read in the shapes that the app's readers parse. */
public class RadioStubServerTest {

    @ClassRule
    public static final TemporaryFolder uploads = new TemporaryFolder();
    private static RadioStubServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = RadioStubServer.start(RadioStubServer.DATA, uploads.getRoot().toPath(), RadioStubServer.KEYS);
    }

    @AfterClass
    public static void stop() throws IOException {
        server.stop();
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        return connection;
    }

    private static String text(HttpURLConnection connection) throws IOException {
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void archiveDayListsItsFilesTracksAndServesRanges() throws Exception {
        String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        // DispatchTask case 8's reading: title, mp3 (or file) and time of each entry
        JSONArray day = new JSONArray(text(open("https://radio.example/" + today + "/data.json?v=1")));
        assertEquals(5, day.length());
        JSONObject second = day.getJSONObject(1);
        assertEquals("Johann Sebastian Bach - Air on the G String", second.getString("title"));
        assertEquals("mer_T090000.mp3", second.optString("mp3", second.optString("file", "")));
        assertEquals("9:00:08", second.getString("time"));
        assertEquals("9:30:10", day.getJSONObject(4).getString("time"));
        assertEquals(404, open("https://radio.example/20000101/data.json").getResponseCode());

        HttpURLConnection audio = open("https://radio-one.example/" + today + "/mer_T093000.mp3");
        audio.setRequestProperty("Range", "bytes=144-");
        assertEquals(206, audio.getResponseCode());
        assertEquals("bytes 144-80063/80064", audio.getHeaderField("Content-Range"));
        byte[] body = audio.getInputStream().readAllBytes();
        assertEquals(80064 - 144, body.length);
        assertEquals((byte) 0xFF, body[0]);
    }

    private static int upload(boolean withAudio) throws IOException {
        String boundary = "Boundary" + System.currentTimeMillis();
        HttpURLConnection conn = open("https://radio.example/congrats/upload.php");
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        String parts = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"name\"\r\n\r\nАнна\r\n"
                + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"device_id\"\r\n\r\nd1\r\n";
        body.write(parts.getBytes(StandardCharsets.UTF_8));
        if (withAudio) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"audio\"; filename=\"g.m4a\"\r\n"
                    + "Content-Type: audio/mp4\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            body.write(new byte[]{0, 13, 10, 45, 45, 1});
            body.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        body.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        try (OutputStream os = conn.getOutputStream()) {
            body.writeTo(os);
        }
        return conn.getResponseCode();
    }

    @Test
    public void greetingUploadKeepsFileAndFieldsOrRefusesAMissingPart() throws Exception {
        // DispatchTask case 3 counts only 200 as success
        assertEquals(200, upload(true));
        File[] kept = uploads.getRoot().listFiles();
        assertEquals(1, kept.length);
        Path folder = kept[0].toPath();
        assertArrayEquals(new byte[]{0, 13, 10, 45, 45, 1}, Files.readAllBytes(folder.resolve("g.m4a")));
        assertEquals("name=Анна\ndevice_id=d1\n", Files.readString(folder.resolve("fields.txt")));
        assertEquals(400, upload(false));
    }
}
