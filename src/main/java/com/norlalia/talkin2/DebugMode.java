/*
 * Debug screen that lets a tester overwrite saved game progress by tapping buttons. onCreate
 * builds a vertical column of buttons in code, with no XML layout. The first button opens
 * MenuViewController. Every other button changes fields on the one shared WaniAppSetting instance
 * and then writes it with save to the PREF_NAME shared preferences. Edits to the instance reach
 * storage only through those save calls, so each handler ends with one.
 */
package com.norlalia.talkin2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.norlalia.talkin2.live2d.LAppLive2DManager;
import com.norlalia.talkin2.view.MenuViewController;

public class DebugMode extends Activity {
	
	 LAppLive2DManager live2DMgr ;	/*Live2Dマネージャ				*/
	
	/**
	 * The whole view tree is built here and attached to the activity only at the end, so every
	 * button must be added before setContentView runs.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout linearMain = new LinearLayout(this);
		// The buttons stack top to bottom, and the 1.0f weight on each gives them equal shares of
		// the height.
		linearMain.setOrientation(LinearLayout.VERTICAL);
		
		// Fetched once and captured by every listener below, so all the buttons edit the same
		// object. It is final so the anonymous listener classes can read it.
		final WaniAppSetting setting = WaniAppSetting.instance();
		
		//戻るボタン
		Button backButton = new Button(this);
		backButton.setText("戻る");
		backButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				//次画面
				Intent intent = new Intent(DebugMode.this,MenuViewController.class);
				// Opens the menu without calling finish, so this screen stays on the back stack
				// below it and can be reached again with the back key.
				startActivity(intent);
			}
		});
		//linearMainのフレームレイアウト
		linearMain.addView(backButton, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

		//セーブデータ消去ボタン
		Button deleteDataButton = new Button(this);
		deleteDataButton.setText("セーブデータを消去");
		deleteDataButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Puts the five gauges, the five word numbers, the present word count, the chosen
				// model and both bonus counters back to fixed starting values. The purchase flags
				// are left untouched, so bought modes survive this reset.
				setting.gaugeA = 0;
				setting.gaugeB = 0;
				setting.gaugeC = 0;
				setting.gaugeD = 0;
				setting.gaugeE = 0;
				
				//セットされている言葉の番号
				setting.wordNumA = 0;
				setting.wordNumB = 0;
				setting.wordNumC = 0;
				setting.wordNumD = 0;
				setting.wordNumE = 0;
				
				//プレゼントでもらった言葉用
				setting.wordNumPresent = 1;
				
				//選択中のモデルも初期化
				setting.modelID = WaniAppSetting.MODEL_MIZUGI;
				
				//ボナスタイマーカウントを10に
				setting.bonusTimerCount = 10;
				//ボナスタッチカウントを10に
				setting.bonusTouchCount = 10;
				
				// Saved only after every field is set, so the PREF_NAME file gets the whole reset in
				// one write.
				setting.save(getSharedPreferences(WaniAppSetting.PREF_NAME, MODE_PRIVATE));
			}
		});
		//linearMainのフレームレイアウト
		linearMain.addView(deleteDataButton, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
		
		//ゲージ初期化ボタン
		Button initGaugeButton= new Button(this);
		initGaugeButton.setText("ゲージ初期化");
		initGaugeButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				//ゲージをゼロに
				setting.gaugeA = 0;
				setting.gaugeB = 0;
				setting.gaugeC = 0;
				setting.gaugeD = 0;
				setting.gaugeE = 0;
				
				// Only the gauges change here. The other fields keep whatever values the shared
				// instance holds when save runs, including changes made earlier by other buttons.
				setting.save(getSharedPreferences(WaniAppSetting.PREF_NAME, MODE_PRIVATE));
			}
		});
		//linearMainのフレームレイアウト
		linearMain.addView(initGaugeButton, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
		
		//ゲージ最大ボタン
		Button maxGaugeButton= new Button(this);
		maxGaugeButton.setText("ゲージ最大");
		maxGaugeButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				//ゲージを最大(100)に
				setting.gaugeA = 100;
				setting.gaugeB = 100;
				setting.gaugeC = 100;
				setting.gaugeD = 100;
				setting.gaugeE = 100;
				
				setting.save(getSharedPreferences(WaniAppSetting.PREF_NAME, MODE_PRIVATE));
			}
		});
		//linearMainのフレームレイアウト
		linearMain.addView(maxGaugeButton, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
		
		
		//すべてのワードをゲットボタン
		Button getAllWordsButton = new Button(this);
		// Jumps all five word numbers straight to 20, the same cap the one-at-a-time button below
		// stops at.
		getAllWordsButton.setText("すべてのワードをゲット");
		getAllWordsButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				//セットされている言葉の番号を20に
				setting.wordNumA = 20;
				setting.wordNumB = 20;
				setting.wordNumC = 20;
				setting.wordNumD = 20;
				setting.wordNumE = 20;
				//プレゼントでもらった分もMAXにする
				setting.wordNumPresent = 31;
				
				setting.save(getSharedPreferences(WaniAppSetting.PREF_NAME, MODE_PRIVATE));
			}
		});
		//linearMainのフレームレイアウト
		linearMain.addView(getAllWordsButton, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
		
		//ワードを1個ずつゲットボタン
		Button getOneWordButton = new Button(this);
		getOneWordButton.setText("ワードを1個ずつゲット");
		getOneWordButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				//セットされている言葉の番号を+1
				if(setting.wordNumA < 20){
					// Each letter's word number grows by one per tap and stops at 20. For example,
					// wordNumA at 19 becomes 20 on one tap and stays 20 on the next.
					setting.wordNumA =  setting.wordNumA + 1;
				}
				//プレゼントでもらった分にも言葉をセット
				if(setting.isGetPresent()){
					// isGetPresent is asked again after each letter's step, so a single tap can
					// raise wordNumPresent by anywhere from zero to five. This method puts no cap
					// of its own on that count. Any limit comes only from what isGetPresent
					// checks.
					setting.wordNumPresent =  setting.wordNumPresent + 1;
				}
				
				if(setting.wordNumB < 20){
					setting.wordNumB =  setting.wordNumB + 1;
				}
				//プレゼントでもらった分にも言葉をセット
				if(setting.isGetPresent()){
					setting.wordNumPresent =  setting.wordNumPresent + 1;
				}
				
				if(setting.wordNumC < 20){
					setting.wordNumC =  setting.wordNumC + 1;
				}
				//プレゼントでもらった分にも言葉をセット
				if(setting.isGetPresent()){
					setting.wordNumPresent =  setting.wordNumPresent + 1;
				}
				
				if(setting.wordNumD < 20){
					setting.wordNumD =  setting.wordNumD + 1;
				}
				//プレゼントでもらった分にも言葉をセット
				if(setting.isGetPresent()){
					setting.wordNumPresent =  setting.wordNumPresent + 1;
				}
				
				if(setting.wordNumE < 20){
					setting.wordNumE =  setting.wordNumE + 1;
				}
				//プレゼントでもらった分にも言葉をセット
				if(setting.isGetPresent()){
					setting.wordNumPresent =  setting.wordNumPresent + 1;
				}
				
				setting.save(getSharedPreferences(WaniAppSetting.PREF_NAME, MODE_PRIVATE));
			}
		});
		//linearMainのフレームレイアウト
		linearMain.addView(getOneWordButton, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
		
		//全モード購入状態にするボタン
		Button setAllBuyButton = new Button(this);
		// Sets the four mode flags and isBuyModel together. The button below clears the same five
		// flags, so the two buttons switch between all-bought and all-unbought.
		setAllBuyButton.setText("全モード購入状態にする");
		setAllBuyButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				//すべてのモードを購入状態にする
				setting.isBuyModeB = true;
				setting.isBuyModeC = true;
				setting.isBuyModeD = true;
				setting.isBuyModeE = true;
				setting.isBuyModel = true;
				
				setting.save(getSharedPreferences(WaniAppSetting.PREF_NAME, MODE_PRIVATE));
			}
		});
		//linearMainのフレームレイアウト
		linearMain.addView(setAllBuyButton, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

		//全モード未購入状態にするボタン
		Button setAllUnbuyButton = new Button(this);
		setAllUnbuyButton.setText("全モード未購入状態にする");
		setAllUnbuyButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				//すべてのモードを未購入状態にする
				setting.isBuyModeB = false;
				setting.isBuyModeC = false;
				setting.isBuyModeD = false;
				setting.isBuyModeE = false;
				setting.isBuyModel = false;
				
				setting.save(getSharedPreferences(WaniAppSetting.PREF_NAME, MODE_PRIVATE));
			}
		});
		//linearMainのフレームレイアウト
		linearMain.addView(setAllUnbuyButton, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

		// By this point all eight buttons are in the column. Because each one has weight 1.0f,
		// they split any leftover height equally.
		this.setContentView(linearMain);
		
	


	}

}
