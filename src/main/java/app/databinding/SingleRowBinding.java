/*
 * Binds a NestedScrollView-rooted layout with one required LinearLayout child. inflate creates it
 * detached, optionally adds it to the parent, then hands it to bind. bind looks up the row and
 * casts the root, or throws a NullPointerException naming the id when the row is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleRowBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout row;

  private SingleRowBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout row) {
    this.rootView = rootView;
    this.row = row;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View as the scroll view root that bind casts.
    View root = inflater.inflate(2131558498, parent, false);
    // When attachToParent is true, parent has to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleRowBinding bind(@NonNull View rootView) {
    // The required child is looked up; a missing id is reported.
    int id;
    missingId: {
      id = 2131362265;
      LinearLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      // The root is cast only after the row is found, so a wrong root type surfaces as
      // ClassCastException rather than the missing-id error.
      return new SingleRowBinding((NestedScrollView) rootView, row);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
