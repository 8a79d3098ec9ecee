package app.transition;

public class LazyTransitionFactory<R> implements TransitionFactory<R> {
	private final ViewAnimationTransition.ViewAnimationBuilder animationBuilder;
	private ViewAnimationTransition<R> transition;

	public LazyTransitionFactory(ViewAnimationTransition.ViewAnimationBuilder animationBuilder) {
		this.animationBuilder = animationBuilder;
	}

	/**
	 * The first or non-memory-cacheable resource gets no transition. Otherwise one
	 * ViewAnimationTransition is created on first use and reused.
	 */
	@Override
	public Transition<R> build(boolean isFirstResource, boolean isMemCacheable) {
		if (isFirstResource || !isMemCacheable) {
			return NoTransition.get();
		}

		if (transition == null) {
			transition = new ViewAnimationTransition<R>(animationBuilder);
		}
		return transition;
	}
}
