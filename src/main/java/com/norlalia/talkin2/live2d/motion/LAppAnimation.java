/*
 * Runs one Live2D model's motions, head tracking, physics and voice playback. The constructor
 * loads the idle motions and sets up four spring physics objects; each frame the caller runs
 * updateParam and then updateParamAfter, which write model parameters on top of the saved state.
 * Touch handlers set the target that updateDragMotion eases the face toward. tapEvent picks a
 * voice id through getSoundPath, and startMotionAndSound plays the motion and mp3 of that same id,
 * but only once the previous tap motion has finished. mainMotionMgr, flgList with soundNum, and
 * player are the state these paths share.
 */
package com.norlalia.talkin2.live2d.motion;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import com.norlalia.talkin2.VoiceList;
import com.norlalia.talkin2.WaniAppSetting;
import com.norlalia.talkin2.live2d.LAppDefine;
import com.norlalia.talkin2.live2d.LAppLive2DManager;
import com.norlalia.talkin2.view.ModelViewController;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import jp.telvifen.ALive2DModel;
import jp.telvifen.android.Live2DModelAndroid;
import jp.telvifen.motion.EyeBlinkMotion;
import jp.telvifen.motion.Live2DMotion;
import jp.telvifen.motion.MotionQueueManager;
import jp.telvifen.physics.PhysicsHair;
import jp.telvifen.util.UtFile;
import jp.telvifen.util.UtSystem;

/**
 *         モーション管理のためのクラス
 */
public class LAppAnimation {

    int modelNo = 0;
    /** 最後に実行したメインモーション */
    Live2DMotion lastMainMotion = null;
    /**
     * Queue id returned for the last tap motion, or -1 when none is tracked;
     * checkMainMotionFinished resets it together with lastMainMotion.
     */
    int lastMainMotionNo = -1;
    ArrayList<Live2DMotion> motionDoubleTapList = new ArrayList<Live2DMotion>();
    ArrayList<Live2DMotion> motionTouchList = new ArrayList<Live2DMotion>();
    ArrayList<Live2DMotion> motionKurakuraList = new ArrayList<Live2DMotion>();
    ArrayList<Live2DMotion> motionIdle = new ArrayList<Live2DMotion>();

    /**
     * Every motion started in this class goes on this one queue: idle, tap and shake motions.
     */
    MotionQueueManager mainMotionMgr = new MotionQueueManager();
    PhysicsHair pFront = new PhysicsHair();
    PhysicsHair pSide = new PhysicsHair();
    PhysicsHair pBack = new PhysicsHair();
    /**
     * pFront, pSide and pBack are stepped inside updateParam; pBustX is stepped only in
     * updateParamAfter.
     */
    PhysicsHair pBustX = new PhysicsHair();

    // マウスドラッグ関連
    public static final float MOUSE_TO_FACE_TARGET_SCALE = 1.50f;
    /**
     * mouseX/Y are the touch point mapped to about -1..1 around the model centre, faceTarget is
     * that value scaled and clamped, and faceX/Y with faceVX/VY are the eased position and
     * velocity kept between frames by updateDragMotion.
     */
    float mouseX = 0.0f, mouseY = 0.0f, faceTargetX = 0.0f, faceTargetY = 0.0f, faceX = 0.0f, faceY = 0.0f, faceVX = 0.0f, faceVY = 0.0f;
    /**
     * Static, so the 3000 ms shake throttle is shared by every instance.
     */
    private static long lastShakeEvent = 0;

    private static int no=0;
    /**
     * One flag per voice number, true once played since the last reset; getSoundPath scans only
     * the first max entries but clears all 40 when those are all set.
     */
    boolean[] flgList = new boolean[40];
    /**
     * Voice number last chosen by getSoundPath's general pool; startMotionAndSound marks it in
     * flgList only when a tap is actually accepted.
     */
    int soundNum = 0;
    float mouthOpen;
    private static Random rand = new Random();
    /**
     * Zero means updateDragMotion has not run yet; it holds milliseconds from
     * UtSystem.getUserTimeMSec.
     */
    long lastTimeSec = 0;

    // プログラム起動時の時間[msec]
    long startTimeMSec;
    /**
     * （絶対時間補正後）時間[sec]（サンプルの独自変数）
     */
    double timeDoubleSec;
    // 絶対時間補正後の時間[msec]
    long timeMSec;
    //player
    MediaPlayer player;

