/*
 * Declares one method that receives a ReferencesActivity for dependency injection.
 */
package app.profile2;

import com.norvolio.wannawell.ui.profile.references.ReferencesActivity;

public interface ReferencesInjector {

    void injectReferencesActivity(ReferencesActivity referencesActivity);
}
