/*
 * Builds and wires the app's dependency graph for Hilt. One application component holds sixteen
 * cached bindings that are created on first use. Nested components for activity-retained scopes,
 * activities, fragments, view models and services are created on demand from chained builders.
 * Creation starts at DaggerAppComponent.builder(), which needs an ApplicationContextModule. The
 * application component then hands out retained-component and service builders, each retained
 * component hands out activity builders, and each activity component hands out fragment and
 * view-model builders. Every nested component keeps a reference to the application component and
 * reads shared objects through its static getters, so screens, the playback service and the
 * messaging receiver all share one instance of each cached binding.
 */
package app.di;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.Service;
import android.media.AudioManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.media3.exoplayer.ExoPlayer;

import api.MuzixApi;

import app.common.Preferences;
import app.content.AdvertiseFragmentSetters;
import app.content.AudioAttributesBinder;
import app.content.BaseBindingFragmentSetters;
import app.content.BottomSheetFragmentSetters;
import app.content.HomeFragmentSetters;
import app.content.InviteFragmentSetters;
import app.content.LinkDownloadFragment;
import app.content.MovieLinkFragment;
import app.content.PlaylistEditFragment;
import app.content.ProgressDialogSetters;
import app.content.RelatedFragment;
import app.content.SongFragmentSetters;
import app.data.ApiRepository;
import app.data.MuzixRepository;
import app.user.BaseViewModel;
import app.user.MusicViewModel;
import app.user.UserViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;


import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import com.Zenrezo.MuzixPuzix.App;
import com.Zenrezo.MuzixPuzix.activity.AboutUsActivity;
import com.Zenrezo.MuzixPuzix.activity.AdvertiseActivity;
import com.Zenrezo.MuzixPuzix.activity.ContactUsActivity;
import com.Zenrezo.MuzixPuzix.activity.DetailActivity;
import com.Zenrezo.MuzixPuzix.activity.EditProfileActivity;
import com.Zenrezo.MuzixPuzix.activity.FavoriteActivity;
import com.Zenrezo.MuzixPuzix.activity.LoginActivity;
import com.Zenrezo.MuzixPuzix.activity.MainActivity;
import com.Zenrezo.MuzixPuzix.activity.NewTicketActivity;
import com.Zenrezo.MuzixPuzix.activity.PlanActivity;
import com.Zenrezo.MuzixPuzix.activity.PushNotificationActivity;
import com.Zenrezo.MuzixPuzix.activity.ShowTicketActivity;
import com.Zenrezo.MuzixPuzix.activity.SplashActivity;
import com.Zenrezo.MuzixPuzix.activity.SupportActivity;
import com.Zenrezo.MuzixPuzix.activity.TicketActivity;
import com.Zenrezo.MuzixPuzix.activity.VerificationActivity;
import com.Zenrezo.MuzixPuzix.activity.VideoPlayerActivity;
import com.Zenrezo.MuzixPuzix.fragment.AdvertiseDialogFragment;
import com.Zenrezo.MuzixPuzix.fragment.FavoriteFragment;
import com.Zenrezo.MuzixPuzix.fragment.FollowerFragment;
import com.Zenrezo.MuzixPuzix.fragment.HomeFragment;
import com.Zenrezo.MuzixPuzix.fragment.InviteFragment;
import com.Zenrezo.MuzixPuzix.fragment.MyAwardFragment;
import com.Zenrezo.MuzixPuzix.fragment.MyReferralFragment;
import com.Zenrezo.MuzixPuzix.fragment.PlaylistFragment;
import com.Zenrezo.MuzixPuzix.fragment.ProfileFragment;
import com.Zenrezo.MuzixPuzix.fragment.SearchFragment;
import com.Zenrezo.MuzixPuzix.fragment.SocialDialogFragment;
import com.Zenrezo.MuzixPuzix.fragment.SongFragment;
import com.Zenrezo.MuzixPuzix.fragment.SubPlaylistFragment;
import com.Zenrezo.MuzixPuzix.model.Splash;
import com.Zenrezo.MuzixPuzix.model.UserAction;
import com.Zenrezo.MuzixPuzix.receiver.FirebaseMessagingReceiver;
import com.Zenrezo.MuzixPuzix.service.MediaPlaybackService;

import lifecycle.FactoryWrapperModule;
import lifecycle.ViewModelFactories;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import injection.AlertDialogFactory;
import injection.AlertDialogProvider;
import injection.ApiServiceProvider;
import injection.AppModule;
import injection.AudioManagerProvider;
import injection.ExoPlayerProvider;
import injection.FutureProvider;
import injection.LoggingInterceptorProvider;
import injection.NetworkModule;
import injection.NotificationManagerProvider;
import injection.OkHttpClientProvider;
import injection.PlayerDataProvider;
import injection.PlayerStateProvider;
import injection.RetrofitProvider;
import injection.SessionDataProvider;
import injection.SoundProvider;
import injection.SplashProvider;
import injection.UserActionProvider;

import injector.AboutUsFieldInjector;
import injector.AdvertiseFieldInjector;
import injector.BaseActivityFieldInjector;
import injector.ContactUsFieldInjector;
import injector.DetailActivityFieldInjector;
import injector.EditProfileFieldInjector;
import injector.LoginFieldInjector;
import injector.MainFieldInjector;
import injector.NewTicketFieldInjector;
import injector.PlanFieldInjector;
import injector.PushNotificationFieldInjector;
import injector.ShowTicketFieldInjector;
import injector.SplashFieldInjector;
import injector.SupportFieldInjector;
import injector.VerificationFieldInjector;
import injector.VideoPlayerFieldInjector;

import androidx.media3.common.AudioAttributes;

import messaging.FirebaseReceiverInjector;

import payment.PaymentManager;

import playback.MediaPlaybackServiceInjector;

import androidx.media3.exoplayer.source.MediaSource;

import retrofit2.Retrofit;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;

import androidx.media3.datasource.DataSource;

import java.util.Map;
import java.util.Set;

/**
 * Exposes only the static builder entry point and private nested types. The class is abstract, and
 * every component type used at runtime is one of its nested classes.
 */
public abstract class DaggerAppComponent {
    /**
     * Returns a new Builder on every call. Two builders produce two independent graphs, each with
     * its own cached player, HTTP client, repositories and notification manager.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * No setter exists for appModule or networkModule, so build always fills them with
         * default-constructed modules. Only the application context module comes from the caller.
         */
        private AppModule appModule;

        private ApplicationContextModule applicationContextModule;

        private NetworkModule networkModule;

        private Builder() {
        }

        @SuppressWarnings("unchecked")
        public Builder applicationContext(ApplicationContextModule appContextModule) {
            this.applicationContextModule = (ApplicationContextModule) Preconditions.checkNotNull(appContextModule);
            return this;
        }

        /**
         * Defaults the app module first, then checks that the context module was supplied, then
         * defaults the network module. checkBuilderRequirement throws IllegalStateException naming
         * ApplicationContextModule when it is missing, so no component is created without a
         * context. The result is typed as BaseReceiverBindings, and each call creates a separate
         * AppComponentImpl with its own cached providers.
         */
        public BaseReceiverBindings build() {
            if (this.appModule == null) {
                this.appModule = new AppModule();
            }
            Preconditions.checkBuilderRequirement(this.applicationContextModule, ApplicationContextModule.class);
            if (this.networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            return new AppComponentImpl(this.appModule, this.applicationContextModule, this.networkModule);
        }
    }

    /**
     * One-shot builder for a service-scoped component. service(...) must be called before build,
     * or build throws IllegalStateException. The component it creates reads every dependency from
     * the shared application component.
     */
    private static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        private final AppComponentImpl appComponentImpl;

        private Service service;

        private ServiceComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        @SuppressWarnings("unchecked")
        public ServiceComponentBuilder service(Service service) {
            // Null is rejected at once with NullPointerException. A second call replaces the
            // stored service.
            this.service = (Service) Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public BaseServiceHolder build() {
            // The requirement check runs before construction, so a component is never created
            // without a service having been set.
            Preconditions.checkBuilderRequirement(this.service, Service.class);
            return new ServiceComponentImpl(this.appComponentImpl, this.service);
        }
    }