    LAppLive2DManager live2DManager;
    int pre;

    // 目パチ
    EyeBlinkMotion eyeMotion;

    /**
     * touchesBegan switches blinking to the touching interval and touchesEnded restores this one.
     */
    public static final int EYE_INTERVAL_NORMAL = 4000;
    public static final int EYE_INTERVAL_TOUCHING = 1500;
    boolean touching;

    public static final int FLIP_START_FACE_X = 400;
    public static final int FLIP_START_FACE_Y = 200;
    public static final int FLIP_START_FACE_W = 400;
    public static final int FLIP_START_FACE_H = 400;
    /**
     * Only the body rectangle is read here: a touch that began at x 300..800 and y 600..1100,
     * edges included, makes tapEvent ask getSoundPath(2).
     */
    public static final int FLIP_START_BODY_X = 300;
    public static final int FLIP_START_BODY_Y = 600;
    public static final int FLIP_START_BODY_W = 500;
    public static final int FLIP_START_BODY_H = 500;

    /**
     * Path length in logical units after which a single-finger drag clears _flipAvailable.
     */
    public static final int FLIP_LENGTH = 500;

    float _flipStartX;
    float _flipStartY;
    boolean _flipAvailable;
    float _lastX;
    float _lastY;
    float _totalD;
    boolean _touchSingle;

    /**
     * live2DManager is assigned first because loadMotion reads its file manager while the idle
     * list is being built.
     */
    public LAppAnimation(LAppLive2DManager l2dManager) {
        live2DManager = l2dManager;

        touching = false;

        eyeMotion = new EyeBlinkMotion();
        eyeMotion.setInterval(EYE_INTERVAL_NORMAL);

        startTimeMSec = UtSystem.getUserTimeMSec();
        timeDoubleSec = 0;
        timeMSec = 0;
        String dir = LAppDefine.MOTION_DIR;

        // アイドリング用モーション
        // updateParam picks by mode in this order: modes A and Present use entries 0–2, B uses
        // 3–4, C uses 5–7, D uses 8–9 and E uses 10–11. Inserting or reordering entries here
        // shifts which idle motions each mode plays.
        String idleDir = String.format("%s/%s", dir, "idle");
        motionIdle.add(loadMotion(idleDir, "idl_01_ityaitya"));
        motionIdle.add(loadMotion(idleDir, "idl_02_ityaitya"));
        motionIdle.add(loadMotion(idleDir, "idl_03_ityaitya"));
        motionIdle.add(loadMotion(idleDir, "idl_07_nagusame"));
        motionIdle.add(loadMotion(idleDir, "idl_08_nagusame"));
        motionIdle.add(loadMotion(idleDir, "idl_04_imouto"));
        motionIdle.add(loadMotion(idleDir, "idl_05_imouto"));
        motionIdle.add(loadMotion(idleDir, "idl_06_imouto"));
        motionIdle.add(loadMotion(idleDir, "idl_11_tennen"));
        motionIdle.add(loadMotion(idleDir, "idl_12_tennen"));
        motionIdle.add(loadMotion(idleDir, "idl_09_doemu"));
        motionIdle.add(loadMotion(idleDir, "idl_10_doemu"));

        // Idle motions fade in and out over 4000 ms, against 1000 and 800 ms for tap motions, so
        // idle changes blend slowly.
        for (int i = 0; i < motionIdle.size(); i++) {
            motionIdle.get(i).setFadeIn(4000);
            motionIdle.get(i).setFadeOut(4000);
        }

        // pFront and pSide use these scales as given; pBack negates MOVE_SCALE and halves the
        // angle and target scales.
        final float MOVE_SCALE = 0.15f;
        final float ANGLE_SCALE = 0.80f;
        final float TARGET_SCALE = 0.75f;
        // 前髪
        pFront.setup(0.17f, 0.5f, 0.1f);
        pFront.addSrcParam(PhysicsHair.Src.SRC_TO_X, "PARAM_ANGLE_X", MOVE_SCALE / 30, 1);
        pFront.addSrcParam(PhysicsHair.Src.SRC_TO_G_ANGLE, "PARAM_ANGLE_Z", ANGLE_SCALE, 1);
        pFront.addTargetParam(PhysicsHair.Target.TARGET_FROM_ANGLE, "PARAM_YURE_CENTER", TARGET_SCALE / 30, 1);

        // サイド
        pSide.setup(0.2f, 0.5f, 0.1f);
        pSide.addSrcParam(PhysicsHair.Src.SRC_TO_X, "PARAM_ANGLE_X", MOVE_SCALE / 30, 1.f);
        pSide.addSrcParam(PhysicsHair.Src.SRC_TO_G_ANGLE, "PARAM_ANGLE_Z", ANGLE_SCALE, 1.f);
        pSide.addTargetParam(PhysicsHair.Target.TARGET_FROM_ANGLE, "PARAM_YURE_SIDE", TARGET_SCALE / 30, 1.f);

        // 後ろ
        pBack.setup(0.2f, 0.5f, 0.1f);
        pBack.addSrcParam(PhysicsHair.Src.SRC_TO_X, "PARAM_ANGLE_X", -MOVE_SCALE / 30, 1.f);
        pBack.addSrcParam(PhysicsHair.Src.SRC_TO_G_ANGLE, "PARAM_ANGLE_Z", 0.5f * ANGLE_SCALE, 1.f);
        pBack.addTargetParam(PhysicsHair.Target.TARGET_FROM_ANGLE, "PARAM_YURE_BACK", 0.5f * TARGET_SCALE / 30, 1.f);

        //バスト移動
        pBustX.setup(0.1f, 2.3f, 1.5f);
        pBustX.addSrcParam(PhysicsHair.Src.SRC_TO_X, "PARAM_BODY_ANGLE_X", -MOVE_SCALE / 10, 1.f);
        pBustX.addTargetParam(PhysicsHair.Target.TARGET_FROM_ANGLE, "PARAM_BUST_X", 0.01f, 1.f);
    }

