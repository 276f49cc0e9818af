/*
 * Binds the player layout to a media3 PlayerView, a LinearLayout of controls and a status TextView
 * under a ConstraintLayout root. inflate passes the new tree to bind, which can also be called on
 * its own. bind returns a complete binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Zenrezo.MuzixPuzix.R;

public final class PlayerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout controlsLayout;

    /**
     * Bound from player_status_text, and checked first in bind even though it is declared after
     * controlsLayout.
     */
    @NonNull
    public final TextView statusText;

    /**
     * Only the view is held; this class sets no player on it.
     */
    @NonNull
    public final PlayerView playerView;

    private PlayerBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout controlsLayout, @NonNull TextView statusText,
            @NonNull PlayerView playerView) {
        this.rootView = rootView;
        this.controlsLayout = controlsLayout;
        this.statusText = statusText;
        this.playerView = playerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout params; it is attached below only when asked, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerBinding bind(@NonNull View rootView) {
        // Looks up each required child; leaves the block with the id of the first one missing.
        int id;
        missingId: {
            // Lookups run in the order status, controls, player view, so when several are missing
            // the earliest of these is named.
            id = R.id.player_status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.controls_layout;
            LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
            if (controlsLayout == null) {
                break missingId;
            }

            id = R.id.player_view;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            // Arguments are matched by position, so controlsLayout is passed before statusText
            // even though it was looked up second.
            return new PlayerBinding((ConstraintLayout) rootView, controlsLayout, statusText,
                    playerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
