/*
 * Groups Android helpers behind one singleton. They cover view visibility and compound drawables,
 * version-aware reads of Intent extras, progress-reporting upload bodies and Gson conversion. They
 * also cover guarded navigation, snackbars, number formatting and Persian calendar date
 * formatting. The methods share no state; each works only on its arguments and on resources or
 * context reached through them. Each $default variant reads a bit mask, sets the omitted arguments
 * to fixed values, and then calls the full method.
 */
package app.common;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.io.Serializable;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.functions.Function1;
import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

public final class UiExtensions {
    @NotNull
    public static final UiExtensions instance = new UiExtensions();

    private UiExtensions() {
    }

    public final void showView(@NotNull View view) {
        view.setVisibility(View.VISIBLE);
    }

    @NotNull
    public final RequestBody createProgressBody(
            @NotNull File file,
            @SuppressWarnings("SameParameterValue") @NotNull MediaType contentType,
            final Function1 listener) {
        // The listener may be null; when set it receives a Float fraction from 0 to 1 on the main
        // thread as the file is written.
        return new ProgressFileBody(contentType, file, listener);
    }

    @NotNull
    public final <T> Flow<T> flowOnIo(@NotNull Flow<T> flow) {
        // Upstream emissions run on the IO dispatcher while collection stays in the collector's
        // own context.
        return FlowKt.flowOn(flow, Dispatchers.getIO());
    }



    /**
     * On API 33 and later the typed overload is used, and requireNonNull throws when the extra is
     * absent. Older versions use the untyped call, which returns null for a missing key.
     */
    public final Parcelable getParcelableExtraCompat(
            @NotNull Intent intent,
            @SuppressWarnings("SameParameterValue") @NotNull String key,
            @SuppressWarnings("rawtypes") @NotNull Class clazz) {
        final Parcelable parcelableExtra;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            final Object extra =
                    intent.getParcelableExtra(key, clazz);
            Objects.requireNonNull(extra);
            parcelableExtra = (Parcelable) extra;
        } else {
            @SuppressWarnings("deprecation")
            final Parcelable parcelable = intent.getParcelableExtra(key);
            parcelableExtra = parcelable;
        }

