/*
 * Wraps a FrameLayout-rooted layout containing one included layout, whose children are bound by
 * RecyclerBinding. inflate builds the hierarchy without attaching it, adds it to the parent only
 * when asked, and then calls bind. bind either returns the binding or throws a
 * NullPointerException carrying the resource name of the include id.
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

public final class FramedListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerBinding content;

  private FramedListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned View as the layout's root, so bind receives the
    // FrameLayout itself.
    View root = inflater.inflate(2131558501, parent, false);
    // A true attachToParent with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramedListBinding bind(@NonNull View rootView) {
    // The included layout is looked up and bound; a missing id is reported.
    int id;
    missingId: {
      id = 2131362443;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Any failure inside RecyclerBinding.bind propagates from here unchanged, before the root
      // cast below runs.
      RecyclerBinding binding_content = RecyclerBinding.bind(content);

      return new FramedListBinding((FrameLayout) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
