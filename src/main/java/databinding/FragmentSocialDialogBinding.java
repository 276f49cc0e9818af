/*
 * inflate creates include_container, adds it to the parent only on request and hands the root to
 * bind. bind finds the view with id recycler_list, wraps it with RecyclerBinding.bind and stores
 * the result. The inner views are therefore reached through includedBinding, not through fields of
 * this class.
 */
package databinding;

import app.databinding.RecyclerBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Zenrezo.MuzixPuzix.R;

/**
 * Binding for R.layout.include_container. Its only child reference is a nested RecyclerBinding
 * built from the view with id recycler_list.
 */
public final class FragmentSocialDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once by the constructor and never null, since bind throws before constructing when
   * recycler_list is absent.
   */
  @NonNull
  public final RecyclerBinding includedBinding;

  private FragmentSocialDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerBinding includedBinding) {
    this.rootView = rootView;
    this.includedBinding = includedBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the outer container, not the included layout held by includedBinding.
    return rootView;
  }

  @NonNull
  public static FragmentSocialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_container, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialDialogBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_list;
      // Kept as a plain View because no view class is checked here; any view with this id is
      // handed to RecyclerBinding.bind.
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // Runs as soon as the view is found. If it throws, that exception leaves this method
      // unchanged, so the reported id belongs to the inner layout.
      RecyclerBinding binding_includedBinding = RecyclerBinding.bind(includedBinding);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
      // nested bind has already succeeded.
      return new FragmentSocialDialogBinding((ConstraintLayout) rootView, binding_includedBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
