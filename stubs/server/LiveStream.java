package server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Replacement server (stand-in, not the station's own): the live stream that the app plays from
 * http://radio.example:8011/stream. An endless MP3 stream of silent MPEG-1 Layer III frames
 * (128 kbit/s, 48 kHz), paced in real time after a two-second burst, with ICY metadata every
 * 16000 bytes when the client sends "Icy-MetaData: 1". The titles come in turn from the
 * playlist file (seconds on air, then "Artist - Title"), on a clock that starts with the server,
 * so they change while it plays; "recently played" reads the same clock.
 */
public final class LiveStream {

    static final int PORT = 8011;
    static final int META_INT = 16000;
    static final int BYTES_PER_SECOND = 16000;
    /** MPEG-1 Layer III, 128 kbit/s, 48 kHz, stereo: 384 bytes (24 ms) with zero side info. */
    static final byte[] SILENT_FRAME = new byte[384];

    static {
        SILENT_FRAME[0] = (byte) 0xFF;
        SILENT_FRAME[1] = (byte) 0xFB;
        SILENT_FRAME[2] = (byte) 0x94;
        SILENT_FRAME[3] = (byte) 0x04;
    }

    private final int[] seconds;
    private final String[] titles;
    private final Set<String> mounts;
    private final long startedAt = now();
    private ServerSocket socket;

    public LiveStream(Path playlist, Set<String> mounts) throws IOException {
        List<String> lines = new ArrayList<>();
        for (String line : Files.readAllLines(playlist, StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) lines.add(line.trim());
        }
        seconds = new int[lines.size()];
        titles = new String[lines.size()];
        for (int i = 0; i < lines.size(); i++) {
            String[] parts = lines.get(i).split(" ", 2);
            seconds[i] = Integer.parseInt(parts[0]);
            titles[i] = parts[1].trim();
        }
        this.mounts = mounts;
    }

    /** The playlist entries on air from {@code back} entries ago up to now, newest first. */
    public List<Object[]> played(long nowMs, int back) {
        int cycle = 0;
        for (int s : seconds) cycle += s;
        long elapsed = (nowMs - startedAt) / 1000;
        long into = elapsed % cycle;
        int index = 0;
        while (into >= seconds[index]) into -= seconds[index++];
        long start = (startedAt / 1000) + elapsed - into;
        List<Object[]> out = new ArrayList<>();
        for (int i = 0; i <= back; i++) {
            out.add(new Object[]{titles[index], start});
            index = (index + titles.length - 1) % titles.length;
            start -= seconds[index];
        }
        return out;
    }

    /** Wall-clock time, also in a Robolectric test, where System.currentTimeMillis() is the test's paused clock. */
    static long now() {
        return Instant.now().toEpochMilli();
    }

    public String titleNow() {
        return (String) played(now(), 0).get(0)[0];
    }

    public void start() throws IOException {
        socket = new ServerSocket(PORT, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    Thread t = new Thread(() -> serve(client), "stream-client");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        }, "stream-accept");
        accept.setDaemon(true);
        accept.start();
    }

    public void stop() throws IOException {
        socket.close();
    }

    private void serve(Socket client) {
        try (Socket c = client) {
            BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = in.readLine();
            boolean icy = false;
            String line;
            while ((line = in.readLine()) != null && !line.isEmpty()) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("icy-metadata:") && lower.substring(13).trim().equals("1")) icy = true;
            }
            OutputStream out = c.getOutputStream();
            String[] request = requestLine == null ? new String[0] : requestLine.split(" ");
            String path = request.length > 1 ? request[1].split("\\?")[0] : "";
            if (request.length < 2 || !mounts.contains(path)) {
                out.write("HTTP/1.0 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            out.write(("HTTP/1.0 200 OK\r\nContent-Type: audio/mpeg\r\nicy-name: Classical radio\r\n"
                    + "icy-genre: Classical\r\nicy-br: 128\r\n" + (icy ? "icy-metaint: " + META_INT + "\r\n" : "")
                    + "Cache-Control: no-cache\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            if (request[0].equals("HEAD")) return;
            play(out, icy);
        } catch (IOException | InterruptedException e) {
            // the listener went away
        }
    }

    private void play(OutputStream out, boolean icy) throws IOException, InterruptedException {
        long begin = now();
        long sent = 0;
        int untilMeta = META_INT;
        String lastTitle = null;
        while (true) {
            long due = (now() - begin + 2000) * BYTES_PER_SECOND / 1000;
            if (sent >= due) {
                out.flush();
                Thread.sleep(20);
                continue;
            }
            int offset = 0;
            while (offset < SILENT_FRAME.length) {
                int n = icy ? Math.min(untilMeta, SILENT_FRAME.length - offset) : SILENT_FRAME.length - offset;
                out.write(SILENT_FRAME, offset, n);
                offset += n;
                untilMeta -= n;
                if (icy && untilMeta == 0) {
                    String title = titleNow();
                    // An empty block (length 0) when the title is the same as in the last one
                    byte[] meta = title.equals(lastTitle) ? new byte[0]
                            : ("StreamTitle='" + title + "';").getBytes(StandardCharsets.UTF_8);
                    int blocks = (meta.length + 15) / 16;
                    out.write(blocks);
                    out.write(meta);
                    out.write(new byte[blocks * 16 - meta.length]);
                    lastTitle = title;
                    untilMeta = META_INT;
                }
            }
            sent += SILENT_FRAME.length;
        }
    }
}