    /**
     * Reads dir/filename.mtn through the manager's file manager and, on any exception, prints the
     * name and returns an empty Live2DMotion, so the constructor's fade loop gets no null.
     */
    Live2DMotion loadMotion(String dir, String filename) {
        Live2DMotion motion = null;

        try {
            String path = dir + "/" + filename + ".mtn";
            InputStream in = live2DManager.getFileManager().open_resource(path);
            byte[] buf = UtFile.load(in);
            in.close();
            motion = Live2DMotion.loadMotion(buf);
        } catch (Exception e) {
            System.err.printf("failed to load motion :: %s\n", filename);
            motion = new Live2DMotion();
        }

        return motion;
    }

    /**
     * Reinitialises the motion before starting it and returns the queue id that startMotion stores
     * in lastMainMotionNo.
     */
    private int setMainMotion(Live2DMotion motion) {
        motion.reinit();
        return mainMotionMgr.startMotion(motion, false);
    }

    public void setExpression(String expressionID) {
    }

    // TAP ////////////////////////////////////////////////
    public void tapEvent(int tapCount,float x,float y) {
        // _flipStartX/Y come from touchesBegan, so that must run first; the tapCount, x and y
        // arguments are not read. Example: a touch beginning at (400, 700) lies in the body
        // rectangle and selects getSoundPath(2).
        if (contains(_flipStartX, _flipStartY, FLIP_START_BODY_X, FLIP_START_BODY_Y, FLIP_START_BODY_W, FLIP_START_BODY_H)) {
            // getSoundPath runs before startMotionAndSound's finished check, so its choice of
            // soundNum can move on even when the tap is then ignored.
            startMotionAndSound(getSoundPath(2));
        } else {
            startMotionAndSound(getSoundPath(0));
        }
    }


    // タッチによるドラッグ ////////////////////////////////

    public void touchesBegan(float logicalX, float logicalY, int touchNum) {
        touching = true;
        // The model centre maps to 0 and a point half the logical width away maps to 1.
        mouseX = ((logicalX - LAppDefine.MODEL_LOGICAL_CENTER_X) * 2 / LAppDefine.MODEL_LOGICAL_W);
        mouseY = ((logicalY - LAppDefine.MODEL_LOGICAL_CENTER_Y) * 2 / LAppDefine.MODEL_LOGICAL_H);

        // Scaled by 1.5 and clamped, so mouseX 0.8 becomes 1.2 and then 1.0.
        faceTargetX = range(mouseX * MOUSE_TO_FACE_TARGET_SCALE, -1.0f, 1.0f);
        faceTargetY = range(mouseY * MOUSE_TO_FACE_TARGET_SCALE, -1.0f, 1.0f);

        // 目：タッチ時
        eyeMotion.setInterval(EYE_INTERVAL_TOUCHING);

        // フリップ用の支持の始点
        _flipStartX = logicalX;
        _flipStartY = logicalY;
        _lastX = logicalX;
        _lastY = logicalY;
        _totalD = 0;
        // Records whether the gesture started with exactly one finger.
        _touchSingle = (touchNum == 1);
        _flipAvailable = true;
    }

