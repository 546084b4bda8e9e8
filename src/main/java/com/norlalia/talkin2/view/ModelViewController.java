/*
 * Shows a Live2D model with overlays for a call-count gauge and two short-lived "get" images.
 * onCreate loads the shared settings, creates the Live2D manager, inserts its GL view, and then
 * draws the gauge from the settings or hides it. onResume and onPause start and stop the animation
 * and the GL view as a pair. The back button stops the voice and releases the model before
 * finishing. The overlay methods add an image and clear it two seconds later, and the gauge is the
 * gauge image clipped to a bottom part proportional to its value.
 */
package com.norlalia.talkin2.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norlalia.talkin2.R;
import com.norlalia.talkin2.WaniAppSetting;
import com.norlalia.talkin2.live2d.LAppLive2DManager;
import com.norlalia.talkin2.live2d.view.LAppGLView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Live2Dモデル表示用のView管理
 *
 */
public class ModelViewController extends Activity{
	/**
	 * Created once in onCreate and used by the lifecycle methods, createModel and the back button;
	 * the lifecycle methods check it for null.
	 */
	LAppLive2DManager live2DMgr;

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.model);
	    
	    // 設定の読み込み
	    WaniAppSetting.instance().load(getSharedPreferences(WaniAppSetting.PREF_NAME, MODE_PRIVATE));
	    
    	// Live2Dの初期化
	    live2DMgr = new LAppLive2DManager(this);
	    
	    // モデルの作成
	    createModel();

	    // The present mode never shows the gauge; other modes show it only while the word count is
	    // below 20, e.g. 19 shows it and 20 hides it.
	    if( WaniAppSetting.instance().currentModeID != WaniAppSetting.ID_MODE_Present ){
	    	if( WaniAppSetting.instance().getCurrentWordNum() < 20 ){
	    		// Gaugeを更新
	    	    updateGauge(WaniAppSetting.instance().getCurrentGauge());
	    	} else {
	    		// Gauge非表示
	    		hideGauge();
	    	}
	    } else {
    		// Gauge非表示
    		hideGauge();
	    }


	    
	}

	@Override
	protected void onResume() {
	    // Restarts what onPause stopped: the animation first, then the GL view's rendering.
	    if( live2DMgr != null ) {
	        live2DMgr.startAnimation();
	        live2DMgr.glView.onResume();
	        super.onResume();
	    }
	}

	@Override
	protected void onPause() {
	    if(live2DMgr != null) {
	        live2DMgr.stopAnimation();
	        live2DMgr.glView.onPause();
	        super.onPause();
	    }
	}

	// モデルの作成
	void createModel() {
	    if(live2DMgr != null) {
	        // The manager builds the GL view with a 320x320 rectangle. Adding it at child index 0
	        // makes the FrameLayout draw it first, so the gauge and the overlays drawn later stay
	        // on top of the model.
	        LAppGLView glView = live2DMgr.createView(this, new Rect(0, 0, 320, 320));

	        // 画面レイアウトを取得
	        FrameLayout ll = (FrameLayout)findViewById(R.id.mainLayout);
	        // モデル表示Viewを追加
	        ll.addView(glView, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

	        // The model is set up only after its view is in the layout, and the animation starts
	        // once the model exists.
	        live2DMgr.setupModel();
	        live2DMgr.startAnimation();
	    }
	}

	/**
	 * 戻るボタンクリック
	 * @param v
	 */
	public void onClick_btnBack(View v){
	    // A second press before the screen closes finds the model already released.
	    if( isFinishing() ){
	        return;
	    }
	    // Live2D解放
	    live2DMgr.getAnimation().stopVoice();
	    live2DMgr.releaseModel();
	    finish();
	}

	/**
	 * WordGet表示
	 */
	public void displayWordGet(){
		// Every image in this frame is removed after the delay, including images added by a quick
		// second call, so overlapping calls end when the earliest timer fires.
		final FrameLayout layout = (FrameLayout)findViewById(R.id.frameLayoutWordGet);
		ImageView ivWordGet = new ImageView(this);
		ivWordGet.setScaleType(ImageView.ScaleType.FIT_CENTER);
		ivWordGet.setLayoutParams( new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT ));
		ivWordGet.setImageResource(R.drawable.wordget);
		layout.addView(ivWordGet);
		
		// 2秒後に非表示に戻すタイマー
		final Timer timer = new Timer(true);
		// The Handler is bound to the thread that calls this method, so the view removal runs
		// there and not on the Timer's daemon thread, which must not touch views.
		final Handler h = new Handler();
		timer.schedule(new TimerTask(){
			@Override
			public void run(){
				h.post(new Runnable(){
					@Override
					public void run(){
						layout.removeAllViews();
					}
					
				});
				// One task only, so the timer's thread ends with it.
				timer.cancel();
			}
		}, 2000);
	}
	
	/**
	 * プレゼントをGetした時の画像表示
	 */
	public void displayPresentGet(){
		// Same timed-overlay pattern as displayWordGet, using its own frame and image.
		final FrameLayout layout = (FrameLayout)findViewById(R.id.frameLayoutPresentGet);
		ImageView ivPresentGet = new ImageView(this);
		ivPresentGet.setScaleType(ImageView.ScaleType.FIT_CENTER);
		ivPresentGet.setLayoutParams( new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT ));
		ivPresentGet.setImageResource(R.drawable.presentoget);
		layout.addView(ivPresentGet);
		
		// 2秒後に非表示に戻すタイマー
		final Timer timer = new Timer(true);
		final Handler h = new Handler();
		timer.schedule(new TimerTask(){
			@Override
			public void run(){
				h.post(new Runnable(){
					@Override
					public void run(){
						layout.removeAllViews();
					}
					
				});
				// One task only, so the timer's thread ends with it.
				timer.cancel();
			}
		}, 2000);
	}

	/**
	 * 呼び出し回数ゲージを隠す
	 */
	public void hideGauge(){
	    LinearLayout llGauge = (LinearLayout)findViewById(R.id.linearLayoutGauge);
	    // INVISIBLE keeps the gauge's space in the layout, so the other views do not move when it
	    // is hidden.
	    llGauge.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * ゲージ更新
	 * @param gauge 0-100のゲージ数
	 */
	public void updateGauge(int gauge){
		// Clamped to 0..100 so the offset below stays inside the bitmap, e.g. 130 becomes 100 and
		// -5 becomes 0.
		if( gauge > 100 ){
			gauge = 100;
		} else if( gauge < 0 ){
			gauge = 0;
		}
		
		// Bitmapを生成し、矩形で塗りつぶす
		Bitmap bmpOriginal =  BitmapFactory.decodeResource(getResources(), R.drawable.gauge);
		int width = bmpOriginal.getWidth();
		int height = bmpOriginal.getHeight();
	    Bitmap bmpTemp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	    Canvas tempCanvas = new Canvas(bmpTemp);
	    Paint objPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	    // With corner radii of 0 and a default filled paint, this fills the whole temporary bitmap
	    // with opaque pixels, which then serves as the mask.
	    tempCanvas.drawRoundRect(new RectF(0, 0, width, height), 0, 0, objPaint);

	    // 作成画像
	    Bitmap bmpDest = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	    Canvas destCanvas = new Canvas(bmpDest);

	    Paint objPaintTemp = new Paint();
	    // The mask is shifted down by height*(100-gauge)/100, so it covers only the bottom gauge
	    // percent. For example, height=200 and gauge=30 give an offset of 140, which leaves rows
	    // 140-199.
	    destCanvas.drawBitmap(bmpTemp, 0, height*((100-gauge)/100f), objPaintTemp);

	    // SRC_IN keeps the gauge image's pixels only where the shifted mask already left alpha, so
	    // only the bottom part of the gauge is visible.
	    objPaintTemp.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	    destCanvas.drawBitmap(bmpOriginal, new Rect(0,0,width,height),new Rect(0,0,width,height),objPaintTemp);
		

	    // ImageViewにセット
	    ImageView imgGauge = (ImageView)findViewById(R.id.imgGauge);
	    imgGauge.setImageDrawable(new BitmapDrawable(bmpDest));
	}
}
