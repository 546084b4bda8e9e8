/*
 * Keeps the app's persistent game state in one lazily created shared object: per-mode word counts
 * and gauges, touch-bonus counters, purchase flags, the selected mode and model, and the number of
 * presents earned. touchCount raises the current mode's gauge, awards a word when the gauge
 * reaches 99, and may award a present, then saves every field to SharedPreferences. load reads the
 * same keys back and refills the touch bonus by calendar day and hour, so it should run before
 * touches are counted. The current-gauge and current-word accessors pick a field by currentModeID.
 */
package com.norlalia.talkin2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.norlalia.talkin2.view.ModelViewController;

import java.util.Calendar;

public class WaniAppSetting {
	// モデルの種類
	public static final int MODEL_MIZUGI = 0;
	public static final int MODEL_SEIFUKU = 1;
	
	// モード
	public static final int ID_MODE_NONE = 0;
	public static final int ID_MODE_A = 1;
	public static final int ID_MODE_B = 2;
	public static final int ID_MODE_C = 3;
	public static final int ID_MODE_D = 4;
	public static final int ID_MODE_E = 5;
	public static final int ID_MODE_Present = 6;
	public static final int ID_MODE_Word = 7;
	
	public static final String NAME_MODE_A = "いちゃいちゃ";
	public static final String NAME_MODE_B = "なぐさめ";
	public static final String NAME_MODE_C = "いもうと";
	public static final String NAME_MODE_D = "てんねん";
	public static final String NAME_MODE_E = "どえむ";	
	public static final String NAME_MODE_Present = "ぷれぜんと";
	
	public static final String FILE_MODE_A = "sound/ichaicha.mp3";
	public static final String FILE_MODE_B = "sound/nagusame.mp3";
	public static final String FILE_MODE_C = "sound/imouto.mp3";
	public static final String FILE_MODE_D = "sound/tennen.mp3";
	public static final String FILE_MODE_E = "sound/doemu.mp3";
	public static final String FILE_MODE_Present = "sound/present.mp3";
	public static final String FILE_WORD_COLLECTION = "sound/word.mp3";
	
	// プレゼントフラグメントの数
	int[] numPresentFragment = {3, 4, 2, 3, 3, 3, 3, 3, 3,
			3, 3, 2, 3, 3, 4, 3, 3, 3, 3, 
			3, 2,3, 4, 3, 
			3, 2, 3, 4, 
			4, 3, 3};
	
	/**
	 * Created on the first call to instance() and never reassigned afterwards.
	 */
	private static WaniAppSetting _instance;
	
	/**
	 * Day of month and hour of day from the previous load, compared only to decide whether the
	 * touch bonus is refilled.
	 */
	int lastOpenDay;
	int lastOpenHour;
	int lastOpenMonth;
	int lastOpenYear;
	/**
	 * Touches left that add an extra gauge bonus; load sets it back to 10 on a new day.
	 */
	public int bonusTouchCount;
	/**
	 * Each same-day refill of bonusTouchCount in load spends one from this counter.
	 */
	public int bonusTimerCount;
	public int wordNumA;
	public int wordNumB;
	public int wordNumC;
	public int wordNumD;
	public int wordNumE;
	/**
	 * Presents earned so far; load defaults it to 1, and it sets how many numPresentFragment
	 * entries getNumPresentFragment sums.
	 */
	public int wordNumPresent;
	public int gaugeA;
	public int gaugeB;
	public int gaugeC;
	public int gaugeD;
	public int gaugeE;
	
	public boolean isBuyModeB;
	public boolean isBuyModeC;
	public boolean isBuyModeD;
	public boolean isBuyModeE;
	public boolean isBuyModel;
	
	public int currentModeID;
	public int modelID;
	
	public int selectedPresent;
	
	public static WaniAppSetting instance(){
		if(_instance == null){
			_instance = new WaniAppSetting();
		}
		return _instance;
	}
	