    private static boolean contains(float tx, float ty, float x, float y, float w, float h) {
        // Edges count as inside.
        return x <= tx && tx <= x + w && y <= ty && ty <= y + h;
    }


    public void touchesMoved(float logicalX, float logicalY, int touchNum) {
        mouseX = ((logicalX - LAppDefine.MODEL_LOGICAL_CENTER_X) * 2 / LAppDefine.MODEL_LOGICAL_W);
        mouseY = ((logicalY - LAppDefine.MODEL_LOGICAL_CENTER_Y) * 2 / LAppDefine.MODEL_LOGICAL_H);

        // 頭：ドラッグ
        faceTargetX = range(mouseX * MOUSE_TO_FACE_TARGET_SCALE, -1.0f, 1.0f);
        faceTargetY = range(mouseY * MOUSE_TO_FACE_TARGET_SCALE, -1.0f, 1.0f);

        // Adds the length of each step, not the net displacement, so a back-and-forth drag still
        // builds up _totalD.
        _totalD += Math.sqrt((logicalX - _lastX) * (logicalX - _lastX) + (logicalY - _lastY) * (logicalY - _lastY));
        _lastX = logicalX;
        _lastY = logicalY;
        // Once a second finger is seen, this stays false until the next touchesBegan.
        _touchSingle = _touchSingle && touchNum == 1;
        // Example: a single-finger drag whose steps total 520 logical units passes 500 and clears
        // _flipAvailable once.
        if (_touchSingle && _totalD > FLIP_LENGTH && _flipAvailable) {
            _flipAvailable = false;
        }

    }


    /**
     * Zeroing the target lets updateDragMotion ease the face back to centre; the flip fields are
     * left as they are.
     */
    public void touchesEnded() {
        touching = false;
        faceTargetX = 0.0f;
        faceTargetY = 0.0f;

        // 目：タッチ終了
        eyeMotion.setInterval(EYE_INTERVAL_NORMAL);
    }

    // 激しく揺れている場合に再生する
    public void shakeEvent() {
        long time = UtSystem.getUserTimeMSec();
        // A rejected shake does not update lastShakeEvent, so the 3000 ms window counts from the
        // last accepted shake.
        if (time - lastShakeEvent < 3000) {
            return;
        }
        lastShakeEvent = time;
        // No shake motion is loaded into the list, so a shake plays nothing.
        if (motionKurakuraList.isEmpty()) {
            return;
        }
        // rand() is never negative, so cm is a valid index.
        int cm = rand() % motionKurakuraList.size();
        mainMotionMgr.startMotion(motionKurakuraList.get(cm), false);
    }


    /**
     * Writes a fixed starting pose: turned body and head, eyes open and centred, mouth closed.
     */
    public void initParam(ALive2DModel model) {
        model.setParamFloat("PARAM_BODY_DIR", 15);
        model.setParamFloat("PARAM_ANGLE_X", -15);
        model.setParamFloat("PARAM_ANGLE_Y", -3);
        model.setParamFloat("PARAM_ANGLE_Z", -15);

        // 目：画面中央
        model.setParamFloat("PARAM_EYE_BALL_X", 0f);
        model.setParamFloat("PARAM_EYE_BALL_Y", -0f);
        model.setParamFloat("PARAM_EYE_L_OPEN", 1);
        model.setParamFloat("PARAM_EYE_R_OPEN", 1);

        // 口：閉じる
        model.setParamFloat("PARAM_SMILE", 0.5f);
        model.setParamFloat("PARAM_TERE", 0.2f);
        model.setParamFloat("PARAM_MOUTH_FORM", 0.5f);
        model.setParamFloat("PARAM_MOUTH_OPEN_Y", 0);

        model.setParamFloat("PARAM_BROW_L_Y", 0.5F);
        model.setParamFloat("PARAM_BROW_R_Y", 0.5F);

    }


