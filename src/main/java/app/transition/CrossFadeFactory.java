package app.transition;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/** A factory class that produces cross-fading animations. */
public class CrossFadeFactory<T extends Drawable> implements TransitionFactory<T> {
	/**
	 * Milliseconds, as the default builder passes it to Animation.setDuration.
	 */
	private static final int DEFAULT_DURATION = 300;

	private final AnimationTransitionFactory<T> animationFactory;

	private final int duration;

	private CrossFadeTransition<T> defaultTransition;
	private CrossFadeTransition<T> crossFadeTransition;

	public CrossFadeFactory() {
		this(DEFAULT_DURATION);
	}

	public CrossFadeFactory(int duration) {
		this(new AnimationTransitionFactory<T>(new AlphaAnimationBuilder(duration)), duration);
	}

	public CrossFadeFactory(Context context, int animationId, int duration) {
		this(new AnimationTransitionFactory<T>(context, animationId), duration);
	}

	public CrossFadeFactory(Animation animation, int duration) {
		this(new AnimationTransitionFactory<T>(animation), duration);
	}

	/**
	 * The first resource never animates. Later ones get one of two cached CrossFadeTransitions,
	 * chosen by isMemoryCacheable. Each is built on first use and then reused.
	 */
	@Override
	public Transition<T> build(boolean isFirstResource, boolean isMemoryCacheable) {
		if (isFirstResource) {
			return NoTransition.get();
		} else if (isMemoryCacheable) {
			return buildCrossFade();
		} else {
			return buildDefault();
		}
	}

	private Transition<T> buildCrossFade() {
		if (crossFadeTransition == null) {
			// The inner transition is requested as memory-cacheable, so AnimationTransitionFactory
			// returns a real AnimationTransition.
			Transition<T> internalTransition = animationFactory.build(
			/* isFirstResource= */false, /* isMemoryCacheable= */ true);
			crossFadeTransition = new CrossFadeTransition<T>(internalTransition, duration);
		}
		return crossFadeTransition;
	}

	private Transition<T> buildDefault() {
		if (defaultTransition == null) {
			// With isMemoryCacheable false, AnimationTransitionFactory returns NoTransition, so
			// this wraps no inner animation.
			Transition<T> internalTransition = animationFactory.build(
			/* isFirstResource= */false, /* isMemoryCacheable= */ false);
			defaultTransition = new CrossFadeTransition<T>(internalTransition, duration);
		}
		return defaultTransition;
	}

	/**
	 * All public constructors end here.
	 */
	CrossFadeFactory(AnimationTransitionFactory<T> animationFactory, int duration) {
		this.animationFactory = animationFactory;
		this.duration = duration;
	}

	private static class AlphaAnimationBuilder implements AnimationTransition.AnimationBuilder {
		private final int duration;

		AlphaAnimationBuilder(int duration) {
			this.duration = duration;
		}

		@Override
		public Animation build() {
			// Fades from fully transparent to fully opaque.
			AlphaAnimation animation = new AlphaAnimation(0f, 1f);
			animation.setDuration(duration);
			return animation;
		}
	}
}