        return parcelableExtra;
    }

    /**
     * Same version split as getParcelableExtraCompat: on API 33 and later a missing extra throws,
     * while older versions return null.
     */
    @SuppressWarnings("unused")
    public final Serializable getSerializableExtraCompat(
            @NotNull Intent intent,
            @NotNull String key,
            @NotNull Class clazz) {
        final Serializable serializableExtra;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            serializableExtra =
                    intent.getSerializableExtra(key, clazz);
            Objects.requireNonNull(serializableExtra);
        } else {
            @SuppressWarnings("deprecation")
            final Serializable serializable = intent.getSerializableExtra(key);
            serializableExtra = serializable;
        }

        return serializableExtra;
    }

    public final double fileSizeBytes(@NotNull File file) {
        // A missing file gives 0.0; otherwise the byte length is widened to double.
        return file.exists() ? file.length() : 0.0;
    }

    @SuppressWarnings("unused")
    public final double fileSizeKb(@NotNull File file) {
        // Divides the byte count by 1024, so 1536 bytes gives 1.5.
        return fileSizeBytes(file) / 1024;
    }

    @SuppressWarnings("unused")
    public final double fileSizeMb(@NotNull File file) {
        // Divides the kilobyte value by 1024 again, so 1048576 bytes gives 1.0.
        return fileSizeKb(file) / 1024;
    }

    public final void hideView(@NotNull View view) {
        view.setVisibility(View.GONE);
    }

    @SuppressWarnings("unused")
    public final void makeInvisible(@SuppressWarnings("NullableProblems") @NotNull View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public final boolean isValidEmail(@Nullable CharSequence text) {
        // Null or empty text returns false before the pattern is applied.
        return !TextUtils.isEmpty(text) && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    @SuppressWarnings("rawtypes")
    public final Object fromJson(@NotNull String json, @NotNull Class clz) {
        // A fresh Gson is created on every call, so no custom type adapters apply.
        return new Gson().fromJson(json, clz);
    }

    /**
     * Puts a square drawable in the left slot and clears the top, right and bottom slots. A
     * drawableRes of 0 or less clears the left slot too. A colorRes of 0 or less leaves the
     * drawable's own colours.
     */
    public final void setStartDrawable(
            @NotNull TextView view,
            @DrawableRes int drawableRes,
            @DimenRes int widthRes,
            @ColorRes int colorRes) {
        final Drawable drawable =
                (drawableRes > 0) ?  ContextCompat.getDrawable(view.getContext(), drawableRes)
                        : null;

        // Resolved even when no drawable is used, so widthRes must name a valid dimension or the
        // resources lookup throws.
        final int widthPx =
                view.getResources().getDimensionPixelSize(widthRes);

        // setCompoundDrawables draws nothing useful without explicit bounds; width and height are
        // both widthPx, giving a square.
        if (drawable != null) drawable.setBounds(0, 0, widthPx, widthPx);
        if (colorRes > 0 && drawable != null) {
            final int color =  ContextCompat.getColor(view.getContext(), colorRes);
            drawable.setTint(color);
        }
        view.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Mirrors setStartDrawable but fills the right slot and clears the left, top and bottom slots.
     */
    public final void setEndDrawable(
            @NotNull TextView view,
            @DrawableRes int drawableRes,
            @DimenRes int widthRes,
            @ColorRes int colorRes) {
        final Drawable drawable =
                (drawableRes > 0) ?  ContextCompat.getDrawable(view.getContext(), drawableRes)
                        : null;
     final int widthPx =
                view.getResources().getDimensionPixelSize(widthRes);

        if (drawable != null) drawable.setBounds(0, 0, widthPx, widthPx);
        if (colorRes > 0 && drawable != null) {
            final int color =  ContextCompat.getColor(view.getContext(), colorRes);
            drawable.setTint(color);
        }
        view.setCompoundDrawables(null, null, drawable, null);
    }

    @SuppressWarnings("SameParameterValue")
    public final float roundTo(double value, int point) {
        // Rounds by formatting and then parsing; roundTo(3.14159, 2) gives "3.14" and then 3.14f.
        // The format takes Locale.ROOT, so the decimal separator is the point that parseFloat reads.
        final String s = String.format(java.util.Locale.ROOT, "%." + point + "f", Double.valueOf(value));
        return Float.parseFloat(s);
    }

    public static  void navigateSafely$default(
            UiExtensions obj,
            NavController navController,
            int currentDestId,
            Bundle args,
            NavOptions nav, int i,
            Object obj2) {
        // Mask bit 2 sets args to null and bit 4 sets nav to null before delegating; currentDestId
        // is always passed through.
        if ((i & 2) != 0) args = null;
        if ((i & 4) != 0) nav = null;
        obj.navigateSafely(navController, currentDestId, args, nav);
    }

    // Navigates only when the id is a destination in the current graph or an action of the current destination.
    public final void navigateSafely(
            @NotNull NavController navController,
            @SuppressWarnings("SameParameterValue") int currentDestId,
            Bundle args,
            NavOptions nav) {
        final NavGraph graph = navController.getGraph();
        final NavDestination current = navController.getCurrentDestination();
        // findNode searches the graph, and getAction searches the current destination. An id found
        // by neither is ignored without error, and the id is passed to navigate as the target.
        if (graph != null && (graph.findNode(currentDestId) != null || current != null && current.getAction(currentDestId) != null)) {
            navController.navigate(currentDestId, args, nav);
        }
    }

    public final void setHtmlText(@NotNull MaterialTextView view, String source_) {
        final Spanned source = HtmlCompat.fromHtml(source_, 0);
        view.setText(source);
    }

    public final void setStrikeThrough(@NotNull TextView view, @SuppressWarnings("SameParameterValue") boolean strike) {
        // Sets or clears only the strike-through bit, leaving the other paint flags as they were.
        view.setPaintFlags(
                strike ? view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG :
                view.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public final void showSnackbar(
                            @NotNull AppCompatActivity activity,
                            @NotNull View view,
                            String message) {
        // A null or empty message shows nothing.
        if (message == null || message.length() == 0) return;

        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public final void showSnackbarAnchored(
            @NotNull AppCompatActivity activity,
            @NotNull View view,
            String message,
            @SuppressWarnings("NullableProblems") @NotNull View anchorView) {
        // The snackbar appears anchored to anchorView rather than at the bottom of the parent.
        if (message == null || message.length() == 0) return;

        Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                        .setAnchorView(anchorView)
                        .show();
    }

    public final void showFragmentSnackbar(
            @NotNull Fragment fragment,
            String message) {
        // The empty-message check runs first, so requireView, which throws when the fragment has
        // no view, is reached only for a real message.
        if (message == null || message.length() == 0) return;

        final View view = fragment.requireView();

        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    @NotNull
    public final String formatNumber(int number) {
        // Grouping and digits follow the default locale, for example 1234567 becomes 1,234,567 in
        // an English locale.
        final String format = NumberFormat.getNumberInstance().format(Integer.valueOf(number));
        return format;
    }

    @NotNull
    public final String toJson(@NotNull Object obj) {
        final String json = new Gson().toJson(obj);
        return json;
    }

    public static  String formatDate$default(UiExtensions obj, Date date, String format, int i, Object obj2) {
        // Mask bit 1 replaces the pattern with j F Y.
        if ((i & 1) != 0) format = "j F Y";
        return obj.formatDate(date, format);
    }

    @NotNull
    public final String formatDate(@NotNull Date date, @NotNull String format) {
        // Converts the Date to a Persian calendar date before the pattern is applied.
        final String format2 = new PersianDateFormat(format).format(new PersianDate(date));
        return format2;
    }

    @NotNull
    public final String formatDateCustom(@NotNull Date date, @SuppressWarnings("SameParameterValue") @NotNull String format) {
        // Does the same conversion as formatDate; only the default pattern in its $default variant
        // differs.
        final String format2 = new PersianDateFormat(format).format(new PersianDate(date));
        return format2;
    }

    public  static String formatDateCustom$default(UiExtensions obj, Date date, String format, int i, Object obj2) {
        // Mask bit 1 replaces the pattern with j F Y, H:i.
        if ((i & 1) != 0) format = "j F Y, H:i";
        return obj.formatDateCustom(date, format);
    }
}
