// Plain stand-in for a class of the character engine's SDK (not available here), written
// from this app's calls to it.
package jp.telvifen;

/**
 * Plain stand-in for the character engine SDK's Live2D class: nothing to initialise.
 */
public class Live2D {
    /** The stand-in always checks ranges. */
    public static final boolean L2D_RANGE_CHECK_POINT = true;

    public static void init() {
    }
}
