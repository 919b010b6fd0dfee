/*
 * Animation that rotates a view about the Y axis while moving it along the camera's Z axis. The
 * Camera is created in initialize, and applyTransformation uses it to build each frame's matrix,
 * centred on centerX and centerY.
 */
package fi.eldelin.fuugo;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3dAnimation extends Animation {
    private float fromDegrees;
    private float toDegrees;
    private float centerX;
    private float centerY;
    private float depth;
    private boolean reverse;
    private Camera camera;

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // A new Camera per initialize; applyTransformation reads this field, so initialize must
        // run first.
        camera = new Camera();
    }
    
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final float fromDegrees = this.fromDegrees;
        // Linear interpolation of the angle: from 0 to 90 degrees at interpolatedTime 0.5 gives
        // 45.
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;

        final float centerX = this.centerX;
        final float centerY = this.centerY;
        final Camera camera = this.camera;
        
        final Matrix matrix = t.getMatrix();

        camera.save();
         // With reverse the Z offset grows from 0 to depth over the run; otherwise it shrinks from
         // depth to 0.
         if (this.reverse) {
            camera.translate(0.0f, 0.0f, depth * interpolatedTime);
        } else {
            camera.translate(0.0f, 0.0f, depth * (1.0f - interpolatedTime));
        }
        camera.rotateY(degrees);
        // save and restore bracket the camera changes so each frame starts from the untransformed
        // camera.
        camera.getMatrix(matrix);
        camera.restore();
            
        // Moving the centre to the origin before the matrix and back after it makes the rotation
        // pivot about centerX, centerY.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }   
    
}