    /**
     * Parameters written after saveParam are overwritten by the next frame's loadParam, so the
     * drag, breathing and sway offsets below do not build up from frame to frame.
     */
    public void updateParam(ALive2DModel model) {
        if (model == null)
            return;


        // ------- 各パラメータの設定値を更新する -------

        long curTime = UtSystem.getSystemTimeMSec();
        timeMSec = curTime - startTimeMSec;
        timeDoubleSec = timeMSec / 1000.0;
        // t is 2π times seconds, so sin(t / P) repeats every P seconds; breathing, for example,
        // repeats every 3.2345 s.
        double t = timeDoubleSec * 2 * Math.PI; // 2πt

        // -----------------------------------------------------------

        model.loadParam(); // 前回セーブされた状態をロード

        // Idle motions start directly on mainMotionMgr without setting lastMainMotion, so they
        // never block taps. Any mode outside A to Present keeps cm 0.
        if (mainMotionMgr.isFinished()) {
            int cm=0;
            switch (WaniAppSetting.instance().currentModeID) {
                case WaniAppSetting.ID_MODE_A:
                    cm = rand() % 3;
                    break;
                case WaniAppSetting.ID_MODE_B:
                    cm = rand() % 2+3;
                    break;
                case WaniAppSetting.ID_MODE_C:
                    // Example: in mode C, rand() % 3 gives 0..2, so cm is 5..7.
                    cm = rand() % 3+5;
                    break;
                case WaniAppSetting.ID_MODE_D:
                    cm = rand() % 2+8;
                    break;
                case WaniAppSetting.ID_MODE_E:
                    cm = rand() % 2+10;
                    break;
                case WaniAppSetting.ID_MODE_Present:
                    cm = rand() % 3;
                    break;
            }
            // On the frame an idle motion starts, mainMotionMgr.updateParam is not called and
            // neither is the blink.
            mainMotionMgr.startMotion(motionIdle.get(cm), false);
        } else if (!mainMotionMgr.updateParam(model)) {
            // メインモーションの更新がないとき
            eyeMotion.setParam(model);
        }
        model.saveParam(); // 状態を保存



        updateDragMotion(model);

        model.setParamFloat("PARAM_BREATH", (float) (0.5 + 0.5 * Math.sin(t / 3.2345)));
        // Slow sway with a different period per axis, added at weight 0.5 on top of the motion
        // values.
        model.addToParamFloat("PARAM_BODY_ANGLE_X", (float) (4 * Math.sin(t / 15.5345)), 0.5f);
        model.addToParamFloat("PARAM_BODY_ANGLE_Y", (float) (4 * Math.sin(t / 12.5345)), 0.5f);
        model.addToParamFloat("PARAM_ANGLE_X", (float) (15 * Math.sin(t / 6.5345)), 0.5f);
        model.addToParamFloat("PARAM_ANGLE_Y", (float) (8 * Math.sin(t / 3.5345)), 0.5f);
        model.addToParamFloat("PARAM_ANGLE_Z", (float) (10 * Math.sin(t / 5.5345)), 0.5f);

        // The hair physics run after the sway and drag offsets, so they react to this frame's
        // final head angles.
        pFront.update(model, timeMSec);
        pSide.update(model, timeMSec);
        pBack.update(model, timeMSec);

    }

    /**
     * @return 乱数（現在Random）
     */
    private int rand() {
        // nextInt(Integer.MAX_VALUE) returns 0..MAX_VALUE-1, so every modulo taken on it in this
        // class is non-negative.
        return rand.nextInt(Integer.MAX_VALUE);
    }

