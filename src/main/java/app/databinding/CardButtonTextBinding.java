/*
 * Holds typed references to a card layout: the root MaterialCardView, an ImageButton and a
 * MaterialTextView title. inflate creates the view tree without attaching it, adds it to the
 * parent if asked, and hands the root to bind. bind finds each child by ID and either returns the
 * holder or throws for the first child it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardButtonTextBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final MaterialTextView title;

  private CardButtonTextBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull ImageButton button, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.card = card;
    this.button = button;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardButtonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from the
    // parent, while the branch below decides whether to attach.
    View root = inflater.inflate(2131558520, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardButtonTextBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // card is the root itself, so a root that is not a MaterialCardView fails here with
      // ClassCastException before any lookup runs.
      MaterialCardView card = (MaterialCardView) rootView;

      id = 2131362217;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362650;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CardButtonTextBinding((MaterialCardView) rootView, card, button, title);
    }
    // Reached only through a break, so id still holds the value set before the failed lookup. If
    // the button is found but the title is not, the title's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
