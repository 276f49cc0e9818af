/*
 * Binds the recycler_list layout: a CoordinatorLayout root with a floating action button and a
 * RecyclerView. inflate inflates without attaching, adds the tree to the parent only on request,
 * then calls bind. bind resolves action_button before recycler_list and returns a holder only if
 * both exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Zenrezo.MuzixPuzix.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root, so a root that is not a
   * CoordinatorLayout throws ClassCastException before the lookups.
   */
  @NonNull
  public final CoordinatorLayout contentView;

  @NonNull
  public final FloatingActionButton actionButton;

  @NonNull
  public final RecyclerView recyclerList;

  private RecyclerListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout contentView, @NonNull FloatingActionButton actionButton,
      @NonNull RecyclerView recyclerList) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.actionButton = actionButton;
    this.recyclerList = recyclerList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws at addView; with false, the parent only
    // supplies layout params for the inflated root.
    View root = inflater.inflate(R.layout.recycler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      CoordinatorLayout contentView = (CoordinatorLayout) rootView;

      id = R.id.action_button;
      FloatingActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Reached only once action_button has been found, so when both children are absent the
      // message names action_button, not recycler_list.
      id = R.id.recycler_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      return new RecyclerListBinding((CoordinatorLayout) rootView, contentView, actionButton,
          recyclerList);
    }
    // Converts the failing id to its package:type/entry name, so the message ends in
    // id/action_button or id/recycler_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
