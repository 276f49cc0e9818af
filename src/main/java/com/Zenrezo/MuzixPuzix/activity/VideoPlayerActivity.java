/*
 * Plays a video from the intent's "url" extra with ExoPlayer, and switches between a windowed
 * layout and an immersive fullscreen one as the device is turned. onCreate builds the player and
 * an orientation listener, adds a player listener, and then loads and starts the url. Once the
 * player reports state 3, the progress layout is swapped for the attached player view. The
 * orientation listener maps angle bands onto applyFullscreen, which changes immersive mode, action
 * bar visibility and the requested orientation together. The listener runs only between onResume
 * and onPause, and onDestroy stops and releases the player.
 */
package com.Zenrezo.MuzixPuzix.activity;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.ActionBar;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import android.os.Bundle;
import android.view.OrientationEventListener;
import android.widget.LinearLayout;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import app.common.UiExtensions;
import app.databinding.PlayerBinding;

import java.util.List;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;


public final class VideoPlayerActivity extends VideoPlayerActivityBase {
    /**
     * Created in onCreate and released in onDestroy; getExoPlayer throws if it is read before
     * creation.
     */
    public ExoPlayer exoPlayer;
    /**
     * Built in onCreate, then enabled in onResume and disabled in onPause.
     */
    public OrientationEventListener orientationListener;
    /**
     * Never assigned in this class but read in onCreate through getAudioAttributes, so it must be
     * supplied before then or that getter throws.
     */
    public androidx.media3.common.AudioAttributes audioAttributes;

    /**
     * Mirror of enterImmersiveMode. This passes true where that passes false, and shows the system
     * bars where that hides them. Keep the two in step when changing either.
     */
    private final void exitImmersiveMode() {
        WindowCompat.setDecorFitsSystemWindows(this.getWindow(), true);
        (new WindowInsetsControllerCompat(this.getWindow(), ((PlayerBinding)this.getBinding()).getRoot())).show(WindowInsetsCompat.Type.systemBars());
    }