    private void updateDragMotion(ALive2DModel model) {
        // The first call only records the time, because no elapsed time exists yet.
        if (lastTimeSec == 0) {
            lastTimeSec = UtSystem.getUserTimeMSec();
            return;
        }
        long curTimeSec = UtSystem.getUserTimeMSec();
        // Elapsed time counted in 30 fps frames: 33 ms gives 0.99.
        float deltaTimeWeight = (curTimeSec - lastTimeSec) * 30.0f / 1000f;

        lastTimeSec = curTimeSec;

        // 1フレームあたりの最大速度と、最大速度に達するまでのフレーム数
        final float VEL_MAX = 0.17777778f;
        final float MOTION_MAX = 4.5f;
        // At one frame's weight, MAX_A is 0.1778 / 4.5 ≈ 0.0395, the largest velocity change
        // allowed in that frame.
        float MAX_A = VEL_MAX * deltaTimeWeight / MOTION_MAX;
        float dx = faceTargetX - faceX;
        float dy = faceTargetY - faceY;

        // Returning at the target also avoids dividing by a zero distance d below.
        if (dx == 0.0f && dy == 0.0f) return;

        float d = (float) Math.sqrt(dx * dx + dy * dy);
        // Desired velocity: full speed VEL_MAX pointing straight at the target.
        float vx = VEL_MAX * dx / d;
        float vy = VEL_MAX * dy / d;

        float ax = vx - faceVX;
        float ay = vy - faceVY;

        float a = (float) Math.sqrt(ax * ax + ay * ay);
        // Shortens the velocity change to length MAX_A while keeping its direction.
        if (a < -MAX_A || a > MAX_A) {
            ax *= MAX_A / a;
            ay *= MAX_A / a;
        }
        faceVX += ax;
        faceVY += ay;

        // 最大速度だと余弦対応曲線になる：加速度、減速度
        {
            // Speed cap that shrinks near the target, since the expression equals 0.5·(√(MAX_A² +
            // 8·MAX_A·d) − MAX_A). With MAX_A 0.04 and d 0.5 it is about 0.18, above VEL_MAX, so
            // no cap; at d 0.01 it is about 0.015.
            float max_v = 0.5f * ((float) Math.sqrt(MAX_A * MAX_A + 16 * MAX_A * d - 8 * MAX_A * d) - MAX_A);
            float cur_v = (float) Math.sqrt(faceVX * faceVX + faceVY * faceVY);

            if (cur_v > max_v) {
                faceVX *= max_v / cur_v;
                faceVY *= max_v / cur_v;
            }
        }

        faceX += faceVX;
        faceY += faceVY;

        {
            // The product tilts the head on diagonal drags: faceX 0.5 and faceY 0.5 add 7.5 to
            // PARAM_ANGLE_Z.
            float faceXY = faceX * faceY;

            // 座標
            {
                float _weight = 1.0f;

                model.addToParamFloat("PARAM_ANGLE_X", range(faceX * 30, -30, 30), _weight);
                model.addToParamFloat("PARAM_ANGLE_Y", range(-faceY * 30, -30, 30), _weight);
                model.addToParamFloat("PARAM_ANGLE_Z", range(30 * faceXY, -30, 30), _weight);
                model.addToParamFloat("PARAM_BODY_ANGLE_X", range(faceX * 5, -10, 10), _weight);
                model.addToParamFloat("PARAM_EYE_BALL_X", range(faceX, -1, 1), _weight);
                model.addToParamFloat("PARAM_EYE_BALL_Y", range(-faceY, -1, 1), _weight);
                // Only below -0.5 is the base moved: faceY -1 adds 10 to PARAM_BASE_Y.
                if (faceY < -0.5f)
                    model.addToParamFloat("PARAM_BASE_Y", (-faceY - 0.5f) * (20.0f), _weight);
            }
        }
    }

    /**
     * Uses the timeMSec computed in updateParam, so it must be called after that method in each
     * frame.
     */
    public void updateParamAfter(Live2DModelAndroid model) {
        pBustX.update(model, timeMSec);
    }

    /**
     * 値が最小値未満、最大値超過にならないようにする
     *
     * @param v   値
     * @param min 最小値
     * @param max 最大値
     * @return 最小値以上、最大値以下の値
     */
    private float range(float v, float min, float max) {
        // When min exceeds max the result is max, because the max check runs last.
        if (v < min) {
            v = min;
        }
        if (v > max) {
            v = max;
        }
        return v;
    }

    /**
     * Returns true when no tap motion is tracked. Idle and shake motions never set lastMainMotion,
     * so they cannot block a tap.
     */
    private boolean checkMainMotionFinished() {
        if (mainMotionMgr.isFinished(lastMainMotionNo)) {
            if (lastMainMotion != null) {
                lastMainMotion = null;
                lastMainMotionNo = -1;
            }
        }

        return (lastMainMotion == null);
    }

