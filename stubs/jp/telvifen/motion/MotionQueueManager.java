// Plain stand-in for a class of the character engine's SDK (not available here), written
// from this app's calls to it.
package jp.telvifen.motion;

import java.util.ArrayList;
import java.util.Iterator;

import jp.telvifen.ALive2DModel;
import jp.telvifen.util.UtMotion;
import jp.telvifen.util.UtSystem;

/**
 * Plain stand-in for the character engine SDK's MotionQueueManager class. Time comes from
 * UtSystem.getTimeMSec(). Synchronized, as taps start motions on the UI thread while the GL
 * thread updates them.
 */
public class MotionQueueManager {
    // One start of a motion.
    private static class Entry {
        final Live2DMotion motion;
        final int no;
        final long startMSec;
        // Ends here: the motion's own end, or earlier once its fade-out has been started.
        long endMSec;

        Entry(Live2DMotion motion, int no, long startMSec) {
            this.motion = motion;
            this.no = no;
            this.startMSec = startMSec;
            this.endMSec = startMSec + motion.getDurationMSec();
        }
    }

    private final ArrayList<Entry> entries = new ArrayList<Entry>();
    private int lastNo = 0;

    /**
     * Starts the motion and returns a new number for this start. The motions already playing
     * fade out and end after their fade-out time, or at their own end if that comes first.
     * autoDelete is ignored: an ended start is simply dropped.
     */
    public synchronized int startMotion(Live2DMotion motion, boolean autoDelete) {
        long now = UtSystem.getTimeMSec();
        for (Entry e : entries) {
            e.endMSec = Math.min(e.endMSec, now + e.motion.fadeOutMs);
        }
        Entry e = new Entry(motion, ++lastNo, now);
        entries.add(e);
        return e.no;
    }

    /** True when nothing is playing. */
    public synchronized boolean isFinished() {
        removeEnded(UtSystem.getTimeMSec());
        return entries.isEmpty();
    }

    /** True when start number no has ended, or there is no such start. */
    public synchronized boolean isFinished(int no) {
        removeEnded(UtSystem.getTimeMSec());
        for (Entry e : entries) {
            if (e.no == no) {
                return false;
            }
        }
        return true;
    }

    /**
     * Blends each playing motion's current value into its parameters, oldest first:
     * value + (motion value - value) * weight, where weight is the sine-eased fade-in since the
     * start times the sine-eased fade-out before the end. Returns whether any parameter was set.
     */
    public synchronized boolean updateParam(ALive2DModel model) {
        long now = UtSystem.getTimeMSec();
        removeEnded(now);
        boolean updated = false;
        for (Entry e : entries) {
            Live2DMotion m = e.motion;
            float w = 1f;
            if (m.fadeInMs > 0) {
                w *= UtMotion.getEasingSine((now - e.startMSec) / (float) m.fadeInMs);
            }
            if (m.fadeOutMs > 0) {
                w *= UtMotion.getEasingSine((e.endMSec - now) / (float) m.fadeOutMs);
            }
            for (int i = 0; i < m.paramIds.length; i++) {
                float cur = model.getParamFloat(m.paramIds[i]);
                float v = m.getValue(i, now - e.startMSec);
                model.setParamFloat(m.paramIds[i], cur + (v - cur) * w);
                updated = true;
            }
        }
        return updated;
    }

    private void removeEnded(long now) {
        Iterator<Entry> it = entries.iterator();
        while (it.hasNext()) {
            if (now >= it.next().endMSec) {
                it.remove();
            }
        }
    }
}
