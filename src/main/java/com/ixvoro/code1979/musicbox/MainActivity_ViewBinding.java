/*
 * Wires MainActivity to its layout: the constructor looks up each view under the given root by id,
 * casts it to the widget type the activity field expects and stores it on target. Clickable views
 * also get a DebouncedClickListener that forwards the clicked view to target.onClickListener,
 * except humanBtn, which calls target.toggleHeart. Every view that receives a listener is also
 * kept in a field of this binding. Because all these listeners share one static enable flag, a tap
 * on any of them ignores further taps on all of them until the reset posted by that click runs.
 */
package com.ixvoro.code1979.musicbox;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import ui.click.DebouncedClickListener;
import ui.click.ViewUtils;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Views that received a click listener, twelve in all, one per listener set in the
     * constructor.
     */
    public View playBtnView;
    public View listBtnView;
    public View randomPlayView;
    public View repeatView;
    public View lightView;
    public View humanHeartView;
    public View humanBtnView;
    public View rewindPlayView;
    public View nextPlayView;
    public View timerLayoutView;
    public View heartCloseView;
    public View rainView;

    /**
     * view is the root under which every id below is looked up; each description string names the
     * target field and, for clickable views, its handler.
     */
    public MainActivity_ViewBinding(final MainActivity target, View view) {
        // The background and heart images are assigned first and carry no listener.
        View bg = ViewUtils.findRequiredView(view, R.id.musicBoxBackground, "field 'musicBoxBackground'");
        target.musicBoxBackground = ViewUtils.castView(bg, R.id.musicBoxBackground, "field 'musicBoxBackground'", ImageView.class);

        View v = ViewUtils.findRequiredView(view, R.id.heart, "field 'heartView'");
        target.heartView = ViewUtils.castView(v, R.id.heart, "field 'heartView'", ImageView.class);

        // The raw view is looked up once and used three times: cast into target.playBtn, kept in
        // playBtnView and given the click listener.
        View playBtn = ViewUtils.findRequiredView(view, R.id.playBtn, "field 'playBtn' and method 'onClickListener'");
        target.playBtn = ViewUtils.castView(playBtn, R.id.playBtn, "field 'playBtn'", ImageView.class);
        playBtnView = playBtn;
        // The anonymous listener only forwards; debouncing happens in
        // DebouncedClickListener.onClick before onDebouncedClick is reached.
        playBtn.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View onClick) {
                // The handler receives the clicked view itself, which is what distinguishes this
                // button from the others sharing onClickListener.
                target.onClickListener(onClick);
            }
        });

        // Views without a listener are looked up and cast in one expression because the raw view
        // is not needed again.
        target.earthView = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.earth, "field 'earthView'"), R.id.earth, "field 'earthView'", ImageView.class);

        // listBtn is an ImageButton, unlike playBtn, so castView is given ImageButton.class.
        View l = ViewUtils.findRequiredView(view, R.id.listBtn, "field 'listBtn' and method 'onClickListener'");
        target.listBtn = ViewUtils.castView(l, R.id.listBtn, "field 'listBtn'", ImageButton.class);
        listBtnView = l;
        l.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View onClick) {
                target.onClickListener(onClick);
            }
        });

        // The list, timer seek bar and timer label are plain field bindings; each class argument
        // is the widget type that field holds.
        target.mainListView = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.mainListView, "field 'mainListView'"), R.id.mainListView, "field 'mainListView'", ListView.class);
        target.timerSeekBar = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.timer, "field 'timerSeekBar'"), R.id.timer, "field 'timerSeekBar'", SeekBar.class);
        target.timerTextView = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.timerTextView, "field 'timerTextView'"), R.id.timerTextView, "field 'timerTextView'", TextView.class);

        // randomPlay follows the same pattern as listBtn: ImageButton field, kept view and
        // forwarding listener.
        View play = ViewUtils.findRequiredView(view, R.id.randomPlay, "field 'randomPlay' and method 'onClickListener'");
        target.randomPlay = ViewUtils.castView(play, R.id.randomPlay, "field 'randomPlay'", ImageButton.class);
        randomPlayView = play;
        play.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View onClick) {
                target.onClickListener(onClick);
            }
        });

        target.gameMoveLayout = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.gameMoveLayout, "field 'gameMoveLayout'"), R.id.gameMoveLayout, "field 'gameMoveLayout'", RelativeLayout.class);
        target.gameMoveImg = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.gameMoveImg, "field 'gameMoveImg'"), R.id.gameMoveImg, "field 'gameMoveImg'", ImageView.class);

        View rep = ViewUtils.findRequiredView(view, R.id.repeat, "field 'repeatBtn' and method 'onClickListener'");
        ViewUtils.castView(rep, R.id.repeat, "field 'repeatBtn'", ImageButton.class);
        repeatView = rep;
        rep.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View onClick) {
                target.onClickListener(onClick);
            }
        });

        // lightBtn is bound as a Button, the only plain Button in this binding.
        View lightBtn = ViewUtils.findRequiredView(view, R.id.lightBtn, "field 'lightBtn' and method 'onClickListener'");
        target.lightBtn = ViewUtils.castView(lightBtn, R.id.lightBtn, "field 'lightBtn'", Button.class);
        lightView = lightBtn;
        lightBtn.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View onClick) {
                target.onClickListener(onClick);
            }
        });

        // human_heart is an ImageView yet still clickable; its listener routes to the same
        // onClickListener as the buttons.
        View humanHeart = ViewUtils.findRequiredView(view, R.id.human_heart, "field 'humanHeart' and method 'onClickListener'");
        target.humanHeart = ViewUtils.castView(humanHeart, R.id.human_heart, "field 'humanHeart'", ImageView.class);
        humanHeartView = humanHeart;
        humanHeart.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View onClick) {
                target.onClickListener(onClick);
            }
        });

        // The score, invader, ad timer, rocket and game mode views are bound without listeners;
        // gameModeOn is an ImageButton whose clicks are not handled here.
        target.scoreCount = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.scoreCount, "field 'scoreCount'"), R.id.scoreCount, "field 'scoreCount'", TextView.class);
        target.invadersOne = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.invaders_one, "field 'invadersOne'"), R.id.invaders_one, "field 'invadersOne'", ImageView.class);
        target.scoreLayout = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.scoreLayout, "field 'scoreLayout'"), R.id.scoreLayout, "field 'scoreLayout'", LinearLayout.class);
        target.scoreText = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.scoreText, "field 'scoreText'"), R.id.scoreText, "field 'scoreText'", TextView.class);
        target.invaderClock = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.invaderClock, "field 'invaderClock'"), R.id.invaderClock, "field 'invaderClock'", ImageView.class);
        target.adTimerOn = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.adTimerOn, "field 'adTimerOn'"), R.id.adTimerOn, "field 'adTimerOn'", ImageView.class);
        target.adTimerOff = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.adTimerOff, "field 'adTimerOff'"), R.id.adTimerOff, "field 'adTimerOff'", ImageView.class);
        target.rocketOff = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.rocketOff, "field 'rocketOff'"), R.id.rocketOff, "field 'rocketOff'", ImageView.class);
        target.gameModeOn = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.gameModeOn, "field 'gameModeOn'"), R.id.gameModeOn, "field 'gameModeOn'", ImageButton.class);

        // humanBtn has no target field; only the view is kept, and its listener calls toggleHeart
        // without passing the view.
        humanBtnView = ViewUtils.findRequiredView(view, R.id.humanBtn, "method 'onCheckedChanged'");
        humanBtnView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View onClick) {
                target.toggleHeart();
            }
        });

        // The remaining views likewise have no target field, only a kept view and a listener
        // forwarding to onClickListener.
        rewindPlayView = ViewUtils.findRequiredView(view, R.id.rewindPlayBtn, "method 'onClickListener'");
        rewindPlayView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View onClick) {
                target.onClickListener(onClick);
            }
        });

        // rewindPlayBtn and nextPlayBtn both route to onClickListener, so that handler must tell
        // them apart by the view it receives.
        nextPlayView = ViewUtils.findRequiredView(view, R.id.nextPlayBtn, "method 'onClickListener'");
        nextPlayView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View onClick) {
                target.onClickListener(onClick);
            }
        });

        timerLayoutView = ViewUtils.findRequiredView(view, R.id.timerLayout, "method 'onClickListener'");
        timerLayoutView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View onClick) {
                target.onClickListener(onClick);
            }
        });

        heartCloseView = ViewUtils.findRequiredView(view, R.id.btn_heart_close, "method 'onClickListener'");
        heartCloseView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View onClick) {
                target.onClickListener(onClick);
            }
        });

        rainView = ViewUtils.findRequiredView(view, R.id.btn_rain, "method 'onClickListener'");
        rainView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View onClick) {
                target.onClickListener(onClick);
            }
        });
    }

}
