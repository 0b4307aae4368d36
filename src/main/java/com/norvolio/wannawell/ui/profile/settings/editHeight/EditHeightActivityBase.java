/*
 * Abstract activity base that injects the height-editing screen's dependencies once a context is
 * available. The constructor adds a listener that calls inject(). The injected flag lets only the
 * first call cast this to EditHeightActivity and pass it to the component's
 * EditHeightActivity_GeneratedInjector.
 */
package com.norvolio.wannawell.ui.profile.settings.editHeight;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norvolio.wannawell.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import editheight.EditHeightActivity_GeneratedInjector;

public abstract class EditHeightActivityBase extends BaseActivity {
    EditHeightActivityBase() {
        setupInjection();
    }

    private void setupInjection() {
        // Injection is registered here but runs later, when the context-available callback fires
        // after construction.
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
        // The flag is set before injecting, so repeated calls from the listener or a subclass
        // inject at most once.
        if (!injected) {
            injected = true;
            ((EditHeightActivity_GeneratedInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((EditHeightActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
