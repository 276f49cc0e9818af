/*
 * Injection entry point that fills a MediaPlaybackService's fields from the component.
 */
package service;

import com.Zenrezo.MuzixPuzix.service.MediaPlaybackService;

/**
 * Injection hook that receives the playback service to fill.
 */
public interface ServiceInjector {

    void inject(MediaPlaybackService service);
}
