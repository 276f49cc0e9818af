/*
 * Shows a fixed array of Social entries, one SocialViewHolder per element, binding each with the
 * context passed to the constructor. The row count is the array length, which cannot change after
 * construction. The select callback is handed to each holder for taps.
 */
package adapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;

import app.holder.SocialViewHolder;

import com.Zenrezo.MuzixPuzix.model.Social;

public final class SocialAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * Array, so items can be replaced in place but never added or removed.
     */
    private final Social[] socials;
    private final Function1 selectListener;

    public SocialAdapter(Context context, Social[] socialArr, Function1 selectListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(socialArr, "list");
        Intrinsics.checkNotNullParameter(selectListener, "select");
        this.context = context;
        this.socials = socialArr;
        this.selectListener = selectListener;
    }

    @Override
    public int getItemCount() {
        // Never changes, since the array reference is final.
        return this.socials.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((SocialViewHolder) holder).bind(this.context, this.socials[position]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        // All holders share the one select callback.
        return new SocialViewHolder(from, viewGroup, this.selectListener);
    }
}
