/*
 * Declares one method that supplies dependencies to a MediaPlaybackService instance.
 */
package app.media2;

import com.norvolio.wannawell.service.media.MediaPlaybackService;

public interface MediaServiceInjector {

    void inject(MediaPlaybackService service);

}