    /**
     * Collects the SavedStateHandle and ViewModelLifecycle a view-model component needs. The field
     * named viewModelLifecycle holds the SavedStateHandle, and the field named
     * savedStateHandleHolder holds the ViewModelLifecycle; go by the declared types when changing
     * these.
     */
    private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private SavedStateHandle viewModelLifecycle;

        private ViewModelLifecycle savedStateHandleHolder;

        private ViewModelComponentBuilder(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        @SuppressWarnings("unchecked")
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle viewModelLifecycle) {
            // Rejects null immediately. Later calls overwrite the stored handle.
            this.viewModelLifecycle = (SavedStateHandle) Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle savedStateHandleHolder) {
            // Same contract as savedStateHandle: null throws NullPointerException at once, and the
            // last value set wins.
            this.savedStateHandleHolder = (ViewModelLifecycle) Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public BaseViewHolder build() {
            // Both values are mandatory. A missing SavedStateHandle is reported first, then a
            // missing ViewModelLifecycle, each as IllegalStateException. Every build produces a
            // new ViewModelComponentImpl and therefore three new, uncached view-model providers.
            Preconditions.checkBuilderRequirement(this.viewModelLifecycle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(this.savedStateHandleHolder, ViewModelLifecycle.class);
            return new ViewModelComponentImpl(this.appComponentImpl, this.activityRetainedComponentImpl, this.viewModelLifecycle, this.savedStateHandleHolder);
        }
    }

    /**
     * Carries all three enclosing components into the fragment component. Application bindings
     * come from appComponentImpl, and the host activity's dialog comes from activityComponentImpl.
     * The fragment must be set before build.
     */
    private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ActivityComponentImpl activityComponentImpl;

        private Fragment fragment;

        private FragmentComponentBuilder(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        @SuppressWarnings("unchecked")
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = (Fragment) Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public BaseFragmentBindings build() {
            Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
            // The fragment component is tied to the activity component that created this builder,
            // so its dialogs come from that host activity.
            return new FragmentComponentImpl(this.appComponentImpl, this.activityRetainedComponentImpl, this.activityComponentImpl, this.fragment);
        }
    }

    /**
     * Builds the per-activity component. It keeps the application and retained components so that
     * fragment and view-model builders created later can be handed the same parents.
     */
    private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private Activity activity;

        private ActivityComponentBuilder(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        @SuppressWarnings("unchecked")
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = (Activity) Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public BaseAppBindings build() {
            Preconditions.checkBuilderRequirement(this.activity, Activity.class);
            // Each activity component gets its own new AlertDialogFactory instance, which
            // getAppCompatDelegate later combines with this activity.
            return new ActivityComponentImpl(this.appComponentImpl, this.activityRetainedComponentImpl, new AlertDialogFactory(), this.activity);
        }
    }

    /**
     * Requires a SavedStateHandleHolder, stored in the field named
     * activityRetainedComponentManager, before build; the holder cannot be null.
     */
    private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        private final AppComponentImpl appComponentImpl;

        private dagger.hilt.android.internal.managers.SavedStateHandleHolder activityRetainedComponentManager;

        private ActivityRetainedComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        @SuppressWarnings("unchecked")
        public ActivityRetainedComponentBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder activityRetainedComponentManager) {
            this.activityRetainedComponentManager = (dagger.hilt.android.internal.managers.SavedStateHandleHolder) Preconditions.checkNotNull(activityRetainedComponentManager);
            return this;
        }

        @Override
        public BaseHiltHolder build() {
            // Missing holder throws IllegalStateException here. Otherwise a retained component is
            // created that shares this builder's application component.
            Preconditions.checkBuilderRequirement(this.activityRetainedComponentManager, dagger.hilt.android.internal.managers.SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(this.appComponentImpl, this.activityRetainedComponentManager);
        }
    }

    /**
     * Service component for MediaPlaybackService. It defines no providers of its own and draws
     * every injected value from the application component's cached bindings.
     */
    private static final class ServiceComponentImpl extends BaseServiceHolder {
        private final AppComponentImpl appComponentImpl;

        private final ServiceComponentImpl serviceComponentImpl = this;

        private ServiceComponentImpl(AppComponentImpl appComponentImpl, Service service) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Each get() returns the application's cached instance. The service therefore plays
         * through the same ExoPlayer that MainActivity, DetailActivity and AdvertiseDialogFragment
         * receive, and reads the same MuzixRepository that MusicViewModel gets. If nothing has
         * asked for the repository yet, this call builds the network chain behind it: API service,
         * Retrofit, OkHttpClient, UserAction and the id 2 object.
         */
        private MediaPlaybackService injectMediaPlaybackService(MediaPlaybackService mediaPlaybackService) {
            MediaPlaybackServiceInjector.injectSplash(mediaPlaybackService, (Splash) DaggerAppComponent.AppComponentImpl.getSplash(this.appComponentImpl).get());
            MediaPlaybackServiceInjector.injectPlayer(mediaPlaybackService, (ExoPlayer) DaggerAppComponent.AppComponentImpl.getExoPlayer(this.appComponentImpl).get());
            MediaPlaybackServiceInjector.injectRepository(mediaPlaybackService, (MuzixRepository) DaggerAppComponent.AppComponentImpl.getMuzixRepository(this.appComponentImpl).get());
            MediaPlaybackServiceInjector.injectUserAction(mediaPlaybackService, (UserAction) DaggerAppComponent.AppComponentImpl.getUserAction(this.appComponentImpl).get());
            return mediaPlaybackService;
        }

        @Override
        public void inject(MediaPlaybackService mediaPlaybackService) {
            injectMediaPlaybackService(mediaPlaybackService);
        }
    }

    /**
     * View-model component created by each ViewModelComponentBuilder.build call. It maps three
     * view-model class names to providers that build a new view model on each request, filled from
     * the shared application bindings.
     */
    private static final class ViewModelComponentImpl extends BaseViewHolder {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ViewModelComponentImpl viewModelComponentImpl = this;

        /**
         * These hold raw ViewModelSwitchingProviders. Unlike the application providers, they are
         * not memoized, so every get() yields a new view model.
         */
        private Provider baseViewModelProvider;

        private Provider musicViewModelProvider;

        private Provider userViewModelProvider;

        private ViewModelComponentImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle viewModelLifecycle, ViewModelLifecycle savedStateHandleHolder) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            initialize(viewModelLifecycle, savedStateHandleHolder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final SavedStateHandle viewModelLifecycleParam, final ViewModelLifecycle savedStateHandleHolderParam) {
            // Ids 0, 1 and 2 select BaseViewModel, MusicViewModel and UserViewModel in
            // ViewModelSwitchingProvider.get, so both sides must be renumbered together. Unlike
            // the application-wide bindings, these providers are not wrapped in DoubleCheck.
            this.baseViewModelProvider = (Provider) new ViewModelSwitchingProvider(this.appComponentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 0);
            this.musicViewModelProvider = (Provider) new ViewModelSwitchingProvider(this.appComponentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 1);
            this.userViewModelProvider = (Provider) new ViewModelSwitchingProvider(this.appComponentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 2);
        }

        @Override
        public Map getHiltViewModelMap() {
            // Keys are fully qualified class-name strings, and LazyClassKeyMap matches a Class
            // lookup against those names. A renamed or moved view-model class must therefore be
            // mirrored in ViewModelClassNames. ImmutableMap.of throws IllegalArgumentException on
            // a duplicate key, so two entries with the same text would fail at runtime here.
            return LazyClassKeyMap.of(ImmutableMap.of(ViewModelClassNames.baseViewModel, this.baseViewModelProvider, ViewModelClassNames.musicViewModel, this.musicViewModelProvider, ViewModelClassNames.userViewModel, this.userViewModelProvider));
        }

        @Override
        public Map getHiltViewModelAssistedMap() {
            // Returns an empty map: no view model in this component is built with assisted
            // arguments.
            return ImmutableMap.of();
        }

        /**
         * The strings must equal the real class names exactly, package included. The fields are
         * non-final statics, so reassigning one changes the key used by later getHiltViewModelMap
         * calls.
         */
        private abstract static class ViewModelClassNames {
            static String musicViewModel = "app.user.MusicViewModel";

            static String userViewModel = "app.user.UserViewModel";

            static String baseViewModel = "app.user.BaseViewModel";
        }

        // Creates a new view model for the given id on every call.
        private static final class ViewModelSwitchingProvider implements Provider {
            private final AppComponentImpl appComponentImpl;

            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