    private final void enterImmersiveMode() {
        // Content is laid out behind the system bars, which are then hidden; a swipe shows them
        // only temporarily.
        WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(this.getWindow(), ((PlayerBinding)this.getBinding()).getRoot());
        controller.hide(WindowInsetsCompat.Type.systemBars());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    @Override
    protected Object getTitleSource() {
        // A missing extra becomes an empty String, so setTitleText still runs and the title is
        // cleared instead of left unchanged.
        String title = this.getIntent().getStringExtra("title");
        if (title == null) {
            title = "";
        }
        return title;
    }

    @Override
    public void onBackPressed() {
        // Fullscreen is left first so that the system bars, action bar and orientation request are
        // restored before the default back handling runs.
        if (this.isLandscape()) {
            this.applyFullscreen(false, false);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A colour value of 0 has zero alpha, so the toolbar background becomes transparent over
        // the video.
        this.getToolbarView().setBackgroundColor(0);
        // The true argument lets the player manage audio focus, and the builder also makes
        // playback pause when audio becomes noisy, such as when headphones are unplugged.
        this.setExoPlayer((new ExoPlayer.Builder(this)).setHandleAudioBecomingNoisy(true).setAudioAttributes(this.getAudioAttributes(), true).build());
        ((PlayerBinding)this.getBinding()).playerView.setKeepScreenOn(true);
        this.setOrientationListener(new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int rot) {
                // Angles outside every band change nothing, so the current mode holds until the
                // device reaches a band.
                if (rot == ORIENTATION_UNKNOWN) return;
                // Near upright leaves fullscreen; either sideways range enters it in the matching landscape
                if (350 <= rot || rot < 10) {
                    VideoPlayerActivity.this.applyFullscreen(false, false);
                } else if (80 <= rot && rot < 160) {
                    // For example, rot 120 lies in 80..159 and asks for fullscreen with
                    // isReverseLandscape true, and rot 250 lies in 200..289 and asks for it with
                    // false. Angles of 180 or 300 match no branch.
                    VideoPlayerActivity.updateFullscreen(VideoPlayerActivity.this, true, true);
                } else if (200 <= rot && rot < 290) {
                    VideoPlayerActivity.this.applyFullscreen(true, false);
                }
            }
        });
        // Only the playback state matters here.
        this.getExoPlayer().addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // Only state 3 is acted on, and each time it occurs the views are switched again
                // and the player is reattached. Other states leave the views as they are.
                if (state == 3) {
                    UiExtensions ui = UiExtensions.instance;
                    LinearLayout progressLayout = ((PlayerBinding)VideoPlayerActivity.this.getBinding()).controlsLayout;
                    Intrinsics.checkNotNullExpressionValue(progressLayout, "videoProgress");
                    ui.hideView(progressLayout);
                    PlayerView playerView = ((PlayerBinding)VideoPlayerActivity.this.getBinding()).playerView;
                    Intrinsics.checkNotNullExpressionValue(playerView, "videoView");
                    ui.showView(playerView);
                    ((PlayerBinding)VideoPlayerActivity.this.getBinding()).playerView.setPlayer(VideoPlayerActivity.this.getExoPlayer());
                }

            }
        });
        String url = this.getIntent().getStringExtra("url");
        // With no url extra the player is built but given no media.
        if (url != null) {
            Player player = this.getExoPlayer();
            player.setMediaItem(MediaItem.fromUri(url));
            player.prepare();
            player.play();
        }
    }

    private final void setOrientationListenerEnabled(boolean enable) {
        // Without a detectable sensor, neither enable nor disable is called, and the last
        // requested orientation stays in force.
        if (this.getOrientationListener().canDetectOrientation()) {
            if (enable) {
                this.getOrientationListener().enable();
            } else {
                this.getOrientationListener().disable();
            }
        }
    }

    /**
     * Static forwarder to the private applyFullscreen, called from the anonymous orientation
     * listener.
     */
    public static final void updateFullscreen(VideoPlayerActivity activity, boolean fullScreenOn, boolean isReverseLandscape) {
        activity.applyFullscreen(fullScreenOn, isReverseLandscape);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped and then released, and the field keeps the released instance, so
        // nothing may use it after this point.
        this.getExoPlayer().stop();
        this.getExoPlayer().release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops orientation callbacks while the activity is in the background; onResume turns them
        // back on.
        this.setOrientationListenerEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.setOrientationListenerEnabled(true);
    }

    public final androidx.media3.common.AudioAttributes getAudioAttributes() {
        androidx.media3.common.AudioAttributes attributes = this.audioAttributes;
        if (attributes == null) {
            Intrinsics.throwUninitializedPropertyAccessException("audioAttributes");
        }
        return attributes;
    }

    @Override
    public PlayerBinding inflateBinding() {
        PlayerBinding binding = PlayerBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    public final ExoPlayer getExoPlayer() {
        ExoPlayer player = this.exoPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
        }
        return player;
    }

    public final OrientationEventListener getOrientationListener() {
        OrientationEventListener listener = this.orientationListener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOrientationEventListener");
        }
        return listener;
    }

    private final boolean isLandscape() {
        // Reads the current configuration, not the requested orientation, so it reflects what is
        // on screen at the time of the call.
        int orientation = this.getResources().getConfiguration().orientation;
        return orientation == 2;
    }

    /**
     * Immersive mode, action bar visibility and the orientation request are changed as one unit,
     * entered or left together. isReverseLandscape only matters when fullScreenOn is true.
     */
    private final void applyFullscreen(boolean fullScreenOn, boolean isReverseLandscape) {
        if (fullScreenOn) {
            this.enterImmersiveMode();
            ActionBar appBar = this.getSupportActionBar();
            if (appBar != null) {
                appBar.hide();
            }
            // isReverseLandscape chooses which of the two fullscreen orientation requests is made.
            this.setRequestedOrientation(isReverseLandscape ? 8 : 0);
        } else {
            this.exitImmersiveMode();
            ActionBar appBar = this.getSupportActionBar();
            if (appBar != null) {
                appBar.show();
            }
            this.setRequestedOrientation(1);
        }
    }

    public final void setExoPlayer(ExoPlayer player) {
        Intrinsics.checkNotNullParameter(player, "<set-?>");
        this.exoPlayer = player;
    }

    public final void setOrientationListener(OrientationEventListener listener) {
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        this.orientationListener = listener;
    }
}
