/*
 * Abstract activity base whose constructor registers a callback through A1; when that callback's
 * a(Context) runs it calls inject(), which each subclass must implement.
 */
package com.norvolio.wannawell.ui.authentication;

import android.content.Context;

import com.norvolio.wannawell.base.BaseActivity;

public abstract class AuthActivityBase extends BaseActivity {

     private boolean injected3 = false;

    AuthActivityBase() {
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
    protected abstract void inject();

}
