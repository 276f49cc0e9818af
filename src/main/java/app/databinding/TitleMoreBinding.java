/*
 * Binds a two-view row, textTitle and buttonMore, either from a fresh inflation or from an already
 * inflated root, such as the included title in FragmentProfileBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.Zenrezo.MuzixPuzix.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds a section title row: the title and its "more" button.
 */
public final class TitleMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView textTitle;

  @NonNull
  public final MaterialButton buttonMore;

  private TitleMoreBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView textTitle, @NonNull MaterialButton buttonMore) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.buttonMore = buttonMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params until something adds it to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the row's root LinearLayout. Both ids are searched among its descendants, and
   * a missing one throws a NullPointerException naming it before the cast is tried.
   */
  @NonNull
  public static TitleMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textTitle;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.buttonMore;
      MaterialButton buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      // The cast comes last, so a wrong root type throws ClassCastException only after both
      // children were found.
      return new TitleMoreBinding((LinearLayout) rootView, textTitle, buttonMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
