/*
 * Turns one-finger drags on a view into yaw and pitch rotation for a SceneRenderer. Touch events
 * go to a GestureDetector, which calls back onDown to record the start point and onScroll to turn
 * each move into angle changes. onScroll rotates those changes by the yaw last received through
 * setYaw, clamps pitch, and writes both rotation matrices into the renderer while holding its
 * lock. A single tap is forwarded as a click on the renderer's view.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class TouchRotationController extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener, TouchAngleListener {
    public final float sensitivity;
    public final GestureDetector gestureDetector;
    public final PointF rotation;
    public final PointF lastTouch;
    public final SceneRenderer renderer;

    /**
     * volatile so that a value written through setYaw on another thread is seen by onScroll; it
     * starts at pi.
     */
    public volatile float yaw;

    public TouchRotationController(final Context context, final SceneRenderer renderer) {
        PointF lastTouch = new PointF();
        PointF rotation = new PointF();
        this.renderer = renderer;
        this.lastTouch = lastTouch;
        this.rotation = rotation;
        // Pixels of drag per degree of rotation: a 50-pixel move changes an angle by 2.
        this.sensitivity = 25.0f;
        this.gestureDetector = new GestureDetector(context, (GestureDetector.OnGestureListener) this);
        this.yaw = 3.1415927f;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        return this.gestureDetector.onTouchEvent(motionEvent);
    }

    @Override
    public void setYaw(final float[] matrix, final float yaw) {
        this.yaw = -yaw;
    }

    @Override
    public boolean onDown(final MotionEvent motionEvent) {
        final float x = motionEvent.getX();
        final float y = motionEvent.getY();
        // Resets the reference point, so the first onScroll of a drag measures from the touch-down
        // position and not from where the previous drag ended.
        this.lastTouch.set(x, y);
        return true;
    }

    @Override
    public boolean onScroll(final MotionEvent downEvent, final MotionEvent moveEvent, final float distanceX, final float distanceY) {
        final float x = moveEvent.getX();
        final PointF lastTouch = this.lastTouch;
        // Deltas are measured from the stored last point rather than from distanceX/distanceY, and
        // that point is updated right after.
        final float dx = (x - lastTouch.x) / this.sensitivity;
        final float dy = (moveEvent.getY() - lastTouch.y) / this.sensitivity;
        lastTouch.set(moveEvent.getX(), moveEvent.getY());
        // Turn the drag delta by the current yaw so dragging follows the view orientation.
        final double angle = this.yaw;
        final float cos = (float) Math.cos(angle);
        final float sin = (float) Math.sin(angle);
        final PointF rotation = this.rotation;
        // Example: at the initial yaw of pi, cos is -1 and sin is about 0. A 50-pixel drag right
        // (dx 2) then adds 2 to rotation.x, and a 50-pixel drag down (dy 2) subtracts 2 from
        // rotation.y before clamping.
        rotation.x -= cos * dx - sin * dy;
        // Pitch is clamped to +/-45 degrees.
        rotation.y = Math.max(-45.0f, Math.min(45.0f, rotation.y = dy * cos + dx * sin + rotation.y));
        final SceneRenderer renderer = this.renderer;
        final PointF currentRotation = this.rotation;
        // Pitch and both matrices are written together under the renderer's monitor. The pitch
        // axis is (cos heading, sin heading, 0), and yaw turns about the y axis.
        synchronized (renderer) {
            renderer.pitch = currentRotation.y;
            Matrix.setRotateM(renderer.pitchMatrix, 0, -currentRotation.y, (float) Math.cos(renderer.heading), (float) Math.sin(renderer.heading), 0.0f);
            Matrix.setRotateM(renderer.yawMatrix, 0, -currentRotation.x, 0.0f, 1.0f, 0.0f);
            return true;
        }
    }

    @Override
    public boolean onSingleTapUp(final MotionEvent motionEvent) {
        return this.renderer.view.performClick();
    }
}
