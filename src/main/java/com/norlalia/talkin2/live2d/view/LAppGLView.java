package com.norlalia.talkin2.live2d.view;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.norlalia.talkin2.live2d.LAppDefine;
import com.norlalia.talkin2.live2d.LAppLive2DManager;
import com.norlalia.talkin2.live2d.motion.LAppAnimation;

/**
 * The model's GL view: redraws at LAppDefine.FRAME_RATE while animating and passes touches to
 * the model's animation.
 */
public class LAppGLView extends GLSurfaceView {
    private final LAppLive2DManager manager;
    private final LAppRenderer renderer;

    // Redraw timer on the main looper.
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frameTick = new Runnable() {
        @Override
        public void run() {
            requestRender();
            handler.postDelayed(this, 1000 / LAppDefine.FRAME_RATE);
        }
    };
    private boolean animating = false;

    // Touch state: a touch that never leaves touchSlop around its down point is a tap.
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragged;

    public LAppGLView(LAppLive2DManager manager, Activity activity) {
        super(activity);
        this.manager = manager;
        renderer = new LAppRenderer(manager);
        setRenderer(renderer);
        // Frames are drawn when frameTick asks for them.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    public LAppRenderer getRenderer() {
        return renderer;
    }

    /** Starts redrawing every 1000 / FRAME_RATE ms; a second call changes nothing. */
    public void startAnimation() {
        if (!animating) {
            animating = true;
            handler.post(frameTick);
        }
    }

    public void stopAnimation() {
        handler.removeCallbacks(frameTick);
        animating = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LAppAnimation animation = manager.getAnimation();
        // No model yet, or a view without size to map from.
        if (animation == null || getWidth() <= 0 || getHeight() <= 0) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        // Same logical space as the renderer's projection.
        float lx = x * LAppDefine.DEFAULT_VISIBLE_WIDTH / getWidth();
        float ly = y * LAppDefine.DEFAULT_VISIBLE_HEIGHT / getHeight() + LAppDefine.DEFAULT_VISIBLE_OFFSET_Y;
        int count = event.getPointerCount();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                dragged = false;
                animation.touchesBegan(lx, ly, count);
                break;
            case MotionEvent.ACTION_MOVE:
                updateDragged(x, y);
                animation.touchesMoved(lx, ly, count);
                break;
            case MotionEvent.ACTION_UP:
                updateDragged(x, y);
                animation.touchesEnded();
                if (!dragged) {
                    animation.tapEvent(1, lx, ly);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // the gesture was taken away: end it, no tap
                animation.touchesEnded();
                break;
        }
        return true;
    }

    private void updateDragged(float x, float y) {
        float dx = x - downX;
        float dy = y - downY;
        if (dx * dx + dy * dy >= (float) touchSlop * touchSlop) {
            dragged = true;
        }
    }
}
