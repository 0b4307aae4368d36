/*
 * Makes AboutActivity a c_2 whose j() result comes from an rl.a_2 manager created on first use,
 * and injects the activity from that result. The constructor hands A1 a callback; when it runs,
 * injectActivity casts j() to AboutUsActivityComponent and injects at most once. D wraps the
 * superclass's ViewModelProvider.Factory through ql.a_2.a before returning it.
 */
package com.norvolio.wannawell.ui.profile.aboutUs;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import aboutus.AboutUsActivityComponent;

import h.b_2;

import ql.a_2;

import tl.c_2;
import tl.e_2;

public abstract class AboutUsActivityBase extends AppCompatActivity implements c_2 {
    /**
     * Volatile so that a thread seeing a non-null value in the unlocked first check also sees the
     * fully constructed manager.
     */
    private volatile rl.a_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    AboutUsActivityBase() {
        this.registerContextListener();
    }

    // Injects the activity once its context becomes available
    private void registerContextListener() {
        A1(new b_2() {
            @Override
            public void a(Context context) {
                AboutUsActivityBase.this.injectActivity();
            }
        });
    }

    @Override
    public final Object j() {
        return this.getComponentManager().j();
    }

    // Lazily creates the component manager with double-checked locking
    public final rl.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    /**
     * Called only under the lock while the field is null; overriding it changes which manager gets
     * cached.
     */
    protected rl.a_2 createComponentManager() {
        return new rl.a_2(this);
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((AboutUsActivityComponent)this.j()).inject((AboutActivity)e_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory D() {
        return a_2.a(this, super.D());
    }
}
