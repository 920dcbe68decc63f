package unnamed;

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
        int seconds = 0;
        try {
            for (int i = 0; i < 3; i++) {
                seconds = seconds * 60 + (i < parts.length ? Integer.parseInt(parts[i].trim()) : 0);
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return seconds;
    }
}
