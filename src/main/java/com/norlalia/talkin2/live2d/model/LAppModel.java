/*
 * Wraps a Live2DModelAndroid: it loads a .moc file and its textures through the manager's
 * FileManager, applies animation and accelerometer parameters on each frame, and draws the model.
 * The texture IDs it loads are kept in usingTextures. releaseModel moves them into the static
 * deleteTextures list, and the next first-time setupModel on the GL thread deletes them.
 * drawModel_core does nothing until a model has been loaded.
 */
package com.norlalia.talkin2.live2d.model;

import com.norlalia.talkin2.live2d.LAppDefine;
import com.norlalia.talkin2.live2d.LAppLive2DManager;
import com.norlalia.talkin2.live2d.motion.LAppAnimation;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

import jp.telvifen.ALive2DModel;
import jp.telvifen.android.Live2DModelAndroid;
import jp.telvifen.android.UtOpenGL;
import jp.telvifen.util.UtDebug;
import jp.telvifen.util.UtSystem;

public class LAppModel {

    /**
     * Static, so textures from a released instance are deleted by a later instance's load, which
     * runs with a GL context.
     */
    static ArrayList<Integer> deleteTextures = new ArrayList<Integer>();
	/**
	 * Indexes 0 and 1 are read on every frame; null turns off the tilt effects.
	 */
	transient float[] accel=null;
	/**
	 * Zero means no frame has been drawn yet.
	 */
	long lastTime = 0;
	
	/**
	 * Paired by index with PARAM_VISIBLE_GROUPS_L: visible parameter i controls part i.
	 */
	String PARAM_ID_GROUP_L[] = {
		"PARTS_01_ARM_L_01" , "PARTS_01_ARM_L_02"
	};
	String PARAM_VISIBLE_GROUPS_L[]={"VISIBLE:PARTS_01_ARM_L_01" , "VISIBLE:PARTS_01_ARM_L_02"};
	String PARAM_ID_GROUP_R[] = {
		"PARTS_01_ARM_R_01" , "PARTS_01_ARM_R_02" , "PARTS_01_ARM_R_03"
	};
	String PARAM_VISIBLE_GROUPS_R[]={"VISIBLE:PARTS_01_ARM_R_01" , "VISIBLE:PARTS_01_ARM_R_02" , "VISIBLE:PARTS_01_ARM_R_03"};
	/**
	 * Set by setupModel and read by reloadTexture, which needs it to be non-null.
	 */
	String tex_reload[] = null;

    ArrayList<Integer> usingTextures = new ArrayList<Integer>();

	Live2DModelAndroid live2DModel = null;


	transient boolean modelInitialized = false;
	LAppAnimation live2dAnimation;
	transient LAppLive2DManager live2DManager;


	/**
	 * コンストラクタ
	 */
	public LAppModel(LAppLive2DManager live2dManager)
	{
		this.accel=null;
		this.live2dAnimation = null;
		this.live2DManager = live2dManager;
	}


	/**
	 * Live2Dモデルの初期化処理
	 * @param gl    GL10コンテキスト
	 *
	 * @param MODEL_FILE 後ろに".moc"をつける前のモデルのパス（assets内）
	 *
	 * @param tex  テクスチャのパスの文字列の配列
	 */
	public void setupModel(LAppLive2DManager manager, GL10 gl , String MODEL_FILE , String[] tex) throws Exception
	{
        // A null manager returns with nothing changed, and modelInitialized stays false.
        if(manager == null){return;}

		/*
		 *  textures[]をフィールドにセットします。テクスチャの再読込で利用されます。
		 */
		tex_reload = tex;


        // Files load once per instance; later calls only reapply the animation and arm parameters.
        if (live2DModel == null) {

			// モデルデータ読込
			String modelpath = LAppDefine.MODEL_DIR + "/" + MODEL_FILE + ".moc";
			// For example, "tomoko_mizugi" becomes "live2d_model/tomoko_mizugi.moc".
			InputStream in = live2DManager.getFileManager().open_resource(modelpath);
			live2DModel = Live2DModelAndroid.loadModel(in);
			in.close();

			// Queued textures are freed here while a GL context is available, before new ones are
			// loaded.
			deleteTextures(gl);

			// テクスチャデータ読込＆モデルへの登録
			for (int j = 0; j < tex.length; ++j) {
				InputStream tin = live2DManager.getFileManager().open_resource(LAppDefine.MODEL_DIR + "/" + tex[j]);
                // The position in the array becomes the model's texture slot j.
                int texNo = UtOpenGL.loadTexture(gl, tin, true);
				tin.close();
				usingTextures.add(texNo);
				live2DModel.setTexture(j, texNo);
			}
		}


		//アニメーションデータの登録
		if(live2dAnimation != null) {
			// This covers a setupAnimation call made before loading; a call made after loading
			// initializes the animation itself.
			live2dAnimation.initParam(live2DModel);
		}
        
		String ARM_VISIBLE_L[] = {"VISIBLE:PARTS_01_ARM_L_01" , "VISIBLE:PARTS_01_ARM_L_02"};
		String ARM_VISIBLE_R[] = {"VISIBLE:PARTS_01_ARM_R_01","VISIBLE:PARTS_01_ARM_R_02" , "VISIBLE:PARTS_01_ARM_R_03"};
		
        int i;
		// The first entry of each group gets 1 and the rest get 0: L_01=1, L_02=0, R_01=1, R_02=0,
		// R_03=0.
		for(i=0;i<ARM_VISIBLE_L.length;i++)
		{
			live2DModel.setParamFloat(ARM_VISIBLE_L[i] , (i==0)? 1 : 0);
		}
		for(i=0;i<ARM_VISIBLE_R.length;i++)
		{
			live2DModel.setParamFloat(ARM_VISIBLE_R[i] , (i==0)? 1 : 0);
		}

		modelInitialized = true;

	}