    /**
     * The same id names both files: MOTION_DIR/id.mtn for the motion and sound/id.mp3 for the
     * voice. The tap counter is bumped only when the Android context is a ModelViewController.
     */
    private void startMotionAndSound(String id) {
        if (checkMainMotionFinished()) {
            startMotion(LAppDefine.MOTION_DIR + "/" + id + ".mtn");
            playSound(id);
            WaniAppSetting setting = WaniAppSetting.instance();
            if (LAppLive2DManager.androidContext instanceof ModelViewController) {
                setting.touchCount((ModelViewController) LAppLive2DManager.androidContext);
            }
            flgList[soundNum]=true;
        }
    }

    /**
     * When loading fails, lastMainMotion keeps its previous value and nothing is started.
     */
    public void startMotion(String path) {

        Live2DMotion motion = loadMotion(path);

        if (motion != null) {
            motion.setFadeIn(1000);
            motion.setFadeOut(800);
            lastMainMotion = motion;
            lastMainMotionNo = setMainMotion(motion);
        }
    }

    /**
     * Opens the path straight from Android assets and returns null on failure, unlike the
     * two-argument overload, which goes through the file manager and returns an empty motion.
     */
    private Live2DMotion loadMotion(String path) {
        Live2DMotion motion = null;

        try {
            InputStream stream = live2DManager.getAndroidContext().getAssets().open(path);
            byte[] buf = UtFile.load(stream);
            stream.close();
            motion = Live2DMotion.loadMotion(buf);
        } catch (Exception e) {
            System.err.printf("failed to load motion(%s) :: %s\n", e.toString(), path);
        }

        return motion;
    }

    /**
     * The previous voice is stopped first so only one player exists. The descriptor is closed in
     * finally once setDataSource has taken it, and prepare blocks until the player is ready.
     */
    private void playSound(String id) {
        try {
            stopSound();
            player = new MediaPlayer();
            AssetFileDescriptor afd = live2DManager.getAndroidContext().getAssets().openFd("sound/" + id + ".mp3");
            try {
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } finally {
                afd.close();
            }
            player.prepare();
            player.start();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopSound();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // A player that failed to open cannot be stopped, so it is released here.
            if (player != null) {
                player.release();
                player = null;
            }
        }
    }

    /**
     * The listener is cleared before release so the released player is not referenced by it.
     */
    private void stopSound() {
        if (player != null) {
            player.stop();
            player.setOnCompletionListener(null);
            player.release();
            player = null;
        }
    }

