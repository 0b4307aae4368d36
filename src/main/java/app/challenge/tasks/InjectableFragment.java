/*
 * Fragment base that lazily wraps its context in a fragment-scoped component wrapper and injects
 * itself once on attach. Both onAttach overloads build the wrapper before injecting, and
 * getContext and the layout inflater hand out that wrapper instead of the raw host context.
 */
package app.challenge.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import bottomsheet.BaseFragment;

import app.hilt2.FragmentComponentManager;

import contexts.ContextCheck;

import components.ComponentAccessor;

import components.ComponentHolder;

import components.Preconditions;

public abstract class InjectableFragment extends BaseFragment {
	/**
	 * Built once by ensureContext and reused afterwards; stays null until the first attach or
	 * getContext with a live context.
	 */
	private ContextWrapper baseContext;
	/**
	 * Only set inside ensureContext, so it is false until the wrapper exists.
	 */
	private boolean fromParentContext;
	private boolean injected = false;

	InjectableFragment(int contentLayoutId) {
		super(contentLayoutId);
	}

	private void ensureContext() {
		if (baseContext == null) {
			baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			fromParentContext = ContextCheck.isFromParent(super.getContext());
		}
	}

	@Override
	public Context getContext() {
		// With no host context and no parent-derived wrapper, null is returned rather than
		// building a wrapper around nothing.
		if (super.getContext() == null && !fromParentContext) {
			return null;
		}
		ensureContext();
		return baseContext;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = baseContext;
		// Fails when a wrapper already exists around a different activity, so a fragment instance
		// cannot be reattached to a new host.
		Preconditions.check(
				contextWrapper == null || FragmentComponentManager.findBaseContext(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContext();
		inject();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		ensureContext();
		inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater inflater = super.onGetLayoutInflater(bundle);
		// Cloning the inflater lets views inflated by this fragment see the wrapped context rather
		// than the plain host one.
		return inflater.cloneInContext(FragmentComponentManager.createInflaterContextWrapper(inflater, this));
	}

	@Override
	protected void inject() {
		// The flag turns repeated calls, such as from both onAttach overloads, into no-ops.
		if (!injected) {
			injected = true;
			// The object from ComponentAccessor.get must be an ActiveTasksFragment, or the cast
			// throws ClassCastException.
			FragmentInjector injector = (FragmentInjector) ((ComponentHolder) ComponentAccessor.get(this)).component();
			injector.inject((ActiveTasksFragment) ComponentAccessor.get(this));
		}
	}
}
