package app.drawable;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/** A drawable that may animate, such as a GIF, with a loop count. */
public abstract class AnimatedDrawable extends Drawable implements Animatable {
	/** False for a still image. */
	public abstract boolean isAnimated();

	/** How often the animation runs; -1 for as long as it is started. */
	public abstract void setLoopCount(int loopCount);
}
