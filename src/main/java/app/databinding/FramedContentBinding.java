/*
 * Exposes a FrameLayout root and an included layout bound through RecyclerBinding, for the layout
 * resource inflated below. Creation runs in a fixed order: the tree is inflated detached,
 * optionally added to the parent, then searched for the include id. If that id is absent, a
 * NullPointerException naming it is thrown and no binding is made.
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

public final class FramedContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerBinding content;

  private FramedContentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent, because attaching is deferred to the check
    // below.
    View root = inflater.inflate(2131558500, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramedContentBinding bind(@NonNull View rootView) {
    // The included layout is looked up and bound; a missing id is reported.
    int id;
    missingId: {
      id = 2131362443;
      // Looked up as a plain View and handed to RecyclerBinding.bind; exceptions from that call
      // escape directly rather than through the missing-id path.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      RecyclerBinding binding_content = RecyclerBinding.bind(content);

      return new FramedContentBinding((FrameLayout) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
