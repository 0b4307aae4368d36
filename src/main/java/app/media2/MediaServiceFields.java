/*
 * Static setters that write dependencies straight into fields of a MediaPlaybackService: an
 * ItemStore into dataSource, a k_2 into exoPlayer and an l0_2 into serviceScope. Each overwrites
 * its field without checks.
 */
package app.media2;

import com.google.android.exoplayer2.k_2;
import com.norvolio.wannawell.service.media.MediaPlaybackService;

import app.media.ItemStore;

import qm.l0_2;

public abstract class MediaServiceFields {

    public static void setItemStore(MediaPlaybackService instance, ItemStore value) {
        instance.dataSource = value;
    }

    public static void setPlayer(MediaPlaybackService instance, k_2 value) {
        instance.exoPlayer = value;
    }

    public static void setMediaQueue(MediaPlaybackService instance, l0_2 value) {
        instance.serviceScope = value;
    }

}
