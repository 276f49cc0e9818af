/*
 * Binds a CoordinatorLayout-rooted screen made of three MaterialCardViews, a ConstraintLayout, an
 * image, a RecyclerView, a button, six text views and an included layout bound through
 * RecyclerBinding. The one-argument inflate delegates to the three-argument form with no parent
 * and no attachment. That form inflates detached, optionally attaches, and passes the root to
 * bind. bind resolves all fourteen children in a fixed order and builds the binding only once
 * every one is present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class CoordinatorCardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final MaterialCardView thirdCard;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Holds a binding for an included layout rather than a view; the children inside it are resolved
   * by RecyclerBinding.bind, not by this class.
   */
  @NonNull
  public final RecyclerBinding content;

  @NonNull
  public final MaterialTextView textView;

  @NonNull
  public final MaterialTextView textView2;

  @NonNull
  public final MaterialTextView textView3;

  @NonNull
  public final MaterialTextView textView4;

  @NonNull
  public final MaterialTextView textView5;

  @NonNull
  public final MaterialTextView textView6;

  /**
   * Parameter order differs from field order: the three cards and topLayout come before image and
   * recyclerView, so a caller must follow this signature, as bind does.
   */
  private CoordinatorCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton button, @NonNull MaterialCardView firstCard,
      @NonNull MaterialCardView secondCard, @NonNull MaterialCardView thirdCard,
      @NonNull ConstraintLayout topLayout, @NonNull ShapeableImageView image,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerBinding content,
      @NonNull MaterialTextView textView, @NonNull MaterialTextView textView2,
      @NonNull MaterialTextView textView3, @NonNull MaterialTextView textView4,
      @NonNull MaterialTextView textView5, @NonNull MaterialTextView textView6) {
    this.rootView = rootView;
    this.button = button;
    this.firstCard = firstCard;
    this.image = image;
    this.recyclerView = recyclerView;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.topLayout = topLayout;
    this.content = content;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive layout params from, and nothing is
    // attached; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned View is the layout root that bind later casts to
    // CoordinatorLayout.
    View root = inflater.inflate(2131558503, parent, false);
    // attachToParent true requires a non-null parent; the one-argument inflate never reaches this
    // branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out with id still holding the id being searched, so the message below
    // names that view; for example a missing secondCard leaves id at 2131361970.
    missingId: {
      id = 2131361951;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131361967;
      MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = 2131361970;
      MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = 2131361975;
      MaterialCardView thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      id = 2131362010;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131362220;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362441;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362443;
      // Found as a plain View and passed to RecyclerBinding.bind; any exception thrown there
      // leaves this method directly instead of through the missing-id path, and the six text views
      // after it are then never checked.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      RecyclerBinding binding_content = RecyclerBinding.bind(content);

      id = 2131362643;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131362646;
      MaterialTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131362648;
      MaterialTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131362663;
      MaterialTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131362664;
      MaterialTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131362670;
      MaterialTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Every lookup has succeeded here, but the cast still requires the root to be a
      // CoordinatorLayout or a ClassCastException is thrown.
      return new CoordinatorCardBinding((CoordinatorLayout) rootView, button, firstCard,
          secondCard, thirdCard, topLayout, image, recyclerView, binding_content, textView,
          textView2, textView3, textView4, textView5, textView6);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the error text
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
