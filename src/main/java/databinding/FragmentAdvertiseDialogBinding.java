/*
 * inflate creates fragment_advertise_dialog, adds it to the parent only when asked, and hands the
 * root to bind. bind requires one child, ad_player_view, and a FrameLayout root. With a single
 * required view no labeled block is needed, and an absent view throws at once with its resource
 * name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerControlView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Zenrezo.MuzixPuzix.R;

/**
 * Binds the advertisement sheet: a player control view whose controller layout holds the
 * thumbnail, time bar, title, text and action button.
 */
public final class FragmentAdvertiseDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlayerControlView playerView;

  private FragmentAdvertiseDialogBinding(@NonNull FrameLayout rootView,
      @NonNull PlayerControlView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument inflate, so callers always pass a parent or null, along with the
   * attach flag.
   */
  @NonNull
  public static FragmentAdvertiseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_advertise_dialog, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, in which case parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvertiseDialogBinding bind(@NonNull View rootView) {
    int id = R.id.ad_player_view;
    PlayerControlView playerView = ViewBindings.findChildViewById(rootView, id);
    if (playerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a FrameLayout throws ClassCastException here, after the player view was
    // already found.
    return new FragmentAdvertiseDialogBinding((FrameLayout) rootView, playerView);
  }
}
