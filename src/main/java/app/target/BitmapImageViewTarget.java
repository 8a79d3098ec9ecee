/*
 * Puts a loaded Bitmap into the ImageView when the transition did not already set it itself.
 */
package app.target;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapImageViewTarget extends ViewTarget<Bitmap> {
	public BitmapImageViewTarget(ImageView view) {
		super(view);
	}

	@Override
	protected void setResource(Bitmap resource) {
		view.setImageBitmap(resource);
	}
}
