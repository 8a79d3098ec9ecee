/*
 * A single shared transition that changes nothing and returns false; get casts it to any R because
 * it never uses the resource.
 */
package app.transition;

import android.widget.ImageView;

/** Does nothing, so the target sets the resource. */
public class NoTransition<R> implements Transition<R> {
	private static final NoTransition<?> INSTANCE = new NoTransition<>();

	@SuppressWarnings("unchecked")
	public static <R> Transition<R> get() {
		return (Transition<R>) INSTANCE;
	}

	@Override
	public boolean transition(R resource, ImageView view) {
		return false;
	}
}
