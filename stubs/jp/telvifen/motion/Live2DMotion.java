// Plain stand-in for a class of the character engine's SDK (not available here), written
// from this app's calls to it.
package jp.telvifen.motion;

import java.io.IOException;
import java.util.ArrayList;

import jp.telvifen.util.UtString;

/**
 * Plain stand-in for the character engine SDK's Live2DMotion class.
 *
 * The stand-in motion file is UTF-8 text, one item a line: lines starting with '#' are comments,
 * "$fps=N" sets the frame rate (30 if absent), and "PARAM_ID=v0,v1,..." gives one value per
 * frame. The motion lasts as long as its longest line: frames / fps seconds. Blank lines are
 * skipped; anything else throws.
 */
public class Live2DMotion {
    static final float DEFAULT_FPS = 30f;

    String[] paramIds = new String[0];
    float[][] values = new float[0][];
    float fps = DEFAULT_FPS;
    int fadeInMs = 0;
    int fadeOutMs = 0;

    /** An empty motion: no parameters, lasting 0 s. */
    public Live2DMotion() {
    }

    public static Live2DMotion loadMotion(byte[] buf) throws IOException {
        ArrayList<String> ids = new ArrayList<String>();
        ArrayList<float[]> frames = new ArrayList<float[]>();
        float fps = DEFAULT_FPS;
        int[] pe = new int[1];
        int len = buf.length;
        int p = 0;
        int lineNo = 0;

        while (p < len) {
            // [p, end) is the line without its "\n" or "\r\n"
            int next = p;
            while (next < len && buf[next] != '\n') {
                next++;
            }
            int end = (next > p && buf[next - 1] == '\r') ? next - 1 : next;
            lineNo++;

            if (end == p || buf[p] == '#') {
                // blank line or comment
            } else if (UtString.startsWith(buf, p, "$fps=")) {
                int q = p + 5;
                double v = (q < end) ? UtString.strToDouble(buf, end, q, pe) : 0;
                if (q >= end || pe[0] != end || v <= 0) {
                    throw badLine(lineNo);
                }
                fps = (float) v;
            } else {
                int eq = p;
                while (eq < end && buf[eq] != '=') {
                    eq++;
                }
                if (buf[p] == '$' || eq == p || eq == end) {
                    throw badLine(lineNo);
                }
                ArrayList<Float> vals = new ArrayList<Float>();
                int q = eq + 1;
                while (true) {
                    if (q >= end) {
                        throw badLine(lineNo);
                    }
                    double v = UtString.strToDouble(buf, end, q, pe);
                    if (pe[0] == q) {
                        throw badLine(lineNo);
                    }
                    vals.add((float) v);
                    q = pe[0];
                    if (q == end) {
                        break;
                    }
                    if (buf[q] != ',') {
                        throw badLine(lineNo);
                    }
                    q++;
                }
                float[] f = new float[vals.size()];
                for (int i = 0; i < f.length; i++) {
                    f[i] = vals.get(i);
                }
                ids.add(new String(buf, p, eq - p, "UTF-8"));
                frames.add(f);
            }
            p = next + 1;
        }

        Live2DMotion motion = new Live2DMotion();
        motion.paramIds = ids.toArray(new String[ids.size()]);
        motion.values = frames.toArray(new float[frames.size()][]);
        motion.fps = fps;
        return motion;
    }

    private static IOException badLine(int lineNo) {
        return new IOException("bad motion line " + lineNo);
    }

    public void setFadeIn(int ms) {
        fadeInMs = ms;
    }

    public void setFadeOut(int ms) {
        fadeOutMs = ms;
    }

    /**
     * Each start gets its own play state in MotionQueueManager, so the motion itself keeps none
     * and always plays again from its start.
     */
    public void reinit() {
    }

    /** Length in ms: the longest line's frame count / fps. */
    long getDurationMSec() {
        int n = 0;
        for (float[] v : values) {
            n = Math.max(n, v.length);
        }
        return (long) (n * 1000 / fps);
    }

    /**
     * Value of parameter i at timeMSec after the start: linear between frames, the line's last
     * value after its last frame.
     */
    float getValue(int i, long timeMSec) {
        float[] v = values[i];
        float f = timeMSec * fps / 1000f;
        int k = (int) f;
        if (k >= v.length - 1) {
            return v[v.length - 1];
        }
        return v[k] + (v[k + 1] - v[k]) * (f - k);
    }
}
