/*
 * Shows a support screen with three cards, each opening a page of the app's website in a browser,
 * plus a badge text formatted with "4.1". onClick builds each URL from the site address held in
 * splash plus a fixed path, so splash must be assigned before any card is tapped. The toolbar's
 * home item closes the screen.
 */
package com.Zenrezo.MuzixPuzix.activity;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.Zenrezo.MuzixPuzix.model.Splash;

import app.common.BrowserLauncher;
import app.databinding.CardGridBinding;

public final class SupportActivity extends SupportActivityBase implements View.OnClickListener {
   /**
    * Assigned from outside this class; getSplash throws if it is still unset.
    */
   public Splash splash;

   @Override
   protected Object getTitleSource() {
      // Unlike ShowTicketActivity, the title is resolved to a String here rather than returned as
      // an id.
      String title = this.getString(2132017179);
      Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
      return title;
   }

   @Override
   public void onClick(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Each of the three ids appends its own path to getSiteCom(); any other id does nothing.
      // Example: with a site value S, the first id opens S + "/privacy-policy".
      switch (view.getId()) {
         case 2131361977:
            BrowserLauncher.instance.launchUrl(this, this.getSplash().getSiteData().getSiteCom() + "/privacy-policy");
            break;
         case 2131361978:
            BrowserLauncher.instance.launchUrl(this, this.getSplash().getSiteData().getSiteCom() + "/right-to-publish");
            break;
         case 2131361983:
            BrowserLauncher.instance.launchUrl(this, this.getSplash().getSiteData().getSiteCom() + "/terms-of-use");
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ((CardGridBinding)this.getBinding()).cardThree.setOnClickListener(this);
      ((CardGridBinding)this.getBinding()).cardTwo.setOnClickListener(this);
      ((CardGridBinding)this.getBinding()).cardOne.setOnClickListener(this);
      ((CardGridBinding)this.getBinding()).badgeText.setText(this.getString(2132017277, "4.1"));
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      // Home finishes the activity, and the item is still passed on to the superclass handler.
      if (item.getItemId() == android.R.id.home) {
         this.finish();
      }

      return super.onOptionsItemSelected(item);
   }

   @Override
   public CardGridBinding inflateBinding() {
      CardGridBinding binding = CardGridBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return binding;
   }

   /**
    * Throws UninitializedPropertyAccessException when splash is unset, so the null return after it
    * is never reached.
    */
   public final Splash getSplash() {
      Splash current = this.splash;
      if (current != null) {
         return current;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("splash");
         return null;
      }
   }
}
