/*
 * Builds and refreshes the foreground notification for MyService. The constructor gets
 * NotificationManager and, on API 26 and up, creates a low-importance channel if it is missing.
 * NotificationUpdateTask works in three steps: onPreExecute wires four button PendingIntents into
 * the RemoteViews and starts the foreground on first use. doInBackground then fills in the current
 * title and button icons, and onPostExecute posts the result under the same id, 834.
 * foregroundStarted is kept on the helper, so every task shares it.
 */
package app.player;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.ixvoro.code1979.musicbox.MainActivity;
import com.ixvoro.code1979.musicbox.MyService;
import com.ixvoro.code1979.musicbox.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class NotificationHelper {

    public final NotificationManager notificationManager;
    public NotificationUpdateTask updateTask;
    public final MyService service;
    public ArrayList<Track> playlist;
    public boolean foregroundStarted;

    public NotificationHelper(MyService service){
        this.service = service;

        notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26 on; the null check stops a channel that already exists
        // from being created again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && notificationManager.getNotificationChannel("com.ixvoro.code1979.musicbox") == null) {
            NotificationChannel channel = new NotificationChannel(
                    "com.ixvoro.code1979.musicbox",
                    "MUSIC_BOX",
                    NotificationManager.IMPORTANCE_LOW
            );
            this.notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * As a non-static inner class, the task reads the helper's fields directly; helperRef is only
     * checked before the result is posted.
     */
    public class NotificationUpdateTask extends AsyncTask<Void, Void, Notification> {

        public final WeakReference<NotificationHelper> helperRef;
        public NotificationCompat.Builder builder;
        public RemoteViews views;
        public PendingIntent contentIntent;

        public NotificationUpdateTask(NotificationHelper helper) {
            this.helperRef = new WeakReference<>(helper);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            Intent notificationIntent = new Intent(service, MainActivity.class);
            contentIntent = PendingIntent.getActivity(service, 0, notificationIntent, 0);

            views = new RemoteViews(service.getPackageName(), R.layout.notification);
            Intent playIntent = new Intent("MusicBox_TOGGLE_PLAY");
            Intent forwardIntent = new Intent("MusicBox_FORWARD");
            Intent rewindIntent = new Intent("MusicBox_REWIND");
            Intent closeIntent = new Intent("MusicBox_CLOSE");

            // All four PendingIntents use request code 0. They stay distinct because their actions
            // differ, and intent matching takes the action into account; each one sends its action
            // to the service through startService.
            PendingIntent pendingPlayIntent = PendingIntent.getService(
                    service, 0, playIntent, 0);
            PendingIntent pendingForwardIntent = PendingIntent.getService(
                    service, 0, forwardIntent, 0);
            PendingIntent pendingRewindIntent = PendingIntent.getService(
                    service, 0, rewindIntent, 0);
            PendingIntent pendingCloseIntent = PendingIntent.getService(
                    service, 0, closeIntent, 0);

            views.setOnClickPendingIntent(R.id.btn_play_pause, pendingPlayIntent);
            views.setOnClickPendingIntent(R.id.btn_forward, pendingForwardIntent);
            views.setOnClickPendingIntent(R.id.btn_rewind, pendingRewindIntent);
            views.setOnClickPendingIntent(R.id.btn_close, pendingCloseIntent);

            builder = new NotificationCompat.Builder(service, "com.ixvoro.code1979.musicbox");
            builder.setSmallIcon(R.drawable.moon_top);
            builder.setContentIntent(contentIntent);
            builder.setContent(views);

            final Notification notification = builder.build();
            notification.priority = Notification.PRIORITY_MAX;
            notification.contentIntent = contentIntent;

            SongList songList = SongList.getInstance();
            playlist = songList.songs;

            // startForeground runs once per helper; later tasks only replace the notification
            // through notify with the same id, 834.
            if(!foregroundStarted) {
                foregroundStarted = true;
                service.startForeground(834, notification);
            }
        }

        @Override
        public Notification doInBackground(Void... s) {

            builder.setContent(views);
            builder.setContentIntent(contentIntent);
            builder.setPriority(Notification.PRIORITY_MAX);
            final Notification notification = builder.build();

            // Update the remote views.
            int songIndex = service.currentIndex;
            // currentIndex points into whichever list is active: randomPlaylist when shuffling,
            // otherwise the shared SongList order, where index 2 is Schubert Wiegenlied.
            ArrayList<Track> list = service.shuffle ? service.randomPlaylist : playlist;

            Track track = list.get(songIndex);
            views.setTextViewText(R.id.music_title, track.title);

            // While playing, the buttons show the pause icon and active arrows; otherwise the play
            // button shows the astronaut drawable and the arrows use plain images.
            final boolean isPlaying = service.playing && service.mediaPlayer.isPlaying();

            if (isPlaying) {
                views.setImageViewResource(R.id.btn_play_pause, R.drawable.pause_icon);
                views.setImageViewResource(R.id.btn_forward, R.drawable.forward_btn_ea);
                views.setImageViewResource(R.id.btn_rewind, R.drawable.rewind_btn_ea);
            } else {
                views.setImageViewResource(R.id.btn_play_pause, R.drawable.astronaut_left);
                views.setImageViewResource(R.id.btn_forward, R.drawable.right_arrow);
                views.setImageViewResource(R.id.btn_rewind, R.drawable.left_arrow);
            }

            return notification;
        }

        @Override
        public void onPostExecute(Notification notification) {
            super.onPostExecute(notification);
            // The notification is posted only while the helper is still reachable. A failing
            // notify is printed rather than thrown, so the previous notification stays in place.
            if (null != helperRef.get()) {
                // Update the notification.
                try {
                    notificationManager.notify(834, notification);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
