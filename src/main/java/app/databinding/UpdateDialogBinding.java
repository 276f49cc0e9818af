/*
 * Turns the update_dialog layout into typed fields. inflate creates the view tree without
 * attaching it during inflation, adds it to the parent only when asked, and passes the root to
 * bind. bind looks up the six required children in order inside a labeled block. It stops at the
 * first child that is absent and throws with that view's resource name. Only when all six are
 * found does it build the binding, whose fields are set once and never change.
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
 * Binds the update dialog: its texts and the store, direct-link and close buttons.
 */
public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialTextView versionText;

  @NonNull
  public final MaterialButton googlePlayButton;

  @NonNull
  public final MaterialButton linkButton;

  @NonNull
  public final MaterialButton actionButton;

  private UpdateDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView tvMessage, @NonNull MaterialTextView versionText, @NonNull MaterialButton googlePlayButton,
      @NonNull MaterialButton linkButton, @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.tvMessage = tvMessage;
    this.versionText = versionText;
    this.googlePlayButton = googlePlayButton;
    this.linkButton = linkButton;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than the
    // parent; attaching, if asked for, happens on the next line.
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves id set to the view just searched. For example, an absent version_text
    // reports that entry, and the three button lookups never run.
    missingId: {
      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_message;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.version_text;
      MaterialTextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.google_play_button;
      MaterialButton googlePlayButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePlayButton == null) {
        break missingId;
      }

      id = R.id.link_button;
      MaterialButton linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root itself must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new UpdateDialogBinding((LinearLayout) rootView, titleText, tvMessage, versionText,
          googlePlayButton, linkButton, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