	/**
	 * Loads into the same slots and adds the new IDs to usingTextures; the IDs already there stay
	 * listed.
	 */
	public void reloadTexture(GL10 gl) throws Exception {
        String textures[] = tex_reload;
		// テクスチャデータ読込＆モデルへの登録
		for (int j = 0; j < textures.length; ++j) {
			InputStream tin = live2DManager.getFileManager().open_resource(LAppDefine.MODEL_DIR+"/" + textures[j]);
			int texNo = UtOpenGL.loadTexture(gl, tin, true);
			tin.close();
            usingTextures.add(texNo);
			live2DModel.setTexture(j, texNo);
		}

	}


	/**
	 * アニメーションデータのセットアップ
	 */
	public void setupAnimation(LAppLive2DManager manager)
	{
		live2dAnimation = new LAppAnimation(manager);

		if(live2DModel != null){
			live2dAnimation.initParam(live2DModel);
		}
	}

    private void deleteTextures(GL10 gl){
        try {
            Iterator<Integer> ite = deleteTextures.iterator();

            // Each ID is removed once it is deleted, so an exception stops the loop and leaves the
            // remaining IDs for the next call.
            while (ite.hasNext()) {
                int texNo = ite.next();

                int[] textures = {texNo};
                gl.glDeleteTextures(1, textures, 0);
                // The error code is only logged.
                int err = gl.glGetError();
                UtDebug.print("delete tex[%d] / get code(%d)\n", texNo, err);
                ite.remove();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void releaseModel()
	{
        try {
		    // Only queues the IDs; the GL deletion happens in deleteTextures.
		    deleteTextures.addAll(usingTextures);
    		usingTextures.clear();
        }catch(Throwable e){
            e.printStackTrace();
        }
	}

	/**
	 * 描画
	 */
	public void drawModel(GL10 gl) throws Exception
	{
		gl.glPushMatrix();

		final float offsetX = -270f;
		final float offsetY = 0f;
		final float SIZE_PER_W_SCALE = 0.57f;

		// The translate is applied after the scale: x=640 becomes 640*0.57=364.8, then
		// 364.8-270=94.8.
		gl.glTranslatef(offsetX,offsetY,0f);
		gl.glScalef(SIZE_PER_W_SCALE,SIZE_PER_W_SCALE,1f);
		drawModel_core(gl);


        gl.glPopMatrix();
    }

	/**
	 * モデルのパラメータを更新して描画する処理。
	 *
	 * @param gl OpenGL.
	 */
	public void drawModel_core(GL10 gl) throws Exception
	{
		if(live2DModel!=null) {
			if(live2dAnimation != null)
				live2dAnimation.updateParam(live2DModel);
			// 加速度からパラメータ表現 ////
			if(accel!=null) {


				final float EFFECT_ACCEL = 0.5f;
				final float EFFECT_VALUE = 1.5f;

				// For accel[0]=0.2 this passes 1.5*60*0.2=18 with weight 0.5, and
				// PARAM_BODY_ANGLE_X gets 20*1.5*0.2=6.
				live2DModel.addToParamFloat( "PARAM_ANGLE_X" , EFFECT_VALUE * 60f * accel[0] ,EFFECT_ACCEL);

		        live2DModel.addToParamFloat( "PARAM_ANGLE_Y" , EFFECT_VALUE * 60f * accel[1] ,EFFECT_ACCEL);

		        live2DModel.addToParamFloat( "PARAM_BODY_ANGLE_X" ,  20f * EFFECT_VALUE * accel[0] , EFFECT_ACCEL );

		        {
	        	    // The base offsets use the opposite sign: accel[0]=0.2 passes -40.
	        	    live2DModel.addToParamFloat("PARAM_BASE_X", -200f * accel[0]  , 0.5f  );


		        	live2DModel.addToParamFloat("PARAM_BASE_Y", -100f * accel[1] , 0.5f  );
		        }
			}
			float t;
			long curTime = UtSystem.getTimeMSec();
			// The first frame uses t=0; after that, 33 ms between frames gives t=0.033 seconds.
			if(lastTime == 0)
			{
				t = 0;
			}
			else
			{
				t = (curTime - lastTime) / 1000.0f;
			}

			lastTime = curTime;
			// Opacity is blended after updateParam and the tilt effects, and before
			// updateParamAfter.
			live2DModel.setupPartsOpacityGroup_alphaImpl(PARAM_VISIBLE_GROUPS_L, PARAM_ID_GROUP_L, t, 0.5f);
			live2DModel.setupPartsOpacityGroup_alphaImpl(PARAM_VISIBLE_GROUPS_R, PARAM_ID_GROUP_R, t, 0.5f);
			if(live2dAnimation != null)
				live2dAnimation.updateParamAfter(live2DModel);

				// The if above has no braces, so setGL and update run whether or not there is an
				// animation.
				live2DModel.setGL(gl);
				live2DModel.update();

			// 描画
			live2DModel.draw();
		}


	}





	public boolean isModelInitialized() {
		return modelInitialized;
	}



	public void setAccelarationValue(float[] v)
	{
		accel  = v;
	}
	
	public LAppAnimation getAnimation() {
		return live2dAnimation;
	}



	public ALive2DModel getModel() {
		return live2DModel;
	}

}
