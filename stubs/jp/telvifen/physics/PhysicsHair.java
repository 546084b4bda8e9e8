// Plain stand-in for a class of the character engine's SDK (not available here), written
// from this app's calls to it.
package jp.telvifen.physics;

import java.util.ArrayList;

import jp.telvifen.ALive2DModel;
import jp.telvifen.util.UtMath;

/**
 * Plain stand-in for the character engine SDK's PhysicsHair class: a damped pendulum. The hair
 * hangs from a pivot that the SRC_TO_X sources move along x; SRC_TO_G_ANGLE sources tilt gravity
 * (degrees). Its tip is pulled by gravity, slowed by resistance / mass and kept at the given
 * length from the pivot. Each target gets (hair angle in degrees from straight down) * scale
 * added with its weight.
 */
public class PhysicsHair {
    public enum Src { SRC_TO_X, SRC_TO_G_ANGLE }

    public enum Target { TARGET_FROM_ANGLE }

    static final float GRAVITY = 9.8f;
    static final float MAX_STEP_SEC = 1 / 120f; // sub-step for a stable simulation
    static final float MAX_DELTA_SEC = 0.1f; // longer gaps (a pause) are cut to this

    private static class Param {
        final Enum<?> type;
        final String id;
        final float scale;
        final float weight;

        Param(Enum<?> type, String id, float scale, float weight) {
            this.type = type;
            this.id = id;
            this.scale = scale;
            this.weight = weight;
        }
    }

    private final ArrayList<Param> srcParams = new ArrayList<Param>();
    private final ArrayList<Param> targetParams = new ArrayList<Param>();

    private float length = 1f;
    private float resistance = 0f;
    private float mass = 1f;

    // Pendulum state, y pointing down from the pivot at (pivotX, 0).
    private long lastTimeMSec = -1;
    private float pivotX;
    private float tipX;
    private float tipY;
    private float tipVX;
    private float tipVY;
    private float angle; // radians, positive toward +x

    public void setup(float length, float resistance, float mass) {
        this.length = length;
        this.resistance = resistance;
        this.mass = mass;
    }

    public void addSrcParam(Src src, String id, float scale, float weight) {
        srcParams.add(new Param(src, id, scale, weight));
    }

    public void addTargetParam(Target target, String id, float scale, float weight) {
        targetParams.add(new Param(target, id, scale, weight));
    }

    public void update(ALive2DModel model, long timeMSec) {
        float x = 0f;
        float gAngle = 0f;
        for (Param p : srcParams) {
            float v = model.getParamFloat(p.id) * p.scale * p.weight;
            if (p.type == Src.SRC_TO_X) {
                x += v;
            } else {
                gAngle += v;
            }
        }
        float g = gAngle * UtMath.DEG_TO_RAD_F;
        float gx = GRAVITY * (float) Math.sin(g);
        float gy = GRAVITY * (float) Math.cos(g);

        if (lastTimeMSec < 0) {
            // first call: at rest along gravity
            pivotX = x;
            tipX = x + length * (float) Math.sin(g);
            tipY = length * (float) Math.cos(g);
            tipVX = 0f;
            tipVY = 0f;
            angle = g;
        } else if (timeMSec > lastTimeMSec) {
            float dt = Math.min((timeMSec - lastTimeMSec) / 1000f, MAX_DELTA_SEC);
            int steps = (int) Math.ceil(dt / MAX_STEP_SEC);
            float h = dt / steps;
            float damping = resistance / mass;
            float startX = pivotX;
            for (int s = 1; s <= steps; s++) {
                float px = startX + (x - startX) * s / steps;
                tipVX += (gx - damping * tipVX) * h;
                tipVY += (gy - damping * tipVY) * h;
                float dx = tipX + tipVX * h - px;
                float dy = tipY + tipVY * h;
                // keep the length
                float d = (float) Math.sqrt(dx * dx + dy * dy);
                if (d > 0f) {
                    dx *= length / d;
                    dy *= length / d;
                }
                tipVX = (px + dx - tipX) / h;
                tipVY = (dy - tipY) / h;
                tipX = px + dx;
                tipY = dy;
            }
            pivotX = x;
            angle = (float) Math.atan2(tipX - pivotX, tipY);
        }
        if (timeMSec > lastTimeMSec) {
            lastTimeMSec = timeMSec;
        }

        for (Param p : targetParams) {
            model.addToParamFloat(p.id, angle * UtMath.RAD_TO_DEG_F * p.scale, p.weight);
        }
    }
}
