/*
 * Binds a FrameLayout root holding a LinearLayout row, a RecyclerView and a NestedScrollView. bind
 * uses the root itself as the content field, then looks up the three children in order, so getRoot
 * and content return the same FrameLayout object. inflate creates the tree detached, optionally
 * attaches it to the parent, then binds. The first child that cannot be found stops the lookup,
 * and a NullPointerException naming its id is thrown.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FramedRecyclerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same instance as rootView: bind passes the cast root for both.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  private FramedRecyclerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content,
      @NonNull LinearLayout row, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.content = content;
    this.row = row;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramedRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the FrameLayout root it reuses as content.
    View root = inflater.inflate(2131558505, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramedRecyclerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when children are also missing.
      FrameLayout content = (FrameLayout) rootView;

      id = 2131362265;
      LinearLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = 2131362443;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362468;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // content is passed twice, filling both the private root and the public content field with
      // one object.
      return new FramedRecyclerBinding(content, content, row, recyclerView,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
