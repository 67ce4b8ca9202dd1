/*
 * Splash screen that shows the intro layout with two Glide-loaded images and an animated loading
 * label, then runs IntroLauncher after three seconds. Pressing back removes the pending launch,
 * and a pause for any reason finishes the activity.
 */
package com.ixvoro.code1979.musicbox;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.player.IntroLauncher;
import com.bumptech.glide.Glide;

public class IntroActivity extends Activity {
    public Handler handler;
    public ImageView loadingGif;
    public ImageView starsView;
    public TextView loadingText;

    /**
     * Held in a field so the same Runnable instance can be posted and later removed from the
     * handler.
     */
    public Runnable introRunnable = new IntroLauncher(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        loadingGif = findViewById(R.id.loading_gif);
        loadingText = findViewById(R.id.loading_txt);
        starsView = findViewById(R.id.rainbow_stars);

        Glide.with(this).load(R.drawable.intro_star).into(starsView);

        Animation ani = AnimationUtils.loadAnimation(IntroActivity.this,R.anim.ani_intro);
        loadingText.startAnimation(ani);

        Glide.with(this).load(R.drawable.fire_space).into(loadingGif);

        handler = new Handler();
        // The Handler is created in onCreate, so it uses the main thread's looper; the delay is
        // 3000 ms.
        handler.postDelayed(introRunnable, 3000);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        handler.removeCallbacks(introRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        finish();
    }
}
