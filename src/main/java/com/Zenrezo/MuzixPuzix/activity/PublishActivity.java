/*
 * Shows the music-publishing rules as a list and links three views to external pages. On creation
 * the base setup runs first. Then initViews fills the list adapter with eleven fixed rule texts
 * and attaches click listeners: the card and the title open one publishing page, and the subtitle
 * opens another. The screen title comes from a string resource.
 */
package com.Zenrezo.MuzixPuzix.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;

import com.Zenrezo.MuzixPuzix.R;

import adapter.StringListAdapter;
import app.common.Downloader;
import app.databinding.CardListBinding;

import java.util.ArrayList;

public final class PublishActivity extends Hilt_PublishActivity {

    private final void initViews() {

        // Rules are kept in display order. Several carry inline font tags that mark text red, so
        // the list adapter receives markup rather than plain text.
        ArrayList data = new ArrayList();
        data.add("فقط آهنگ های مجاز و مطابق با قوانین جمهوری اسلامی ایران بر روی سایت قرار می گیرد.");
        data.add("آهنگ شما باید دارای یک کاور مناسب باشد <font color='red'>(به هیچ عنوان روی کاور نباید تصویری از خانم باشد).</font>");
        data.add("آهنگ های سیاسی روی سایت قرار نمی گیرد. <font color='red'>(مهم)</font>");
        data.add("هر اثری به عنوان اثر خلاف قوانین کشور توسط کارگروه مصادیق رایانه ای (فیلترینگ) اعلام شود بدون اطلاع قبلی صاحب اثر پاک خواهد شد. <font color='red'>(مهم)</font>");
        data.add("آهنگ های که در متن ترانه آن از کلمات رکیک استفاده شده باشد روی سایت قرار نمی گیرد.");
        data.add("سایز کاور عکس شما باید 480*480 پیکسل و یا بزرگتر باشد و کاور باید به شکل مربع باشد.");
        data.add("تمامی آثار منتشر شده برای همیشه در آرشیو ملودیا ذخیره می شود.");
        data.add("پس از انتشار موزیک هرگونه ویرایش / حذف در صورتی که از طرف متقاضی باشد ملزم به پرداخت مجدد هزینه نویسنده سایت می باشد.");
        data.add("از افزودن آثار خوانندگان زن معذوریت داریم. <font color='red'>(مهم)</font>");
        data.add("<font color='red'>ارسال آثار در سایت به معنای قبول قوانین سایت و تعرفه ها می باشد .</font>");
        data.add("<font color='red'>در صورتی که آثار شما طبق قوانین سایت می باشد از طریق فرم زیر آثار خود را برای ما ارسال کنید و هزینه پخش آثار را به صورت آنلاین واریز نمایید .</font>");
        ((CardListBinding)this.getBinding()).recyclerView.setAdapter(new StringListAdapter(this, data));
        ((CardListBinding)this.getBinding()).card.setOnClickListener((OnClickListener)(new OnClickListener() {

            public final void onClick(View view) {

                // The card and the title share this same address, so a change to the publishing
                // page must be made in both listeners.
                Downloader.INSTANCE.openUrl(PublishActivity.this, "https://melodia.example/publish/");
            }
        }));
        ((CardListBinding)this.getBinding()).titleText.setOnClickListener((OnClickListener)(new OnClickListener() {

            public final void onClick(View view) {

                Downloader.INSTANCE.openUrl(PublishActivity.this, "https://melodia.example/publish/");
            }
        }));
        ((CardListBinding)this.getBinding()).subtitleText.setOnClickListener((OnClickListener)(new OnClickListener() {

            public final void onClick(View view) {

                // Only the subtitle leads to this second site.
                Downloader.INSTANCE.openUrl(PublishActivity.this, "https://webstudio.example/music/");
            }
        }));
    }

    @Override
    protected Object getTitleSource() {
        return R.string.publish_music;
    }


    /**
     * Inflates the card-list layout whose recycler view and three clickable views initViews uses.
     */
    @Override
    public CardListBinding inflateBinding() {
        LayoutInflater inflater = this.getLayoutInflater();
        CardListBinding cardListBinding = CardListBinding.inflate(inflater);
        return cardListBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter and listeners are set only after super.onCreate, so the base class's own
        // setup runs first.
        this.initViews();
    }
}
