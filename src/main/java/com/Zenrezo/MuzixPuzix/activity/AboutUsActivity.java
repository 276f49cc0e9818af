/*
 * Screen that shows a fixed about paragraph and a site address taken from the splash data, using
 * an inflated PairTextBinding as its layout.
 */
package com.Zenrezo.MuzixPuzix.activity;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import app.databinding.PairTextBinding;
import com.Zenrezo.MuzixPuzix.model.Splash;

public final class AboutUsActivity extends AboutUsHiltActivity {
    public Splash splash;


    @Override
    protected Object getTitleSource() {
        return Integer.valueOf(2132017662);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the base class finishes its setup first; splash must be
        // assigned by then or getSplash throws.
        this.bindAboutText();
    }

    @Override
    public PairTextBinding inflateBinding() {
        PairTextBinding binding = PairTextBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    /**
     * Prefers the siteIr address and falls back to siteCom only when siteIr is empty. For example,
     * siteIr "" with a siteCom value shows siteCom.
     */
    private final void bindAboutText() {
        ((PairTextBinding)this.getBinding()).secondText
                .setText(((CharSequence)this.getSplash().getSiteData().getSiteIr()).length() == 0 ?
                        (CharSequence)this.getSplash().getSiteData().getSiteCom() : (CharSequence)this.getSplash().getSiteData().getSiteIr());
        ((PairTextBinding)this.getBinding()).firstText
                .setText((CharSequence)"“ آوای نمونه ” یک ایده نو و دید متفاوت به وب سایت های دانلود آهنگ می باشد که حاصل آن ایجاد اولین مرجع تخصصی دانلود آهنگ پاپ مجاز شده است . این وب سایت در سال ۱۳۹۷ ایجاد شده و هر سال در ۱ اردیبهشت تولد خود را جشن می گیرد و از همان ابتدا شروع به کار سعی دارد برای کاربران خود « تجربه ای لذت بخش از دانلود و گوش سپاردن به موسیقی ایرانی » را تداعی کند . دانلود با بالاترین کیفیت ، بروزرسانی سریع ، دانلودی راحت و بی دردسر و البته در محیطی صمیمی مواردی است که “ آوای نمونه ” برای کاربران خود به ارمغان آورده .");
    }

    public final Splash getSplash() {
        Splash splash = this.splash;
        if (splash != null) {
            return splash;
        } else {
            // This call always throws, so the return below it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("splash");
            return null;
        }
    }
}
