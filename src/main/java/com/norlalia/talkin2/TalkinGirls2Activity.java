package com.norlalia.talkin2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.norlalia.talkin2.view.TopViewController;

import java.util.Timer;
import java.util.TimerTask;

public class TalkinGirls2Activity extends Activity {
	
	Timer initTimer = null;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		//画面遷移のために3秒待つタイマー
		initTimer = new Timer(true);
		
		// The TimerTask runs on the timer's own thread. This handler, made on the UI thread,
		// carries gotoTopView back there after the 3-second delay.
		final Handler handler = new Handler();
		initTimer.schedule(new TimerTask(){
			 @Override
		      public void run() {
			 //UIスレッド（この場合はメイン画面）のイベントキューに割り込む
		      handler.post(new Runnable() {
		    	  public void run() {
		    		  gotoTopView();
		    	  }
		      });
		 }}, 3000L);		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving the splash, or rotating it, stops its timer; a rotated splash starts a new one.
		initTimer.cancel();
	}
	
    private void gotoTopView(){
    	//次画面
		Intent intent = new Intent(TalkinGirls2Activity.this,TopViewController.class);
		startActivity(intent);
		// Finishing the splash screen keeps Back from returning to it.
		finish();
    }
}