            private final ViewModelComponentImpl viewModelComponentImpl;

            /**
             * Fixed at construction. get accepts only 0, 1 and 2, and any other value fails there.
             */
            private final int id;

            ViewModelSwitchingProvider(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ViewModelComponentImpl viewModelComponentImpl, int i) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.viewModelComponentImpl = viewModelComponentImpl;
                this.id = i;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object get() {
                // Each branch passes the Application resolved from the application component's
                // context module. All other arguments are cached application bindings. Id 1,
                // MusicViewModel, receives MuzixRepository (id 11), ApiRepository (id 15), the id
                // 2 object cast to Preferences, and UserAction (id 1). Id 2, UserViewModel,
                // receives the same values minus MuzixRepository. Any other id reaches the
                // AssertionError, which carries the bad id.
                if (id == 0)
                    return new BaseViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerAppComponent.AppComponentImpl.getApplicationContext(this.appComponentImpl)));
                if (id == 1)
                    return new MusicViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerAppComponent.AppComponentImpl.getApplicationContext(this.appComponentImpl)), (MuzixRepository) DaggerAppComponent.AppComponentImpl.getMuzixRepository(this.appComponentImpl).get(), (ApiRepository) DaggerAppComponent.AppComponentImpl.getApiRepository(this.appComponentImpl).get(), (Preferences) DaggerAppComponent.AppComponentImpl.getPreferences(this.appComponentImpl).get(), (UserAction) DaggerAppComponent.AppComponentImpl.getUserAction(this.appComponentImpl).get());
                if (id == 2)
                    return new UserViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerAppComponent.AppComponentImpl.getApplicationContext(this.appComponentImpl)), (ApiRepository) DaggerAppComponent.AppComponentImpl.getApiRepository(this.appComponentImpl).get(), (Preferences) DaggerAppComponent.AppComponentImpl.getPreferences(this.appComponentImpl).get(), (UserAction) DaggerAppComponent.AppComponentImpl.getUserAction(this.appComponentImpl).get());
                throw new AssertionError(this.id);
            }
        }
    }

    /**
     * Per-activity component. It fills activity fields from cached application bindings plus an
     * AlertDialog built for this activity. It also creates fragment and view-model builders that
     * share its enclosing components.
     */
    private static final class ActivityComponentImpl extends BaseAppBindings {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        /**
         * Refers to this activity component despite the field name. fragmentComponentBuilder
         * passes it down, which is how fragments reach this activity's dialog helper.
         */
        private final ActivityComponentImpl activityRetainedComponentImplRef = this;

        private final AlertDialogFactory alertDialogFactory;

        private final Activity activity;

        private ActivityComponentImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, AlertDialogFactory alertDialogFactory, Activity activity) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.alertDialogFactory = alertDialogFactory;
            this.activity = activity;
        }

        @Override
        public ViewModelFactories.DelegatingFactory getDelegatingFactory() {
            // Combines the allowed view-model keys with a new ViewModelComponentBuilder. Each call
            // builds a new factory around a new builder rather than returning a stored one.
            return FactoryWrapperModule.createDelegatingFactory(getViewModelKeys(), new ViewModelComponentBuilder(this.appComponentImpl, this.activityRetainedComponentImpl));
        }

        @Override
        public void inject(AboutUsActivity aboutUsActivity) {
            injectAboutUsActivity(aboutUsActivity);
        }

        @Override
        public void inject(DetailActivity detailActivity) {
            injectDetailActivity(detailActivity);
        }

        @Override
        public void inject(PlanActivity planActivity) {
            injectPlanActivity(planActivity);
        }

        @Override
        public void inject(ShowTicketActivity showTicketActivity) {
            injectShowTicketActivity(showTicketActivity);
        }

        @Override
        public void inject(VerificationActivity verificationActivity) {
            injectVerificationActivity(verificationActivity);
        }

        @Override
        public void inject(MainActivity mainActivity) {
            injectMainActivity(mainActivity);
        }

        @Override
        public Map getViewModelKeys() {
            return LazyClassKeyMap.of(ImmutableMap.of(ActivityViewModelKeys.keyTwo, true, ActivityViewModelKeys.keyOne, true, ActivityViewModelKeys.keyThree, true));
        }

        @Override
        public void inject(NewTicketActivity newTicketActivity) {
            injectNewTicketActivity(newTicketActivity);
        }

        @Override
        public void inject(EditProfileActivity editProfileActivity) {
            injectEditProfileActivity(editProfileActivity);
        }

        @Override
        public void inject(LoginActivity loginActivity) {
            injectLoginActivity(loginActivity);
        }

        @Override
        public void inject(SupportActivity supportActivity) {
            injectSupportActivity(supportActivity);
        }

        @Override
        public void inject(PushNotificationActivity pushNotificationActivity) {
            injectPushNotificationActivity(pushNotificationActivity);
        }

        /**
         * Holds the same strings as ViewModelClassNames, kept separately. keyOne is
         * MusicViewModel, keyTwo is BaseViewModel and keyThree is UserViewModel. Insertion order
         * in getViewModelKeys does not affect lookups.
         */
        private abstract static class ActivityViewModelKeys {
            static String keyOne = "app.user.MusicViewModel";

            static String keyTwo = "app.user.BaseViewModel";

            static String keyThree = "app.user.UserViewModel";
        }

        @Override
        public void inject(AdvertiseActivity advertiseActivity) {
            injectAdvertiseActivity(advertiseActivity);
        }

        @Override
        public void inject(TicketActivity ticketActivity) {
            injectTicketActivity(ticketActivity);
        }

        @Override
        public void inject(VideoPlayerActivity videoPlayerActivity) {
            injectVideoPlayerActivity(videoPlayerActivity);
        }

        @Override
        public void inject(FavoriteActivity favoriteActivity) {
            injectFavoriteActivity(favoriteActivity);
        }

        @Override
        public void inject(SplashActivity splashActivity) {
            injectSplashActivity(splashActivity);
        }

        @Override
        public void inject(ContactUsActivity contactUsActivity) {
            injectContactUsActivity(contactUsActivity);
        }

        @Override
        public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
            // Unlike fragmentComponentBuilder, the view-model builder gets no reference to this
            // activity component. View models can therefore reach only application and
            // retained-level objects, never the activity's dialog.
            return new ViewModelComponentBuilder(this.appComponentImpl, this.activityRetainedComponentImpl);
        }

        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
            // The third argument is this activity component, so every fragment component built
            // here resolves dialogs against this activity.
            return new FragmentComponentBuilder(this.appComponentImpl, this.activityRetainedComponentImpl, this.activityRetainedComponentImplRef);
        }

        private EditProfileActivity injectEditProfileActivity(EditProfileActivity editProfileActivity) {
            // Most activity injectors set the base UserAction first and the screen-specific fields
            // after. Here the dialog comes from getAppCompatDelegate, which calls
            // AlertDialogProvider again each time because this class stores no dialog.
            BaseActivityFieldInjector.injectAction(editProfileActivity, (UserAction) DaggerAppComponent.AppComponentImpl.getUserAction(this.appComponentImpl).get());
            EditProfileFieldInjector.injectDialog(editProfileActivity, getAppCompatDelegate());
            return editProfileActivity;
        }

        private FavoriteActivity injectFavoriteActivity(FavoriteActivity favoriteActivity) {
            BaseActivityFieldInjector.injectAction(favoriteActivity, (UserAction) DaggerAppComponent.AppComponentImpl.getUserAction(this.appComponentImpl).get());
            return favoriteActivity;
        }

        private LoginActivity injectLoginActivity(LoginActivity loginActivity) {
            // LoginActivity receives UserAction, the cached Splash from id 3 and a dialog built
            // for this activity.
            BaseActivityFieldInjector.injectAction(loginActivity, (UserAction) DaggerAppComponent.AppComponentImpl.getUserAction(this.appComponentImpl).get());
            LoginFieldInjector.injectSplash(loginActivity, (Splash) DaggerAppComponent.AppComponentImpl.getSplash(this.appComponentImpl).get());
            LoginFieldInjector.injectDialog(loginActivity, getAppCompatDelegate());
            return loginActivity;
        }

        private MainActivity injectMainActivity(MainActivity mainActivity) {
            // MainActivity gets the shared ExoPlayer (id 5), Splash (id 3) and the cached
            // ListenableFuture from id 7. Because the future is cached, every MainActivity
            // injected from this graph receives the same future object, including one recreated
            // later. Once that future has completed, it stays completed for all of them.
            BaseActivityFieldInjector.injectAction(mainActivity, (UserAction) DaggerAppComponent.AppComponentImpl.getUserAction(this.appComponentImpl).get());
            MainFieldInjector.injectPlayer(mainActivity, (ExoPlayer) DaggerAppComponent.AppComponentImpl.getExoPlayer(this.appComponentImpl).get());
            MainFieldInjector.injectSplash(mainActivity, (Splash) DaggerAppComponent.AppComponentImpl.getSplash(this.appComponentImpl).get());
            MainFieldInjector.injectFuture(mainActivity, (com.google.common.util.concurrent.ListenableFuture) DaggerAppComponent.AppComponentImpl.getFuture(this.appComponentImpl).get());
            return mainActivity;
        }

        private NewTicketActivity injectNewTicketActivity(NewTicketActivity newTicketActivity) {
            BaseActivityFieldInjector.injectAction(newTicketActivity, (UserAction) DaggerAppComponent.AppComponentImpl.getUserAction(this.appComponentImpl).get());
            NewTicketFieldInjector.injectSplash(newTicketActivity, (Splash) DaggerAppComponent.AppComponentImpl.getSplash(this.appComponentImpl).get());
            NewTicketFieldInjector.injectDialog(newTicketActivity, getAppCompatDelegate());
            return newTicketActivity;
        }

        private PlanActivity injectPlanActivity(PlanActivity planActivity) {
            // Base UserAction and Splash come first. The PaymentManager and the dialog follow.
            BaseActivityFieldInjector.injectAction(planActivity, (UserAction) DaggerAppComponent.AppComponentImpl.getUserAction(this.appComponentImpl).get());
            PlanFieldInjector.injectSplash(planActivity, (Splash) DaggerAppComponent.AppComponentImpl.getSplash(this.appComponentImpl).get());
            // PlanActivity receives the PaymentManager from id 8 through injectService.
            PlanFieldInjector.injectService(planActivity, (PaymentManager) DaggerAppComponent.AppComponentImpl.getHelper(this.appComponentImpl).get());
            PlanFieldInjector.injectDialog(planActivity, getAppCompatDelegate());
            return planActivity;
        }

        private PushNotificationActivity injectPushNotificationActivity(PushNotificationActivity pushNotificationActivity) {
            // The only activity injector without the base UserAction step. It receives just the
            // NotificationManager from id 0, the same cached instance given to App and
            // FirebaseMessagingReceiver.
            PushNotificationFieldInjector.injectManager(pushNotificationActivity, (NotificationManager) DaggerAppComponent.AppComponentImpl.getNotificationManagerFactory(this.appComponentImpl).get());
            return pushNotificationActivity;
        }

        private ShowTicketActivity injectShowTicketActivity(ShowTicketActivity showTicketActivity) {
            BaseActivityFieldInjector.injectAction(showTicketActivity, (UserAction) DaggerAppComponent.AppComponentImpl.getUserAction(this.appComponentImpl).get());
            ShowTicketFieldInjector.injectDialog(showTicketActivity, getAppCompatDelegate());
            return showTicketActivity;
        }

        private SplashActivity injectSplashActivity(SplashActivity splashActivity) {
            BaseActivityFieldInjector.injectAction(splashActivity, (UserAction) DaggerAppComponent.AppComponentImpl.getUserAction(this.appComponentImpl).get());
            SplashFieldInjector.injectSplash(splashActivity, (Splash) DaggerAppComponent.AppComponentImpl.getSplash(this.appComponentImpl).get());
            // injectService receives the object from getPreferences, which is the id 2 binding
            // cast to Preferences. It is the same cached instance that view models, repositories
            // and fragments receive.
            SplashFieldInjector.injectService(splashActivity, (Preferences) DaggerAppComponent.AppComponentImpl.getPreferences(this.appComponentImpl).get());
            return splashActivity;
        }

        private SupportActivity injectSupportActivity(SupportActivity supportActivity) {
            // SupportActivity needs only UserAction and Splash, and no dialog.
            BaseActivityFieldInjector.injectAction(supportActivity, (UserAction) DaggerAppComponent.AppComponentImpl.getUserAction(this.appComponentImpl).get());
            SupportFieldInjector.injectSplash(supportActivity, (Splash) DaggerAppComponent.AppComponentImpl.getSplash(this.appComponentImpl).get());
            return supportActivity;
        }

        private TicketActivity injectTicketActivity(TicketActivity ticketActivity) {
            // TicketActivity and FavoriteActivity receive only the base UserAction.
            BaseActivityFieldInjector.injectAction(ticketActivity, (UserAction) DaggerAppComponent.AppComponentImpl.getUserAction(this.appComponentImpl).get());
            return ticketActivity;
        }

        private VerificationActivity injectVerificationActivity(VerificationActivity verificationActivity) {
            // The dialog is set before Splash here, the reverse of LoginActivity. Each setter
            // writes its own field, so the order only matters if a setter reads other fields.
            BaseActivityFieldInjector.injectAction(verificationActivity, (UserAction) DaggerAppComponent.AppComponentImpl.getUserAction(this.appComponentImpl).get());
            VerificationFieldInjector.injectDialog(verificationActivity, getAppCompatDelegate());
            VerificationFieldInjector.injectSplash(verificationActivity, (Splash) DaggerAppComponent.AppComponentImpl.getSplash(this.appComponentImpl).get());
            return verificationActivity;
        }

        private VideoPlayerActivity injectVideoPlayerActivity(VideoPlayerActivity videoPlayerActivity) {
            BaseActivityFieldInjector.injectAction(videoPlayerActivity, (UserAction) DaggerAppComponent.AppComponentImpl.getUserAction(this.appComponentImpl).get());
            // VideoPlayerActivity receives the AudioAttributes that ExoPlayer was built with, not the
            // player itself.
            VideoPlayerFieldInjector.injectPlayer(videoPlayerActivity, (AudioAttributes) DaggerAppComponent.AppComponentImpl.getPlayerState(this.appComponentImpl).get());
            return videoPlayerActivity;
        }

        /**
         * Returns an AlertDialog built by AlertDialogProvider from this component's factory and
         * activity. Nothing is cached, so each activity or fragment injector that asks for a
         * dialog triggers a separate provider call.
         */
        private androidx.appcompat.app.AlertDialog getAppCompatDelegate() {
            return AlertDialogProvider.provideAlertDialog(this.alertDialogFactory, this.activity);
        }

        /**
         * Static bridge that lets FragmentComponentImpl reach the private dialog builder. A
         * fragment's dialog is therefore built against the host activity, not the fragment.
         */
        static androidx.appcompat.app.AlertDialog getAppCompatDelegateOf(ActivityComponentImpl activityComponentImpl) {
            return activityComponentImpl.getAppCompatDelegate();
        }

        private AboutUsActivity injectAboutUsActivity(AboutUsActivity aboutUsActivity) {
            // AboutUsActivity, AdvertiseActivity and ContactUsActivity share one shape:
            // UserAction, then the cached Splash.
            BaseActivityFieldInjector.injectAction(aboutUsActivity, (UserAction) DaggerAppComponent.AppComponentImpl.getUserAction(this.appComponentImpl).get());
            AboutUsFieldInjector.injectSplash(aboutUsActivity, (Splash) DaggerAppComponent.AppComponentImpl.getSplash(this.appComponentImpl).get());
            return aboutUsActivity;
        }

        private AdvertiseActivity injectAdvertiseActivity(AdvertiseActivity advertiseActivity) {
            BaseActivityFieldInjector.injectAction(advertiseActivity, (UserAction) DaggerAppComponent.AppComponentImpl.getUserAction(this.appComponentImpl).get());
            AdvertiseFieldInjector.injectSplash(advertiseActivity, (Splash) DaggerAppComponent.AppComponentImpl.getSplash(this.appComponentImpl).get());
            return advertiseActivity;
        }

        private ContactUsActivity injectContactUsActivity(ContactUsActivity contactUsActivity) {
            BaseActivityFieldInjector.injectAction(contactUsActivity, (UserAction) DaggerAppComponent.AppComponentImpl.getUserAction(this.appComponentImpl).get());
            ContactUsFieldInjector.injectSplash(contactUsActivity, (Splash) DaggerAppComponent.AppComponentImpl.getSplash(this.appComponentImpl).get());
            return contactUsActivity;
        }

        private DetailActivity injectDetailActivity(DetailActivity detailActivity) {
            // DetailActivity receives AudioManager (id 4), Splash (id 3), a dialog and the shared
            // ExoPlayer (id 5). If this is the first request for the player, it also creates the
            // AudioAttributes from id 6, since ExoPlayer creation asks for them.
            BaseActivityFieldInjector.injectAction(detailActivity, (UserAction) DaggerAppComponent.AppComponentImpl.getUserAction(this.appComponentImpl).get());
            DetailActivityFieldInjector.injectAudioManager(detailActivity, (AudioManager) DaggerAppComponent.AppComponentImpl.getAudioManager(this.appComponentImpl).get());
            DetailActivityFieldInjector.injectSplash(detailActivity, (Splash) DaggerAppComponent.AppComponentImpl.getSplash(this.appComponentImpl).get());
            DetailActivityFieldInjector.injectDialog(detailActivity, getAppCompatDelegate());
            DetailActivityFieldInjector.injectPlayer(detailActivity, (ExoPlayer) DaggerAppComponent.AppComponentImpl.getExoPlayer(this.appComponentImpl).get());
            return detailActivity;
        }
    }

    /**
     * Per-fragment component. Most fragments get the same three base values through
     * BaseBindingFragmentSetters, and a few add player or dialog values. The two dialog fragments
     * use BottomSheetFragmentSetters for UserAction instead.
     */
    private static final class FragmentComponentImpl extends BaseFragmentBindings {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ActivityComponentImpl activityComponentImpl;

        private final FragmentComponentImpl fragmentComponentImpl = this;

        private FragmentComponentImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl, Fragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public ViewModelFactories.DelegatingFactory getDelegatingFactory() {
            // Delegates to the host activity's factory, so fragment view models use the same keys
            // and a new view-model builder on every call.
            return this.activityComponentImpl.getDelegatingFactory();
        }

        @Override
        public void inject(AdvertiseDialogFragment advertiseDialogFragment) {
            injectAdvertiseDialogFragment(advertiseDialogFragment);
        }

        @Override
        public void inject(HomeFragment homeFragment) {
            injectHomeFragment(homeFragment);
        }

        @Override
        public void inject(MyReferralFragment myReferralFragment) {
            injectMyReferralFragment(myReferralFragment);
        }

        @Override
        public void inject(SongFragment songFragment) {
            injectSongFragment(songFragment);
        }

        @Override
        public void inject(SocialDialogFragment socialDialogFragment) {
            injectSocialDialogFragment(socialDialogFragment);
        }

        @Override
        public void inject(PlaylistFragment playlistFragment) {
            injectPlaylistFragment(playlistFragment);
        }

        @Override
        public void inject(PlaylistEditFragment playlistEditFragment) {
            injectPlaylistEditFragment(playlistEditFragment);
        }

        @Override
        public void inject(FollowerFragment followerFragment) {
            injectFollowerFragment(followerFragment);
        }

        @Override
        public void inject(MyAwardFragment myAwardFragment) {
            injectMyAwardFragment(myAwardFragment);
        }

        @Override
        public void inject(SearchFragment searchFragment) {
            injectSearchFragment(searchFragment);
        }

        @Override
        public void inject(InviteFragment inviteFragment) {
            injectInviteFragment(inviteFragment);
        }

        @Override
        public void inject(ProfileFragment profileFragment) {
            injectProfileFragment(profileFragment);
        }

        @Override
        public void inject(LinkDownloadFragment linkDownloadFragment) {
            injectLinkDownloadFragment(linkDownloadFragment);
        }

        @Override
        public void inject(MovieLinkFragment movieLinkFragment) {
            injectMovieLinkFragment(movieLinkFragment);
        }

        @Override
        public void inject(SubPlaylistFragment subPlaylistFragment) {
            injectSubPlaylistFragment(subPlaylistFragment);
        }

        @Override
        public void inject(RelatedFragment relatedFragment) {
            injectRelatedFragment(relatedFragment);
        }

        @Override
        public void inject(FavoriteFragment favoriteFragment) {
            injectFavoriteFragment(favoriteFragment);
        }

        private MyAwardFragment injectMyAwardFragment(MyAwardFragment myAwardFragment) {
            // Sets the base trio: UserAction (id 1), Splash (id 3) and the id 2 object typed as
            // Preferences. All three are cached, so every fragment and activity in this graph sees
            // the same three instances.
            BaseBindingFragmentSetters.setUserAction(myAwardFragment, (UserAction) DaggerAppComponent.AppComponentImpl.getUserAction(this.appComponentImpl).get());
            BaseBindingFragmentSetters.setSplash(myAwardFragment, (Splash) DaggerAppComponent.AppComponentImpl.getSplash(this.appComponentImpl).get());
            BaseBindingFragmentSetters.setPreferences(myAwardFragment, (Preferences) DaggerAppComponent.AppComponentImpl.getPreferences(this.appComponentImpl).get());
            return myAwardFragment;
        }

        private MyReferralFragment injectMyReferralFragment(MyReferralFragment myReferralFragment) {
            BaseBindingFragmentSetters.setUserAction(myReferralFragment, (UserAction) DaggerAppComponent.AppComponentImpl.getUserAction(this.appComponentImpl).get());
            BaseBindingFragmentSetters.setSplash(myReferralFragment, (Splash) DaggerAppComponent.AppComponentImpl.getSplash(this.appComponentImpl).get());
            BaseBindingFragmentSetters.setPreferences(myReferralFragment, (Preferences) DaggerAppComponent.AppComponentImpl.getPreferences(this.appComponentImpl).get());
            return myReferralFragment;
        }

        private PlaylistFragment injectPlaylistFragment(PlaylistFragment playlistFragment) {
            BaseBindingFragmentSetters.setUserAction(playlistFragment, (UserAction) DaggerAppComponent.AppComponentImpl.getUserAction(this.appComponentImpl).get());
            BaseBindingFragmentSetters.setSplash(playlistFragment, (Splash) DaggerAppComponent.AppComponentImpl.getSplash(this.appComponentImpl).get());
            BaseBindingFragmentSetters.setPreferences(playlistFragment, (Preferences) DaggerAppComponent.AppComponentImpl.getPreferences(this.appComponentImpl).get());
            return playlistFragment;
        }

        private ProfileFragment injectProfileFragment(ProfileFragment profileFragment) {
            BaseBindingFragmentSetters.setUserAction(profileFragment, (UserAction) DaggerAppComponent.AppComponentImpl.getUserAction(this.appComponentImpl).get());
            BaseBindingFragmentSetters.setSplash(profileFragment, (Splash) DaggerAppComponent.AppComponentImpl.getSplash(this.appComponentImpl).get());
            BaseBindingFragmentSetters.setPreferences(profileFragment, (Preferences) DaggerAppComponent.AppComponentImpl.getPreferences(this.appComponentImpl).get());
            return profileFragment;
        }

        private RelatedFragment injectRelatedFragment(RelatedFragment relatedFragment) {
            BaseBindingFragmentSetters.setUserAction(relatedFragment, (UserAction) DaggerAppComponent.AppComponentImpl.getUserAction(this.appComponentImpl).get());
            BaseBindingFragmentSetters.setSplash(relatedFragment, (Splash) DaggerAppComponent.AppComponentImpl.getSplash(this.appComponentImpl).get());
            BaseBindingFragmentSetters.setPreferences(relatedFragment, (Preferences) DaggerAppComponent.AppComponentImpl.getPreferences(this.appComponentImpl).get());
            return relatedFragment;
        }

        private SearchFragment injectSearchFragment(SearchFragment searchFragment) {
            BaseBindingFragmentSetters.setUserAction(searchFragment, (UserAction) DaggerAppComponent.AppComponentImpl.getUserAction(this.appComponentImpl).get());
            BaseBindingFragmentSetters.setSplash(searchFragment, (Splash) DaggerAppComponent.AppComponentImpl.getSplash(this.appComponentImpl).get());
            BaseBindingFragmentSetters.setPreferences(searchFragment, (Preferences) DaggerAppComponent.AppComponentImpl.getPreferences(this.appComponentImpl).get());
            return searchFragment;
        }

        private SocialDialogFragment injectSocialDialogFragment(SocialDialogFragment socialDialogFragment) {
            // The bottom-sheet dialog fragments receive UserAction through setMyUser and skip the
            // Splash and Preferences setters used by the binding fragments.
            BottomSheetFragmentSetters.setMyUser(socialDialogFragment, (UserAction) DaggerAppComponent.AppComponentImpl.getUserAction(this.appComponentImpl).get());
            return socialDialogFragment;
        }

        private SongFragment injectSongFragment(SongFragment songFragment) {
            BaseBindingFragmentSetters.setUserAction(songFragment, (UserAction) DaggerAppComponent.AppComponentImpl.getUserAction(this.appComponentImpl).get());
            BaseBindingFragmentSetters.setSplash(songFragment, (Splash) DaggerAppComponent.AppComponentImpl.getSplash(this.appComponentImpl).get());
            BaseBindingFragmentSetters.setPreferences(songFragment, (Preferences) DaggerAppComponent.AppComponentImpl.getPreferences(this.appComponentImpl).get());
            // Gets the host activity's dialog through getAppCompatDelegateOf. This relies on
            // activityComponentImpl being set, which holds for components created by
            // fragmentComponentBuilder.
            SongFragmentSetters.setActionBar(songFragment, ActivityComponentImpl.getAppCompatDelegateOf(this.activityComponentImpl));
            return songFragment;
        }

        private SubPlaylistFragment injectSubPlaylistFragment(SubPlaylistFragment subPlaylistFragment) {
            BaseBindingFragmentSetters.setUserAction(subPlaylistFragment, (UserAction) DaggerAppComponent.AppComponentImpl.getUserAction(this.appComponentImpl).get());
            BaseBindingFragmentSetters.setSplash(subPlaylistFragment, (Splash) DaggerAppComponent.AppComponentImpl.getSplash(this.appComponentImpl).get());
            BaseBindingFragmentSetters.setPreferences(subPlaylistFragment, (Preferences) DaggerAppComponent.AppComponentImpl.getPreferences(this.appComponentImpl).get());
            return subPlaylistFragment;
        }

        private AdvertiseDialogFragment injectAdvertiseDialogFragment(AdvertiseDialogFragment advertiseDialogFragment) {
            BottomSheetFragmentSetters.setMyUser(advertiseDialogFragment, (UserAction) DaggerAppComponent.AppComponentImpl.getUserAction(this.appComponentImpl).get());
            // Besides UserAction, this dialog gets Splash and the shared ExoPlayer. If this is the
            // first request for the player, it builds the player and the id 6 AudioAttributes
            // along with it.
            AdvertiseFragmentSetters.setSplash(advertiseDialogFragment, (Splash) DaggerAppComponent.AppComponentImpl.getSplash(this.appComponentImpl).get());
            AdvertiseFragmentSetters.setPlayer(advertiseDialogFragment, (ExoPlayer) DaggerAppComponent.AppComponentImpl.getExoPlayer(this.appComponentImpl).get());
            return advertiseDialogFragment;
        }

        private LinkDownloadFragment injectLinkDownloadFragment(LinkDownloadFragment linkDownloadFragment) {
            BaseBindingFragmentSetters.setUserAction(linkDownloadFragment, (UserAction) DaggerAppComponent.AppComponentImpl.getUserAction(this.appComponentImpl).get());
            BaseBindingFragmentSetters.setSplash(linkDownloadFragment, (Splash) DaggerAppComponent.AppComponentImpl.getSplash(this.appComponentImpl).get());
            BaseBindingFragmentSetters.setPreferences(linkDownloadFragment, (Preferences) DaggerAppComponent.AppComponentImpl.getPreferences(this.appComponentImpl).get());
            // LinkDownloadFragment additionally receives the shared AudioAttributes through
            // AudioAttributesBinder.
            AudioAttributesBinder.setAudioAttributes(linkDownloadFragment, (AudioAttributes) DaggerAppComponent.AppComponentImpl.getPlayerState(this.appComponentImpl).get());
            return linkDownloadFragment;
        }

        private FavoriteFragment injectFavoriteFragment(FavoriteFragment favoriteFragment) {
            BaseBindingFragmentSetters.setUserAction(favoriteFragment, (UserAction) DaggerAppComponent.AppComponentImpl.getUserAction(this.appComponentImpl).get());
            BaseBindingFragmentSetters.setSplash(favoriteFragment, (Splash) DaggerAppComponent.AppComponentImpl.getSplash(this.appComponentImpl).get());
            BaseBindingFragmentSetters.setPreferences(favoriteFragment, (Preferences) DaggerAppComponent.AppComponentImpl.getPreferences(this.appComponentImpl).get());
            return favoriteFragment;
        }

        private FollowerFragment injectFollowerFragment(FollowerFragment followerFragment) {
            BaseBindingFragmentSetters.setUserAction(followerFragment, (UserAction) DaggerAppComponent.AppComponentImpl.getUserAction(this.appComponentImpl).get());
            BaseBindingFragmentSetters.setSplash(followerFragment, (Splash) DaggerAppComponent.AppComponentImpl.getSplash(this.appComponentImpl).get());
            BaseBindingFragmentSetters.setPreferences(followerFragment, (Preferences) DaggerAppComponent.AppComponentImpl.getPreferences(this.appComponentImpl).get());
            return followerFragment;
        }

        private HomeFragment injectHomeFragment(HomeFragment homeFragment) {
            BaseBindingFragmentSetters.setUserAction(homeFragment, (UserAction) DaggerAppComponent.AppComponentImpl.getUserAction(this.appComponentImpl).get());
            BaseBindingFragmentSetters.setSplash(homeFragment, (Splash) DaggerAppComponent.AppComponentImpl.getSplash(this.appComponentImpl).get());
            BaseBindingFragmentSetters.setPreferences(homeFragment, (Preferences) DaggerAppComponent.AppComponentImpl.getPreferences(this.appComponentImpl).get());
            // setCallback receives the same cached Preferences-typed instance passed to
            // setPreferences just above, not a second object.
            HomeFragmentSetters.setCallback(homeFragment, (Preferences) DaggerAppComponent.AppComponentImpl.getPreferences(this.appComponentImpl).get());
            return homeFragment;
        }

        private InviteFragment injectInviteFragment(InviteFragment inviteFragment) {
            BaseBindingFragmentSetters.setUserAction(inviteFragment, (UserAction) DaggerAppComponent.AppComponentImpl.getUserAction(this.appComponentImpl).get());
            BaseBindingFragmentSetters.setSplash(inviteFragment, (Splash) DaggerAppComponent.AppComponentImpl.getSplash(this.appComponentImpl).get());
            BaseBindingFragmentSetters.setPreferences(inviteFragment, (Preferences) DaggerAppComponent.AppComponentImpl.getPreferences(this.appComponentImpl).get());
            // Besides the base values, InviteFragment receives the activity's dialog, the shared
            // AudioAttributes and the PlayerData built from SessionData.
            InviteFragmentSetters.setActionBar(inviteFragment, ActivityComponentImpl.getAppCompatDelegateOf(this.activityComponentImpl));
            InviteFragmentSetters.setFirstCallback(inviteFragment, (AudioAttributes) DaggerAppComponent.AppComponentImpl.getPlayerState(this.appComponentImpl).get());
            // The id 9 value is typed MediaSource.Factory here. Requesting it first builds id 10's
            // DataSource.Factory from the Application, and both are then cached for later
            // requests.
            InviteFragmentSetters.setSecondCallback(inviteFragment, (MediaSource.Factory) DaggerAppComponent.AppComponentImpl.getPlayerData(this.appComponentImpl).get());
            return inviteFragment;
        }

        private MovieLinkFragment injectMovieLinkFragment(MovieLinkFragment movieLinkFragment) {
            BaseBindingFragmentSetters.setUserAction(movieLinkFragment, (UserAction) DaggerAppComponent.AppComponentImpl.getUserAction(this.appComponentImpl).get());
            BaseBindingFragmentSetters.setSplash(movieLinkFragment, (Splash) DaggerAppComponent.AppComponentImpl.getSplash(this.appComponentImpl).get());
            BaseBindingFragmentSetters.setPreferences(movieLinkFragment, (Preferences) DaggerAppComponent.AppComponentImpl.getPreferences(this.appComponentImpl).get());
            return movieLinkFragment;
        }

        private PlaylistEditFragment injectPlaylistEditFragment(PlaylistEditFragment playlistEditFragment) {
            BaseBindingFragmentSetters.setUserAction(playlistEditFragment, (UserAction) DaggerAppComponent.AppComponentImpl.getUserAction(this.appComponentImpl).get());
            BaseBindingFragmentSetters.setSplash(playlistEditFragment, (Splash) DaggerAppComponent.AppComponentImpl.getSplash(this.appComponentImpl).get());
            BaseBindingFragmentSetters.setPreferences(playlistEditFragment, (Preferences) DaggerAppComponent.AppComponentImpl.getPreferences(this.appComponentImpl).get());
            // setProgressDialog receives an AlertDialog from a new provider call against the host
            // activity, separate from any dialog the activity itself was given.
            ProgressDialogSetters.setProgressDialog(playlistEditFragment, ActivityComponentImpl.getAppCompatDelegateOf(this.activityComponentImpl));
            return playlistEditFragment;
        }
    }

    /**
     * Retained component that sits between the application and activity components. It owns one
     * memoized ActivityRetainedLifecycle, and every activity component it creates shares it as a
     * parent.
     */
    private static final class ActivityRetainedComponentImpl extends BaseHiltHolder {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

        private Provider activityRetainedLifecycleProvider;

        private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl, dagger.hilt.android.internal.managers.SavedStateHandleHolder activityRetainedComponentManager) {
            this.appComponentImpl = appComponentImpl;
            initialize(activityRetainedComponentManager);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final dagger.hilt.android.internal.managers.SavedStateHandleHolder activityRetainedComponentManagerParam) {
            // Only id 0 exists. It is wrapped in DoubleCheck like the application-wide
            // bindings, so one retained component reuses one lifecycle object across calls.
            this.activityRetainedLifecycleProvider =
                    DoubleCheck.provider(new ActivityRetainedSwitchingProvider(this.appComponentImpl, this.activityRetainedComponentImpl, 0));
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // Returns the same lifecycle object on every call for this retained component because
            // the provider is DoubleCheck-wrapped. Different retained components get different
            // objects.
            return (ActivityRetainedLifecycle) this.activityRetainedLifecycleProvider.get();
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            // Each call returns a new builder, and every activity component built from it shares
            // this retained component.
            return new ActivityComponentBuilder(this.appComponentImpl, this.activityRetainedComponentImpl);
        }

        private static final class ActivityRetainedSwitchingProvider implements Provider {
            private final AppComponentImpl appComponentImpl;

            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

            private final int id;

            ActivityRetainedSwitchingProvider(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, int i) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.id = i;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object get() {
                // The lifecycle comes from Hilt's own lifecycle module factory and needs no input
                // from this graph.
                if (id == 0)
                    return dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
                throw new AssertionError(this.id);
            }
        }
    }

    /**
     * Root component. It owns the three modules and sixteen memoized providers indexed 0 to 15.
     * Nested components read them through the static getters below, and App and the messaging
     * receiver are injected here directly.
     */
    private static final class AppComponentImpl extends BaseReceiverBindings {
        private final AppComponentImpl appComponentImpl = this;

        private final AppModule appModule;

        private final NetworkModule networkModule;

        private final ApplicationContextModule applicationContextModule;

        /**
         * Id 0: the NotificationManager built by NotificationManagerProvider. injectApp,
         * injectFirebaseMessagingReceiver and getNotificationManagerFactory use it.
         */
        private Provider notificationManagerFactoryProvider;

        /**
         * Id 2: the result of SoundProvider.provideSound. getPreferences returns this provider,
         * and every consumer casts its value to Preferences.
         */
        private Provider notificationManagerProvider;

        /**
         * Id 1: UserAction, built from the id 2 object. It is injected into nearly every screen
         * and is also fed into the OkHttpClient.
         */
        private Provider userActionProvider;

        /**
         * Id 3: Splash, needing only appModule. Retrofit and many screens receive it.
         */
        private Provider splashProvider;

        /**
         * Id 4: AudioManager, built from the Application and read only by DetailActivity.
         */
        private Provider audioManagerProvider;

        /**
         * Id 6: AudioAttributes, shared by ExoPlayer and by the UI targets that call
         * getPlayerState.
         */
        private Provider playerStateProvider;

        /**
         * Id 5: the single ExoPlayer for this graph. Every holder receives the same object, so
         * releasing it in one place leaves it unusable for all.
         */
        private Provider exoPlayerProvider;

        /**
         * Id 7: a ListenableFuture from FutureProvider built with the Application, cached like the
         * rest.
         */
        private Provider futureProvider;

        /**
         * Id 8: PaymentManager, read through getHelper.
         */
        private Provider helperProvider;

        /**
         * Id 9: PlayerData, which depends on id 10.
         */
        private Provider playerDataProvider;

        /**
         * Id 10: SessionData, a DataSource.Factory built from the Application.
         */
        private Provider sessionDataProvider;

        /**
         * Id 14: OkHttpClient, built from UserAction and a logging interceptor.
         */
        private Provider okHttpClientProvider;

        /**
         * Id 13: Retrofit, built from the OkHttpClient and Splash.
         */
        private Provider retrofitProvider;

        /**
         * Id 12: the MuzixApi service from Retrofit, shared by both repositories.
         */
        private Provider apiServiceProvider;

        /**
         * Id 11: MuzixRepository, built from the API service and the id 2 object.
         */
        private Provider muzixRepositoryProvider;

        /**
         * Id 15: ApiRepository, built from the same two inputs as id 11.
         */
        private Provider apiRepositoryProvider;

        private AppComponentImpl(AppModule appModule, ApplicationContextModule applicationContextModule, NetworkModule networkModule) {
            this.appModule = appModule;
            this.applicationContextModule = applicationContextModule;
            this.networkModule = networkModule;
            // The modules are stored before initialize runs because SwitchingProvider reads
            // appModule, networkModule and applicationContextModule from this instance whenever
            // get is called.
            initialize(appModule, applicationContextModule, networkModule);
        }

        // Every application-wide binding is created once and then cached.
        @SuppressWarnings("unchecked")
        private void initialize(final AppModule appModuleParam, final ApplicationContextModule applicationContextModuleParam, final NetworkModule networkModuleParam) {
            // Ids are not written in numeric order, for example id 2 before id 1 and id 14 before
            // id 13. This is harmless because nothing calls get during initialize, and each
            // SwitchingProvider reads its dependencies' fields only inside get, after all sixteen
            // fields are set.
            this.notificationManagerFactoryProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 0));
            this.notificationManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 2));
            this.userActionProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 1));
            this.splashProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 3));
            this.audioManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 4));
            this.playerStateProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 6));
            this.exoPlayerProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 5));
            this.futureProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 7));
            this.helperProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 8));
            this.sessionDataProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 10));
            this.playerDataProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 9));
            this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 14));
            this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 13));
            this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 12));
            this.muzixRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 11));
            this.apiRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 15));
        }

        private App injectApp(App app) {
            // App and FirebaseMessagingReceiver both get the cached id 0 NotificationManager, so
            // they share one instance.
            AppNotificationHolder.setNotificationManager(app, (NotificationManager) this.notificationManagerFactoryProvider.get());
            return app;
        }

        private FirebaseMessagingReceiver injectFirebaseMessagingReceiver(FirebaseMessagingReceiver firebaseMessagingReceiver) {
            FirebaseReceiverInjector.injectNotificationManager(firebaseMessagingReceiver, (NotificationManager) this.notificationManagerFactoryProvider.get());
            return firebaseMessagingReceiver;
        }

        @Override
        public Set getDisableFragmentGetContextFix() {
            return ImmutableSet.of();
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Each call returns a new builder. Every retained component built from it gets its own
            // lifecycle, while all of them share this component's cached bindings.
            return new ActivityRetainedComponentBuilder(this.appComponentImpl);
        }

        @Override
        public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
            // Each call returns a new builder, and the service components it makes read the same
            // cached providers.
            return new ServiceComponentBuilder(this.appComponentImpl);
        }

        @Override
        public void inject(App app) {
            // Injection sets fields on the passed App; the returned reference is ignored.
            injectApp(app);
        }

        @Override
        public void inject(FirebaseMessagingReceiver firebaseMessagingReceiver) {
            injectFirebaseMessagingReceiver(firebaseMessagingReceiver);
        }

        // Creates the application-wide binding selected by id.
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponentImpl;

            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl, int i) {
                this.appComponentImpl = appComponentImpl;
                this.id = i;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object get() {
                // Cases 0, 2 and 4 take a Context from ApplicationContextModule_ProvideContextFactory, while cases 5, 7 and 10
                // take the Application from ApplicationContextModule_ProvideApplicationFactory. Both come from the same
                // applicationContextModule, so that module must be present before any of these
                // cases runs.
                if (id == 0)
                    return NotificationManagerProvider.provideNotificationManager(this.appComponentImpl.appModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appComponentImpl.applicationContextModule));
                // Case 0 above, this case's dependency id 2 and cases 4, 5, 7 and 10 below all
                // take the Application from provideApplication on this component's context module.
                // Id 1 builds UserAction from the id 2 object cast to Preferences, so the first
                // UserAction request creates id 2 first.
                if (id == 1)
                    return UserActionProvider.provideUserAction(this.appComponentImpl.appModule, (Preferences) this.appComponentImpl.notificationManagerProvider.get());
                if (id == 2)
                    return SoundProvider.provideSound(this.appComponentImpl.appModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appComponentImpl.applicationContextModule));
                if (id == 3)
                    return SplashProvider.provideSplash(this.appComponentImpl.appModule);
                if (id == 4)
                    return AudioManagerProvider.provideAudioManager(this.appComponentImpl.appModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appComponentImpl.applicationContextModule));
                // ExoPlayer takes the Application from ApplicationContextModule_ProvideApplicationFactory and the AudioAttributes from
                // id 6. VideoPlayerActivity, LinkDownloadFragment and InviteFragment receive that
                // same AudioAttributes through getPlayerState.
                if (id == 5)
                    return ExoPlayerProvider.provideExoPlayer(this.appComponentImpl.appModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appComponentImpl.applicationContextModule), (AudioAttributes) this.appComponentImpl.playerStateProvider.get());
                // The AudioAttributes need only appModule. They are created at most once, even
                // though ExoPlayer and three UI targets request them.
                if (id == 6)
                    return PlayerStateProvider.providePlayerState(this.appComponentImpl.appModule);
                if (id == 7)
                    return FutureProvider.provideFuture(this.appComponentImpl.appModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appComponentImpl.applicationContextModule));
                // PaymentManager is constructed directly with no dependencies, but it is still scoped
                // like every other application binding.
                if (id == 8)
                    return new PaymentManager();
                // The DataSource.Factory argument is id 10's cached value. Requesting id 9 first
                // therefore creates id 10 and then id 9, and both are reused afterwards.
                if (id == 9)
                    return PlayerDataProvider.providePlayerData(this.appComponentImpl.appModule, (DataSource.Factory) this.appComponentImpl.sessionDataProvider.get());
                if (id == 10)
                    return SessionDataProvider.provideSessionData(this.appComponentImpl.appModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appComponentImpl.applicationContextModule));
                // A MuzixRepository request after ApiRepository already exists creates only the
                // repository, because the API service (id 12) and the id 2 object are already
                // cached.
                if (id == 11)
                    return new MuzixRepository((MuzixApi) this.appComponentImpl.apiServiceProvider.get(), (Preferences) this.appComponentImpl.notificationManagerProvider.get());
                if (id == 12)
                    return ApiServiceProvider.provideApiService(this.appComponentImpl.networkModule, (Retrofit) this.appComponentImpl.retrofitProvider.get());
                // Arguments are evaluated left to right, so the OkHttpClient (id 14) is created
                // before the Splash (id 3) if neither exists yet.
                if (id == 13)
                    return RetrofitProvider.provideRetrofit(this.appComponentImpl.networkModule, (OkHttpClient) this.appComponentImpl.okHttpClientProvider.get(), (Splash) this.appComponentImpl.splashProvider.get());
                // The logging interceptor is made directly by its provider, without its own cache.
                // This case still runs only once per component, because id 14 itself is memoized.
                if (id == 14)
                    return OkHttpClientProvider.provideOkHttpClient(this.appComponentImpl.networkModule, (UserAction) this.appComponentImpl.userActionProvider.get(), LoggingInterceptorProvider.provideLoggingInterceptor(this.appComponentImpl.networkModule));
                // First ApiRepository request, traced: id 15 asks for id 12, which asks for id 13.
                // Id 13 asks for id 14, which asks for id 1, which asks for id 2. So the creation
                // order is 2, 1, the interceptor, 14, 3, 13, 12, and finally 15, whose second
                // argument reuses the cached id 2.
                if (id == 15)
                    return new ApiRepository((MuzixApi) this.appComponentImpl.apiServiceProvider.get(), (Preferences) this.appComponentImpl.notificationManagerProvider.get());
                // Reached only for an id outside 0 to 15. Adding a binding means adding both a new
                // provider field with a new id in initialize and a matching branch here.
                throw new AssertionError(this.id);
            }
        }

        /**
         * These static accessors let nested components read private members. The provider getters
         * return the DoubleCheck-wrapped providers, never the raw SwitchingProviders, so callers
         * always see cached instances.
         */
        static AppModule getAppModule(final AppComponentImpl appComponentImpl) {
            return appComponentImpl.appModule;
        }

        static ApplicationContextModule getApplicationContext(final AppComponentImpl appComponentImpl) {
            return appComponentImpl.applicationContextModule;
        }

        static NetworkModule getDataModule(final AppComponentImpl appComponentImpl) {
            return appComponentImpl.networkModule;
        }

        /**
         * Returns the id 8 provider, whose value callers cast to PaymentManager.
         */
        static Provider getHelper(final AppComponentImpl appComponentImpl) {
            return appComponentImpl.helperProvider;
        }

        static Provider getApiService(final AppComponentImpl appComponentImpl) {
            return appComponentImpl.apiServiceProvider;
        }

        /**
         * Returns the id 6 provider. It holds the AudioAttributes also passed to ExoPlayer, not
         * the player.
         */
        static Provider getPlayerState(final AppComponentImpl appComponentImpl) {
            return appComponentImpl.playerStateProvider;
        }

        static Provider getAudioManager(final AppComponentImpl appComponentImpl) {
            return appComponentImpl.audioManagerProvider;
        }

        /**
         * Returns the id 2 provider, whose value callers cast to Preferences.
         */
        static Provider getPreferences(final AppComponentImpl appComponentImpl) {
            return appComponentImpl.notificationManagerProvider;
        }

        static Provider getExoPlayer(final AppComponentImpl appComponentImpl) {
            return appComponentImpl.exoPlayerProvider;
        }

        static Provider getFuture(final AppComponentImpl appComponentImpl) {
            return appComponentImpl.futureProvider;
        }

        static Provider getPlayerData(final AppComponentImpl appComponentImpl) {
            return appComponentImpl.playerDataProvider;
        }

        /**
         * Returns the id 0 provider holding the NotificationManager.
         */
        static Provider getNotificationManagerFactory(final AppComponentImpl appComponentImpl) {
            return appComponentImpl.notificationManagerFactoryProvider;
        }

        static Provider getOkHttpClient(final AppComponentImpl appComponentImpl) {
            return appComponentImpl.okHttpClientProvider;
        }

        static Provider getRetrofit(final AppComponentImpl appComponentImpl) {
            return appComponentImpl.retrofitProvider;
        }

        static Provider getSessionData(final AppComponentImpl appComponentImpl) {
            return appComponentImpl.sessionDataProvider;
        }

        static Provider getSplash(final AppComponentImpl appComponentImpl) {
            return appComponentImpl.splashProvider;
        }

        /**
         * Returns the id 1 provider. The first get may also create the id 2 object it depends on.
         */
        static Provider getUserAction(final AppComponentImpl appComponentImpl) {
            return appComponentImpl.userActionProvider;
        }

        static Provider getMuzixRepository(final AppComponentImpl appComponentImpl) {
            return appComponentImpl.muzixRepositoryProvider;
        }

        /**
         * Returns the id 15 provider. Its first get builds the whole network chain if nothing has
         * done so yet.
         */
        static Provider getApiRepository(final AppComponentImpl appComponentImpl) {
            return appComponentImpl.apiRepositoryProvider;
        }
    }
}
