/*
 * Every event goes first to the view's scale and gesture detectors, and then the masked action
 * updates the drag state stored on the view. Down records the point as both start and last point
 * and enters drag mode. Move shifts the matrix by the change since the last point, then
 * centerImage adjusts it. Up ends any mode. The matrix is applied after every event, and returning
 * true keeps the rest of the gesture coming here.
 */
package listeners;

import android.view.MotionEvent;
import android.view.View;

import com.zaltedex.science_questions_answers.galleryroom.ZoomImageView;

/**
 * Touch handling of a ZoomImageView: hands each event to its scale and gesture detectors, and
 * drags the image while one finger moves over a zoomed image. Touch modes: 0 none, 1 drag,
 * 2 scale (set by the view's ScaleListener).
 */
public final class ZoomTouchListener implements View.OnTouchListener {
    public final ZoomImageView view;

    public ZoomTouchListener(ZoomImageView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        view.scaleDetector.onTouchEvent(event);
        view.gestureDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.lastPoint.set(x, y);
                view.startPoint.set(x, y);
                view.touchMode = 1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (view.touchMode == 1) {
                    // Moves only along an axis where the zoomed image is larger than the view.
                    float dx = view.imageWidth * view.currentScale > view.viewWidth ? x - view.lastPoint.x : 0f;
                    float dy = view.imageHeight * view.currentScale > view.viewHeight ? y - view.lastPoint.y : 0f;
                    view.matrix.postTranslate(dx, dy);
                    view.centerImage();
                    // lastPoint is reset on each move, so each shift is relative: a finger going
                    // from 100 to 130 and then 150 gives shifts of 30 and then 20.
                    view.lastPoint.set(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                view.touchMode = 0;
                break;
            default:
                break;
        }
        view.setImageMatrix(view.matrix);
        view.invalidate();
        return true;
    }
}
