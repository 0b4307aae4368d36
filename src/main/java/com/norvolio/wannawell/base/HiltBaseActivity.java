/*
 * Base activity that owns a lazily built component manager and injects itself through it once. The
 * constructor registers a callback through A1 that calls inject(). inject() reads the component
 * from j(), which creates the manager on first use, casts it to BaseActivityInjector and hands it
 * this activity.
 */
package com.norvolio.wannawell.base;

import android.content.Context;

import androidx.lifecycle.e1_2;

import baseinjection.BaseActivityInjector;
import tl.c_2;
import tl.e_2;

public abstract class HiltBaseActivity extends jl.b_2
        implements c_2 {

    /**
     * Volatile so that a thread seeing a non-null value on the unlocked check also sees a fully
     * constructed manager.
     */
    private volatile rl.a_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    HiltBaseActivity() {
        setupInjection();
    }

    private void setupInjection() {
        A1(new h.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    @Override
    public e1_2.b_2 D() {
        return ql.a_2.a(this, super.D());
    }

    @Override
    public final Object j() {
        return getComponentManager().j();
    }

    /** Lazily creates the component manager, guarded by double-checked locking. */
    public final rl.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses may override this to supply a different manager; getComponentManager calls it
     * only while the field is null, under the lock.
     */
    protected rl.a_2 createComponentManager() {
        return new rl.a_2(this);
    }

    /** Injects this activity's dependencies once, through the generated component. */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((BaseActivityInjector) j()).injectBaseActivity((BaseActivity) e_2.a(this));
        }
    }
}
