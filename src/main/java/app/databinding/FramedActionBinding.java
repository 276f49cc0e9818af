/*
 * Binds a FrameLayout-rooted layout whose only required child is an included layout, exposed as a
 * RecyclerBinding. inflate creates the tree detached, attaches it to the parent on request and
 * passes the root to bind. bind finds the include by id, delegates its children to
 * RecyclerBinding.bind and wraps the result with the cast root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FramedActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerBinding content;

  private FramedActionBinding(@NonNull FrameLayout rootView, @NonNull RecyclerBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramedActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params; the call returns the
    // layout's root, which bind searches.
    View root = inflater.inflate(2131558502, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramedActionBinding bind(@NonNull View rootView) {
    // The included layout is looked up and bound; a missing id is reported.
    int id;
    missingId: {
      id = 2131362443;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      RecyclerBinding binding_content = RecyclerBinding.bind(content);

      // The cast needs a FrameLayout root; any other root type throws ClassCastException after the
      // include was bound.
      return new FramedActionBinding((FrameLayout) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
