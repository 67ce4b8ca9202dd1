/*
 * Fixed catalogue of 33 bundled tracks, each a raw audio resource with a title and a duration
 * label, held in one shared instance. The order of songs is the order other code indexes by;
 * NotificationHelper, for example, reads it by MyService.currentIndex.
 */
package app.player;

import com.ixvoro.code1979.musicbox.R;

import java.util.ArrayList;

public class SongList {

    /**
     * The reference is final but the list is still mutable, and callers get this same list, so any
     * change is seen by every user.
     */
    public final ArrayList<Track> songs = new ArrayList<>();

    public SongList() {
        // Durations are display strings in mm:ss form, not parsed values; index 0 is the first
        // track and index 32 the last.
        songs.add(new Track(R.raw.gotosleepmylittleone, "Go to Sleep My Little One", "01:53"));
        songs.add(new Track(R.raw.mozartslullaby, "Mozarts Lullaby", "03:53"));
        songs.add(new Track(R.raw.schubertwiegenlied, "Schubert Wiegenlied", "03:45"));
        songs.add(new Track(R.raw.brahmslullaby, "Brahms Lullaby", "03:24"));
        songs.add(new Track(R.raw.twinkletwinklelittlestar, "Twinkle Twinkle Little Star", "03:17"));
        songs.add(new Track(R.raw.fantasiaongreensleeves, "Fantasia on Greensleeves", "02:24"));
        songs.add(new Track(R.raw.overtherainbow, "Over The Rainbow", "03:00"));
        songs.add(new Track(R.raw.mobile, "La Donna E Mobile", "03:00"));
        songs.add(new Track(R.raw.canonind, "Canon in D", "02:40"));
        songs.add(new Track(R.raw.noel, "Noel", "01:44"));
        songs.add(new Track(R.raw.itsybitsyspider, "Itsy Bitsy Spider", "03:25"));
        songs.add(new Track(R.raw.frerejacques, "Frere Jacques", "03:02"));
        songs.add(new Track(R.raw.doremi, "Do Re Mi", "03:12"));
        songs.add(new Track(R.raw.lovesgreeting, "Love's Greeting", "02:38"));
        songs.add(new Track(R.raw.edelweiss, "Edelweiss", "03:05"));
        songs.add(new Track(R.raw.londonbridge, "London bridge is falling down", "02:38"));
        songs.add(new Track(R.raw.oldmacdonald, "Old MacDonald", "02:26"));
        songs.add(new Track(R.raw.aironthegstring, "Air On The G String", "05:32"));
        songs.add(new Track(R.raw.nocturneop, "Nocturne op.9 No.2", "04:29"));
        songs.add(new Track(R.raw.homesweethome, "Home, Sweet Home", "02:42"));
        songs.add(new Track(R.raw.lafilleauxcheveuxdelin, "La fille aux cheveux de lin", "02:45"));
        songs.add(new Track(R.raw.mylove, "My Love", "02:50"));
        songs.add(new Track(R.raw.toysymphony, "Toy Symphony", "02:02"));
        songs.add(new Track(R.raw.raindrop, "Raindrop Op.28-15", "02:50"));
        songs.add(new Track(R.raw.variation, "Ah, Vous Dirai-Je Maman", "02:36"));
        songs.add(new Track(R.raw.gymnopedie, "Gymnopedie no.1", "03:40"));
        songs.add(new Track(R.raw.blumenlied, "Blumenlied", "04:05"));
        songs.add(new Track(R.raw.moonlightsonata, "Moonlight Sonata", "04:50"));
        songs.add(new Track(R.raw.clairedelune, "Claire de Lune", "04:21"));
        songs.add(new Track(R.raw.je_te_veux, "Je te Veux", "02:30"));
        songs.add(new Track(R.raw.traumerei, "Traumerei", "02:27"));
        songs.add(new Track(R.raw.avemaria, "Ave Maria", "03:16"));
        songs.add(new Track(R.raw.serenade, "Serenade", "04:17"));
    }

    /**
     * volatile makes the double-checked lock below correct: a thread that sees a non-null instance
     * also sees the list the constructor filled.
     */
    public static volatile SongList instance;

    public static SongList getInstance() {
        // The outer check skips locking once the list is built; the inner check, inside the lock,
        // stops two threads that both saw null from each creating a list.
        if (instance == null) {
            synchronized (SongList.class) {
                if (instance == null) {
                    instance = new SongList();
                }
            }
        }
        return instance;
    }
}