    /**
     * For i == 2 it tries a fixed per-mode set of ids first; otherwise it draws from a pool that
     * skips numbers already played. Example: mode A with rand 0 or 1 returns entry 7, and with 2
     * or 3 returns entry 18.
     */
    String getSoundPath(int i) {

        WaniAppSetting setting=WaniAppSetting.instance();
        String sound="";

        if(i==2){

        // rand() % 4 is always 0..3, so modes A, C, D and E always return inside their switch.
        // Modes B and Present fall through to the general pool.
        int rand = rand() %4;
            switch (setting.currentModeID) {
                case WaniAppSetting.ID_MODE_A:
                    switch(rand) {
                        case 0:
                        case 1:
                            return VoiceList.soundFileListA[7];

                        case 2:
                        case 3:
                            return VoiceList.soundFileListA[18];
                    }
                    break;
                case WaniAppSetting.ID_MODE_C:
                    switch(rand) {
                        case 0:
                            return VoiceList.soundFileListC[0];
                        case 1:
                            return VoiceList.soundFileListC[18];
                        case 2:
                            // Example: with wordNumC 9 and rand 2 this returns entry 28; with
                            // wordNumC 8 it falls back to entry 0.
                            if (setting.wordNumC >= 9) {
                                return VoiceList.soundFileListC[28];
                            }
                            return VoiceList.soundFileListC[0];
                        case 3:
                            if (setting.wordNumC >= 11) {
                                return VoiceList.soundFileListC[30];
                            }
                            return VoiceList.soundFileListC[18];
                    }
                    break;
                case WaniAppSetting.ID_MODE_D:
                {
                    switch (rand) {
                        case 0:
                        case 1:
                            return VoiceList.soundFileListD[4];
                        case 2:
                            if (setting.wordNumD >= 14) {
                                return VoiceList.soundFileListD[33];
                            }
                            return VoiceList.soundFileListD[4];
                        case 3:
                            if (setting.wordNumD >= 19) {
                                return VoiceList.soundFileListD[38];
                            }
                            return VoiceList.soundFileListD[4];
                    }
                    break;
                }
                case WaniAppSetting.ID_MODE_E: {
                    switch (rand) {
                        case 0:
                        case 1:
                            return VoiceList.soundFileListE[12];
                        case 2:
                            if (setting.wordNumE >= 1) {
                                return VoiceList.soundFileListE[20];
                            }
                            return VoiceList.soundFileListE[12];
                        case 3:
                            if (setting.wordNumE >= 11) {
                                return VoiceList.soundFileListE[30];
                            }
                            return VoiceList.soundFileListE[12];
                    }
                    break;
                }
            }
        }

        // Pool size grows with the mode's word count: wordNumC 5 allows numbers 0..24.
        int max=0;
        int rand;
        switch (setting.currentModeID) {
            case WaniAppSetting.ID_MODE_A:
                max=20+setting.wordNumA;
                break;
            case WaniAppSetting.ID_MODE_B:
                max=20+setting.wordNumB;
                break;
            case WaniAppSetting.ID_MODE_C:
                max=20+setting.wordNumC;
                break;
            case WaniAppSetting.ID_MODE_D:
                max=20+setting.wordNumD;
                break;
            case WaniAppSetting.ID_MODE_E:
                max=20+setting.wordNumE;
                break;
            case WaniAppSetting.ID_MODE_Present:
                return VoiceList.soundFileListPresent[setting.selectedPresent];
            default:
                return "error";
        }

        // Starts at a random number and walks forward with wraparound to the first unflagged one:
        // with max 25, a start of 23 and flags set on 23 and 24, the pick is 0.
        while (true) {
            rand = rand() % max;

            // 未再生の番号を探し、全て再生済みならフラグをリセットする
            int k;
            for (k = 0; k < max; k++) {
                int r = (rand + k) % max;
                if (flgList[r]) continue;

                rand = r;
                break;
            }
            // k == max means every number was flagged, so all 40 flags are cleared and the random
            // start is kept.
            if (k == max) {
                for (int j = 0; j < 40; j++) {
                    flgList[j] = false;
                }
            }
            soundNum = rand;

            boolean loopFlg=false;

            switch (setting.currentModeID) {
                case WaniAppSetting.ID_MODE_A:

                    // Numbers kept for body taps are flagged and the draw repeats, so the scan
                    // skips them after that; mode E instead maps them to entry 0 without
                    // repeating.
                    if (rand ==7 || rand == 18) {
                        flgList[rand]=true;
                        loopFlg=true;
                    }else
                    sound = VoiceList.soundFileListA[rand];
                    break;
                case WaniAppSetting.ID_MODE_B:
                    sound = VoiceList.soundFileListB[rand];
                    break;
                case WaniAppSetting.ID_MODE_C:
                    if (rand == 0 || rand == 18  || rand ==28 ||  rand ==30) {
                        flgList[rand]=true;
                        loopFlg=true;
                    }else
                    sound = VoiceList.soundFileListC[rand];
                    break;
                case WaniAppSetting.ID_MODE_D:
                    if (rand == 4 || rand == 33  || rand ==38) {
                        flgList[rand]=true;
                        loopFlg=true;
                    }
                    else
                        sound = VoiceList.soundFileListD[rand];
                    break;
                case WaniAppSetting.ID_MODE_E:
                    if (rand == 12 || rand == 20  || rand ==30) {
                        flgList[rand]=true;
                        rand=0;
                    }
                    sound = VoiceList.soundFileListE[rand];
                    break;
            }
            // Leaves the loop only on a number that maps to a voice entry.
            if(!loopFlg){
                break;
            }
        }
        return sound;
    }

    /**
     * Same teardown as stopSound, but an exception from the player is logged instead of
     * propagating.
     */
    public void stopVoice() {
        if (player != null) {
            try {
                player.stop();
                player.setOnCompletionListener(null);
                player.release();
                player = null;
            } catch (Exception e) {
                Log.e("", "sound stop err");
            }
        }
    }
}
