/*
 * Keeps the ImageView for subclasses and runs the given transition, so subclasses only supply
 * setResource; onStart and onStop do nothing here.
 */
package app.target;

import android.widget.ImageView;

import app.transition.Transition;

/** A target that shows its resource in an ImageView. */
public abstract class ViewTarget<Z> implements Target<Z> {
	protected final ImageView view;

	public ViewTarget(ImageView view) {
		this.view = view;
	}

	/** The transition runs first; the resource is set here unless the transition set it. */
	@Override
	public void onResourceReady(Z resource, Transition<? super Z> transition) {
		// A null transition, or one that returns false, leaves the view untouched, so setResource
		// puts the resource in.
		if (transition == null || !transition.transition(resource, view)) {
			setResource(resource);
		}
	}

	protected abstract void setResource(Z resource);

	@Override
	public void onStart() {
	}

	@Override
	public void onStop() {
	}
}