	// 現在のゲージ数取得
	public int getCurrentGauge(){
		// Yields 0 for the no-mode, Present, Word or any other id, since only modes A to E have a
		// gauge.
		WaniAppSetting setting = WaniAppSetting.instance();
		int ret = 0;
		switch (currentModeID) {
			case ID_MODE_A: ret = setting.gaugeA; break;
			case ID_MODE_B: ret = setting.gaugeB; break;
			case ID_MODE_C: ret = setting.gaugeC; break;
			case ID_MODE_D: ret = setting.gaugeD; break;
			case ID_MODE_E: ret = setting.gaugeE; break;
		}
		
		return ret;
	}
	
	// 現在のゲージ数設定
	public void setCurrentGauge(int value){
		// A value passed while the mode has no gauge is dropped without any message.
		WaniAppSetting setting = WaniAppSetting.instance();
		switch (currentModeID) {
			case ID_MODE_A: setting.gaugeA = value; break;
			case ID_MODE_B: setting.gaugeB = value; break;
			case ID_MODE_C: setting.gaugeC = value; break;
			case ID_MODE_D: setting.gaugeD = value; break;
			case ID_MODE_E: setting.gaugeE = value; break;
		}
	}
	
	// 現在の単語数を取得
	public int getCurrentWordNum(){
		WaniAppSetting setting = WaniAppSetting.instance();
		int ret = 0;
		switch(currentModeID){
			case WaniAppSetting.ID_MODE_NONE: ret = 0; break;
			case WaniAppSetting.ID_MODE_A: ret = setting.wordNumA; break;
			case WaniAppSetting.ID_MODE_B: ret = setting.wordNumB; break;
			case WaniAppSetting.ID_MODE_C: ret = setting.wordNumC; break;
			case WaniAppSetting.ID_MODE_D: ret = setting.wordNumD; break;
			case WaniAppSetting.ID_MODE_E: ret = setting.wordNumE; break;
			case WaniAppSetting.ID_MODE_Present: ret = setting.wordNumPresent; break;
			// Unlike the gauge getter, an id such as ID_MODE_Word reaches this branch, logs an
			// error and yields 0.
			default:Log.e("", "currentModeID が不正です");
		}
		
		return ret;
	}
	
	// 現在の単語数をセット
	public void setCurrentWordNum(int value){
		// The present count is not set here; touchCount increments wordNumPresent directly.
		WaniAppSetting setting = WaniAppSetting.instance();
		switch(currentModeID){
			case WaniAppSetting.ID_MODE_A: setting.wordNumA = value; break;
			case WaniAppSetting.ID_MODE_B: setting.wordNumB = value; break;
			case WaniAppSetting.ID_MODE_C: setting.wordNumC = value; break;
			case WaniAppSetting.ID_MODE_D: setting.wordNumD = value; break;
			case WaniAppSetting.ID_MODE_E: setting.wordNumE = value; break;
		}
	}
	
