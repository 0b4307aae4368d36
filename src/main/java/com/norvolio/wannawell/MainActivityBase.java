/*
 * Injects the main activity's dependencies at most once per instance. The constructor registers a
 * callback through A1, and when that callback fires it calls inject(), which takes the injector
 * from the component and passes it the activity.
 */
package com.norvolio.wannawell;

import android.content.Context;

import injection.MainActivityInjector;
import com.norvolio.wannawell.base.BaseActivity;
import tl.c_2;
import tl.e_2;

public abstract class MainActivityBase extends BaseActivity {
    private boolean injected = false;

    MainActivityBase() {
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
    protected void inject() {
        if (!injected) {
            injected = true;
            ((MainActivityInjector) ((c_2) e_2.a(this)).j()).injectMainActivity((MainActivity) e_2.a(this));
        }
    }
}
