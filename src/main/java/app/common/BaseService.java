/*
 * Abstract base service that extends the Media3 session service and declares the generated
 * component manager contract.
 */
package app.common;

import android.annotation.SuppressLint;
import android.app.Service;

@SuppressLint("Registered")
public abstract class BaseService extends androidx.media3.session.MediaSessionService implements dagger.hilt.internal.GeneratedComponentManager<Object> {
}
