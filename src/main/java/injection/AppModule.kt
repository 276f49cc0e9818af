/*
 * Each method builds one dependency from the arguments it receives, and the player setup chains
 * them: providePlayerState feeds provideExoPlayer, and provideSessionData feeds providePlayerData.
 * Nothing is cached here. provideUserAction reads the saved user JSON from Preferences and falls
 * back to an empty UserAction when that JSON is absent or empty.
 */
package injection

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.media.AudioManager
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import app.common.Preferences
import com.Zenrezo.MuzixPuzix.model.Splash
import com.Zenrezo.MuzixPuzix.model.UserAction
import com.Zenrezo.MuzixPuzix.service.MediaPlaybackService
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.Gson

/** The application-wide objects that the DI hands to the screens, the service and the network. */
class AppModule {
    fun provideNotificationManager(context: Context) =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Returns a new Preferences for the given context on each call.
     */
    fun provideSound(context: Context) = Preferences(context)

    /** The signed-in user as last saved, or a guest. */
    fun provideUserAction(preferences: Preferences): UserAction =
        preferences.getString(Preferences.Keys.user())?.takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson(it, UserAction::class.java) } ?: UserAction()

    /** Filled in by the splash screen once the server's configuration arrives. */
    fun provideSplash() = Splash()

    fun provideAudioManager(context: Context) = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Sets media usage with the music content type; provideExoPlayer consumes these attributes.
     */
    fun providePlayerState(): AudioAttributes =
        AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).build()

    /**
     * Passing true makes the player manage audio focus itself with these attributes. The noisy
     * flag pauses playback when audio becomes noisy, for example when headphones are unplugged.
     */
    fun provideExoPlayer(context: Context, audioAttributes: AudioAttributes): ExoPlayer =
        ExoPlayer.Builder(context).setAudioAttributes(audioAttributes, true).setHandleAudioBecomingNoisy(true).build()

    /** A controller of the playback service's session. */
    fun provideFuture(context: Context): ListenableFuture<MediaController> =
        MediaController.Builder(context, SessionToken(context, ComponentName(context, MediaPlaybackService::class.java))).buildAsync()

    /**
     * DefaultDataSource.Factory reads network, file, asset and content URIs alike.
     */
    fun provideSessionData(context: Context): DataSource.Factory = DefaultDataSource.Factory(context)

    /**
     * Media sources made here read their bytes through the given factory.
     */
    fun providePlayerData(dataSourceFactory: DataSource.Factory): MediaSource.Factory = DefaultMediaSourceFactory(dataSourceFactory)
}
