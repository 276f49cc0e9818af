/*
 * Shows contact details: a fixed support message, then the site email from the injected Splash
 * when one is set. A tap on that text calls sendEmail with whatever the text currently shows,
 * lowercased.
 */
package com.Zenrezo.MuzixPuzix.activity;

import android.os.Bundle;

import app.common.UiHelper;
import app.databinding.ItemRowBinding;

import com.Zenrezo.MuzixPuzix.R;
import com.Zenrezo.MuzixPuzix.model.Splash;

import java.util.Locale;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class ContactUsActivity extends ContactUsHiltActivity {
    @Inject
    public Splash splash;

    @Override
    protected Object getTitleSource() {
        return R.string.contact_title;
    }

    @Override
    public ItemRowBinding inflateBinding() {
        return ItemRowBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupContent();
    }

    /**
     * This never returns null, because an unset splash throws UninitializedPropertyAccessException
     * instead of falling through.
     */
    public final Splash getSplash() {
        Splash splash = this.splash;
        if (splash != null) {
            return splash;
        }
        Intrinsics.throwUninitializedPropertyAccessException("splash");
        return null;
    }

    private void setupContent() {
        ((ItemRowBinding) getBinding()).firstText.setText(
                "برای تماس با نغمه آوا می توانید از منوی پروفایل من گزینه درخواست پشتیبانی را بزنید.");

        CharSequence email = getSplash().getSiteData().getEmail();
        // A null or empty email leaves the layout's own text in place, and the click listener
        // below still passes that text to sendEmail.
        if (email != null && email.length() != 0) {
            ((ItemRowBinding) getBinding()).secondText.setText(getSplash().getSiteData().getEmail());
        }
        ((ItemRowBinding) getBinding()).secondText.setOnClickListener(v -> UiHelper.INSTANCE.sendEmail(
                this,
                ((ItemRowBinding) getBinding()).secondText.getText().toString().toLowerCase(Locale.ROOT),
                ""
        ));
    }
}
