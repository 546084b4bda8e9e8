/*
 * Constants for converting between degrees and radians, plus helpers for signed angle differences.
 * getAngleNotAbs turns two 2D vectors into atan2 headings and passes them to getAngleDiff, which
 * wraps the difference into the range from -π to π. The float constants are casts of the double
 * ones.
 */
package jp.telvifen.util;

public class UtMath {
    public static double DEG_TO_RAD_D = (Math.PI / 180.0);
    public static float DEG_TO_RAD_F = (float) DEG_TO_RAD_D;
    public static double RAD_TO_DEG_D = (180.0 / Math.PI);
    public static float RAD_TO_DEG_F = (float) RAD_TO_DEG_D;
    public static float PI_F = (float) Math.PI;

    /**
     * Element 0 is x and element 1 is y, so the result is positive when vec1 lies counterclockwise
     * of vec2, e.g. vec1 (0,1) and vec2 (1,0) give π/2. A zero vector has heading 0, since
     * atan2(0,0) is 0.
     */
    public static double getAngleNotAbs(float[] vec1, float[] vec2) {
        double angle1 = Math.atan2(vec1[1], vec1[0]);
        double angle2 = Math.atan2(vec2[1], vec2[0]);
        return getAngleDiff(angle1, angle2);
    }

    /**
     * Adds or subtracts whole turns until the difference lies in [-π, π], looping once per turn,
     * so larger inputs take more passes. Example: Q1=3, Q2=-3 gives 6, minus 2π gives about
     * -0.283. NaN leaves both loops at once and is returned.
     */
    public static double getAngleDiff(double Q1, double Q2) {
        double ret = Q1 - Q2;
        while (ret < (-Math.PI)) {
            ret += Math.PI * 2;
        }
        while (ret > Math.PI) {
            ret -= Math.PI * 2;
        }
        return ret;
    }

    /**
     * The argument is in radians.
     */
    public static double fsin(double x) {
        return Math.sin(x);
    }

    static final double[] sintable = {0.000000, 0.012368, 0.024734, 0.037097, 0.049454, 0.061803, 0.074143,
            0.086471, 0.098786, 0.111087, 0.123370, 0.135634, 0.147877, 0.160098, 0.172295, 0.184465, 0.196606,
            0.208718, 0.220798, 0.232844, 0.244854, 0.256827, 0.268761, 0.280654, 0.292503, 0.304308, 0.316066,
            0.327776, 0.339436, 0.351044, 0.362598, 0.374097, 0.385538, 0.396921, 0.408243, 0.419502, 0.430697,
            0.441826, 0.452888, 0.463881, 0.474802, 0.485651, 0.496425, 0.507124, 0.517745, 0.528287, 0.538748,
            0.549126, 0.559421, 0.569630, 0.579752, 0.589785, 0.599728, 0.609579, 0.619337, 0.629000, 0.638567,
            0.648036, 0.657406, 0.666676, 0.675843, 0.684908, 0.693867, 0.702720, 0.711466, 0.720103, 0.728630,
            0.737045, 0.745348, 0.753536, 0.761610, 0.769566, 0.777405, 0.785125, 0.792725, 0.800204, 0.807561,
            0.814793, 0.821901, 0.828884, 0.835739, 0.842467, 0.849066, 0.855535, 0.861873, 0.868079, 0.874153,
            0.880093, 0.885898, 0.891567, 0.897101, 0.902497, 0.907754, 0.912873, 0.917853, 0.922692, 0.927390,
            0.931946, 0.936359, 0.940629, 0.944755, 0.948737, 0.952574, 0.956265, 0.959809, 0.963207, 0.966457,
            0.969560, 0.972514, 0.975320, 0.977976, 0.980482, 0.982839, 0.985045, 0.987101, 0.989006, 0.990759,
            0.992361, 0.993811, 0.995109, 0.996254, 0.997248, 0.998088, 0.998776, 0.999312, 0.999694, 0.999924,
            1.000000,};
}
