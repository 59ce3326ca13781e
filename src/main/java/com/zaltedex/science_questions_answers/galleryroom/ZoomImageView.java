package com.zaltedex.science_questions_answers.galleryroom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import listeners.ZoomTouchListener;

/**
 * Image view with pinch zoom and double-tap zoom. The scale stays between minScale and maxScale,
 * and centerImage() keeps the image from leaving empty space at any edge it overflows.
 */
public class ZoomImageView extends AppCompatImageView implements GestureDetector.OnGestureListener,
        GestureDetector.OnDoubleTapListener {

    // Scale Gesture Detector
    public ScaleGestureDetector scaleDetector;

    // Gesture Detector
    public GestureDetector gestureDetector;

    // Matrixes for performing transformations and matrix values
    public Matrix matrix;
    public float[] matrixValues;

    // View width and height
    public int viewWidth, viewHeight;

    // Last measured view width and height
    public int lastWidth;
    public int lastHeight;

    // Fitted image width and height
    public float imageWidth, imageHeight;

    // Touch mode
    public int touchMode = NONE;

    // Touch stages
    private static final int NONE = 0;
    private static final int SCALE = 2;

    // Touch start points
    public PointF startPoint = new PointF();
    public PointF lastPoint = new PointF();

    // Scale Factors
    public float minScale = 1f;
    public float maxScale = 3f;
    public float currentScale = 1f;

    public ZoomImageView(Context context) {
        super(context);
        initialize(context);
    }

    // Constructor for inflating via XMl
    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public final void initialize(Context context) {
        super.setClickable(true);
        gestureDetector = new GestureDetector(context, this);
        gestureDetector.setOnDoubleTapListener(this);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        matrix = new Matrix();
        matrixValues = new float[9];
        setImageMatrix(matrix);
        // MATRIX scale type makes the view draw through the image matrix rather than its own fit
        // rules.
        setScaleType(ScaleType.MATRIX);

        // Sets OnTouchListener
        setOnTouchListener(new ZoomTouchListener(this));
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Switch between the minimum and maximum scale
        float origScale = currentScale;
        if(currentScale == maxScale) {
            currentScale = minScale;
        } else {
            currentScale = maxScale;
        }

        // Scale the image
        float scale = currentScale/origScale;
        // The factor is relative to the old scale: going from 1 to 3 posts 3, and going back posts
        // 1/3. viewWidth/2 is integer division, so on an odd width the pivot rounds down.
        matrix.postScale(scale, scale, viewWidth/2, viewHeight/2);

        // Center the image
        centerImage();
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Get the view width and height
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Re-fit only when the measured size changed and is non-zero
        if((lastWidth != viewWidth || lastHeight != viewHeight) && (viewWidth != 0 && viewHeight != 0)) {
            lastWidth = viewWidth;
            lastHeight = viewHeight;

            // Fit the image to the screen
            if(currentScale == 1f) {
                Drawable drawable = getDrawable();

                // Check if view is initialized or image is loaded
                if (drawable == null || drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0) {
                    return;
                }

                // Obtain image dimensions
                int imageWidth = drawable.getIntrinsicWidth();
                int imageHeight = drawable.getIntrinsicHeight();

                // Get ratio for all dimensions
                float scaleX = (float) viewWidth / (float) imageWidth;
                float scaleY = (float) viewHeight / (float) imageHeight;
                // The smaller ratio keeps the whole image visible. For a 1080x1920 view and a
                // 2000x1000 image, scaleX is 0.54 and scaleY is 1.92, so 0.54 gives 1080x540. That
                // image is then offset by (1920-540)/2 = 690 on Y.
                float scale = Math.min(scaleX, scaleY);

                // Add the scale to the image matrix
                matrix.setScale(scale, scale);

                // Center the image
                float redundantXSpace = viewWidth - (scale * imageWidth);
                float redundantYSpace = viewHeight - (scale * imageHeight);
                float startXCoordinate = redundantXSpace / 2;
                float startYCoordinate = redundantYSpace / 2;
                matrix.postTranslate(startXCoordinate, startYCoordinate);
                // These hold the fitted size at scale 1, which is 1080x540 in the example above.
                // Later code multiplies them by currentScale, so they must not include zoom.
                this.imageWidth = viewWidth - (startXCoordinate * 2);
                this.imageHeight = viewHeight - (startYCoordinate * 2);
                setImageMatrix(matrix);
            }
            centerImage();
        }
    }

    // CENTER IMAGE IN MIDDLE OF SCREEN
    public void centerImage() {
        // Get matrix values from current matrix
        matrix.getValues(matrixValues);

        // Get translation values from matrix
        float matrixTranslateX = matrixValues[Matrix.MTRANS_X];
        float matrixTranslateY = matrixValues[Matrix.MTRANS_Y];

        // Perform translation corrections to remove empty space between image and edges
        float correctionX = getCorrection(matrixTranslateX, viewWidth, imageWidth*currentScale);
        float correctionY = getCorrection(matrixTranslateY, viewHeight, imageHeight*currentScale);
        if(correctionX != 0f || correctionY != 0f) {
            matrix.postTranslate(correctionX, correctionY);
        }
    }

    // GET CORRECTION
    public float getCorrection(float transitionValue, float viewValue, float imageValue) {
        // Edge dimensions
        float edge1 = viewValue - imageValue;
        float edge2 = 0f;

        // Image fits within the view
        if(imageValue <= viewValue) {
            edge1 = 0f;
            edge2 = viewValue - imageValue;
        }

        // Correct transitionValue to edge dimensions
        if(transitionValue < edge1) {
            return -transitionValue + edge1;
        } else if(transitionValue > edge2) {
            return -transitionValue + edge2;
        }
        else {
            return 0f;
        }
    }

    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        // Mark scale mode
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            touchMode = SCALE;
            // Returning true lets the detector go on calling onScale for this gesture.
            return true;
        }

        // Scale and focus the image
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Get the scale factor
            float scaleFactor = detector.getScaleFactor();
            float origScale = currentScale;
            currentScale *= scaleFactor;

            // Stay within min and max scales
            if(currentScale > maxScale) {
                currentScale = maxScale;
                // Recomputed so the matrix lands exactly on the limit. Example: origScale 2.8 with
                // factor 1.2 would give 3.36, so the scale is clamped to 3 and the factor becomes
                // 3/2.8, about 1.071.
                scaleFactor = maxScale/origScale;
            }
            else if(currentScale < minScale) {
                currentScale = minScale;
                scaleFactor = minScale/origScale;
            }

            // If image is larger than the view in both dimensions, scale around focus of device
            if(imageWidth * currentScale > viewWidth && imageHeight * currentScale > viewHeight) {
                matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
            }
            else {
                matrix.postScale(scaleFactor, scaleFactor, viewWidth/2, viewHeight/2);
            }

            // Center the image
            centerImage();
            return true;
        }
    }

    /**
     * Affects only later gestures; the current scale and matrix are left as they are.
     */
    public void setMaxZoom(float x) {
        maxScale = x;
    }
}
