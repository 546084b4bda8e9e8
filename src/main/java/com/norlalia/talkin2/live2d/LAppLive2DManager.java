/*
 * Holds one Live2D model, its GL view and an accelerometer helper, and splits model loading
 * between the caller and the OpenGL thread. setupModel only marks the model dirty and creates the
 * object. The file and texture loading happens later, when the renderer calls getModel with a GL
 * context, which runs setupModel_later once for each dirty mark. Accelerometer readings go to the
 * renderer, and startAnimation and stopAnimation drive the view and the sensor together.
 */
package com.norlalia.talkin2.live2d;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;

import com.norlalia.talkin2.WaniAppSetting;
import com.norlalia.talkin2.live2d.model.LAppModel;
import com.norlalia.talkin2.live2d.motion.LAppAnimation;
import com.norlalia.talkin2.live2d.util.AccelHelper;
import com.norlalia.talkin2.live2d.view.LAppGLView;
import com.norlalia.talkin2.live2d.view.LAppRenderer;

import javax.microedition.khronos.opengles.GL10;

import jp.telvifen.Live2D;
import jp.telvifen.util.UtDebug;

public class LAppLive2DManager implements LAppDefine {
	/**
	 * Static, so every instance shares it, and each constructor call overwrites it with the newest
	 * context.
	 */
	public static Context androidContext = null;
	
	public Context getAndroidContext() {
        return androidContext;
    }
	
	private AccelHelper accelHelper;


	/**
	 * Set by the constructor and by setupModel_exe, and cleared by setupModel_later; while it is
	 * true, the next getModel call starts a load.
	 */
	boolean dirtyFlag;
	private boolean modelUpdating = false;

	/**
	 * Stays at 1024 until setTextureSize is called.
	 */
	private int textureSize = 1024;

	public LAppGLView glView = null;


	private LAppModel myModel = null;
	private String partsCacheDir = null;


	private FileManager fileManager;
	
	//	コンストラクタ
	public LAppLive2DManager(Context context) {
		Live2D.init();
		androidContext = context;
		fileManager = new FileManager(context);
		
		dirtyFlag = true;

		// This check only logs a warning, and construction goes on either way.
		if (!Live2D.L2D_RANGE_CHECK_POINT) {
			UtDebug.error("RANGE_CHECK_POINTをオンにしない場合 モデルは崩れる場合があります");
		}
		
	}



	public LAppGLView createView(Activity act , Rect r)
	{
		// Repeated calls return the same view and keep the listener that was first registered.
		if(glView == null)
			glView = new LAppGLView( this ,act );
		if(accelHelper == null){
			accelHelper = new AccelHelper(act);
			accelHelper.setAccelListener(new AccelHelper.AccelListener() {
				@Override
				public void accelUpdated(float pitch, float roll, float azimuth) {
					// An exception while passing a reading on is printed and swallowed, so it is
					// not thrown back into the sensor helper.
					try {
						glView.getRenderer().setCurAccel(pitch,roll, azimuth);
					}
					catch(Exception e){
						e.printStackTrace();
					}

				}
			});

		}
		return glView;
	}


	public void releaseView()
	{
		glView = null;
		myModel = null;
		// The sensor is stopped before the helper is dropped; the next createView builds a new
		// view and a new helper.
		if(accelHelper!=null)
		{
			accelHelper.stop();
			accelHelper = null;
		}

	}

	public void startAnimation()
	{
		// Does nothing when there is no view, so the sensor only runs while a view exists.
		if(glView != null)
		{
			glView.startAnimation();
			if(accelHelper != null) {
				accelHelper.start();
			}
		}
	}
	public void stopAnimation()
	{
		if(glView != null)
		{
			glView.stopAnimation();
			if(accelHelper != null) {
				accelHelper.stop();
			}
		}

	}

	/**
	 * モデルインスタンスの取得
	 *
	 * @return LAppModel  持っているモデルのインスタンス
	 * @return null       モデルを持っていない場合
	 */
	public LAppModel getModel(GL10 gl) throws Exception
	{
		// When dirty, the load runs on the calling GL thread before the model is returned.
		if(dirtyFlag)
		{
			//このメソッドはOpenGLスレッドから呼ぶ。
			setupModel_later(gl);
		}

		return myModel ;
	}



	public LAppAnimation getAnimation()
	{
		return (myModel == null) ? null : myModel.getAnimation();
	}


	/**
	 * モデルが初期化中かどうかを取得
	 * @return true:モデル初期化中、false:モデル初期化完了
	 */

