/*
 * Holds typed references to every required view of the profile layout, including a nested binding
 * for an included title row. inflate creates the layout and passes its root to bind. bind looks up
 * each child by id in declaration order, binds the included row through TitleMoreBinding, and
 * hands everything to the private constructor. The first child not found stops the lookup with a
 * NullPointerException naming its resource, so no partly filled binding exists, and callers may
 * use every field without null checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.Zenrezo.MuzixPuzix.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds the profile screen: the account header, the subscription card, the recent favourites and the cards that open the account's screens.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final LinearLayout constInfo;

  @NonNull
  public final MaterialTextView textThree;

  @NonNull
  public final MaterialTextView textFour;

  @NonNull
  public final MaterialTextView textFive;

  @NonNull
  public final MaterialTextView tvAccount;

  @NonNull
  public final MaterialButton buttonFirst;

  @NonNull
  public final LinearLayout subscriptionWrapper;

  @NonNull
  public final MaterialTextView txtSub;

  @NonNull
  public final MaterialTextView txtTipSub;

  @NonNull
  public final LinearLayout linearFavorite;

  /**
   * A binding of its own rather than a view: its root is includedTitle.getRoot(), and its title
   * and button are its fields.
   */
  @NonNull
  public final TitleMoreBinding includedTitle;

  @NonNull
  public final RecyclerView recyclerFavorites;

  @NonNull
  public final MaterialTextView notFoundFavorite;

  @NonNull
  public final MaterialCardView cardTwo;

  @NonNull
  public final MaterialCardView cardInvite;

  @NonNull
  public final MaterialCardView cardPayment;

  @NonNull
  public final MaterialCardView cardDiscount;

  @NonNull
  public final MaterialCardView cardSix;

  @NonNull
  public final MaterialCardView cardFour;

  /**
   * Typed as a MaterialTextView whatever its prefix suggests, so casting it to a button would
   * fail.
   */
  @NonNull
  public final MaterialTextView btnTicketCount;

  @NonNull
  public final MaterialCardView cardNine;

  @NonNull
  public final MaterialCardView cardOne;

  /**
   * Private, so only bind creates instances. Arguments map one-to-one onto the fields of the same
   * name, so the call in bind must keep this order. Views of the same type, such as the many
   * MaterialCardViews, would be swapped without any error if reordered.
   */
  private FragmentProfileBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout layoutHeader, @NonNull ImageView imageTwo, @NonNull ImageView imageThree, @NonNull LinearLayout constInfo, @NonNull MaterialTextView textThree, @NonNull MaterialTextView textFour, @NonNull MaterialTextView textFive, @NonNull MaterialTextView tvAccount, @NonNull MaterialButton buttonFirst, @NonNull LinearLayout subscriptionWrapper, @NonNull MaterialTextView txtSub, @NonNull MaterialTextView txtTipSub, @NonNull LinearLayout linearFavorite, @NonNull TitleMoreBinding includedTitle, @NonNull RecyclerView recyclerFavorites, @NonNull MaterialTextView notFoundFavorite, @NonNull MaterialCardView cardTwo, @NonNull MaterialCardView cardInvite, @NonNull MaterialCardView cardPayment, @NonNull MaterialCardView cardDiscount, @NonNull MaterialCardView cardSix, @NonNull MaterialCardView cardFour, @NonNull MaterialTextView btnTicketCount, @NonNull MaterialCardView cardNine, @NonNull MaterialCardView cardOne) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.constInfo = constInfo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.tvAccount = tvAccount;
    this.buttonFirst = buttonFirst;
    this.subscriptionWrapper = subscriptionWrapper;
    this.txtSub = txtSub;
    this.txtTipSub = txtTipSub;
    this.linearFavorite = linearFavorite;
    this.includedTitle = includedTitle;
    this.recyclerFavorites = recyclerFavorites;
    this.notFoundFavorite = notFoundFavorite;
    this.cardTwo = cardTwo;
    this.cardInvite = cardInvite;
    this.cardPayment = cardPayment;
    this.cardDiscount = cardDiscount;
    this.cardSix = cardSix;
    this.cardFour = cardFour;
    this.btnTicketCount = btnTicketCount;
    this.cardNine = cardNine;
    this.cardOne = cardOne;
  }

  /**
   * Returns the same view bind received; the binding never inflates again.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater builds no layout params from the root's layout_ attributes, so
   * those attributes are ignored.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is done by hand below, so root
    // stays the layout's own root for bind.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // parent must not be null when attachToParent is true. The view is added before bind checks
    // it, so a failed bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search below rootView through ViewBindings.findChildViewById, and the order of the
   * checks decides which missing id is reported when several are absent.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layoutHeader is checked first, so it is the one reported if it and later views are all
      // missing.
      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.imageThree;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.constInfo;
      LinearLayout constInfo = ViewBindings.findChildViewById(rootView, id);
      if (constInfo == null) {
        break missingId;
      }

      id = R.id.textThree;
      MaterialTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.textFour;
      MaterialTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.textFive;
      MaterialTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      MaterialTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.buttonFirst;
      MaterialButton buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }

      id = R.id.subscriptionWrapper;
      LinearLayout subscriptionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionWrapper == null) {
        break missingId;
      }

      id = R.id.txtSub;
      MaterialTextView txtSub = ViewBindings.findChildViewById(rootView, id);
      if (txtSub == null) {
        break missingId;
      }

      id = R.id.txtTipSub;
      MaterialTextView txtTipSub = ViewBindings.findChildViewById(rootView, id);
      if (txtTipSub == null) {
        break missingId;
      }

      id = R.id.linearFavorite;
      LinearLayout linearFavorite = ViewBindings.findChildViewById(rootView, id);
      if (linearFavorite == null) {
        break missingId;
      }

      // The included row is fetched as a plain View and bound separately through its own binding
      // class.
      id = R.id.includedTitle;
      View includedTitleView = ViewBindings.findChildViewById(rootView, id);
      if (includedTitleView == null) {
        break missingId;
      }
      // If the included row lacks its own children, TitleMoreBinding.bind throws at once with the
      // missing inner id. That skips this method's error path and all later lookups.
      TitleMoreBinding includedTitle = TitleMoreBinding.bind(includedTitleView);

      // Lookups resume here only after the included row has bound fully.
      id = R.id.recyclerFavorites;
      RecyclerView recyclerFavorites = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFavorites == null) {
        break missingId;
      }

      id = R.id.notFoundFavorite;
      MaterialTextView notFoundFavorite = ViewBindings.findChildViewById(rootView, id);
      if (notFoundFavorite == null) {
        break missingId;
      }

      id = R.id.cardTwo;
      MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.cardInvite;
      MaterialCardView cardInvite = ViewBindings.findChildViewById(rootView, id);
      if (cardInvite == null) {
        break missingId;
      }

      id = R.id.cardPayment;
      MaterialCardView cardPayment = ViewBindings.findChildViewById(rootView, id);
      if (cardPayment == null) {
        break missingId;
      }

      id = R.id.cardDiscount;
      MaterialCardView cardDiscount = ViewBindings.findChildViewById(rootView, id);
      if (cardDiscount == null) {
        break missingId;
      }

      id = R.id.cardSix;
      MaterialCardView cardSix = ViewBindings.findChildViewById(rootView, id);
      if (cardSix == null) {
        break missingId;
      }

      id = R.id.cardFour;
      MaterialCardView cardFour = ViewBindings.findChildViewById(rootView, id);
      if (cardFour == null) {
        break missingId;
      }

      id = R.id.btnTicketCount;
      MaterialTextView btnTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (btnTicketCount == null) {
        break missingId;
      }

      id = R.id.cardNine;
      MaterialCardView cardNine = ViewBindings.findChildViewById(rootView, id);
      if (cardNine == null) {
        break missingId;
      }

      id = R.id.cardOne;
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is cast, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentProfileBinding((NestedScrollView) rootView, layoutHeader, imageTwo, imageThree, constInfo, textThree, textFour, textFive, tvAccount, buttonFirst, subscriptionWrapper, txtSub, txtTipSub, linearFavorite, includedTitle, recyclerFavorites, notFoundFavorite, cardTwo, cardInvite, cardPayment, cardDiscount, cardSix, cardFour, btnTicketCount, cardNine, cardOne);
    }
    // Only reached through a break, so id holds the failed lookup, for example R.id.cardOne if
    // only that card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the missing view's full package:id/name resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
