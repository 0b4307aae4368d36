/*
 * Abstract activity base that injects the name-editing screen once its context becomes available.
 * The constructor adds a listener that calls inject(). The injected flag allows only the first
 * call to cast this to EditNameActivity and pass it to the component's
 * EditNameActivity_GeneratedInjector.
 */
package com.norvolio.wannawell.ui.profile.settings.editName;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norvolio.wannawell.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import editname.EditNameActivity_GeneratedInjector;

public abstract class EditNameActivityBase extends BaseActivity {
    EditNameActivityBase() {
        setupInjection();
    }

    private void setupInjection() {
        // The callback defers injection until after construction, when the activity can reach its
        // component.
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
        // The flag is set first, so repeated calls never inject a second time.
        if (!injected) {
            injected = true;
            ((EditNameActivity_GeneratedInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((EditNameActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
