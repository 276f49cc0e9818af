/*
 * Shows a post as a bottom-sheet dialog that cannot be dragged or cancelled, with a player control
 * bound to an injected ExoPlayer and an action button that depends on the post's category. The
 * constructor stores the post and an optional DismissListener. onCreateDialog configures the
 * sheet, onViewCreated wires the player, thumbnail, texts and button, and onDismiss notifies the
 * listener after the base dismissal runs. The exoPlayer field must be assigned before
 * onViewCreated, because getExoPlayer throws while it is null. The button's click handler sends
 * the user to login, to the plan screen, or to a share of the user's code.
 */
package com.Zenrezo.MuzixPuzix.fragment;

import com.Zenrezo.MuzixPuzix.R;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerControlView;

import databinding.FragmentAdvertiseDialogBinding;

import com.Zenrezo.MuzixPuzix.activity.LoginActivity;
import com.Zenrezo.MuzixPuzix.activity.PlanActivity;
import com.Zenrezo.MuzixPuzix.model.PostItem;
import com.Zenrezo.MuzixPuzix.model.Splash;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.common.UiHelper;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public final class AdvertiseDialogFragment extends HiltDialogFragmentBase {
    public Splash splash;
    /**
     * Public so it can be assigned from outside; this class reads it only through getExoPlayer,
     * which throws while it is still null.
     */
    public ExoPlayer exoPlayer;
    /**
     * Adapts FragmentAdvertiseDialogBinding.inflate to a three-argument function, so the base
     * class can inflate the layout without knowing the binding type; the single INSTANCE is what
     * the constructor passes to super.
     */
    static final class BindingInflater extends FunctionReferenceImpl implements Function3 {

        public static final BindingInflater INSTANCE = new BindingInflater();
        BindingInflater() {
            super(3, FragmentAdvertiseDialogBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/Zenrezo/MuzixPuzix/databinding/FragmentAdvertiseDialogBinding;", 0);
        }

        @Override
        public Object invoke(Object p0, Object p1, Object p2) {
            // Casts the untyped arguments back to inflater, parent and attach flag; a null third
            // argument would fail when it is unboxed to boolean.
            return inflateBinding((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
        }

        public final FragmentAdvertiseDialogBinding inflateBinding(LayoutInflater layoutInflater,
                                                                   ViewGroup viewGroup, boolean boo) {
            Intrinsics.checkNotNullParameter(layoutInflater, "p0");
            return FragmentAdvertiseDialogBinding.inflate(layoutInflater, viewGroup, boo);
        }
    }
    /**
     * Glide target that writes the loaded image into an image view found inside the given player
     * control, instead of into a view that Glide manages.
     */
    public static final class ThumbnailTarget extends CustomTarget {
        final PlayerControlView playerControlView;

        ThumbnailTarget(PlayerControlView playerControlView) {
            super();
            this.playerControlView = playerControlView;
        }

        public void setThumbnail(Drawable resource, Transition transition) {
            Intrinsics.checkNotNullParameter(resource, "resource");
            ((ShapeableImageView) playerControlView.findViewById(2131362117)).setImageDrawable(resource);
        }

        /**
         * Left empty, so nothing is removed from the image view when Glide clears the load and the
         * last drawable stays in place.
         */
        @Override
        public void onLoadCleared(Drawable placeholder) {
        }

        @Override
        public void onResourceReady(Object resource, Transition transition) {
            // Glide passes the resource untyped; the cast holds because the load in onViewCreated
            // uses Glide's default Drawable request.
            setThumbnail((Drawable) resource, transition);
        }
    }
    /**
     * Callback a host can supply to hear when the dialog has been dismissed; the fragment accepts
     * null for it.
     */
    public interface DismissListener
    {
        void onDismissed();
    }
    private final PostItem post;

    private final DismissListener listener;

    public AdvertiseDialogFragment(PostItem post, DismissListener listener) {
        super(BindingInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(post, "post");
        this.post = post;
        this.listener = listener;
    }

    // Default-argument constructor: bit 2 of the mask leaves the listener unset.
    public AdvertiseDialogFragment(PostItem post, DismissListener listener, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 passes null whatever listener was given, while mask 0 keeps the
        // given listener.
        this(post, (mask & 2) != 0 ? null : listener);
    }

    /**
     * Returns true for every event, so the time bar consumes all touches and the user cannot seek.
     */
    private static final boolean onViewCreated$lambda$1$lambda$0(View v, MotionEvent e) {
        return true;
    }

    /**
     * The token check comes first, so a user without a token goes to login whatever the category.
     * With a token, "plan" opens PlanActivity, "invite" shares the user code, and any other
     * category does nothing.
     */
    private static final void onViewCreated$lambda$3$lambda$2(AdvertiseDialogFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        if (!fragment.hasToken()) {
            fragment.startActivity(new Intent(fragment.requireContext(), LoginActivity.class));
            return;
        }

        if (Intrinsics.areEqual(fragment.post.getCategoryId(), "plan")) {
            fragment.startActivity(new Intent(fragment.requireContext(), PlanActivity.class));
            return;
        }

        if (Intrinsics.areEqual(fragment.post.getCategoryId(), "invite")) {
            UiHelper uiHelper = UiHelper.INSTANCE;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            uiHelper.shareText(context, fragment.getMyUser().getData().getUserCode());
        }
    }

    /**
     * Returns the player or throws an uninitialized-property exception; the trailing return null
     * is never reached.
     */
    public final ExoPlayer getExoPlayer() {
        ExoPlayer exoPlayer = this.exoPlayer;
        if (exoPlayer != null) {
            return exoPlayer;
        }
        Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        PlayerControlView playerControl = ((FragmentAdvertiseDialogBinding) getBinding()).playerView;
        // Only binds the player to the control; nothing in this class stops or releases it, so
        // whoever assigns exoPlayer owns its lifecycle.
        playerControl.setPlayer(getExoPlayer());

        androidx.media3.ui.DefaultTimeBar timeBar = (androidx.media3.ui.DefaultTimeBar) playerControl.findViewById(R.id.exo_progress);
        timeBar.setOnTouchListener((v, e) -> onViewCreated$lambda$1$lambda$0(v, e));

        // Loads asynchronously into the custom target and shows the placeholder both while loading
        // and on error.
        ThumbnailTarget target = new ThumbnailTarget(playerControl);
        Glide
                .with(requireContext())
                .load(post.getThumbnail())
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .into(target);

        timeBar.hideScrubber(false);

        MaterialTextView title = (MaterialTextView) playerControl.findViewById(2131362148);
        title.setText(post.getTitle());
        Intrinsics.checkNotNull(title);
        // Visibility is chosen by whether the title has any characters; the content text below
        // follows the same rule.
        title.setVisibility(post.getTitle().length() > 0 ? 0 : 8);

        MaterialTextView content = (MaterialTextView) playerControl.findViewById(2131362103);
        content.setText(post.getPostContent());
        Intrinsics.checkNotNull(content);
        content.setVisibility(post.getPostContent().length() > 0 ? 0 : 8);

        MaterialButton button = (MaterialButton) playerControl.findViewById(2131362094);
        // Only the exact category "plan" gets the buy-plan label; every other category, including
        // "invite", gets the share label.
        button.setText(getString(Intrinsics.areEqual(post.getCategoryId(), "plan") ? R.string.buy_plan : R.string.share_invite_code));
        Intrinsics.checkNotNull(button);
        // Visibility follows only whether the category is non-empty, so a category such as "news"
        // is treated like "plan" here even though its click does nothing after the token check.
        button.setVisibility(post.getCategoryId().length() > 0 ? 0 : 8);
        button.setOnClickListener(clickedView -> onViewCreated$lambda$3$lambda$2(this, clickedView));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "onCreateDialog(...)");

        // The cast relies on the base dialog fragment creating a BottomSheetDialog.
        BottomSheetBehavior behavior = ((BottomSheetDialog) dialog).getBehavior();
        behavior.setDraggable(false);
        // Dragging and cancelling are both turned off, so the sheet closes only through an
        // explicit dismiss, and it starts in the state set on the next line.
        setCancelable(false);
        behavior.setState(3);

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // Runs after the base dismissal; it is skipped when null was passed or the
        // default-argument constructor dropped the listener.
        DismissListener dismissListener = this.listener;
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
    }
}
