/*
 * Immutable value kept in SongList's songs. It has no equals override, so lists and containsAll
 * compare Tracks by identity.
 */
package app.player;

/**
 * One bundled song: its raw resource, the title shown and its mm:ss duration text.
 */
public class Track {
    public final int resId;
    public final String title;
    public final String duration;

    public Track(int resId, String title, String duration) {
        this.resId = resId;
        this.title = title;
        this.duration = duration;
    }
}
