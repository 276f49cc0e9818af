/*
 * Gathers the activity-level injection contract into one abstract type that extends Hilt's
 * ActivityComponent and implements every listed screen injector, the activity and factory
 * view-model entry points, and the fragment-component builder entry point. A concrete component
 * that subclasses it gets all these types at once, so one activity component can inject any of
 * these screens and build fragment components.
 */
package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedComponent;
import injector.AboutUsInjector;
import injector.AdvertiseInjector;
import injector.ContactUsInjector;
import injector.DetailActivityInjector;
import injector.EditProfileInjector;
import injector.FavoriteInjector;
import injector.LoginInjector;
import injector.MainInjector;
import injector.NewTicketInjector;
import injector.PlanInjector;
import injector.PushNotificationInjector;
import injector.ShowTicketInjector;
import injector.SplashInjector;
import injector.SupportInjector;
import injector.TicketInjector;
import injector.VerificationInjector;
import injector.VideoPlayerInjector;
import lifecycle.FactoryEntryPoint;
import lifecycle.ViewModelFactories.ActivityEntryPoint;

/**
 * Removing an interface from this list makes a cast of the component to that type fail, unless a
 * subclass adds it again.
 */
public abstract class BaseAppBindings implements AboutUsInjector, AdvertiseInjector,
        ContactUsInjector, DetailActivityInjector, EditProfileInjector, FavoriteInjector,
        LoginInjector, MainInjector, NewTicketInjector, PlanInjector, PushNotificationInjector,
        ShowTicketInjector, SplashInjector, SupportInjector, TicketInjector, VerificationInjector,
        VideoPlayerInjector,
        ActivityComponent, ActivityEntryPoint, FactoryEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
