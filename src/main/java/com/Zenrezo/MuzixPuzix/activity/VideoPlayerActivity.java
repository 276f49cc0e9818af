package com.Zenrezo.MuzixPuzix.activity;

import kotlin.jvm.internal.Intrinsics;

import N.D0_2;
import N.c1_2;
import N.p0_2;

import android.os.Bundle;
import android.view.OrientationEventListener;
import android.widget.LinearLayout;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import app.common.UiExtensions;
import app.databinding.PlayerBinding;

import java.util.List;

import p0.B1_2;
import p0.F1_2;
import p0.I_2;
import p0.J1_2;
import p0.O_2;
import p0.P_2;
import p0.V_2;
import p0.W_2;
import p0.X_2;
import p0.Y_2;
import p0.w1_2;

public final class VideoPlayerActivity extends VideoPlayerActivityBase {
    public ExoPlayer exoPlayer;
    public OrientationEventListener orientationListener;
    public androidx.media3.common.AudioAttributes audioAttributes;

    /**
     * Mirror of enterImmersiveMode. This passes true where that passes false, and calls f where
     * that calls a, with the same D0_2.m_2.d() value. Keep the two in step when changing either.
     */
    private final void exitImmersiveMode() {
        p0_2.b(this.getWindow(), true);
        (new c1_2(this.getWindow(), ((PlayerBinding)this.getBinding()).c())).f(D0_2.m_2.d());
    }

    /**
     * Called only from applyFullscreen(true, ...), which also hides the action bar and requests
     * landscape after this.
     */
    private final void enterImmersiveMode() {
        p0_2.b(this.getWindow(), false);
        c1_2 controller = new c1_2(this.getWindow(), ((PlayerBinding)this.getBinding()).c());
        controller.a(D0_2.m_2.d());
        controller.e(2);
    }

    @Override
    protected Object getTitleSource() {
        // A missing extra falls back to "", so the base class always receives a String and sets an
        // empty title rather than skipping it.
        String title = this.getIntent().getStringExtra("title");
        if (title == null) {
            title = "";
        }
        return title;
    }

