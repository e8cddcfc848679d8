/*
 * Keeps per-view transform values and applies them by being the view's own zero-length, fill-after
 * Animation, so the view's drawing picks up applyTransformation. Each setter that changes geometry
 * follows the same steps: capture the current transformed bounds, store the new value, then
 * invalidate the union of old and new bounds in the parent. applyMatrix builds the transform in a
 * fixed order: camera rotation about the pivot, then scale corrected for the pivot, then
 * translation. The scroll and x/y accessors forward to the view or are derived from it.
 */
package unnamed;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Provides an efficient view "animation", allowing changing various view transformations (alpha,
 * pivot, rotation, translation, ...) without setting up - and tearing down - an {@link Animation}
 * for it in every frame.
 */
public final class TransformAnimation extends Animation {
    public static final boolean belowApi11 = Build.VERSION.SDK_INT < 11;
    public static final boolean belowApi14 = Build.VERSION.SDK_INT < 14;

    /**
     * Raw WeakHashMap from each view to its animation. Keys are weak, and the value reaches the
     * view only through a WeakReference, so an entry does not keep its view alive.
     */
    private static final WeakHashMap instances = new WeakHashMap<>();

    /**
     * Obtains the animation for the specified view, reusing the existing one while it is still
     * the view's animation.
     */
    public static TransformAnimation obtain(View view) {
        TransformAnimation instance = (TransformAnimation) instances.get(view);
        if (instance == null || instance != view.getAnimation()) {
            // Create new instance if old one doesn't exist or animation was replaced
            instance = new TransformAnimation(view);
            // The constructor has already installed the new instance on the view, so it matches
            // getAnimation on the next call.
            instances.put(view, instance);
        }
        return instance;
    }

    /**
     * Weak because the view and the map both hold this animation. Every method checks for a
     * cleared reference before using the view.
     */
    private final WeakReference<View> viewRef;

    private float alpha = 1;
    private float pivotX;
    /**
     * Until a pivot is set, applyMatrix uses the view's center. Setting either pivot turns this on
     * for both, so setting only pivotX leaves pivotY at its stored value, initially 0.
     */
    private boolean pivotSet;
    private float pivotY;
    private float rotationZ;
    private float rotationX;
    private float rotationY;
    private float scaleX = 1;
    private float scaleY = 1;
    private float translationX;
    private float translationY;

    private final RectF oldBounds = new RectF();
    private final RectF newBounds = new RectF();

    private final Camera camera = new Camera();
    private final Matrix matrix = new Matrix();

    private TransformAnimation(View view) {
        // Zero duration with fill-after keeps the transformation applied after the animation ends,
        // that is, permanently.
        setDuration(0);
        setFillAfter(true);
        // Installing itself on the view is what makes the view call applyTransformation when
        // drawing.
        view.setAnimation(this);
        viewRef = new WeakReference<>(view);
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        // Alpha cannot change bounds, so a plain invalidate of the view is enough, with no bounds
        // capture.
        if (this.alpha != alpha) {
            this.alpha = alpha;
            View view = viewRef.get();
            if (view != null) {
                view.invalidate();
            }
        }
    }

    public float getPivotX() {
        return pivotX;
    }

    public void setPivotX(float px) {
        // The first call always proceeds, even when px equals the stored 0, because it switches
        // from the implicit center to an explicit pivot.
        if (!pivotSet || pivotX != px) {
            // Old bounds must be taken before the field changes; otherwise the invalidated region
            // would miss where the view was last drawn.
            captureBounds();
            pivotSet = true;
            pivotX = px;
            invalidateBounds();
        }
    }

    public float getPivotY() {
        return pivotY;
    }

    public void setPivotY(float py) {
        if (!pivotSet || pivotY != py) {
            captureBounds();
            pivotSet = true;
            pivotY = py;
            invalidateBounds();
        }
    }

    public float getRotationZ() {
        return rotationZ;
    }

    public void setRotationZ(float angleZ) {
        if (rotationZ != angleZ) {
            captureBounds();
            rotationZ = angleZ;
            invalidateBounds();
        }
    }

    public float getRotationX() {
        return rotationX;
    }

    public void setRotationX(float angleX) {
        if (rotationX != angleX) {
            captureBounds();
            rotationX = angleX;
            invalidateBounds();
        }
    }

    public float getRotationY() {
        return rotationY;
    }

