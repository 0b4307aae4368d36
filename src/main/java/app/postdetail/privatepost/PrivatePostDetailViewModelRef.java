/*
 * Returns the private post detail view model class name from its key class, passed through a
 * not-null check.
 */
package app.postdetail.privatepost;

import checks.Preconditions;

import modules.Module;

public abstract class PrivatePostDetailViewModelRef implements Module {
  public static String resolveViewModelClassName() {
    return Preconditions.checkNotNull(PrivatePostDetailViewModelKey.viewModelClassName());
  }
}
