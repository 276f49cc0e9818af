/*
 * Shows the download choices of one post: a fixed set of rows, one for each non-empty link field,
 * plus a list of online links backed by an ExoPlayer and a list of featured links. The post
 * arrives through LinkDownloadFactory.newInstance, which puts it in both the field and the
 * arguments. onCreate builds the player and both adapters from the field, and onViewCreated binds
 * the rows and attaches or hides the lists. Row and list callbacks end in startDownload, or in
 * Downloader.openUrl for a featured link chosen without download. A successful download removes
 * the post's track from a MusicViewModel shared with the host activity.
 */
package app.content;

import adapter.DownloadAdapter;
import adapter.FeaturedLinkAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import app.common.Downloader;
import app.common.UiExtensions;
import app.databinding.FragmentLinkDownloadBinding;
import app.user.MusicViewModel;

import com.Zenrezo.MuzixPuzix.model.FeaturedLink;
import com.Zenrezo.MuzixPuzix.model.PostItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LinkDownloadFragment extends HiltFragmentBaseA {
   /**
    * The shared instance, created in the static block, through which callers get new fragments
    * from newInstance.
    */
   public static final LinkDownloadFragment.LinkDownloadFactory factory;
   /**
    * Must be set before onCreate, for example by AudioAttributesBinder.setAudioAttributes.
    * onCreate reads it through getAudioAttributes only when the post has online links, and that
    * getter throws if the field is still null.
    */
   public AudioAttributes audioAttributes;
   /**
    * Stays null unless onCreate found a non-empty online link list on the post. onViewCreated
    * checks it both for null and for an item count of zero.
    */
   private DownloadAdapter onlineLinkAdapter;
   /**
    * Stays null unless onCreate found at least one featured link whose music or size string is
    * non-empty.
    */
   private FeaturedLinkAdapter featuredAdapter;
   /**
    * Created in onCreate together with onlineLinkAdapter, which receives it, and stopped and then
    * released in onDestroy. It is null when the post has no online links.
    */
   private ExoPlayer player;
   /**
    * Set by setPost before onCreate, or read back from the "post" argument in onViewCreated. Every
    * row click handler reads it again at the moment of the click.
    */
   private PostItem post;
   private final Lazy viewModel;

   public LinkDownloadFragment() {
      super(BindingInflater.INSTANCE);
      // The view model comes from the activity's ViewModelStore and uses the activity's default
      // factory, so this fragment shares one MusicViewModel with the activity and with other
      // fragments scoped the same way. The extras provider gets no producer, so it falls back to
      // the activity's default creation extras.
      this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MusicViewModel.class), new LinkDownloadFragment.LinkDownloadStoreOwner(this), new LinkDownloadFragment.LinkDownloadExtrasProvider(null, this), new LinkDownloadFragment.LinkDownloadFactoryProvider(this));
   }

   private final MusicViewModel getViewModel() {
      return (MusicViewModel)this.viewModel.getValue();
   }

   // Shows a button for every download link the post has and wires it to its link.
   private final void bindDownloadButtons() {
      // The post is checked again before each link. Intrinsics.checkNotNull throws a
      // NullPointerException on null, which onViewCreated rules out by calling this method only
      // once post is set. A row whose link is empty is left untouched, so it keeps the visibility
      // the layout gives it.
      PostItem item = this.post;
      Intrinsics.checkNotNull(item);
      if (item.getLinkdl128().length() > 0) {
         ((FragmentLinkDownloadBinding)this.getBinding()).row2.setVisibility(0);
         ((FragmentLinkDownloadBinding)this.getBinding()).row2.setOnClickListener(view -> openLinkdl128$lambda$5(this, view));
      }

      item = this.post;
      Intrinsics.checkNotNull(item);
      if (item.getLinkdl320().length() > 0) {
         ((FragmentLinkDownloadBinding)this.getBinding()).row3.setVisibility(0);
         ((FragmentLinkDownloadBinding)this.getBinding()).row3.setOnClickListener(view -> openLinkdl320$lambda$6(this, view));
      }

      item = this.post;
      Intrinsics.checkNotNull(item);
      if (item.getLinkdl480().length() > 0) {
         ((FragmentLinkDownloadBinding)this.getBinding()).row4.setVisibility(0);
         ((FragmentLinkDownloadBinding)this.getBinding()).row4.setOnClickListener(view -> openLinkdl480$lambda$7(this, view));
      }

      item = this.post;
      Intrinsics.checkNotNull(item);
      if (item.getLinkdl720().length() > 0) {
         ((FragmentLinkDownloadBinding)this.getBinding()).row5.setVisibility(0);
         ((FragmentLinkDownloadBinding)this.getBinding()).row5.setOnClickListener(view -> openLinkdl720$lambda$8(this, view));
      }

      item = this.post;
      Intrinsics.checkNotNull(item);
      // The 1080 link goes to row1 even though it is checked last among the linkdl fields. The row
      // numbers follow the layout, not the order of these checks.
      if (item.getLinkdl1080().length() > 0) {
         ((FragmentLinkDownloadBinding)this.getBinding()).row1.setVisibility(0);
         ((FragmentLinkDownloadBinding)this.getBinding()).row1.setOnClickListener(view -> openLinkdl1080$lambda$9(this, view));
      }

      item = this.post;
      Intrinsics.checkNotNull(item);
      // The album links map as follows: Zzalbum128 to row8, Album128 to row6, Zzalbum320 to row9,
      // Album320 to row7.
      if (item.getZzalbum128().length() > 0) {
         ((FragmentLinkDownloadBinding)this.getBinding()).row8.setVisibility(0);
         ((FragmentLinkDownloadBinding)this.getBinding()).row8.setOnClickListener(view -> openZzalbum128$lambda$1(this, view));
      }

      item = this.post;
      Intrinsics.checkNotNull(item);
      if (item.getAlbum128().length() > 0) {
         ((FragmentLinkDownloadBinding)this.getBinding()).row6.setVisibility(0);
         ((FragmentLinkDownloadBinding)this.getBinding()).row6.setOnClickListener(view -> openAlbum128$lambda$2(this, view));
      }

      item = this.post;
      Intrinsics.checkNotNull(item);
      if (item.getZzalbum320().length() > 0) {
         ((FragmentLinkDownloadBinding)this.getBinding()).row9.setVisibility(0);
         ((FragmentLinkDownloadBinding)this.getBinding()).row9.setOnClickListener(view -> openZzalbum320$lambda$3(this, view));
      }

      item = this.post;
      Intrinsics.checkNotNull(item);
      if (item.getAlbum320().length() > 0) {
         ((FragmentLinkDownloadBinding)this.getBinding()).row7.setVisibility(0);
         ((FragmentLinkDownloadBinding)this.getBinding()).row7.setOnClickListener(view -> openAlbum320$lambda$4(this, view));
      }

   }

   /**
    * Each handler reads its link from the current post when the row is tapped, not when it was
    * bound, and passes it to startDownload. The View argument is not used.
    */
   private static final void openZzalbum128$lambda$1(LinkDownloadFragment this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      PostItem item = this$0.post;
      Intrinsics.checkNotNull(item);
      this$0.startDownload(item.getZzalbum128());
   }

   private static final void openAlbum128$lambda$2(LinkDownloadFragment this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      PostItem item = this$0.post;
      Intrinsics.checkNotNull(item);
      this$0.startDownload(item.getAlbum128());
   }

   private static final void openZzalbum320$lambda$3(LinkDownloadFragment this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      PostItem item = this$0.post;
      Intrinsics.checkNotNull(item);
      this$0.startDownload(item.getZzalbum320());
   }

   private static final void openAlbum320$lambda$4(LinkDownloadFragment this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      PostItem item = this$0.post;
      Intrinsics.checkNotNull(item);
      this$0.startDownload(item.getAlbum320());
   }

   private static final void openLinkdl128$lambda$5(LinkDownloadFragment this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      PostItem item = this$0.post;
      Intrinsics.checkNotNull(item);
      this$0.startDownload(item.getLinkdl128());
   }

   private static final void openLinkdl320$lambda$6(LinkDownloadFragment this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      PostItem item = this$0.post;
      Intrinsics.checkNotNull(item);
      this$0.startDownload(item.getLinkdl320());
   }

   private static final void openLinkdl480$lambda$7(LinkDownloadFragment this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      PostItem item = this$0.post;
      Intrinsics.checkNotNull(item);
      this$0.startDownload(item.getLinkdl480());
   }

   private static final void openLinkdl720$lambda$8(LinkDownloadFragment this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      PostItem item = this$0.post;
      Intrinsics.checkNotNull(item);
      this$0.startDownload(item.getLinkdl720());
   }

   private static final void openLinkdl1080$lambda$9(LinkDownloadFragment this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      PostItem item = this$0.post;
      Intrinsics.checkNotNull(item);
      this$0.startDownload(item.getLinkdl1080());
   }

   /**
    * Nested scrolling is turned off before the adapter is attached. The adapter can be null here
    * when onCreate never built one for this list.
    */
   private final void setupRecycler(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
      recyclerView.setNestedScrollingEnabled(false);
      recyclerView.setAdapter(adapter);
   }

   /**
    * Online link adapter callback. Every reported link goes straight to startDownload, and the
    * Unit return fits the Function1 that wraps it.
    */
   private static final Unit onDownloadRequested$lambda$10(LinkDownloadFragment this$0, String it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter(it, "it");
      this$0.startDownload(it);
      return Unit.INSTANCE;
   }

   /**
    * Featured link callback. With download true, the link goes to startDownload, which may also
    * remove the post's track. With false, the link is only opened through Downloader.openUrl with
    * the fragment's context.
    */
   private static final Unit onLinkChosen$lambda$11(LinkDownloadFragment this$0, String it, boolean download) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter(it, "it");
      if (download) {
         this$0.startDownload(it);
      } else {
         Downloader downloader = Downloader.INSTANCE;
         Context context = this$0.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
         downloader.openUrl(context, it);
      }

      return Unit.INSTANCE;
   }

   /**
    * requireActivity throws IllegalStateException when the fragment is not attached, so this
    * method must run while it is attached. Only a true result from Downloader.startDownload passes
    * the post's id to MusicViewModel.removeTrack. A false result, or a null post, leaves the view
    * model unchanged.
    */
   private final void startDownload(String url) {
      Downloader downloader = Downloader.INSTANCE;
      FragmentActivity activity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
      // The third argument is the subscription flag from the base class.
      if (downloader.startDownload(activity, url, this.hasSubscription())) {
         PostItem item = this.post;
         if (item != null) {
            long postId = Long.valueOf(item.getId()).longValue();
            this.getViewModel().removeTrack(postId);
         }
      }

   }

   // Callback of the online link adapter.
   public static Unit onDownloadRequested(LinkDownloadFragment fragment, String link) {
      return onDownloadRequested$lambda$10(fragment, link);
   }

   // Callback of the featured link adapter.
   public static Unit onLinkChosen(LinkDownloadFragment fragment, String link, boolean download) {
      return onLinkChosen$lambda$11(fragment, link, download);
   }

   /**
    * The post is held in this field. newInstance also puts it in the fragment arguments, where
    * onViewCreated finds it for a fragment that the system re-creates.
    */
   public final void setPost(PostItem post) {
      // Only the field is written here. The "post" argument that onViewCreated falls back to is
      // set by newInstance alone. The call must come before onCreate for the player and adapters
      // to be built.
      this.post = post;
   }

   public final DownloadAdapter getOnlineLinkAdapter() {
      return this.onlineLinkAdapter;
   }

   public final ExoPlayer getPlayer() {
      return this.player;
   }

   @Override
   public void onDestroy() {
      // The player is stopped and then released. Both steps are skipped when onCreate never built
      // a player.
      super.onDestroy();
      Player current = this.player;
      if (current != null) {
         current.stop();
      }

      ExoPlayer exoPlayer = this.player;
      if (exoPlayer != null) {
         exoPlayer.release();
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // After the system re-creates the fragment, the field is empty and the post comes back from
      // the arguments that newInstance filled. onCreate has already run by then without a post, so
      // its adapters are still null and only the rows reflect the restored post.
      if (this.post == null && this.getArguments() != null) {
         this.post = (PostItem) this.getArguments().getSerializable("post");
      }
      // With no post at all, neither the rows nor the lists are touched.
      if (this.post != null) {
         this.bindDownloadButtons();
         DownloadAdapter downloadAdapter = this.onlineLinkAdapter;
         // The online list is hidden only when an adapter exists and holds no items. A missing
         // adapter still goes to setupRecycler, which then attaches null.
         if (downloadAdapter == null || downloadAdapter.getItemCount() != 0) {
            RecyclerView downloadList = ((FragmentLinkDownloadBinding)this.getBinding()).recyclerViewDownload;
            Intrinsics.checkNotNullExpressionValue(downloadList, "recyclerViewDownload");
            this.setupRecycler(downloadList, this.onlineLinkAdapter);
         } else {
            UiExtensions extensions = UiExtensions.instance;
            RecyclerView downloadList = ((FragmentLinkDownloadBinding)this.getBinding()).recyclerViewDownload;
            Intrinsics.checkNotNullExpressionValue(downloadList, "recyclerViewDownload");
            extensions.hideView(downloadList);
         }

         FeaturedLinkAdapter linkAdapter = this.featuredAdapter;
         // The featured list follows the same rule: it is hidden only for an existing empty
         // adapter, and otherwise attached even when the adapter is null.
         if (linkAdapter != null && linkAdapter.getItemCount() == 0) {
            UiExtensions extensions = UiExtensions.instance;
            RecyclerView featuredList = ((FragmentLinkDownloadBinding)this.getBinding()).recyclerViewFeatured;
            Intrinsics.checkNotNullExpressionValue(featuredList, "recyclerViewFeatured");
            extensions.hideView(featuredList);
         } else {
            RecyclerView featuredList = ((FragmentLinkDownloadBinding)this.getBinding()).recyclerViewFeatured;
            Intrinsics.checkNotNullExpressionValue(featuredList, "recyclerViewFeatured");
            this.setupRecycler(featuredList, this.featuredAdapter);
         }

      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Only the field is read here, not the arguments, so the player and adapters exist only for
      // a post given through setPost before this call.
      PostItem item = this.post;
      Collection featured = null;
      List onlineLinks;
      if (item != null) {
         onlineLinks = item.getOnlineLinks();
      } else {
         onlineLinks = null;
      }

      // The player is built only when the online link list is non-empty, so a post without online
      // links never gets an ExoPlayer.
      if (onlineLinks != null && !onlineLinks.isEmpty()) {
         Context context = this.requireContext();
         // The player pauses when audio becomes noisy, and the second setAudioAttributes argument
         // lets it manage audio focus. getAudioAttributes throws here if audioAttributes was never
         // set.
         this.player = new ExoPlayer.Builder(context).setHandleAudioBecomingNoisy(true).setWakeMode(1).setAudioAttributes(this.getAudioAttributes(), true).build();
         PostItem current = this.post;
         List links;
         // Falls back to an empty list when the post or its online links are null.
         if (current == null || (links = current.getOnlineLinks()) == null) {
            links = CollectionsKt.emptyList();
         }

         ExoPlayer exoPlayer = this.player;
         Intrinsics.checkNotNull(exoPlayer);
         // Each link the adapter reports goes through onDownloadRequested to startDownload.
         Function1 listener = url -> onDownloadRequested(this, (String)url);
         this.onlineLinkAdapter = new DownloadAdapter(links, exoPlayer, listener);
      }

      PostItem current = this.post;
      if (current != null) {
         // First pass: keep only featured links whose music or size string is non-empty. For
         // example, of three links where only the second has both strings empty, two are kept. If
         // every link has both empty, no featured adapter is built.
         Iterable downloads = current.getFeaturedDownloads();
         if (downloads != null) {
            featured = new ArrayList();
            for (Object element : downloads) {
               FeaturedLink link = (FeaturedLink)element;
               if (link.getMusic().length() > 0 || link.getSize().length() > 0) {
                  featured.add(element);
               }
            }
         }
      }

      // A second pass with the same filter builds the list the adapter receives; the first pass
      // only decided whether to build it.
      if (featured != null && !featured.isEmpty()) {
         PostItem source = this.post;
         Iterable downloads;
         List filtered;
         if (source != null && (downloads = source.getFeaturedDownloads()) != null) {
            filtered = new ArrayList();
            for (Object element : downloads) {
               FeaturedLink link = (FeaturedLink)element;
               if (link.getMusic().length() > 0 || link.getSize().length() > 0) {
                  filtered.add(element);
               }
            }
         } else {
            filtered = CollectionsKt.emptyList();
         }

         // The adapter's Boolean argument is unboxed when passed on, so a null value would throw a
         // NullPointerException.
         Function2 listener = (url, download) -> onLinkChosen(this, (String)url, (Boolean)download);
         this.featuredAdapter = new FeaturedLinkAdapter(filtered, listener);
      }
   }

   /**
    * Returns the stored attributes, or throws an UninitializedPropertyAccessException naming
    * audioAttributes when they were never set. The return after the throw is never reached.
    */
   public final AudioAttributes getAudioAttributes() {
      AudioAttributes attributes = this.audioAttributes;
      if (attributes != null) {
         return attributes;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("audioAttributes");
         return null;
      }
   }

   static {
      factory = new LinkDownloadFragment.LinkDownloadFactory((DefaultConstructorMarker)null);
   }

   /**
    * The public constructor only accepts the marker and forwards to the private one.
    */
   public static final class LinkDownloadFactory {
      public LinkDownloadFactory(DefaultConstructorMarker marker) {
         this();
      }

      private LinkDownloadFactory() {
      }

      /**
       * Puts the post in the field, for this instance's onCreate, and under the "post" key of a
       * new argument bundle, for onViewCreated of a re-created instance.
       */
      public final LinkDownloadFragment newInstance(PostItem post) {
         LinkDownloadFragment fragment = new LinkDownloadFragment();
         fragment.setPost(post);
         Bundle arguments = new Bundle();
         arguments.putSerializable("post", post);
         fragment.setArguments(arguments);
         return fragment;
      }
   }

   /**
    * Supplies the activity's default ViewModelProvider.Factory when the lazy view model is first
    * resolved.
    */
   public static final class LinkDownloadFactoryProvider extends Lambda implements Function0 {
      private final Fragment fragment;

      public LinkDownloadFactoryProvider(Fragment fragment) {
         super(0);
         this.fragment = fragment;
      }

      @Override
      public final ViewModelProvider.Factory invoke() {
         return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
      }
   }

   /**
    * Returns the producer's extras when a producer exists and gives a non-null value, and
    * otherwise the activity's default creation extras.
    */
   public static final class LinkDownloadExtrasProvider extends Lambda implements Function0 {
      private final Fragment fragment;
      private final Function0 provider;

      public LinkDownloadExtrasProvider(Function0 provider, Fragment fragment) {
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
   public static final class LinkDownloadStoreOwner extends Lambda implements Function0 {
      private final Fragment fragment;

      public LinkDownloadStoreOwner(Fragment fragment) {
         super(0);
         this.fragment = fragment;
      }

      @Override
      public final ViewModelStore invoke() {
         return this.fragment.requireActivity().getViewModelStore();
      }
   }

   /**
    * A function reference to FragmentLinkDownloadBinding.inflate, handed to the base class
    * constructor as a three-argument function.
    */
   static final class BindingInflater extends FunctionReferenceImpl implements Function3 {
      public static final BindingInflater INSTANCE = new BindingInflater();

      BindingInflater() {
         super(3, FragmentLinkDownloadBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/Zenrezo/MuzixPuzix/databinding/FragmentLinkDownloadBinding;", 0);
      }

      public final FragmentLinkDownloadBinding inflate$app_release(LayoutInflater p0, ViewGroup p1, boolean p2) {
         Intrinsics.checkNotNullParameter(p0, "p0");
         return FragmentLinkDownloadBinding.inflate(p0, p1, p2);
      }

      @Override
      public Object invoke(Object inflater, Object parent, Object attach) {
         // The arguments arrive untyped and are cast here. The attach flag is unboxed, so it must
         // not be null, and inflate$app_release rejects a null inflater.
         Boolean attachToParent = (Boolean)attach;
         return this.inflate$app_release((LayoutInflater)inflater, (ViewGroup)parent, attachToParent);
      }
   }
}
