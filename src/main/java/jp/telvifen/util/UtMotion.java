/*
 * Maps progress in [0,1] onto a sine ease-in-out curve, clamping inputs outside that range.
 */
package jp.telvifen.util;

public class UtMotion {
    public static float getEasingSine(float value01) {
        if (value01 < 0) {
            return 0.0f;
        } else if (value01 > 1) {
            return 1.0f;
        }
        return (float) (0.5 - 0.5 * Math.cos(UtMath.PI_F * value01));
    }
}
