/*
 * Fades from the view's current drawable to the new one through a TransitionDrawable that runs for
 * duration milliseconds, and reports that it set the view itself.
 */
package app.transition;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

/**
 * Cross-fades from the drawable the view shows to the new one over the duration. A view showing
 * nothing gets the default transition instead.
 */
public class CrossFadeTransition<T extends Drawable> implements Transition<T> {
	private final Transition<T> defaultTransition;
	private final int duration;

	public CrossFadeTransition(Transition<T> defaultTransition, int duration) {
		this.defaultTransition = defaultTransition;
		this.duration = duration;
	}

	@Override
	public boolean transition(T resource, ImageView view) {
		Drawable previous = view.getDrawable();
		if (previous == null) {
			return defaultTransition.transition(resource, view);
		}
		TransitionDrawable crossFade = new TransitionDrawable(new Drawable[]{previous, resource});
		// With cross-fade on, the old layer fades out while the new one fades in, instead of the
		// new layer being drawn over an old one that stays fully visible.
		crossFade.setCrossFadeEnabled(true);
		crossFade.startTransition(duration);
		view.setImageDrawable(crossFade);
		return true;
	}
}
