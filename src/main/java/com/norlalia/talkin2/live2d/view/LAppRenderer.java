package com.norlalia.talkin2.live2d.view;

import android.opengl.GLSurfaceView;

import com.norlalia.talkin2.WaniAppSetting;
import com.norlalia.talkin2.live2d.LAppDefine;
import com.norlalia.talkin2.live2d.LAppLive2DManager;
import com.norlalia.talkin2.live2d.model.LAppModel;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import jp.telvifen.android.UtOpenGL;

/**
 * Draws the background and the model on the GL thread.
 */
public class LAppRenderer implements GLSurfaceView.Renderer {
    private final LAppLive2DManager manager;

    /**
     * true: the model's textures must be (re)loaded into a new GL context. Set by
     * onSurfaceCreated; the manager clears it after the first load (setupModel_later), and
     * onDrawFrame after a reload.
     */
    public boolean modelTextureUpdated = false;

    // Latest tilt {pitch, roll, azimuth}, null until the sensor reports one.
    private volatile float[] curAccel = null;

    // Background chosen by setBackgroundImage (guarded by this); loaded on the GL thread.
    private String bgFile = null;
    private final float[] bgVertexData = new float[8];
    private final float[] bgUVData = new float[8];
    private boolean bgChanged = false;

    // GL thread only.
    private final FloatBuffer bgVertices = newFloatBuffer(8);
    private final FloatBuffer bgUVs = newFloatBuffer(8);
    private int bgTexture = 0;
    private boolean bgLoaded = false;
    private int bgModelID = -1; // outfit the background was chosen for

    public LAppRenderer(LAppLive2DManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // A new GL context: textures of the old one are gone.
        modelTextureUpdated = true;
        bgLoaded = false;
        synchronized (this) {
            bgChanged = (bgFile != null);
        }

        gl.glDisable(GL10.GL_DEPTH_TEST);
        gl.glEnable(GL10.GL_BLEND);
        // Bitmaps are uploaded with premultiplied alpha.
        gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        gl.glViewport(0, 0, width, height);
        // Logical view: x 0..DEFAULT_VISIBLE_WIDTH, y down from DEFAULT_VISIBLE_OFFSET_Y; the
        // view maps touches the same way.
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        gl.glOrthof(0, LAppDefine.DEFAULT_VISIBLE_WIDTH,
                LAppDefine.DEFAULT_VISIBLE_HEIGHT + LAppDefine.DEFAULT_VISIBLE_OFFSET_Y,
                LAppDefine.DEFAULT_VISIBLE_OFFSET_Y, -1, 1);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // A failing frame is printed and skipped; it must not end the GL thread.
        try {
            gl.glClearColor(0f, 0f, 0f, 1f);
            gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
            gl.glMatrixMode(GL10.GL_MODELVIEW);
            gl.glLoadIdentity();

            // Background of the current outfit.
            int modelID = WaniAppSetting.instance().modelID;
            if (modelID != bgModelID) {
                bgModelID = modelID;
                String file = (modelID == WaniAppSetting.MODEL_SEIFUKU)
                        ? LAppDefine.BACK_IMAGE_NAME_SEIFUKU : LAppDefine.BACK_IMAGE_NAME_MIZUGI;
                setBackgroundImage(file, 0f, 0f, 1f, 1f, 0f, 0f, 1f, 1f);
            }
            drawBackground(gl);

            // The first call loads the model and its textures.
            LAppModel model = manager.getModel(gl);
            if (model != null) {
                if (modelTextureUpdated) {
                    // Cleared first, so a failing reload is tried once per context.
                    modelTextureUpdated = false;
                    model.reloadTexture(gl);
                }
                float[] a = curAccel;
                if (a != null) {
                    model.setAccelarationValue(new float[]{a[0], a[1], a[2]});
                }
                model.drawModel(gl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Keeps the tilt; each frame hands it to the model. Any thread. */
    public void setCurAccel(float pitch, float roll, float azimuth) {
        curAccel = new float[]{pitch, roll, azimuth};
    }

    /**
     * Chooses the background: the part (srcX, srcY, srcW, srcH) of the image, in texture
     * coordinates 0..1, is drawn on the part (deviceX, deviceY, deviceW, deviceH) of the logical
     * view, in 0..1 of its width and height. It is loaded on the GL thread at the next frame.
     *
     * @return false when the asset cannot be opened; the background is then left as it was
     */
    public boolean setBackgroundImage(String file, float srcX, float srcY, float srcW, float srcH,
                                      float deviceX, float deviceY, float deviceW, float deviceH) {
        try {
            InputStream in = manager.getFileManager().open_resource(file);
            in.close();
        } catch (IOException e) {
            return false;
        }

        float x0 = deviceX * LAppDefine.DEFAULT_VISIBLE_WIDTH;
        float y0 = LAppDefine.DEFAULT_VISIBLE_OFFSET_Y + deviceY * LAppDefine.DEFAULT_VISIBLE_HEIGHT;
        float x1 = x0 + deviceW * LAppDefine.DEFAULT_VISIBLE_WIDTH;
        float y1 = y0 + deviceH * LAppDefine.DEFAULT_VISIBLE_HEIGHT;
        synchronized (this) {
            bgFile = file;
            // triangle strip: top left, top right, bottom left, bottom right
            setQuad(bgVertexData, x0, y0, x1, y1);
            setQuad(bgUVData, srcX, srcY, srcX + srcW, srcY + srcH);
            bgChanged = true;
        }
        return true;
    }

    private void drawBackground(GL10 gl) {
        String file = null;
        synchronized (this) {
            if (bgChanged) {
                bgChanged = false;
                file = bgFile;
                bgVertices.put(bgVertexData).position(0);
                bgUVs.put(bgUVData).position(0);
            }
        }
        if (file != null) {
            if (bgLoaded) {
                gl.glDeleteTextures(1, new int[]{bgTexture}, 0);
                bgLoaded = false;
            }
            try (InputStream in = manager.getFileManager().open_resource(file)) {
                bgTexture = UtOpenGL.loadTexture(gl, in, false);
                bgLoaded = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!bgLoaded) {
            return;
        }

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, bgTexture);
        gl.glColor4f(1f, 1f, 1f, 1f);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glVertexPointer(2, GL10.GL_FLOAT, 0, bgVertices);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, bgUVs);
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
    }

    private static void setQuad(float[] q, float x0, float y0, float x1, float y1) {
        q[0] = x0; q[1] = y0;
        q[2] = x1; q[3] = y0;
        q[4] = x0; q[5] = y1;
        q[6] = x1; q[7] = y1;
    }

    // GL reads vertex data from direct buffers in native order.
    private static FloatBuffer newFloatBuffer(int n) {
        return ByteBuffer.allocateDirect(n * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }
}
