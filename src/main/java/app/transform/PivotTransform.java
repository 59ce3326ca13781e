/*
 * Computes an animated 2D point. The update methods sample keyframe curves at time dt into stored
 * scale, offset, rotation and skew. transformPoint then moves a point using those stored values,
 * so updates must run first, and a null keyframe leaves its fields unchanged.
 */
package app.transform;

public class PivotTransform {

    public float scaleX;
    public float scaleY;

    public float offsetX;
    public float offsetY;

    public float rotation;
    public float skew;

    public void updateRotation(Keyframe frame, float dt) {
        if (frame != null) {
            rotation = (float) frame.curve.getValue(dt, 0);
            // Skew takes the curve's rate at dt, not its value.
            skew = (float) frame.curve.getRate(dt, 0);
        }
    }

    public void updateScale(Keyframe sx, Keyframe sy, float dt) {
        if (sx != null) scaleX = (float) sx.curve.getValue(dt, 0);
        if (sy != null) scaleY = (float) sy.curve.getValue(dt, 0);
    }

    public void updateOffset(Keyframe frame, Keyframe sy, float dt) {
        if (frame != null) offsetX = (float) frame.curve.getValue(dt, 0);
        if (sy != null) offsetY = (float) sy.curve.getValue(dt, 0);
    }

    public void transformPoint(float px, float py, int imageWidth, int imageHeight, float[] point) {
        // Map the normalized position from [0, 1] to [-1, 1].
        px = (px - 0.5f) * 2f;
        py = (py - 0.5f) * 2f;

        float offX = point[0] + offsetX;
        float offY = point[1] + offsetY;
        float ox = offX + scaleX * px;
        float oy = offY + scaleY * py;

        // Both rotation and skew are read as degrees; the converted skew scales the rotated
        // image-size terms added to each coordinate.
        float atr = (float) Math.toRadians(rotation);
        float rot = (float) Math.toRadians(skew);
        double ax = -imageWidth * px;
        double ay = imageHeight * py;
        float sin = (float) (Math.sin(atr) * ax - Math.cos(atr) * ay);

        double bx = imageWidth * px;
        float cos = (float) (Math.cos(atr) * bx - Math.sin(atr) * ay);

        // point is both input and output, so it needs at least two elements.
        point[0] = ox + rot * sin;
        point[1] = oy + rot * cos;
    }
}