    public void setRotationY(float angleY) {
        if (rotationY != angleY) {
            captureBounds();
            rotationY = angleY;
            invalidateBounds();
        }
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleX(float sx) {
        if (scaleX != sx) {
            captureBounds();
            scaleX = sx;
            invalidateBounds();
        }
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleY(float sy) {
        if (scaleY != sy) {
            captureBounds();
            scaleY = sy;
            invalidateBounds();
        }
    }

    public int getScrollX() {
        View view = viewRef.get();
        // A collected view reads as 0 here and in the other scroll and position getters.
        return view == null ? 0 : view.getScrollX();
    }

    public void setScrollX(int scrollX) {
        View view = viewRef.get();
        if (view != null) {
            // Scrolling goes straight to the view, and the other axis keeps its current scroll.
            view.scrollTo(scrollX, view.getScrollY());
        }
    }

    public int getScrollY() {
        View view = viewRef.get();
        return view == null ? 0 : view.getScrollY();
    }

    public void setScrollY(int scrollY) {
        View view = viewRef.get();
        if (view != null) {
            view.scrollTo(view.getScrollX(), scrollY);
        }
    }

    public float getTranslationX() {
        return translationX;
    }

    public void setTranslationX(float tx) {
        if (translationX != tx) {
            captureBounds();
            translationX = tx;
            invalidateBounds();
        }
    }

    public float getTranslationY() {
        return translationY;
    }

    public void setTranslationY(float ty) {
        if (translationY != ty) {
            captureBounds();
            translationY = ty;
            invalidateBounds();
        }
    }

    public void setX(float x) {
        View view = viewRef.get();
        if (view != null) {
            // x is stored as a translation: with the view's left at 50, x=80 gives translationX
            // 30.
            setTranslationX(x - view.getLeft());
        }
    }

    public float getX() {
        View view = viewRef.get();
        // Adds the stored translation to the view's left, the inverse of setX.
        return view == null ? 0 : view.getLeft() + translationX;
    }

    public void setY(float y) {
        View view = viewRef.get();
        if (view != null) {
            setTranslationY(y - view.getTop());
        }
    }

    public float getY() {
        View view = viewRef.get();
        return view == null ? 0 : view.getTop() + translationY;
    }

    private void captureBounds() {
        View view = viewRef.get();
        if (view != null) {
            computeBounds(oldBounds, view);
        }
    }

    private void invalidateBounds() {
        View view = viewRef.get();
        // With no parent, nothing is invalidated; the stored value still applies on the next draw.
        if (view != null && view.getParent() != null) {
            RectF bounds = newBounds;
            computeBounds(bounds, view);
            // The union covers both the old and the new position, so the old image is erased and
            // the new one drawn. The floor and ceil below round outward so partly covered pixels
            // are included.
            bounds.union(oldBounds);
            ((View) view.getParent()).invalidate((int) Math.floor(bounds.left),
                    (int) Math.floor(bounds.top), (int) Math.ceil(bounds.right),
                    (int) Math.ceil(bounds.bottom));
        }
    }

    private void computeBounds(RectF bounds, View view) {
        // Starts from the untransformed rect in the view's own coordinates.
        bounds.set(0, 0, view.getWidth(), view.getHeight());

        Matrix matrix = this.matrix;
        matrix.reset();
        applyMatrix(matrix, view);

        matrix.mapRect(bounds);
        // Shifts the rect into parent coordinates, because the parent is what gets invalidated.
        bounds.offset(view.getLeft(), view.getTop());

        // Makes sure left <= right and top <= bottom before the union.
        if (bounds.right < bounds.left) {
            final float f = bounds.right;
            bounds.right = bounds.left;
            bounds.left = f;
        }
        if (bounds.bottom < bounds.top) {
            final float f = bounds.top;
            bounds.top = bounds.bottom;
            bounds.bottom = f;
        }
    }

    private void applyMatrix(Matrix matrix, View view) {
        final int w = view.getWidth();
        final int h = view.getHeight();
        final float halfW = w / 2f;
        final float halfH = h / 2f;
        final float pivX = pivotSet ? pivotX : halfW;
        final float pivY = pivotSet ? pivotY : halfH;
        final float rotX = rotationX;
        final float rotY = rotationY;
        final float rotZ = rotationZ;
        // Camera work is skipped when no rotation is set, so the incoming matrix is left unchanged
        // at this stage.
        if (rotX != 0 || rotY != 0 || rotZ != 0) {
            final Camera camera = this.camera;
            camera.save();
            camera.rotateX(rotX);
            camera.rotateY(rotY);
            camera.rotateZ(-rotZ);
            camera.getMatrix(matrix);
            camera.restore();
            // The pre and post translations make the rotation turn about the pivot instead of the
            // origin.
            matrix.preTranslate(-pivX, -pivY);
            matrix.postTranslate(pivX, pivY);
        }
        final float sx = scaleX;
        final float sy = scaleY;
        if (sx != 1 || sy != 1) {
            matrix.postScale(sx, sy);
            // Scaling about the origin and then shifting by -pivot*(s-1) keeps the pivot in place.
            // For example, with w=100, pivot 50 and sx=2, the shift is -50/100*(200-100) = -50, so
            // x=50 scales to 100 and returns to 50.
            matrix.postTranslate(-pivX / w * (sx * w - w), -pivY / h * (sy * h - h));
        }
        // Translation comes last, so it is neither scaled nor rotated.
        matrix.postTranslate(translationX, translationY);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation tx) {
        View view = viewRef.get();
        if (view != null) {
            // Only alpha and the matrix are set. If the view has been collected, the
            // Transformation is left unchanged.
            tx.setAlpha(alpha);
            applyMatrix(tx.getMatrix(), view);
        }
    }
}
