/*
 * Binds the card_item layout to typed fields for its card root and six child views. inflate builds
 * the view tree without attaching it, adds it to the parent only on request, and passes it to
 * bind. bind finds each child by id in a fixed order and builds the immutable holder only when
 * every child is present. The first absent child stops the search and becomes a
 * NullPointerException naming that id, so callers get either a complete binding or an exception.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Zenrezo.MuzixPuzix.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null on any live instance.
 */
public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  private CardItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardContainer, @NonNull ImageButton closeButton,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.closeButton = closeButton;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.progressIndicator = progressIndicator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToParent false so that its layout params apply while
    // attaching is deferred; when attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // id is reassigned before each lookup so that after a break it still holds the failing id;
    // e.g. with close_button found but card_image absent, id is left as card_image and image_two
    // onward are never searched.
    missingId: {
      MaterialCardView cardContainer = (MaterialCardView) rootView;

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // imageOne is bound to the card_image id, not an image_one id.
      id = R.id.card_image;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      // progressIndicator uses the progress_circular id but is typed LinearProgressIndicator, so a
      // view of another type under that id throws ClassCastException at this assignment.
      id = R.id.progress_circular;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.card_title;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.card_subtitle;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new CardItemBinding((MaterialCardView) rootView, cardContainer, closeButton, imageOne,
          imageTwo, progressIndicator, titleText, subtitleText);
    }
    // getResourceName gives the id's full package:type/entry name, which ends the message, e.g.
    // one ending in id/card_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
