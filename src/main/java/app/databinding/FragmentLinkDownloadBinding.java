/*
 * Holds typed references to the views of one scroll-view layout. inflate creates the layout and
 * passes its root to bind, which finds every required child by id in a fixed order and hands them
 * to the private constructor. The first child not found ends the search with a
 * NullPointerException naming its id. All fields are final, so a binding never changes after bind
 * returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a NestedScrollView root holding nine rows and two lists, all of them required.
 */
public final class FragmentLinkDownloadBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the NestedScrollView that bind cast it to.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Filled from the first of the two list lookups in bind, passed as list1.
   */
  @NonNull
  public final RecyclerView recyclerViewDownload;

  /**
   * Filled from the second list lookup, passed as list2.
   */
  @NonNull
  public final RecyclerView recyclerViewFeatured;

  /**
   * row1 to row9 are filled from the nine row lookups in bind, in the same order.
   */
  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final LinearLayout row5;

  @NonNull
  public final LinearLayout row6;

  @NonNull
  public final LinearLayout row7;

  @NonNull
  public final LinearLayout row8;

  @NonNull
  public final LinearLayout row9;

  /**
   * Constructor order is rows 1 to 9, then the two lists, which differs from the field order. All
   * rows share one type, so a misordered call still compiles and binds the wrong rows.
   */
  private FragmentLinkDownloadBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout row1,
      @NonNull LinearLayout row2, @NonNull LinearLayout row3, @NonNull LinearLayout row4,
      @NonNull LinearLayout row5, @NonNull LinearLayout row6, @NonNull LinearLayout row7,
      @NonNull LinearLayout row8, @NonNull LinearLayout row9, @NonNull RecyclerView list1,
      @NonNull RecyclerView list2) {
    this.rootView = rootView;
    this.recyclerViewDownload = list1;
    this.recyclerViewFeatured = list2;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.row8 = row8;
    this.row9 = row9;
  }

  /**
   * Returns the exact view bind received, whether or not it is attached to a parent.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent provide layout params, while the
    // returned view stays the layout's own root, which bind expects.
    View root = inflater.inflate(2131558496, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // If attachToParent was true, the root is already in parent when bind runs, so a missing child
    // throws after the view was added.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the views under rootView, not rootView itself, so each
   * required id must sit on a descendant.
   */
  @NonNull
  public static FragmentLinkDownloadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Any break skips the constructor call and falls through to the error below.
    missingId: {
      id = 2131362278;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = 2131362279;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = 2131362280;
      LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = 2131362281;
      LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = 2131362282;
      LinearLayout row5 = ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }

      id = 2131362283;
      LinearLayout row6 = ViewBindings.findChildViewById(rootView, id);
      if (row6 == null) {
        break missingId;
      }

      id = 2131362284;
      LinearLayout row7 = ViewBindings.findChildViewById(rootView, id);
      if (row7 == null) {
        break missingId;
      }

      id = 2131362285;
      LinearLayout row8 = ViewBindings.findChildViewById(rootView, id);
      if (row8 == null) {
        break missingId;
      }

      id = 2131362286;
      LinearLayout row9 = ViewBindings.findChildViewById(rootView, id);
      if (row9 == null) {
        break missingId;
      }

      // The two lists are looked up after all nine rows, so a layout missing both a row and a list
      // reports the row.
      id = 2131362444;
      RecyclerView list1 = ViewBindings.findChildViewById(rootView, id);
      if (list1 == null) {
        break missingId;
      }

      id = 2131362445;
      RecyclerView list2 = ViewBindings.findChildViewById(rootView, id);
      if (list2 == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of another type throws ClassCastException
      // instead of the missing-view error.
      return new FragmentLinkDownloadBinding((NestedScrollView) rootView, row1, row2, row3, row4, row5,
          row6, row7, row8, row9, list1, list2);
    }
    // This line is only reached through a break, so id is always one for which findChildViewById
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:id/name form, so the message reads Missing required view
    // with ID: followed by that full name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
