package app.target;

import android.widget.ImageView;

import app.drawable.AnimatedDrawable;
import app.transition.Transition;

public class AnimatedDrawableImageViewTarget extends ViewTarget<AnimatedDrawable> {
	// var to save the Drawable
	private AnimatedDrawable drawable;
	// loop count
	private int loopCount;
	// Tolerance for treating an aspect ratio as square
	private static final float SIZE_TOLERANCE = 0.05f;

	/**
	 * Creates a target with a loop count of -1.
	 */
	public AnimatedDrawableImageViewTarget(ImageView view) {
		this(view, -1);
	}

	/**
	 * Creates a target with the given loop count.
	 */
	public AnimatedDrawableImageViewTarget(ImageView view, int loopCount) {
		super(view);
		this.loopCount = loopCount;
	}

	// Sets the resource, then applies the loop count and starts it
	@Override
	public void onResourceReady(AnimatedDrawable resource, Transition<? super AnimatedDrawable> transition) {
		// Float division: a zero height gives Infinity or NaN, which fails the tolerance checks
		// below, so nothing is wrapped. For example, 104x100 gives 1.04 and counts as square, but
		// 110x100 gives 1.1 and does not.
		float viewAspectRatio = (float) view.getWidth() / view.getHeight();
		float drawableAspectRatio = (float) resource.getIntrinsicWidth()
				/ resource.getIntrinsicHeight();

		// A non-animated drawable is wrapped when both the view
		// and the drawable are roughly square
		if (!resource.isAnimated()
				&& Math.abs(viewAspectRatio - 1f) <= SIZE_TOLERANCE
				&& Math.abs(drawableAspectRatio - 1f) <= SIZE_TOLERANCE) {
			resource = new SquaringDrawable(resource, view.getWidth());
		}
		// If a wrapper was made, it replaces resource from here on, so the wrapper is what gets
		// stored, looped and started.
		super.onResourceReady(resource, transition);
		this.drawable = resource;
		// The loop count is applied before start.
		resource.setLoopCount(loopCount);
		resource.start();
	}

	@Override
	protected void setResource(AnimatedDrawable resource) {
		view.setImageDrawable(resource);
	}

	@Override
	public void onStart() {
		// Nothing to start before a resource was set
		if (drawable != null)
			drawable.start();
	}

	@Override
	public void onStop() {
		// Nothing to stop before a resource was set
		if (drawable != null)
			drawable.stop();
	}
}
