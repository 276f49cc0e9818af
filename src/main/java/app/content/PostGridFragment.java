/*
 * Shows a list of posts in a three-column grid and reacts to taps on them. The posts are set
 * through PostGridFactory.newInstance before the view exists, then handed to a PostAdapter2 in
 * onViewCreated. A tap with a non-empty link makes the activity-shared MusicViewModel load that
 * post's album and watches the album LiveData. When a DownloadCompleted state arrives, the post
 * leaves the grid, and the empty view appears once none remain. A tap without a link updates
 * PostFeed's recent list and opens DetailActivity with the post.
 */
package app.content;

import adapter.PostAdapter2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.PostFeed;
import app.data.Resource;
import app.user.MusicViewModel;

import com.Zenrezo.MuzixPuzix.activity.DetailActivity;
import com.Zenrezo.MuzixPuzix.model.PostItem;

import java.util.ArrayList;

import kotlin.Function;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PostGridFragment extends Fragment {
   /**
    * The shared instance through which callers create new fragments.
    */
   public static final PostGridFragment.PostGridFactory factory;
   /**
    * Assigned in onViewCreated; getEmptyView throws if it is read before then.
    */
   public TextView emptyView;
   public RecyclerView recyclerView;
   /**
    * Built in onViewCreated and null before that, which the download callback checks for.
    */
   private PostAdapter2 adapter;
   /**
    * This list object itself is handed to the adapter and to PostFeed.replaceRecent.
    */
   private ArrayList posts;
   // The one observer of the latest requested download.
   private Observer downloadObserver;
   private final Lazy viewModel;

   public PostGridFragment() {
      this.posts = new ArrayList();
      // As in LinkDownloadFragment, the view model comes from the activity's store, so both
      // fragments in one activity see the same MusicViewModel.
      this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
         this,
         Reflection.getOrCreateKotlinClass(MusicViewModel.class),
         new PostGridFragment.PostGridStoreOwner(this),
         new PostGridFragment.PostGridExtrasProvider(null, this),
         new PostGridFragment.PostGridFactoryProvider(this)
      );
   }

   // Callback of the post adapter.
   public static Unit onPostClick(PostGridFragment fragment, PostItem item, String link) {
      return onPostClick$lambda$1(fragment, item, link);
   }

   // Callback of the album state observer.
   public static Unit onDownloadState(PostGridFragment fragment, long postId, Resource state) {
      return observePostDownload$lambda$2(fragment, postId, state);
   }

   private final MusicViewModel getViewModel() {
      return (MusicViewModel)this.viewModel.getValue();
   }

   private static final Unit onPostClick$lambda$1(PostGridFragment this$0, PostItem item, String context) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter(item, "it");
      // A non-null, non-empty link means a download was requested, so the post's album is loaded
      // and watched. A null or empty link opens the post: PostFeed.replaceRecent gets the post and
      // the whole list, then DetailActivity starts with the post under the "post" extra.
      if (context != null && context.length() != 0) {
         this$0.observePostDownload(item.getId());
      } else {
         PostFeed.instance.replaceRecent(item, this$0.posts);
         Intent intent = new Intent(this$0.requireActivity(), DetailActivity.class);
         intent.putExtra("post", item);
         this$0.startActivity(intent);
      }

      return Unit.INSTANCE;
   }

   private final void observePostDownload(long postId) {
      // The album load starts before the observer is attached.
      this.getViewModel().loadAlbum(postId);
      LiveData albumData = this.getViewModel().getAlbumDetailLiveData();
      // The lambda captures postId, so a completed state removes the tapped post no matter what
      // the state carries.
      Function1 listener = state -> onDownloadState(this, postId, (Resource)state);
      // observeForever is not tied to a lifecycle, so the previous observer is removed first and
      // at most one observer from this fragment stays attached. Tapping a second post before the
      // first finishes therefore drops the watch on the first.
      if (this.downloadObserver != null) {
         albumData.removeObserver(this.downloadObserver);
      }
      this.downloadObserver = new PostGridFragment.ObserverAdapter(listener);
      albumData.observeForever(this.downloadObserver);
   }

   // Drops the post from the grid once its download has completed.
   private static final Unit observePostDownload$lambda$2(PostGridFragment this$0, long postId, Resource state) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // Every state other than DownloadCompleted is ignored. After the removal, the empty view is
      // shown only when the adapter's item count has reached zero. For example, with three posts
      // and one completed, the empty view is left as it is.
      if (state instanceof Resource.DownloadCompleted) {
         PostAdapter2 postAdapter = this$0.adapter;
         if (postAdapter != null) {
            postAdapter.removePost(postId);
         }

         postAdapter = this$0.adapter;
         if (postAdapter != null && postAdapter.getItemCount() == 0) {
            this$0.getEmptyView().setVisibility(0);
         }
      }

      return Unit.INSTANCE;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Inflates the grid layout without attaching it to the container; the child views are looked
      // up in onViewCreated.
      return inflater.inflate(2131558490, container, false);
   }

   /**
    * Throws UninitializedPropertyAccessException, naming "empty", when read before onViewCreated
    * sets the field.
    */
   public final TextView getEmptyView() {
      TextView view = this.emptyView;
      if (view != null) {
         return view;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("empty");
         return null;
      }
   }

   /**
    * Throws UninitializedPropertyAccessException when read before onViewCreated sets the field.
    */
   public final RecyclerView getRecyclerView() {
      RecyclerView list = this.recyclerView;
      if (list != null) {
         return list;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
         return null;
      }
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      this.setRecyclerView(view.findViewById(2131362438));
      RecyclerView list = this.getRecyclerView();
      FragmentActivity activity = this.getActivity();
      // The grid shows three columns per row.
      list.setLayoutManager(new GridLayoutManager(activity, 3));
      this.setEmptyView(view.findViewById(2131362077));
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
      ArrayList items = this.posts;
      Function2 listener = (item, link) -> onPostClick(this, (PostItem)item, (String)link);
      this.adapter = new PostAdapter2(context, items, false, listener);
      this.getRecyclerView().setAdapter(this.adapter);
      // The empty view is hidden only when there are posts; otherwise it keeps the layout's
      // visibility.
      if (this.posts.size() > 0) {
         this.getEmptyView().setVisibility(8);
      }

   }

   public final void setEmptyView(TextView view) {
      Intrinsics.checkNotNullParameter(view, "<set-?>");
      this.emptyView = view;
   }

   /**
    * Must be called before onViewCreated, which is the only place the list is handed to the
    * adapter. A later call replaces the field but not the list the adapter already holds.
    */
   public final void setPosts(ArrayList items) {
      Intrinsics.checkNotNullParameter(items, "<set-?>");
      this.posts = items;
   }

   public final void setRecyclerView(RecyclerView list) {
      Intrinsics.checkNotNullParameter(list, "<set-?>");
      this.recyclerView = list;
   }

   static {
      factory = new PostGridFragment.PostGridFactory((DefaultConstructorMarker)null);
   }

   public static final class PostGridFactory {
      public PostGridFactory(DefaultConstructorMarker marker) {
         this();
      }

      private PostGridFactory() {
      }

      public final PostGridFragment newInstance(ArrayList posts) {
         PostGridFragment fragment = new PostGridFragment();
         // A null list becomes a new empty list, so posts is never null.
         if (posts == null) {
            posts = new ArrayList<>();
         }

         fragment.setPosts(posts);
         return fragment;
      }
   }

   /**
    * Wraps a Kotlin function as a LiveData Observer. Equality and hash come from the wrapped
    * function, so two wrappers around the same function count as the same observer.
    */
   static final class ObserverAdapter implements Observer, FunctionAdapter {
      private final Function1 function;

      ObserverAdapter(Function1 function) {
         Intrinsics.checkNotNullParameter(function, "function");
         this.function = function;
      }

      @Override
      public final Function getFunctionDelegate() {
         return this.function;
      }

      @Override
      public final void onChanged(Object value) {
         this.function.invoke(value);
      }

      @Override
      public final boolean equals(Object other) {
         return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate()) : false;
      }

      @Override
      public final int hashCode() {
         return this.getFunctionDelegate().hashCode();
      }
   }

   /**
    * Supplies the activity's default ViewModelProvider.Factory for the lazy view model.
    */
   public static final class PostGridFactoryProvider extends Lambda implements Function0 {
      private final Fragment fragment;

      public PostGridFactoryProvider(Fragment fragment) {
         super(0);
         this.fragment = fragment;
      }

      @Override
      public final ViewModelProvider.Factory invoke() {
         return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
      }
   }

   /**
    * Returns the producer's extras when one is given and is non-null, and otherwise the activity's
    * default creation extras; the fragment passes no producer.
    */
   public static final class PostGridExtrasProvider extends Lambda implements Function0 {
      private final Fragment fragment;
      private final Function0 provider;

      public PostGridExtrasProvider(Function0 provider, Fragment fragment) {
         super(0);
         this.provider = provider;
         this.fragment = fragment;
      }

      @Override
      public final CreationExtras invoke() {
         Function0 producer = this.provider;
         CreationExtras extras;
         if (producer != null) {
            extras = (CreationExtras)producer.invoke();
            if (extras != null) {
               return extras;
            }
         }

         extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
         return extras;
      }
   }

   /**
    * Scopes the view model to the activity's ViewModelStore rather than the fragment's own.
    */
   public static final class PostGridStoreOwner extends Lambda implements Function0 {
      private final Fragment fragment;

      public PostGridStoreOwner(Fragment fragment) {
         super(0);
         this.fragment = fragment;
      }

      @Override
      public final ViewModelStore invoke() {
         return this.fragment.requireActivity().getViewModelStore();
      }
   }
}
