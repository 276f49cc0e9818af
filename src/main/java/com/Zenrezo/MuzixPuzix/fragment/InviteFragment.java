/*
 * Shows the invite screen: it fills the user's invite code, invite count and reward texts from the
 * current user and the splash data, plays the invite video, and handles clicks on three views.
 * onViewCreated makes this fragment the click listener for those views, builds an ExoPlayer from
 * the injected audio attributes and media source factory, and stores it through setExoPlayer.
 * onDestroy stops and releases that stored player. audioAttributes and mediaSourceFactory must be
 * assigned before onViewCreated, because their getters throw while they are null.
 */
package com.Zenrezo.MuzixPuzix.fragment;

import com.Zenrezo.MuzixPuzix.R;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.exoplayer.ExoPlayer;

import app.common.UiExtensions;
import app.common.UiHelper;
import databinding.FragmentInviteBinding;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;

import androidx.media3.exoplayer.source.MediaSource;

public final class InviteFragment extends InviteFragmentBase implements View.OnClickListener {

    /**
     * Public so it can be assigned from outside; onViewCreated reads it through
     * getAudioAttributes, which throws while it is null.
     */
    public AudioAttributes audioAttributes;

    /**
     * Assigned from outside and used to build the video's media source; getMediaSourceFactory
     * throws while it is null.
     */
    public MediaSource.Factory mediaSourceFactory;

    public ExoPlayer exoPlayer;

    public androidx.appcompat.app.AlertDialog dialog;

    public InviteFragment() {
        super(BindingInflater.INSTANCE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stop comes before release; onDestroy depends on onViewCreated having stored a player,
        // because getExoPlayer throws otherwise.
        getExoPlayer().stop();
        getExoPlayer().release();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((FragmentInviteBinding) getBinding()).button.setOnClickListener((View.OnClickListener) this);
        ((FragmentInviteBinding) getBinding()).firstText.setOnClickListener((View.OnClickListener) this);
        ((FragmentInviteBinding) getBinding()).topLayout.setOnClickListener((View.OnClickListener) this);
        int inviteCount = getMyUser().getData().getInviteCount();
        int i2;
        // Both branches give the splash invite number. With invite number 5 and count 8 the first
        // branch computes (5+8)-8 = 5, and with count 3 the second gives 5 directly; an int
        // overflow in the sum cancels out on the subtraction.
        if (inviteCount > getSplash().getInviteNumber()) {
            i2 = (getSplash().getInviteNumber() + inviteCount) - inviteCount;
        } else {
            i2 = getSplash().getInviteNumber();
        }
        ((FragmentInviteBinding) getBinding()).firstText.setText(getMyUser().getData().getUserCode());
        ((FragmentInviteBinding) getBinding()).fourthText.setText(getString(R.string.invite_count_format, String.valueOf(inviteCount)));
        ((FragmentInviteBinding) getBinding()).secondButton.setText(getString(R.string.invite_reward_format, String.valueOf(i2), getSplash().getInvitedProduct()));
        ((FragmentInviteBinding) getBinding()).thirdText.setText(getString(R.string.invite_guest_format, getSplash().getInvitedProductGuest()));
        // Playback pauses when audio becomes noisy, for example when headphones are unplugged, and
        // the true flag lets the player handle audio focus with the injected attributes.
        ExoPlayer player = new ExoPlayer.Builder(requireContext()).setHandleAudioBecomingNoisy(true).setAudioAttributes(getAudioAttributes(), true).build();
        // The video address comes from the splash site data; prepare starts loading, and play
        // begins once enough is buffered.
        player.setMediaSource(getMediaSourceFactory().createMediaSource(MediaItem.fromUri(getSplash().getSiteData().getVideoInvite())));
        player.prepare();
        player.play();
        // Stored before binding to the view so getExoPlayer finds it, and so onDestroy releases
        // this same player.
        setExoPlayer(player);
        ((FragmentInviteBinding) getBinding()).playerView.setPlayer(getExoPlayer());
    }

    public final AudioAttributes getAudioAttributes() {
        AudioAttributes attributes = this.audioAttributes;
        if (attributes != null) return attributes;
        Intrinsics.throwUninitializedPropertyAccessException("audioAttributes");
        return null;
    }

    @Override
    public void onClick(View view) {
            // A null view maps to a null id, which none of the branches below matches.
            Integer eventId;
            if (view != null) {
                eventId = view.getId();
            } else {
                eventId = null;
            }

            // The ids are checked in turn: the first copies the shown code text to the clipboard,
            // the second shares the user code, the third navigates to the referral screen, and any
            // other id does nothing.
            if (eventId == null || eventId != 2131362640) {
                if (eventId == null || eventId != 2131361950) {
                    if (eventId != null && eventId == 2131362009) {
                        UiExtensions.navigateSafely$default(UiExtensions.instance, androidx.navigation.fragment.NavHostFragment.findNavController(this), R.id.action_inviteFragment_to_referralFragment, null, null, 6, null);
                    }
                } else {
                    UiHelper uiHelper = UiHelper.INSTANCE;
                    Context context = requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    uiHelper.shareText(context, getMyUser().getData().getUserCode());
                }
            } else {
                UiHelper uiHelper2 = UiHelper.INSTANCE;
                Context context2 = requireContext();
                Intrinsics.checkNotNullExpressionValue(context2, "requireContext(...)");
                // Copies the text currently shown in firstText, which onViewCreated set to the
                // user code.
                uiHelper2.copyToClipboard(context2, ((FragmentInviteBinding) getBinding()).firstText.getText().toString());
            }

    }

    public final ExoPlayer getExoPlayer() {
        ExoPlayer exoPlayer = this.exoPlayer;
        if (exoPlayer != null) return exoPlayer;
        Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
        return null;
    }

    public final MediaSource.Factory getMediaSourceFactory() {
        MediaSource.Factory factory = this.mediaSourceFactory;
        if (factory != null) return factory;
        Intrinsics.throwUninitializedPropertyAccessException("mediaSourceFactory");
        return null;
    }
    /**
     * Rejects null, so the setter never clears the field.
     */
    public final void setExoPlayer(ExoPlayer exoPlayer) {
        Intrinsics.checkNotNullParameter(exoPlayer, "<set-?>");
        this.exoPlayer = exoPlayer;
    }
    /**
     * Adapts FragmentInviteBinding.inflate to the three-argument function the base class expects;
     * the constructor passes its single INSTANCE.
     */
    static final class BindingInflater extends FunctionReferenceImpl implements Function3 {
        public static final BindingInflater INSTANCE = new BindingInflater();
        BindingInflater() {
            super(3, FragmentInviteBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/Zenrezo/MuzixPuzix/databinding/FragmentInviteBinding;", 0);
        }

        @Override
        public Object invoke(Object p0, Object p1, Object p2) {
            // A null attach flag would fail when unboxed to boolean.
            return inflateBinding((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
        }

        public final FragmentInviteBinding inflateBinding(LayoutInflater layoutInflater,
                                                                   ViewGroup viewGroup, boolean boo) {
            Intrinsics.checkNotNullParameter(layoutInflater, "p0");
            return FragmentInviteBinding.inflate(layoutInflater, viewGroup, boo);
        }
    }
}
