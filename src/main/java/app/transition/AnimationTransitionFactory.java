package app.transition;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/** A factory class that produces animations for views. */
public class AnimationTransitionFactory<R> implements TransitionFactory<R> {
	private final AnimationTransition.AnimationBuilder animationBuilder;
	private Transition<R> transition;

	public AnimationTransitionFactory(Animation animation) {
		this(new AlphaAnimationTransitionBuilder(animation));
	}

	public AnimationTransitionFactory(Context context, int animationId) {
		this(new ResourceAnimationBuilder(context, animationId));
	}

	/**
	 * The first resource and any resource that is not memory-cacheable get no transition.
	 * Otherwise one AnimationTransition is made on first use and shared by later calls.
	 */
	@Override
	public Transition<R> build(boolean isFirstResource, boolean isMemoryCacheable) {
		if (isFirstResource || !isMemoryCacheable) {
			return NoTransition.get();
		}
		if (transition == null) {
			transition = new AnimationTransition<R>(animationBuilder);
		}
		return transition;
	}

	AnimationTransitionFactory(AnimationTransition.AnimationBuilder animationBuilder) {
		this.animationBuilder = animationBuilder;
	}

	private static class ResourceAnimationBuilder implements AnimationTransition.AnimationBuilder {
		private final Context appContext;
		private final int animationId;

		public ResourceAnimationBuilder(Context context, int animationId) {
			// Only the application context is kept
			this.appContext = context.getApplicationContext();
			this.animationId = animationId;
		}

		@Override
		public Animation build() {
			// Loads a new Animation from resources on every build.
			return AnimationUtils.loadAnimation(appContext, animationId);
		}
	}

	private static class AlphaAnimationTransitionBuilder
			implements
				AnimationTransition.AnimationBuilder {
		private final Animation animation;

		public AlphaAnimationTransitionBuilder(Animation animation) {
			this.animation = animation;
		}

		@Override
		public Animation build() {
			return animation;
		}
	}
}
