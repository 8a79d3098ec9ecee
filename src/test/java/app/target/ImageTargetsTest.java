/*
 * Robolectric tests for image targets and transitions. They check that TargetFactory maps each
 * resource class to a matching target, and that AnimatedDrawableImageViewTarget applies loop
 * counts, follows start and stop, and squares near-square still drawables. They also check that
 * the transition factories return NoTransition or reused instances according to their two flags.
 * Resources go in through onResourceReady on a fixed-size ImageView, and results are read from the
 * view's drawable and animation.
 */
package app.target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.drawable.AnimatedDrawable;
import app.transition.AnimationTransitionFactory;
import app.transition.CrossFadeFactory;
import app.transition.LazyTransitionFactory;
import app.transition.NoTransition;
import app.transition.Transition;
import app.transition.TransitionFactory;

@RunWith(RobolectricTestRunner.class)
public class ImageTargetsTest {
    /** An animated drawable that records what it is told. */
    static class Animated extends AnimatedDrawable {
        /**
         * animated sets what isAnimated reports; loopCount and running record the calls the target
         * under test makes.
         */
        final boolean animated;
        final int width;
        int loopCount;
        boolean running;

        Animated(boolean animated, int width) {
            this.animated = animated;
            this.width = width;
        }

        @Override public boolean isAnimated() { return animated; }
        @Override public void setLoopCount(int loopCount) { this.loopCount = loopCount; }
        @Override public int getIntrinsicWidth() { return width; }
        /**
         * Height is fixed at 100, the same height view gives every ImageView, so width alone
         * decides how square a drawable is.
         */
        @Override public int getIntrinsicHeight() { return 100; }
        @Override public void start() { running = true; }
        @Override public void stop() { running = false; }
        @Override public boolean isRunning() { return running; }
        @Override public void draw(Canvas canvas) { }
        @Override public void setAlpha(int alpha) { }
        @Override public void setColorFilter(ColorFilter colorFilter) { }
        @Override public int getOpacity() { return PixelFormat.OPAQUE; }
    }

