package app.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.drawable.AnimatedDrawable;

public class TargetFactory {
	@SuppressWarnings("unchecked")
	public <Z> Target<Z> buildTarget(ImageView view, Class<Z> clazz) {
		// AnimatedDrawable is tested before the general Drawable branch so it gets the animated
		// target. Bitmap must match exactly, and any other class throws.
		if (AnimatedDrawable.class.isAssignableFrom(clazz)) {
			return (Target<Z>) new AnimatedDrawableImageViewTarget(view);
		} else if (Bitmap.class.equals(clazz)) {
			return (Target<Z>) new BitmapImageViewTarget(view);
		} else if (Drawable.class.isAssignableFrom(clazz)) {
			return (Target<Z>) new DrawableImageViewTarget(view);
		} else {
			throw new IllegalArgumentException("Unhandled class: " + clazz
					+ ", try .as*(Class).transcode(ResourceTranscoder)");
		}
	}
}
