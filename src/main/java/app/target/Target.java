/*
 * Receives a loaded resource with its transition, and its owner's start and stop.
 */
package app.target;

import app.transition.Transition;

/** Where a loaded resource is shown, following its owner's start and stop. */
public interface Target<Z> {
	void onResourceReady(Z resource, Transition<? super Z> transition);

	void onStart();

	void onStop();
}
