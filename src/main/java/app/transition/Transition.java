package app.transition;

import android.widget.ImageView;

/** Shows a new resource in a target's view with some effect. */
public interface Transition<R> {
	/** Returns true when it set the resource on the view itself, false when the target must. */
	boolean transition(R resource, ImageView view);
}
