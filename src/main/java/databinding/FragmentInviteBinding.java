/*
 * inflate builds the view tree from a literal layout id, optionally attaches it, and gives the
 * root to bind. bind looks up fifteen descendants one at a time, setting id before each lookup,
 * and breaks out on the first null. The root itself is taken by cast as mainLayout. The
 * constructor is called only when every lookup succeeds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds typed references to the views of one inflated layout. Every field is set once in the
 * constructor and is never null, because bind throws before constructing if any required view is
 * absent.
 */
public final class FragmentInviteBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which is typed as ConstraintLayout so no cast
   * is needed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * button and secondButton share a type, so which is which rests only on the id each lookup in
   * bind used.
   */
  @NonNull
  public final MaterialButton button;

  /**
   * The card fields are declared first, fourth, second, third, but bind and the constructor use
   * first to fourth. Each field is matched by name, so declaration order has no effect.
   */
  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView fourthCard;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final MaterialCardView thirdCard;

  /**
   * topLayout is found by a lookup below the root, so it is always a different view from
   * mainLayout.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * This is the same view object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialTextView firstText;

  @NonNull
  public final MaterialTextView secondText;

  @NonNull
  public final MaterialTextView thirdText;

  @NonNull
  public final MaterialTextView fourthText;

  /**
   * Only the view is held; this class creates and attaches no player.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * Several parameters share a type, so the call in bind must keep this exact order. Swapping two
   * cards or two texts still compiles but binds the wrong views.
   */
  private FragmentInviteBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull MaterialCardView firstCard, @NonNull MaterialCardView secondCard,
      @NonNull MaterialCardView thirdCard, @NonNull MaterialCardView fourthCard,
      @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout mainLayout,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull FloatingActionButton fab, @NonNull MaterialButton secondButton,
      @NonNull MaterialTextView firstText, @NonNull MaterialTextView secondText,
      @NonNull MaterialTextView thirdText, @NonNull MaterialTextView fourthText,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.button = button;
    this.firstCard = firstCard;
    this.fourthCard = fourthCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.topLayout = topLayout;
    this.mainLayout = mainLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.fab = fab;
    this.secondButton = secondButton;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.playerView = playerView;
  }

  /**
   * Returns the same object on every call, since the root is never replaced.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from a container. With a parent it gets
   * them, but it is still not added unless attachToParent is true.
   */
  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params, while inflate
    // still returns the layout's own root rather than the parent, which bind needs. Attaching is
    // then done by hand below.
    View root = inflater.inflate(2131558495, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so both paths get the same lookups.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as its root is a ConstraintLayout that holds
   * all fifteen ids below it.
   */
  @NonNull
  public static FragmentInviteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break from this block leaves id holding the id that was not found. The success path
    // returns from inside the block and never reaches the code after it.
    missingId: {
      // These ids are fixed numbers rather than R constants, so each must equal its entry in the
      // built resource table for the lookup to find the intended view.
      id = 2131361950;
      // The view type is inferred from the assignment. If the id exists but on another kind of
      // view, the failure is a ClassCastException here rather than a missing-view report.
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Example: if button is found but firstCard is not, the break fires here with id still
      // holding firstCard's id, and the thirteen later lookups never run.
      id = 2131361966;
      MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = 2131361972;
      MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = 2131361973;
      MaterialCardView thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      id = 2131361985;
      MaterialCardView fourthCard = ViewBindings.findChildViewById(rootView, id);
      if (fourthCard == null) {
        break missingId;
      }

      id = 2131362009;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root is taken by cast instead of searched for, since the child lookup covers only
      // views below the root. A root that isn't a ConstraintLayout throws ClassCastException, not
      // the missing-view error.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      // Lookups resume after the root cast; a failure from here on still reports through the same
      // break.
      id = 2131362209;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131362213;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131362215;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = 2131362446;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131362640;
      MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362645;
      MaterialTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131362651;
      MaterialTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131362677;
      MaterialTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // playerView is the last check, so passing it means all fifteen lookups succeeded.
      id = 2131362689;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // Cards are passed first to fourth, which matches the constructor's parameter order, not the
      // field declaration order.
      return new FragmentInviteBinding(mainLayout, button, firstCard, secondCard,
          thirdCard, fourthCard, topLayout, mainLayout, firstImage, secondImage, fab,
          secondButton, firstText, secondText, thirdText, fourthText, playerView);
    }
    // getResourceName gives the full "package:type/entry" name, so the message reads "Missing
    // required view with ID: " followed by that name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
