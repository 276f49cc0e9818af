package adapter;

import G5.l_2;

import H5.s_2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;

import app.holder.SocialViewHolder;

import com.Zenrezo.MuzixPuzix.model.Social;

/**
 * Backed by a fixed array, so the item count never changes after construction.
 */
public final class SocialAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final Social[] socials;
    private final l_2 selectListener;

    public SocialAdapter(Context context, Social[] socialArr, l_2 selectListener) {
        s_2.f(context, "context");
        s_2.f(socialArr, "list");
        s_2.f(selectListener, "select");
        this.context = context;
        this.socials = socialArr;
        this.selectListener = selectListener;
    }

    @Override
    public int getItemCount() {
        return this.socials.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        s_2.f(holder, "holder");
        ((SocialViewHolder) holder).bind(this.context, this.socials[position]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        s_2.f(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        s_2.e(from, "from(...)");
        // All rows share the one select listener passed in.
        return new SocialViewHolder(from, viewGroup, this.selectListener);
    }
}