	public boolean isModelUpdating()
	{
		return modelUpdating;
	}

	public int getTextureSize() {
		return textureSize;
	}

	public void setTextureSize(int textureSize) {
		this.textureSize = textureSize;
	}

	/**
	 * モデル作成を予約する。実処理はOpenGLスレッドで実行される。
	 */
	public boolean setupModel()
	{
        // Turns any exception from setupModel_exe into a false return value.
        boolean isSuccessful = true;
        try {
            setupModel_exe();
        }catch(Exception e){
            e.printStackTrace();
            isSuccessful = false;
        }
		return isSuccessful;
	}

	public synchronized void setupModel_exe() throws Exception
	{
        // Only the object is built here, with no GL work. The files are loaded on the next
        // getModel call.
        dirtyFlag = true;

        if (myModel == null) {
            // Animation is set up only when the model is first created, so later requests keep the
            // existing animation.
            myModel = new LAppModel(this);

            myModel.setupAnimation(this);
        }
	}


	/**
	 * モデルの作成
	 */
	public synchronized void setupModel_later(GL10 gl) throws Exception
	{
		UtDebug.start("LAppLive2DManager#setupModel()");
		// すでに読み込み中の場合は中断
		if(modelUpdating){
			// Synchronized locks are reentrant, so this also stops a nested call on the same
			// thread.
			return;
		}


		modelUpdating = true;
		// Cleared on every way out, so a failed load does not block later requests.
		try {
			if(dirtyFlag){
				// The flag is cleared before loading, so a load that fails is not retried until
				// setupModel is called again.
				dirtyFlag = false;
			}else{
				return;
			}

			// まだモデルがないときは作る
			if(myModel == null){
				myModel = new LAppModel(this);
			}

			// MODEL_SEIFUKU selects the uniform model; any other value selects the swimsuit one.
			// Array order sets texture slots 0 to 3.
			if(WaniAppSetting.instance().modelID == WaniAppSetting.MODEL_SEIFUKU) {
				final String MODEL_FILE = "tomoko_seifuku";
				final String textures[] = {
						"tomoko_seifuku.512/texture_00.png",
						"tomoko_seifuku.512/texture_01.png",
						"tomoko_seifuku.512/texture_02.png",
						"tomoko_seifuku.512/texture_03.png"
				};
				// LAppModel loads files only while its own Live2D model is null, so changing
				// modelID on an existing model only replaces the saved texture list.
				myModel.setupModel(this,gl, MODEL_FILE,textures);
			}else{
				final String MODEL_FILE = "tomoko_mizugi";
				final String textures[] = {
						"tomoko_mizugi.512/texture_00.png",
						"tomoko_mizugi.512/texture_01.png",
						"tomoko_mizugi.512/texture_02.png",
						"tomoko_mizugi.512/texture_03.png"
				};
				myModel.setupModel(this,gl, MODEL_FILE,textures);
			}



			// レンダラーに準備完了を通知
			glView.getRenderer().modelTextureUpdated = false;
		} finally {
			// The finally block also runs on the early return when the model is not dirty.
			modelUpdating = false;
		}

		UtDebug.dump("LAppLive2DManager#setupModel()");
	}

	/**
	 * モデルの開放
	 */
	public void releaseModel()
	{
		// Needs a model. Its texture IDs are queued in a static list and deleted during the next
		// first-time model load.
		myModel.releaseModel();
		myModel = null;
	}


	/**
	 * パーツキャッシュディレクトリの設定
	 */
	public void setPartsCacheDirectory(String file)
	{
		this.partsCacheDir = file;
	}

	public String getPartsCacheDirectory()
	{
		return this.partsCacheDir;
	}

	/**
	 * 背景変更
	 * @param file  変更したい背景のファイル
	 */
	public boolean setBackgroundImage(String file) {
		// The default values map the whole source area (0,0,1,1) onto the whole device area
		// (0,0,1,1).
		return setBackgroundImage(file, 0f, 0f, 1f, 1f, 0f, 0f, 1f, 1f);
	}

	public boolean setBackgroundImage(String file, float srcX, float srcY,
									  float srcW, float srcH, float deviceX, float deviceY, float deviceW, float deviceH)
	{
		// Needs createView to have been called first so that glView exists.
		LAppRenderer r = glView.getRenderer();
		return r.setBackgroundImage(file, srcX, srcY, srcW, srcH, deviceX, deviceY, deviceW, deviceH);
	}


	public FileManager getFileManager(){
		return fileManager;
	}

	/**
	 * Always returns false.
	 */
	public boolean isManner(){
		return false;
	}

}
