/*
 * Binds a LinearLayout root that holds a title text view and a subtitle text view. It offers bind
 * but no inflate, so it wraps a tree that already exists, as ScreenDetailBinding does for its
 * included_title view. A missing child ends in a NullPointerException naming that child's id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Zenrezo.MuzixPuzix.R;

import com.google.android.material.textview.MaterialTextView;

public final class ItemTextsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  private ItemTextsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerLayout,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextsBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // The root doubles as containerLayout, so a root that is not a LinearLayout throws
      // ClassCastException before either text view is looked up.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ItemTextsBinding((LinearLayout) rootView, containerLayout, titleText,
          subtitleText);
    }
    // When called from ScreenDetailBinding.bind, this exception leaves that outer bind unchanged,
    // naming title_text or subtitle_text rather than included_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
