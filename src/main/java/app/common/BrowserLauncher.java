/*
 * Opens web links in a Custom Tab styled with the app toolbar colour, a close icon, a hiding URL
 * bar and a Copy menu item that broadcasts to CopyReceiver. launchUrl builds the intent through
 * the private helper steps. It then checks the URL and uses a navigate-scheme URI when the checked
 * browser package is installed, or the plain URL otherwise. A failed launch shows a short toast
 * instead of throwing.
 */
package app.common;

import com.Zenrezo.MuzixPuzix.R;
import androidx.core.content.ContextCompat;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

import java.util.Objects;

public final class BrowserLauncher {
  public static final BrowserLauncher instance = new BrowserLauncher();

  private BrowserLauncher() {
  }

  /**
   * Returns true when the package manager knows the name and false when getPackageInfo throws
   * NameNotFoundException. A null name makes requireNonNull throw NullPointerException, which the
   * catch does not handle.
   */
  public final boolean isPackageInstalled(String packageName, PackageManager packageManager) {
    try {
      Objects.requireNonNull(packageName);
      packageManager.getPackageInfo(packageName, 0);
      return true;
    } catch (@SuppressWarnings("unused") PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /**
   * Every styling helper runs before the URL is checked, so the intent is built even for a URL
   * that is then rejected.
   */
  @SuppressWarnings("deprecation")
  public final void launchUrl(Context context, String url) {
    final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
    setShowTitle(builder);

    final int colorPrimary = ContextCompat.getColor(context, R.color.toolbar_color);
    final CustomTabColorSchemeParams colorScheme =
        new CustomTabColorSchemeParams.Builder()
            .setToolbarColor(colorPrimary)
            .build();

    builder.setColorSchemeParams(1, colorScheme);

    addCloseButton(context, builder);
    enableUrlBarHiding(builder);
    setToolbarColor(builder);
    addCopyAction(context, builder);

    final CustomTabsIntent customTabsIntent = builder.build();
    // The tab activity is not kept in the back stack once the user leaves it.
    customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

    try {
      // Empty or invalid URLs return silently, without the toast.
      if (TextUtils.isEmpty(url) || !URLUtil.isValidUrl(url)) return;
      final PackageManager packageManager = context.getPackageManager();

      if (isPackageInstalled("com.android.chrome", packageManager)) {
        customTabsIntent.launchUrl(context, Uri.parse("googlechrome://navigate?url=" + url));
      } else {
        customTabsIntent.launchUrl(context, Uri.parse(url));
      }
    } catch (@SuppressWarnings("unused") Exception e) {
      Toast
          .makeText(context, "لطفا مرورگر گوگل کروم را نصب و مجدد امتحان کنید", Toast.LENGTH_SHORT)
          .show();
    }
  }

  private void setShowTitle(CustomTabsIntent.Builder builder) {
    builder.setShowTitle(true);
  }

  private void addCloseButton(Context context, CustomTabsIntent.Builder builder) {
    final Bitmap closeIcon =
        BitmapFactory.decodeResource(context.getResources(), 2131231084);
    builder.setCloseButtonIcon(closeIcon);
  }

  private void enableUrlBarHiding(CustomTabsIntent.Builder builder) {
    builder.setUrlBarHidingEnabled(true);
  }

  private void setToolbarColor(CustomTabsIntent.Builder builder) {
    builder.setToolbarColor(Color.TRANSPARENT);
  }

  private void addCopyAction(Context context, CustomTabsIntent.Builder builder) {
    final Intent intent = new Intent(context, CopyReceiver.class);
    // On API 23 and later the PendingIntent is immutable as well as update-current. Request code 0
    // with the same component intent means each call updates one shared PendingIntent.
    final PendingIntent pendingIntent =
        PendingIntent.getBroadcast(
            context, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
    builder.addMenuItem("Copy", pendingIntent);
  }

  public abstract static class CopyReceiver extends BroadcastReceiver {
  }
};
