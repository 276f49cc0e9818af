/*
 * Collects the fragment-level injection contract into one abstract type that extends Hilt's
 * FragmentComponent. Each listed fragment injector and listener interface, along with the fragment
 * view-model factory entry point, comes to any concrete component that subclasses it. One fragment
 * component can therefore serve every fragment screen named here.
 */
package app.di;

import dagger.hilt.android.components.FragmentComponent;
import app.content.AdvertiseDialogFragmentInjector;
import app.content.AwardFragmentListener;
import app.content.FavoriteFragmentInjector;
import app.content.FollowerFragmentInjector;
import app.content.FragmentInjector;
import app.content.HomeFragmentInjector;
import app.content.InviteFragmentInjector;
import app.content.LinkDownloadInjector;
import app.content.PlaylistEditListener;
import app.content.PlaylistFragmentInjector;
import app.content.PlaylistListener;
import app.content.ProfileFragmentInjector;
import app.content.ReferralFragmentListener;
import app.content.SearchFragmentInjector;
import app.content.SocialDialogFragmentInjector;
import app.content.SongFragmentInjector;
import app.content.SubPlaylistListener;
import dagger.hilt.internal.GeneratedComponent;
import lifecycle.ViewModelFactories.FragmentEntryPoint;

/**
 * A new fragment needs its injector interface added to this list. Otherwise casting the fragment
 * component to that type fails at runtime.
 */
public abstract class BaseFragmentBindings implements AdvertiseDialogFragmentInjector,
        LinkDownloadInjector, FavoriteFragmentInjector, FollowerFragmentInjector,
        HomeFragmentInjector, InviteFragmentInjector, PlaylistListener, PlaylistEditListener,
        AwardFragmentListener, ReferralFragmentListener, PlaylistFragmentInjector,
        ProfileFragmentInjector, FragmentInjector, SearchFragmentInjector,
        SocialDialogFragmentInjector, SongFragmentInjector, SubPlaylistListener,
        FragmentComponent, FragmentEntryPoint, GeneratedComponent {
}
