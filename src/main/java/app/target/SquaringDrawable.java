/*
 * Makes a wrapped animated drawable report as a square by giving side for both its intrinsic width
 * and height, so a view that sizes by intrinsic size lays it out as, for example, 100 by 100.
 * Every other call is passed straight through to the wrapped drawable: bounds, drawing, alpha,
 * colour filter, opacity, loop count, start, stop and running state.
 */
package app.target;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;

import app.drawable.AnimatedDrawable;

/** Shows the wrapped drawable as a square of the given side; drawing and animation go to it. */
public class SquaringDrawable extends AnimatedDrawable {
	private final AnimatedDrawable wrapped;
	private final int side;

	public SquaringDrawable(AnimatedDrawable wrapped, int side) {
		this.wrapped = wrapped;
		this.side = side;
	}

	@Override
	public int getIntrinsicWidth() {
		return side;
	}

	@Override
	public int getIntrinsicHeight() {
		return side;
	}

	/**
	 * The wrapped drawable draws into whatever bounds the view gives, and those need not be
	 * square.
	 */
	@Override
	protected void onBoundsChange(Rect bounds) {
		wrapped.setBounds(bounds);
	}

	@Override
	public void draw(Canvas canvas) {
		wrapped.draw(canvas);
	}

	@Override
	public void setAlpha(int alpha) {
		wrapped.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		wrapped.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		return wrapped.getOpacity();
	}

	@Override
	public boolean isAnimated() {
		return wrapped.isAnimated();
	}

	@Override
	public void setLoopCount(int loopCount) {
		wrapped.setLoopCount(loopCount);
	}

	@Override
	public void start() {
		wrapped.start();
	}

	@Override
	public void stop() {
		wrapped.stop();
	}

	@Override
	public boolean isRunning() {
		return wrapped.isRunning();
	}
}
