/*
 * Holds the display title of one playlist row, which PlaylistAdapter reads.
 */
package app.player;

public class SongItem {
    public String title;

}
