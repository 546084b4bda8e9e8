// Plain stand-in for a class of the character engine's SDK (not available here), written
// from this app's calls to it.
package jp.telvifen.util;

import android.os.SystemClock;

/**
 * Plain stand-in for the character engine SDK's UtSystem class. All three clocks are
 * SystemClock.uptimeMillis(), so under Robolectric the shadowed clock drives them.
 */
public class UtSystem {
    public static long getTimeMSec() {
        return SystemClock.uptimeMillis();
    }

    public static long getUserTimeMSec() {
        return SystemClock.uptimeMillis();
    }

    public static long getSystemTimeMSec() {
        return SystemClock.uptimeMillis();
    }
}
