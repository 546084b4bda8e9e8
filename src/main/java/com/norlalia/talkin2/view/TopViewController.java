/*
 * Title screen with two buttons. Start opens the menu and finishes this screen; info opens the
 * info screen and stays underneath it.
 */
package com.norlalia.talkin2.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norlalia.talkin2.R;

/**
 * タイトル画面用のView管理
 *
 */
public class TopViewController extends Activity{
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.top);
	    
	}
	
	public void onClick_btnStart(View v){
		Intent intent = new Intent(getApplicationContext(), MenuViewController.class);
		startActivity(intent);
		// Finishing the title screen keeps it out of the back stack, so pressing back in the menu
		// does not return here.
		finish();
	}

	public void onClick_btnInfo(View v){
		Intent intent = new Intent(getApplicationContext(), InfoViewController.class);
		startActivity(intent);
	}
}
