/*
 * Lists the user's favorite posts on two tabs, images and videos. onCreate asks MusicViewModel for
 * the first page and observes its chart LiveData. A completed download splits the posts by link
 * ending into two lists, then wires a ViewPager2 to the tabs so each page shows a PostGridFragment
 * over one list. The view model comes from a ViewModelLazy built with the three provider classes.
 */
package com.Zenrezo.MuzixPuzix.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.content.PostGridFragment;
import app.databinding.TabPagerBinding2;
import app.user.MusicViewModel;

import com.Zenrezo.MuzixPuzix.R;
import com.Zenrezo.MuzixPuzix.model.PostContainer;
import com.Zenrezo.MuzixPuzix.model.PostItem;
import com.google.android.material.tabs.TabLayoutMediator;

import app.data.Resource;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

public final class FavoriteActivity extends FavoriteActivityBase {
    private ArrayList<PostItem> imageItems = new ArrayList<>();
    private ArrayList<PostItem> videoItems = new ArrayList<>();
    private final Lazy viewModelLazy;
    private final int[] tabTitles;

    public FavoriteActivity() {
        FactoryProvider factoryProducer = new FactoryProvider(this);
        // Only the lazy is created here. The store, factory and extras are fetched on the first
        // getValue, which first happens in onCreate, after the activity is attached.
        viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MusicViewModel.class),
                new ViewModelStoreProvider(this), factoryProducer, new CreationExtrasProvider(null, this));
        // Order matters: index 0 titles the image tab and index 1 the video tab, matching
        // createFragment.
        tabTitles = new int[]{R.string.image_post, R.string.video_post};
    }

    @Override
    protected Object getTitleSource() {
        return R.string.favorite;
    }

    @Override
    public boolean hasProgressIndicator() {
        return true;
    }

    @Override
    public TabPagerBinding2 inflateBinding() {
        return TabPagerBinding2.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadInitialPage();
        LiveData data = getViewModel().getChartLiveData();
        Function1 handler = state -> handleState((Resource) state);
        data.observe(this, new FunctionObserver(handler));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Home finishes the activity, but the event still goes to super, so the return value comes
        // from the base class.
        return super.onOptionsItemSelected(item);
    }

    private void loadInitialPage() {
        getViewModel().loadCharts(0);
    }

    private MusicViewModel getViewModel() {
        return (MusicViewModel) viewModelLazy.getValue();
    }

    private Unit handleState(Resource state) {
        if (state instanceof Resource.DownloadCompleted) {
            hideProgress();
            // A completed result with null data leaves the tabs unbuilt.
            PostContainer container = (PostContainer) ((Resource.DownloadCompleted) state).getData();
            if (container != null) {
                bindPosts(container.getData());
            }
        } else if (state instanceof Resource.Error) {
            showError();
        } else if (state instanceof Resource.Loading) {
            // nothing to show while loading
        }
        return Unit.INSTANCE;
    }

    private void bindPosts(List<PostItem> posts) {
        // Posts are appended to the same lists that the adapter later hands to the fragments.
        for (PostItem post : posts) {
            (isVideo(post) ? videoItems : imageItems).add(post);
        }

        TabLayoutMediator mediator = new TabLayoutMediator(
                ((TabPagerBinding2) getBinding()).tabs,
                ((TabPagerBinding2) getBinding()).pager,
                true,
                (tab, position) -> tab.setText(getString(tabTitles[position])));

        ((TabPagerBinding2) getBinding()).pager.setAdapter(new TabPagerAdapter(this));
        // attach comes after setAdapter because TabLayoutMediator throws if the pager has no
        // adapter when attached.
        mediator.attach();
    }

    // Posts whose link ends in ".mp4" are shown on the video tab
    private boolean isVideo(PostItem post) {
        // A path ending in /a/clip.mp4 followed by a query gives the segment clip.mp4, so the post
        // counts as a video. A link with no path gives null, so the post counts as an image. The
        // match is case sensitive, so .MP4 lands on the image tab.
        String lastPathSegment = Uri.parse(post.getLink()).getLastPathSegment();
        return lastPathSegment != null && lastPathSegment.endsWith(".mp4");
    }

    public final class TabPagerAdapter extends FragmentStateAdapter {
        public TabPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public int getItemCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment createFragment(int position) {
            return position == 1 ? PostGridFragment.factory.newInstance(videoItems)
                    : PostGridFragment.factory.newInstance(imageItems);
        }
    }
}
