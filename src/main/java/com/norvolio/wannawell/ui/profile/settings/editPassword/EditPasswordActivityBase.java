/*
 * Abstract activity base that injects the password-editing screen's dependencies once a context
 * exists. The constructor registers a listener that calls inject(). The injected flag lets only
 * the first call cast this to EditPasswordActivity and hand it to the component's
 * EditPasswordActivity_GeneratedInjector.
 */
package com.norvolio.wannawell.ui.profile.settings.editPassword;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norvolio.wannawell.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import editpassword.EditPasswordActivity_GeneratedInjector;

public abstract class EditPasswordActivityBase extends BaseActivity {
    EditPasswordActivityBase() {
        setupInjection();
    }

    private void setupInjection() {
        // The listener runs after construction, when the context the component depends on is
        // available.
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                }
        );
    }

    private boolean injected = false;

    @Override
    protected void inject() {
        // The flag is set before injecting, so a second call from the listener or a subclass
        // returns without injecting again.
        if (!injected) {
            injected = true;
            ((EditPasswordActivity_GeneratedInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((EditPasswordActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
