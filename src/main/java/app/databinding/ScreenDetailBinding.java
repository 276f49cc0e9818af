/*
 * Binds the screen_detail layout, a NestedScrollView root, to thirty-four typed child references.
 * These are two buttons, nine cards, several layouts, three images, an avatar, a list, eleven text
 * views, and a nested ItemTextsBinding for the included_title view. bind walks the ids in a fixed
 * order, stops at the first missing one, and builds the holder only after every lookup has
 * succeeded. Unlike several sibling bindings, it keeps no second reference to the root, and it
 * casts the root only in the final constructor call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Zenrezo.MuzixPuzix.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * All thirty-four public fields are set once in the private constructor from bind's results, so
 * none can be null on a live instance.
 */
public final class ScreenDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton buttonFirst;

  @NonNull
  public final MaterialButton buttonSecond;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialCardView cardTwo;

  @NonNull
  public final MaterialCardView cardThree;

  @NonNull
  public final MaterialCardView cardFour;

  @NonNull
  public final MaterialCardView cardFive;

  @NonNull
  public final MaterialCardView cardSix;

  @NonNull
  public final MaterialCardView cardSeven;

  @NonNull
  public final MaterialCardView cardEight;

  @NonNull
  public final MaterialCardView cardNine;

  /**
   * Found by its layout_main id beneath the root, unlike the sibling bindings whose container
   * field is the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * Typed as a plain View, so a view of any kind carrying the divider_view id satisfies the
   * lookup.
   */
  @NonNull
  public final View dividerView;

  /**
   * A nested binding, not a view; its views are reached as includedTitle.titleText,
   * includedTitle.subtitleText and includedTitle.getRoot().
   */
  @NonNull
  public final ItemTextsBinding includedTitle;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final ConstraintLayout layoutFooter;

  @NonNull
  public final MaterialTextView textOne;

  @NonNull
  public final MaterialTextView textTwo;

  @NonNull
  public final MaterialTextView textThree;

  @NonNull
  public final MaterialTextView textFour;

  @NonNull
  public final MaterialTextView textFive;

  @NonNull
  public final MaterialTextView textSix;

  @NonNull
  public final MaterialTextView textSeven;

  @NonNull
  public final MaterialTextView textEight;

  @NonNull
  public final MaterialTextView textNine;

  @NonNull
  public final MaterialTextView textTen;

  @NonNull
  public final MaterialTextView textEleven;

  /**
   * The argument order must match bind's call exactly, because many neighbouring parameters share
   * a type; a swap among the cards or the text views would still compile and would wire the wrong
   * view to a field.
   */
  private ScreenDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton buttonFirst, @NonNull MaterialButton buttonSecond,
      @NonNull MaterialCardView cardOne, @NonNull MaterialCardView cardTwo,
      @NonNull MaterialCardView cardThree, @NonNull MaterialCardView cardFour,
      @NonNull MaterialCardView cardFive, @NonNull MaterialCardView cardSix,
      @NonNull MaterialCardView cardSeven, @NonNull MaterialCardView cardEight,
      @NonNull MaterialCardView cardNine, @NonNull ConstraintLayout layoutMain,
      @NonNull LinearLayout layoutHeader, @NonNull View dividerView,
      @NonNull ItemTextsBinding includedTitle, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull ShapeableImageView avatarImage, @NonNull LinearLayout layoutFirst,
      @NonNull LinearLayout layoutSecond, @NonNull RecyclerView listRecycler,
      @NonNull ConstraintLayout layoutFooter, @NonNull MaterialTextView textOne,
      @NonNull MaterialTextView textTwo, @NonNull MaterialTextView textThree,
      @NonNull MaterialTextView textFour, @NonNull MaterialTextView textFive,
      @NonNull MaterialTextView textSix, @NonNull MaterialTextView textSeven,
      @NonNull MaterialTextView textEight, @NonNull MaterialTextView textNine,
      @NonNull MaterialTextView textTen, @NonNull MaterialTextView textEleven) {
    this.rootView = rootView;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.cardFive = cardFive;
    this.cardSix = cardSix;
    this.cardSeven = cardSeven;
    this.cardEight = cardEight;
    this.cardNine = cardNine;
    this.layoutMain = layoutMain;
    this.layoutHeader = layoutHeader;
    this.dividerView = dividerView;
    this.includedTitle = includedTitle;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.avatarImage = avatarImage;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.listRecycler = listRecycler;
    this.layoutFooter = layoutFooter;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, provides layout params only; attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.screen_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenDetailBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // id is reassigned before each of the thirty-four lookups so that a break leaves it naming the
    // failing child. The root is not cast here, so a missing child is reported before a root of
    // the wrong type could fail.
    missingId: {
      // The buttons are searched first, so with several children absent a missing button_first or
      // button_second is the one reported.
      id = R.id.button_first;
      MaterialButton buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }

      id = R.id.button_second;
      MaterialButton buttonSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }

      // The nine cards are checked in card_one through card_nine order; e.g. with card_one to
      // card_four found and card_five absent, the break leaves id as card_five and the cards after
      // it are not searched.
      id = R.id.card_one;
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.card_two;
      MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.card_three;
      MaterialCardView cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      id = R.id.card_four;
      MaterialCardView cardFour = ViewBindings.findChildViewById(rootView, id);
      if (cardFour == null) {
        break missingId;
      }

      id = R.id.card_five;
      MaterialCardView cardFive = ViewBindings.findChildViewById(rootView, id);
      if (cardFive == null) {
        break missingId;
      }

      id = R.id.card_six;
      MaterialCardView cardSix = ViewBindings.findChildViewById(rootView, id);
      if (cardSix == null) {
        break missingId;
      }

      id = R.id.card_seven;
      MaterialCardView cardSeven = ViewBindings.findChildViewById(rootView, id);
      if (cardSeven == null) {
        break missingId;
      }

      id = R.id.card_eight;
      MaterialCardView cardEight = ViewBindings.findChildViewById(rootView, id);
      if (cardEight == null) {
        break missingId;
      }

      id = R.id.card_nine;
      MaterialCardView cardNine = ViewBindings.findChildViewById(rootView, id);
      if (cardNine == null) {
        break missingId;
      }

      // layout_main, layout_header and divider_view are checked only after all nine cards are
      // found.
      id = R.id.layout_main;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The included view is found as a plain View and then wrapped by ItemTextsBinding.bind,
      // which needs it to be a LinearLayout with title_text and subtitle_text children.
      id = R.id.included_title;
      View includedTitle = ViewBindings.findChildViewById(rootView, id);
      if (includedTitle == null) {
        break missingId;
      }
      // A failure inside this nested bind throws from there with the inner id, e.g. title_text
      // rather than included_title, and none of the lookups below run.
      ItemTextsBinding binding_includedTitle = ItemTextsBinding.bind(includedTitle);

      // The images and the avatar are searched only after the included view has bound
      // successfully.
      id = R.id.image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.image_three;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.layout_first;
      LinearLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.layout_second;
      LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      // listRecycler comes from the list_recycler id; only its presence and RecyclerView type are
      // checked here, and the list is not configured.
      id = R.id.list_recycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      ConstraintLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      // The eleven text views are checked strictly in text_one to text_eleven order, so with
      // several absent only the lowest-numbered one appears in the message.
      id = R.id.text_one;
      MaterialTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      MaterialTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.text_three;
      MaterialTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_four;
      MaterialTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.text_five;
      MaterialTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.text_six;
      MaterialTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.text_seven;
      MaterialTextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.text_eight;
      MaterialTextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = R.id.text_nine;
      MaterialTextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = R.id.text_ten;
      MaterialTextView textTen = ViewBindings.findChildViewById(rootView, id);
      if (textTen == null) {
        break missingId;
      }

      id = R.id.text_eleven;
      MaterialTextView textEleven = ViewBindings.findChildViewById(rootView, id);
      if (textEleven == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only here, after every lookup, so a wrong root type
      // surfaces as ClassCastException only when all children were found.
      return new ScreenDetailBinding((NestedScrollView) rootView, buttonFirst, buttonSecond, cardOne,
          cardTwo, cardThree, cardFour, cardFive, cardSix, cardSeven, cardEight, cardNine,
          layoutMain, layoutHeader, dividerView, binding_includedTitle, imageOne, imageTwo,
          imageThree, avatarImage, layoutFirst, layoutSecond, listRecycler, layoutFooter, textOne,
          textTwo, textThree, textFour, textFive, textSix, textSeven, textEight, textNine, textTen,
          textEleven);
    }
    // getResourceName turns the int id into its package:type/entry name; e.g. a missing card_five
    // yields a message ending in id/card_five.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
