/*
 * Builds a Transition from whether the resource is the first one and whether it is
 * memory-cacheable.
 */
package app.transition;

public interface TransitionFactory<R> {
	Transition<R> build(boolean isFirstResource, boolean isMemoryCacheable);
}
