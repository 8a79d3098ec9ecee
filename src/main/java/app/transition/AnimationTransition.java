/*
 * Each transition clears any animation running on the view, starts a freshly built one, and
 * returns false so the target still sets the resource; the builder is called every time, so no
 * Animation object is shared between runs.
 */
package app.transition;

import android.view.animation.Animation;
import android.widget.ImageView;

/** Starts a built Animation on the view; the target sets the resource. */
public class AnimationTransition<R> implements Transition<R> {
	public interface AnimationBuilder {
		Animation build();
	}

	private final AnimationBuilder animationBuilder;

	public AnimationTransition(AnimationBuilder animationBuilder) {
		this.animationBuilder = animationBuilder;
	}

	@Override
	public boolean transition(R resource, ImageView view) {
		view.clearAnimation();
		view.startAnimation(animationBuilder.build());
		return false;
	}
}