    @Override
    public void onBackPressed() {
        // In landscape the screen first goes back to portrait and leaves immersive mode, and only
        // then does the normal back handling run.
        if (this.isLandscape()) {
            this.applyFullscreen(false, false);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getToolbarView().setBackgroundColor(0);
        // getAudioAttributes is read here, so audioAttributes must already be assigned when
        // onCreate runs.
        this.setExoPlayer((new ExoPlayer.b_2(this)).k(true).j(this.getAudioAttributes(), true).e());
        ((PlayerBinding)this.getBinding()).videoView.setKeepScreenOn(true);
        // Readings are 0-359 degrees, or -1 when the device lies flat. -1 and the gaps 10-79,
        // 160-199 and 290-349 match no branch and keep the current mode, so a wobble near a
        // boundary does not toggle it.
        this.setOrientationListener(new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int rot) {
                // Near upright leaves fullscreen; either sideways range enters it in the matching landscape
                if (350 <= rot || rot < 10) {
                    VideoPlayerActivity.this.applyFullscreen(false, false);
                } else if (80 <= rot && rot < 160) {
                    // 80-159 degrees requests reverse landscape, 200-289 requests normal
                    // landscape.
                    VideoPlayerActivity.updateFullscreen(VideoPlayerActivity.this, true, true);
                } else if (200 <= rot && rot < 290) {
                    VideoPlayerActivity.this.applyFullscreen(true, false);
                }
            }
        });
        // Only R acts. Every other callback forwards its arguments unchanged to the matching Y_2
        // method.
        this.getExoPlayer().x(new X_2.d_2() {
            @Override
            public void H(V_2 timeline) {
                Y_2.t(this, timeline);
            }

            @Override
            public void D(boolean isLoading) {
                Y_2.j(this, isLoading);
            }

            @Override
            public void R(int state) {
                Y_2.q(this, state);
                // State 3 is Player.STATE_READY. Until it arrives only the progress row is
                // visible. This branch runs on every return to ready, hiding, showing and binding
                // again each time.
                if (state == 3) {
                    UiExtensions ui = UiExtensions.INSTANCE;
                    LinearLayout progressLayout = ((PlayerBinding)VideoPlayerActivity.this.getBinding()).videoProgress;
                    Intrinsics.checkNotNullExpressionValue(progressLayout, "videoProgress");
                    ui.hideView(progressLayout);
                    PlayerView playerView = ((PlayerBinding)VideoPlayerActivity.this.getBinding()).videoView;
                    Intrinsics.checkNotNullExpressionValue(playerView, "videoView");
                    ui.showView(playerView);
                    ((PlayerBinding)VideoPlayerActivity.this.getBinding()).videoView.setPlayer(VideoPlayerActivity.this.getExoPlayer());
                }

            }

            @Override
            public void b(boolean loading) {
                Y_2.D(this, loading);
            }

            @Override
            public void V(boolean canPause) {
                Y_2.C(this, canPause);
            }

            @Override
            public void Q(I_2 mediaItem, int reason) {
                Y_2.l(this, mediaItem, reason);
            }

            @Override
            public void M(X_2.e_2 oldPosition, X_2.e_2 newPosition, int reason) {
                Y_2.x(this, oldPosition, newPosition, reason);
            }

            @Override
            public void T(w1_2 tracks, int unappliedRotationDegrees) {
                Y_2.F(this, tracks, unappliedRotationDegrees);
            }

            @Override
            public void o0(X_2 player, X_2.c_2 events) {
                Y_2.g(this, player, events);
            }

            @Override
            public void v0(V_2 timeline) {
                Y_2.s(this, timeline);
            }

            @Override
            public void J(androidx.media3.common.AudioAttributes audioAttributes) {
                Y_2.a(this, audioAttributes);
            }

            @Override
            public void m0(boolean playWhenReady, int playbackSuppressionReason) {
                Y_2.o(this, playWhenReady, playbackSuppressionReason);
            }

            @Override
            public void y(W_2 playbackParameters) {
                Y_2.p(this, playbackParameters);
            }

            @Override
            public void i0(p0.o_2 playbackParameters) {
                Y_2.e(this, playbackParameters);
            }

            @Override
            public void h0() {
                Y_2.y(this);
            }

            @Override
            public void u0(boolean playWhenReady) {
                Y_2.i(this, playWhenReady);
            }

            @Override
            public void C(int repeatMode) {
                Y_2.r(this, repeatMode);
            }

            @Override
            public void O(float volume) {
                Y_2.J(this, volume);
            }

            @Override
            public void g0(X_2.b_2 cues) {
                Y_2.b(this, cues);
            }

            @Override
            public void q(P_2 mediaMetadata) {
                Y_2.n(this, mediaMetadata);
            }

            @Override
            public void s(int value) {
                Y_2.z(this, value);
            }

            @Override
            public void E(int playbackState) {
                Y_2.w(this, playbackState);
            }

            @Override
            public void b0(boolean flag, int value) {
                Y_2.u(this, flag, value);
            }

            @Override
            public void a0(int value, boolean flag) {
                Y_2.f(this, value, flag);
            }

            @Override
            public void I(O_2 error) {
                Y_2.m(this, error);
            }

            @Override
            public void L(boolean isPlaying) {
                Y_2.h(this, isPlaying);
            }

            @Override
            public void z(r0.d_2 data) {
                Y_2.d(this, data);
            }

            @Override
            public void d(J1_2 metadata) {
                Y_2.I(this, metadata);
            }

            @Override
            public void e0(long timeDiff) {
                Y_2.B(this, timeDiff);
            }

            @Override
            public void t(List cues) {
                Y_2.c(this, cues);
            }

            @Override
            public void c0(long timeDiff) {
                Y_2.A(this, timeDiff);
            }

            @Override
            public void l0(long timeDiff) {
                Y_2.k(this, timeDiff);
            }

            @Override
            public void p0(int width, int height) {
                Y_2.E(this, width, height);
            }

            @Override
            public void k0(B1_2 trackSelectionParameters) {
                Y_2.G(this, trackSelectionParameters);
            }

            @Override
            public void t0(F1_2 videoSize) {
                Y_2.H(this, videoSize);
            }

            @Override
            public void K(O_2 error) {
                Y_2.v(this, error);
            }
        });
        // Without a "url" extra nothing is loaded, so the ready branch above never runs and the
        // progress row stays up.
        String url = this.getIntent().getStringExtra("url");
        if (url != null) {
            X_2 player = this.getExoPlayer();
            player.M0(I_2.d(url));
            player.d();
            player.h();
        }
    }

    /**
     * Does nothing on devices that cannot report orientation, so there tilt never changes the
     * mode.
     */
    private final void setOrientationListenerEnabled(boolean enable) {
        if (this.getOrientationListener().canDetectOrientation()) {
            if (enable) {
                this.getOrientationListener().enable();
            } else {
                this.getOrientationListener().disable();
            }
        }
    }

    /**
     * Static entry point the tilt listener uses for the reverse-landscape case. It has the same
     * effect as calling applyFullscreen directly.
     */
    public static final void updateFullscreen(VideoPlayerActivity activity, boolean fullScreenOn, boolean isReverseLandscape) {
        activity.applyFullscreen(fullScreenOn, isReverseLandscape);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.getExoPlayer().b();
        this.getExoPlayer().a();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Tilt is tracked only between onResume and onPause, so rotating while the activity is
        // paused changes nothing.
        this.setOrientationListenerEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.setOrientationListenerEnabled(true);
    }

    /**
     * audioAttributes is never assigned in this class, so it has to be set from outside before
     * onCreate.
     */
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

    /**
     * 2 is Configuration.ORIENTATION_LANDSCAPE. This reads the current configuration, not the tilt
     * listener's last reading.
     */
    private final boolean isLandscape() {
        int orientation = this.getResources().getConfiguration().orientation;
        return orientation == 2;
    }

    /**
     * Orientation codes are 8 for reverse landscape, 0 for landscape and 1 for portrait. A fixed
     * request replaces any earlier one, so the screen stays put until the next call here.
     */
    private final void applyFullscreen(boolean fullScreenOn, boolean isReverseLandscape) {
        if (fullScreenOn) {
            this.enterImmersiveMode();
            androidx.appcompat.app.a_2 appBar = this.x0();
            if (appBar != null) {
                // Both action-bar calls are skipped when no action bar is installed.
                appBar.m();
            }
            this.setRequestedOrientation(isReverseLandscape ? 8 : 0);
        } else {
            this.exitImmersiveMode();
            androidx.appcompat.app.a_2 appBar = this.x0();
            if (appBar != null) {
                appBar.y();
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