    /**
     * layout sets the view's bounds to width x 100 directly, giving targets a size to compare
     * drawables against without a layout pass.
     */
    private static ImageView view(int width) {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, width, 100);
        return view;
    }

    @Test
    public void factoryBuildsTheTargetForEachClassAndItShowsTheResource() {
        TargetFactory factory = new TargetFactory();
        ImageView view = view(100);
        // The cast to Object lets instanceof compile whatever type buildTarget is declared to
        // return.
        assertTrue((Object) factory.buildTarget(view, Animated.class) instanceof AnimatedDrawableImageViewTarget);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // A bitmap target wraps the bitmap in a BitmapDrawable, and a null transition is accepted.
        factory.buildTarget(view, Bitmap.class).onResourceReady(bitmap, null);
        assertSame(bitmap, ((BitmapDrawable) view.getDrawable()).getBitmap());
        ColorDrawable color = new ColorDrawable(Color.RED);
        factory.buildTarget(view, ColorDrawable.class).onResourceReady(color, NoTransition.get());
        assertSame(color, view.getDrawable());
        // A class with no matching target is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> factory.buildTarget(view, String.class));
    }

    @Test
    public void animatedTargetStartsWithItsLoopCountAndFollowsStartAndStop() {
        AnimatedDrawableImageViewTarget target = new AnimatedDrawableImageViewTarget(view(100), 3);
        // onStart comes before any resource arrives; the drawable is still started once it is set,
        // as the assertions below check.
        target.onStart();
        Animated gif = new Animated(true, 100);
        target.onResourceReady(gif, null);
        assertSame(gif, target.view.getDrawable());
        // The loop count given to the constructor, 3, reaches the drawable.
        assertEquals(3, gif.loopCount);
        assertTrue(gif.running);
        // After a resource is set, onStop and onStart toggle the drawable's running state.
        target.onStop();
        assertFalse(gif.running);
        target.onStart();
        assertTrue(gif.running);
    }

    @Test
    public void stillNearSquareDrawableIsSquaredOnlyWithinTheTolerance() {
        AnimatedDrawableImageViewTarget target = new AnimatedDrawableImageViewTarget(view(104));
        Animated still = new Animated(false, 96);
        // A 96x100 still drawable in a 104-wide view is wrapped in a SquaringDrawable that reports
        // 104x104.
        target.onResourceReady(still, null);
        Drawable shown = target.view.getDrawable();
        assertTrue(shown instanceof SquaringDrawable);
        assertEquals(104, shown.getIntrinsicWidth());
        assertEquals(104, shown.getIntrinsicHeight());
        // Without a loop count in the constructor, the drawable receives -1.
        assertEquals(-1, still.loopCount);
        assertTrue(still.running);

        // A 110x100 drawable in the same view is shown unwrapped, and so is an exact 100x100
        // square in a 110-wide view.
        Animated wide = new Animated(false, 110);
        target.onResourceReady(wide, null);
        assertSame(wide, target.view.getDrawable());
        AnimatedDrawableImageViewTarget wideView = new AnimatedDrawableImageViewTarget(view(110));
        Animated square = new Animated(false, 100);
        wideView.onResourceReady(square, null);
        assertSame(square, wideView.view.getDrawable());
    }

    @Test
    public void transitionFactoriesSkipTheFirstResourceAndReuseOneTransition() {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        AnimationTransitionFactory<Drawable> animations = new AnimationTransitionFactory<>(animation);
        View[] animated = new View[1];
        LazyTransitionFactory<Drawable> lazy = new LazyTransitionFactory<>(v -> animated[0] = v);
        CrossFadeFactory<Drawable> crossFades = new CrossFadeFactory<>();
        for (TransitionFactory<Drawable> factory : List.of(animations, lazy, crossFades)) {
            // With the first flag true, every factory returns NoTransition.
            assertSame(NoTransition.get(), factory.build(true, true));
            // Repeated builds with the same flags return one shared transition instance.
            assertSame(factory.build(false, true), factory.build(false, true));
        }
        // With both flags false, only the cross-fade factory builds a transition, and it is not
        // the (false, true) instance.
        assertSame(NoTransition.get(), animations.build(false, false));
        assertSame(NoTransition.get(), lazy.build(false, false));
        assertNotSame(crossFades.build(false, true), crossFades.build(false, false));

        ImageView view = view(100);
        ColorDrawable red = new ColorDrawable(Color.RED);
        // The animation transition starts its Animation on the view, and the drawable is still
        // set.
        new DrawableImageViewTarget(view).onResourceReady(red, animations.build(false, true));
        assertSame(animation, view.getAnimation());
        assertSame(red, view.getDrawable());
        // The lazy factory's lambda receives the target view when the transition runs.
        new DrawableImageViewTarget(view).onResourceReady(red, lazy.build(false, true));
        assertSame(view, animated[0]);
    }

    @Test
    public void crossFadeBlendsFromTheShownDrawableOrRunsItsDefault() {
        CrossFadeFactory<Drawable> factory = new CrossFadeFactory<>(250);
        ImageView view = view(100);
        ColorDrawable red = new ColorDrawable(Color.RED);
        // With nothing shown yet, the cross-fade sets the drawable directly and runs a default
        // animation lasting the 250 passed to the factory.
        new DrawableImageViewTarget(view).onResourceReady(red, factory.build(false, true));
        assertSame(red, view.getDrawable());
        assertEquals(250, view.getAnimation().getDuration());

        ColorDrawable blue = new ColorDrawable(Color.BLUE);
        Transition<Drawable> crossFade = factory.build(false, true);
        // With red already shown, blue arrives inside a TransitionDrawable that holds red as layer
        // 0 and blue as layer 1.
        new DrawableImageViewTarget(view).onResourceReady(blue, crossFade);
        TransitionDrawable blend = (TransitionDrawable) view.getDrawable();
        assertSame(red, blend.getDrawable(0));
        assertSame(blue, blend.getDrawable(1));
    }
}
