// Plain stand-in for a class of the character engine's SDK (not available here), written
// from this app's calls to it.
package jp.telvifen.motion;

import jp.telvifen.ALive2DModel;
import jp.telvifen.util.UtSystem;

/**
 * Plain stand-in for the character engine SDK's EyeBlinkMotion class: the eyes stay open and
 * close briefly once per interval, counted from the end of the last blink.
 */
public class EyeBlinkMotion {
    static final int BLINK_MSEC = 100; // closing and opening again

    private int intervalMSec = 4000;
    private long lastOpenMSec = -1;

    public void setInterval(int ms) {
        intervalMSec = ms;
    }

    /** Sets PARAM_EYE_L_OPEN and PARAM_EYE_R_OPEN: 1 open, 0 closed. */
    public void setParam(ALive2DModel model) {
        long now = UtSystem.getTimeMSec();
        if (lastOpenMSec < 0) {
            lastOpenMSec = now;
        }
        long blinkStart = lastOpenMSec + intervalMSec;
        float open = 1f;
        if (now >= blinkStart + BLINK_MSEC) {
            // blink done (or missed while not called): count the next interval from now
            lastOpenMSec = now;
        } else if (now >= blinkStart) {
            // 1 -> 0 -> 1 over BLINK_MSEC
            float p = (now - blinkStart) / (float) BLINK_MSEC;
            open = Math.abs(1f - 2f * p);
        }
        model.setParamFloat("PARAM_EYE_L_OPEN", open);
        model.setParamFloat("PARAM_EYE_R_OPEN", open);
    }
}
