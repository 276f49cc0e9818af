/*
 * Binds the search_bar layout, a ConstraintLayout root, to a SearchView, a LinearLayout, and a
 * nested binding built from the child with the recycler_list id. bind finds that child first and
 * passes it to RecyclerBinding.bind before looking up list_layout and search_view. Any absent
 * child ends in a NullPointerException naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Zenrezo.MuzixPuzix.R;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerBinding includedBinding;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final SearchView searchView;

  private SearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerBinding includedBinding, @NonNull LinearLayout listLayout,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.includedBinding = includedBinding;
    this.listLayout = listLayout;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true, addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_list;
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // This nested bind runs before list_layout and search_view are checked, so any exception it
      // raises comes ahead of errors for those two.
      RecyclerBinding binding_includedBinding = RecyclerBinding.bind(includedBinding);

      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three lookups have succeeded.
      return new SearchBarBinding((ConstraintLayout) rootView, binding_includedBinding, listLayout,
          searchView);
    }
    // id holds whichever of recycler_list, list_layout or search_view was searched last and not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
