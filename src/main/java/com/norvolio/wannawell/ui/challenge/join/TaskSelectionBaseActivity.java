/*
 * Abstract activity base that, at construction, registers a b_2 callback via A1 that injects a
 * TaskSelectionActivity through TaskSelectionComponent.
 */
package com.norvolio.wannawell.ui.challenge.join;

import android.content.Context;

import join.TaskSelectionComponent;
import com.norvolio.wannawell.base.BaseActivity;
import h.b_2;
import tl.c_2;
import tl.e_2;

public abstract class TaskSelectionBaseActivity extends BaseActivity{
    TaskSelectionBaseActivity() {
        super();
        setupInjection();
    }

    // Injects as soon as the activity gets its context.
    private void setupInjection() {
        A1(new b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            // Set before the component call, so a repeated callback or a throwing inject does not
            // inject again.
            injected = true;
            TaskSelectionComponent component = (TaskSelectionComponent) ((c_2) e_2.a(this)).j();
            // The cast needs e_2.a(this) to be a TaskSelectionActivity.
            component.inject((TaskSelectionActivity) e_2.a(this));
        }
    }
}
