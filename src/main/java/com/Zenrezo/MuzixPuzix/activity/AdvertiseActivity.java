/*
 * Shows the advertising-rules screen. After the base activity's setup, it fills a list with fixed
 * rule texts and makes a card and two text links open web pages through Downloader. The title
 * comes from a string resource and the layout from ListScreenBinding, both handed to the base
 * class through overrides.
 */
package com.Zenrezo.MuzixPuzix.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.Downloader;
import app.databinding.ListScreenBinding;

import com.Zenrezo.MuzixPuzix.R;
import com.Zenrezo.MuzixPuzix.model.Splash;
import com.google.android.material.card.MaterialCardView;

import adapter.StringListAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public final class AdvertiseActivity extends AdvertiseHiltActivity {
    @Inject
    public Splash splash;

    @Override
    protected Object getTitleSource() {
        // The resource id is boxed to Integer because the override's return type is Object.
        return R.string.ads_title;
    }

    @Override
    public ListScreenBinding inflateBinding() {
        return ListScreenBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must follow super.onCreate, since initViews finds its views by id in the screen's
        // content.
        initViews();
    }

    private void initViews() {
        TextView adsLinkFirst = findViewById(R.id.adsLinkFirst);
        TextView adsLinkSecond = findViewById(R.id.adsLinkSecond);
        MaterialCardView adsCard = findViewById(R.id.card);
        RecyclerView adsList = findViewById(R.id.adsList);

        // Seven fixed entries are shown in insertion order. Several carry inline font color tags,
        // so they reach StringListAdapter as markup rather than plain text.
        ArrayList<String> adsText = new ArrayList<>();
        adsText.add("فقط تبلیغ سایت های مجاز و مطابق با قوانین جمهوری اسلامی ایران بر روی سایت قرار می گیرد . ");
        adsText.add(" <font color='red'>از پذیرش تبلیغات سایت هایی که به طور مستقیم در رقابت با این سایت هستند معذوریم.</font>");
        adsText.add("از پذیرش بنرهای دارای تصاویر مستهجن و خلاف شرع و و خلاف قوانین کشور معذوریم. ");
        adsText.add("برای حفظ کیفیت سایت تمام لینک های خروجی سایت به صورت NO Follow می باشند . ");
        adsText.add("<font color='red'>ضمنا رسانه نغمه آوا هیچ گونه مسئولیتی در قبال محصولات یا وب سایت های اشخاص آگهی دهنده بر عهده نخواهد داشت و عواقب ناشی از آن متوجه آگهی دهنده خواهد بود .</font>");
        adsText.add("در صورتی که دستور قضائی یا اخطاری توسط نهادهای ناظر ( نهاد قضایی، انتظامی یا وزرات ارشاد ) نسبت به حذف یک آگهی به مسئولین سایت ابلاغ شود آگهی فوق از سایت حذف شده <font color='red'>و مسئولیت خسارت یا موارد حقوقی آن بر عهده آگهی دهنده خواهد بود .</font>");
        adsText.add("<font color='red'>ارسال تصاویر ، بنر و … جهت تبلیغات در سایت به معنای قبول قوانین سایت و تعرفه ها می باشد .</font>");
        adsList.setAdapter(new StringListAdapter(this, adsText));

        // The card and the second link open the same address, and the first link opens a different
        // one. Each listener captures the activity as the context for openUrl.
        adsCard.setOnClickListener(v -> Downloader.INSTANCE.openUrl(
                this,
                "https://studio.example/adv/"
        ));
        adsLinkFirst.setOnClickListener(v -> Downloader.INSTANCE.openUrl(
                this,
                "https://media.example/adv/"
        ));
        adsLinkSecond.setOnClickListener(v -> Downloader.INSTANCE.openUrl(
                this,
                "https://studio.example/adv/"
        ));
    }
}