	// タッチ処理
	public void touchCount(ModelViewController modelViewController){
		// In Present or no-mode nothing changes or is saved; only updateGauge runs, with 0 because
		// those modes have no gauge.
		WaniAppSetting setting = WaniAppSetting.instance();
		
		// カレントのゲージを取得
		int gauge = getCurrentGauge();		
		
		// プレゼントモードとモードなしの場合を除いて単語を増やす
		if(currentModeID != ID_MODE_Present && currentModeID != ID_MODE_NONE){
			// 単語数を取得
			int wordNum = getCurrentWordNum();
					
			// ボーナスカウント処理
			if(setting.bonusTouchCount > 0){
				// The bonus is capped at 4 per touch: starting from 10, touches add 4 while the
				// count is 10 down to 4, then 3, 2 and 1, ten touches in all.
				if(setting.bonusTouchCount > 4){
					gauge += 4;
				}else{
					gauge += setting.bonusTouchCount;
				}
				setting.bonusTouchCount--;
			}
			
			// ゲージ数加算
			gauge += 100 / ((wordNum * 2) + 10);
			
			// ゲージが最大の場合は処理
			if(gauge >= 99){
				// 単語数が20以上の場合はゲージを最大で止める
				if(wordNum >= 20){
					// Integer division gives 100/10 = 10 per touch at 0 words, 100/20 = 5 at 5
					// words and 100/50 = 2 at 20 words; from 20 words on, the gauge stays at 100
					// and no more words are earned.
					gauge = 100;
				}else{	
					// ゲージリセット
					gauge = 0;
					
					// 単語ＧＥＴ表示
					modelViewController.displayWordGet();
					
					// 現在の単語数を増やす
					wordNum++;
					// The new count must be stored before isGetPresent runs, because that check
					// sums the stored counts of all five modes.
					setCurrentWordNum(wordNum);
					
					// プレゼント取得可能な場合
					if(isGetPresent()){
						// プレゼントの数を増やす
						setting.wordNumPresent++;
						
						// プレゼント取得画面表示
						modelViewController.displayPresentGet();
					}
				}
					
			}
						
			// 現在のゲージをセット
			setCurrentGauge(gauge);
			// 各ステータスセーブ
			setting.save(modelViewController.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE));
		}
		
