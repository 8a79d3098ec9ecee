/*
 * Puts a loaded Drawable into the ImageView whenever the transition leaves that step to the
 * target.
 */
package app.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DrawableImageViewTarget extends ViewTarget<Drawable> {
	public DrawableImageViewTarget(ImageView view) {
		super(view);
	}

	@Override
	protected void setResource(Drawable resource) {
		view.setImageDrawable(resource);
	}
}
