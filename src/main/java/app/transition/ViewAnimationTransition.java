/*
 * Hands the view to a caller-supplied builder, which may animate it however it likes, then returns
 * false so the target still sets the resource.
 */
package app.transition;

import android.view.View;
import android.widget.ImageView;

/** Lets a builder animate the view itself; the target sets the resource. */
public class ViewAnimationTransition<R> implements Transition<R> {
	public interface ViewAnimationBuilder {
		void animate(View view);
	}

	private final ViewAnimationBuilder animationBuilder;

	public ViewAnimationTransition(ViewAnimationBuilder animationBuilder) {
		this.animationBuilder = animationBuilder;
	}

	@Override
	public boolean transition(R resource, ImageView view) {
		animationBuilder.animate(view);
		return false;
	}
}