		// ゲージ更新
		modelViewController.updateGauge(gauge);
	}

	// プレゼントを取れる数か
	boolean isGetPresent(){
		boolean isGet = false;
		WaniAppSetting setting = instance(); 
		
		// The limit of 31 matches the 31 entries of numPresentFragment, so with the default start
		// of 1 at most 30 presents are added and getNumPresentFragment stays inside the array.
		if(setting.wordNumPresent < 31){
			
			int wordSum = 
					setting.wordNumA + setting.wordNumB + setting.wordNumC + setting.wordNumD +
					setting.wordNumE;
			
			// A present comes when the total of all five word counts ends in 0, 3 or 5, from 3 up
			// to 100; with each mode capped at 20 words, 100 is the highest total that can be
			// reached.
			switch(wordSum){
			case 3:
			case 5:
			case 10:
			case 13:
			case 15:
			case 20:
			case 23:
			case 25:
			case 30:
			case 33:
			case 35:
			case 40:
			case 43:
			case 45:
			case 50:
			case 53:
			case 55:
			case 60:
			case 63:
			case 65:
			case 70:
			case 73:
			case 75:
			case 80:
			case 83:
			case 85:
			case 90:
			case 93:
			case 95:
			case 100:
				isGet = true;
				break;
			}
		}
		return isGet;
	}
	
	// 各ステータスの読み込み
	public boolean load(SharedPreferences prefs){

		SharedPreferences.Editor editor = prefs.edit();
		
		// 現在時刻取得
		Calendar cal = Calendar.getInstance();
		int today = cal.get(Calendar.DAY_OF_MONTH);
		int currentHour = cal.get(Calendar.HOUR_OF_DAY);
		
		lastOpenDay = prefs.getInt("lastOpenDay", 0);
		lastOpenHour = prefs.getInt("lastOpenHour", 0);
		
		bonusTouchCount = prefs.getInt("bonusTouchCount", 10);
		bonusTimerCount = prefs.getInt("bonusTimerCount", 10);
		
		// On a new day the bonus is refilled to 10 without spending bonusTimerCount.
		if(lastOpenDay != today){
			bonusTouchCount = 10;
		}else{
			// On the same day but a different hour, a partly used bonus is refilled only while
			// bonusTimerCount is above 0.
			if(lastOpenHour != currentHour){
				if(bonusTimerCount > 0){
					if(bonusTouchCount != 10){
						bonusTouchCount = 10;
						bonusTimerCount--;
						editor.putInt("bonusTimerCount", bonusTimerCount );
					}
				}
			}
		}
		
		// Only the open time and a spent bonusTimerCount are written here; a refilled
		// bonusTouchCount stays in memory until save runs.
		editor.putInt("lastOpenDay", today);
		editor.putInt("lastOpenHour", currentHour);
		

		wordNumA = prefs.getInt("wordNumA", 0);
		wordNumB = prefs.getInt("wordNumB", 0);
		wordNumC = prefs.getInt("wordNumC", 0);
		wordNumD = prefs.getInt("wordNumD", 0);
		wordNumE = prefs.getInt("wordNumE", 0);
		
		// The default of 1 makes getNumPresentFragment start at the first array entry, 3 - 1 = 2.
		wordNumPresent = prefs.getInt("wordNumPresent", 1);
		
		gaugeA = prefs.getInt("gaugeA", 0);
		gaugeB = prefs.getInt("gaugeB", 0);
		gaugeC = prefs.getInt("gaugeC", 0);
		gaugeD = prefs.getInt("gaugeD", 0);
		gaugeE = prefs.getInt("gaugeE", 0);
		
		isBuyModeB = prefs.getBoolean("isBuyModeB", false);
		isBuyModeC = prefs.getBoolean("isBuyModeC", false);
		isBuyModeD = prefs.getBoolean("isBuyModeD", false);
		isBuyModeE = prefs.getBoolean("isBuyModeE", false);
		isBuyModel = prefs.getBoolean("isBuyModel", false);
		
		currentModeID = prefs.getInt("modeID", ID_MODE_NONE);
		modelID = prefs.getInt("modelID", MODEL_MIZUGI);
		
		selectedPresent = prefs.getInt("selectedPresent", 1);
		
		// commit writes synchronously and returns whether the write succeeded.
		return editor.commit();
	}

	// 各ステータスの保存
	public boolean save(SharedPreferences prefs){
		// Each key must match the one read in load; the last-open day and hour are written only by
		// load.
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("bonusTouchCount", bonusTouchCount);
		editor.putInt("bonusTimerCount", bonusTimerCount);
		editor.putInt("wordNumA", wordNumA);
		editor.putInt("wordNumB", wordNumB);
		editor.putInt("wordNumC", wordNumC);
		editor.putInt("wordNumD", wordNumD);
		editor.putInt("wordNumE", wordNumE);
		editor.putInt("wordNumPresent", wordNumPresent);
		editor.putInt("gaugeA", gaugeA);
		editor.putInt("gaugeB", gaugeB);
		editor.putInt("gaugeC", gaugeC);
		editor.putInt("gaugeD", gaugeD);
		editor.putInt("gaugeE", gaugeE);
		editor.putBoolean("isBuyModeB", isBuyModeB);
		editor.putBoolean("isBuyModeC", isBuyModeC);
		editor.putBoolean("isBuyModeD", isBuyModeD);
		editor.putBoolean("isBuyModeE", isBuyModeE);
		editor.putBoolean("isBuyModel", isBuyModel);
		editor.putInt("modeID", currentModeID);
		editor.putInt("modelID", modelID);
		editor.putInt("selectedPresent", selectedPresent);
		
		boolean ret = editor.commit();
		if(!ret)
			Log.w("", "保存失敗");
		
		return ret;
	}
	
	/**
	 * touchCount opens the preferences under this name in private mode when saving.
	 */
	public static final String PREF_NAME = "pref";
	
	// GETしたプレゼントのフラグメントの数を取得
	public int getNumPresentFragment(){
		// Adds the first wordNumPresent entries and subtracts 1; for wordNumPresent 2 that gives 3
		// + 4 - 1 = 6, and for 0 it gives -1.
		int sum = 0;
		for(int i = 0; i < wordNumPresent; i++){
			sum += numPresentFragment[i];
		}
		sum -= 1;
		return sum;
	}
	
	public boolean isInitBillingData() {
		// True when any mode or model purchase flag is set.
		return isBuyModeB || isBuyModeC || isBuyModeD || isBuyModeE || isBuyModel;
	}

}
