/*
 * Binds to MyService on construction and keeps the bound instance in service, which stays null
 * until the system calls onServiceConnected asynchronously. isMusicPlaying returns true only when
 * the service is bound, flagged as playing and its media player is actually playing.
 */
package app.player;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.ixvoro.code1979.musicbox.MyService;

public class MyServiceConnector {
    public Context context;
    public MyService service;
    public boolean bound;

    public MyServiceConnector(Context context) {
        this.context = context;
        Intent intent = new Intent(context, MyService.class)
                .setPackage(context.getPackageName());

        // BIND_AUTO_CREATE creates the service if it is not running. Field initializers run before
        // this constructor body, so connection is already assigned here.
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public boolean isMusicPlaying() {
        if (service != null && service.playing) {
            return service.mediaPlayer.isPlaying();
        }
        return false;
    }

    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((MyService.PlaybackBinder) binder).service;
            bound = true;
            Log.d("LOG", "onServiceConnected()");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            connection = null;
            service = null;
            bound = false;
            Log.d("LOG", "onServiceDisconnected()");
        }
    };

}
