/*
 * Base for the media playback service that creates its component lazily through getComponent and
 * injects its own members once, before the parent onCreate runs; j() simply forwards to that
 * component.
 */
package com.norvolio.wannawell.service.media;

import c1.b_2;

import app.media2.MediaServiceInjector;

import app.hilt2.g_2;

import tl.c_2;
import tl.e_2;

public abstract class MediaPlaybackServiceBase extends b_2
        implements c_2 {

    /**
     * volatile lets threads that skip the lock still see a component written inside it.
     */
    private volatile g_2 component;
    private final Object lock = new Object();
    private boolean injected = false;

    MediaPlaybackServiceBase() {}

    @Override
    public final Object j() {
        return getComponent().j();
    }

    @Override
    public void onCreate() {
        injectMembers();
        super.onCreate();
    }

    // Lazily creates the component manager, guarded by double-checked locking.
    public final g_2 getComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    protected g_2 createComponent() {
        return new g_2(this);
    }

    protected void injectMembers() {
        // The flag makes later calls return without injecting again.
        if (!injected) {
            injected = true;
            ((MediaServiceInjector) j()).inject((MediaPlaybackService) e_2.a(this));
        }
    }
}
