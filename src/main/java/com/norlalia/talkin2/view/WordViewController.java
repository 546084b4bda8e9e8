/*
 * Lets the player build a queue of voice lines from a sectioned list and play it in order. Taps on
 * the full list append the row's text and 1-based row number to a parallel adapter and number
 * list. Play clones the numbers into a working copy, and each finished file releases its player
 * and plays the next head of that copy. Adds and removes made during playback also update the
 * copy, so the queue being played follows the edited list.
 */
package com.norlalia.talkin2.view;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norlalia.talkin2.R;
import com.norlalia.talkin2.VoiceList;
import com.norlalia.talkin2.WaniAppSetting;

import java.util.ArrayList;

/**
 * 単語再生用のView管理
 *
 */
public class WordViewController extends Activity implements MediaPlayer.OnCompletionListener{
	// 単語リスト
	ArrayAdapter<String> adapterPlayList; 
	// 再生する音声番号リスト
	ArrayList<Integer> playSoundNumList;
	// 再生中の音声番号リスト（単語を再生している途中で追加してもその単語を言ってしまうのを回避するため）
	ArrayList<Integer> playSoundNumListTmp;
	// Media Player
	MediaPlayer player;

	// Secretの時の文字列
	private final static String STR_SECRET = "???";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	    // Loads the word counts and purchase flags that getView reads to decide which rows show
	    // their names.
	    WaniAppSetting.instance().load(getSharedPreferences(WaniAppSetting.PREF_NAME, MODE_PRIVATE));
		
	    // Created before any list click can reach addPlayList, which writes to it.
	    playSoundNumList = new ArrayList<Integer>();
	    setContentView(R.layout.word);
	    

	  //////////////////////////////////////////////////////////////////////
	    // 単語一覧リスト生成用
	   //////////////////////////////////////////////////////////////////////
	    ArrayAdapter<String> adapterSound = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,VoiceList.SoundNameList){
	    	@Override
	    	public View  getView (int position, View convertView, ViewGroup parent){
	    		// Rows come in blocks of 40: 0-39, 40-79, 80-119, 120-159 and 160-199, then the
	    		// presents from 200 on. A row is hidden when its block's flag is false or the
	    		// position passes the block's count plus an offset; e.g. with wordNumA=5, rows
	    		// 0-25 show names and 26-39 show "???".
	    		View v = super.getView(position, convertView, parent);

	    		TextView tv = (TextView)v.findViewById(android.R.id.text1);
	    		tv.setTextColor(Color.BLACK);
	    		tv.setTextSize(16.0f);
	    		tv.setHeight(100);
	    		tv.setMinimumHeight(100);

	    		if( position < 40 ){
	    			v.setBackgroundColor (getResources().getColor(R.color.ichaicha_pink1));
	    			if( position > WaniAppSetting.instance().wordNumA+20 ){
	    				tv.setText(STR_SECRET);
	    			}
	    		} else if( position < 80 ){
	    			v.setBackgroundColor (getResources().getColor(R.color.nagusame_blue1));
	    			if( WaniAppSetting.instance().isBuyModeB == false ){
	    				tv.setText(STR_SECRET);
	    			} else {
	    				if( position > WaniAppSetting.instance().wordNumB+60 ){
	    					tv.setText(STR_SECRET);
	    				}
	    			}
	    		} else if( position < 120){
	    			v.setBackgroundColor (getResources().getColor(R.color.imouto_yellow1));
	    			if( WaniAppSetting.instance().isBuyModeC == false){
	    				tv.setText(STR_SECRET);
	    			} else {
	    				if( position > WaniAppSetting.instance().wordNumC+100 ){
	    					tv.setText(STR_SECRET);
	    				}
	    			}
	    		} else if( position < 160){
	    			v.setBackgroundColor (getResources().getColor(R.color.tennen_orange1));
	    			if( WaniAppSetting.instance().isBuyModeD == false){
	    				tv.setText(STR_SECRET);
	    			} else {
	    				if( position > WaniAppSetting.instance().wordNumD+140 ){
	    					tv.setText(STR_SECRET);
	    				}
	    			}
	    		} else if( position < 200){
	    			v.setBackgroundColor (getResources().getColor(R.color.doemu_purple1));
	    			if( WaniAppSetting.instance().isBuyModeE == false){
	    				tv.setText(STR_SECRET);
	    			} else {
	    				if( position > WaniAppSetting.instance().wordNumE+180 ){
	    					tv.setText(STR_SECRET);
	    				}
	    			}
	    		} else {
	    			v.setBackgroundColor (getResources().getColor(R.color.present_green1));
	    			if( position > WaniAppSetting.instance().getNumPresentFragment()+200 ){
	    				tv.setText(STR_SECRET);
	    			}
	    		}

	    		// Runs after the block colour is set, so only odd rows keep their block colour and
	    		// even rows are white.
	    		if( position % 2 == 0){
	        		v.setBackgroundColor(Color.WHITE);
	        	}
	    		
	    		return v;
	    	}
	    };
	    
	    ListView soundList = (ListView)findViewById(R.id.listSoundName);

	    //////////////////////////////////////////////////////////////////////
	    // 一覧リストタッチ
	    //////////////////////////////////////////////////////////////////////
	    soundList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 is the header view, so list rows start at 1; that 1-based position is
				// queued, and play() subtracts 1 to get back the row index.
				if( position != 0 ){

					TextView tv = (TextView)view.findViewById(android.R.id.text1);
					String text = (String)tv.getText();
					// Hidden rows are recognised by their displayed "???" text, so they never
					// enter the queue.
					if( text.equals(STR_SECRET) == false ){
						addPlayList(text,position);
					}
				}
			}
	    });

	    //////////////////////////////////////////////////////////////////////
	    // 選択した単語の再生リスト
	    //////////////////////////////////////////////////////////////////////
	    ListView playList = (ListView)findViewById(R.id.listPlay);
	    
	    //////////////////////////////////////////////////////////////////////
	    // 選択肢のイベント
	    //////////////////////////////////////////////////////////////////////
	    playList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Skips the header at position 0; removePlayList works out the real index from the
				// row text.
				if( position != 0 ){
					ListView lv = (ListView)parent;
					String text = (String)lv.getItemAtPosition(position);
					removePlayList(text,position);
				}
			}
	    });

	    adapterPlayList = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1){
	    	@Override
	    	public View  getView (int position, View convertView, ViewGroup parent){
	    		View v = super.getView(position, convertView, parent);

	    		try {
		    		TextView tv = (TextView)v.findViewById(android.R.id.text1);
		    		tv.setTextColor(Color.BLACK);
		    		tv.setTextSize(16.0f);
		    		tv.setHeight(100);
		    		tv.setMinimumHeight(100);
		    		
	    		} catch( Exception e ){
	    			e.printStackTrace();
	    		}
	    		
	    		if( position % 2 == 0){
	        		v.setBackgroundColor(Color.WHITE);
	        	} else {
	        		// The play list alternates white and pink by row and has no sections.
	        		v.setBackgroundColor (getResources().getColor(R.color.ichaicha_pink1));
	        	}

	    		return v;
	    	}
	    	
	    };

	    TextView tvSoundList = new TextView(this);
	    tvSoundList.setText("一覧");
	    tvSoundList.setBackgroundColor(getResources().getColor(R.color.theme_pink1));
	    // Headers are added before setAdapter, which older Android versions require.
	    soundList.addHeaderView(tvSoundList);

	    TextView tvPlayList = new TextView(this);
	    tvPlayList.setText("再生リスト");
	    tvPlayList.setBackgroundColor(getResources().getColor(R.color.theme_pink1));
	    playList.addHeaderView(tvPlayList);

	    soundList.setAdapter(adapterSound);
	    playList.setAdapter(adapterPlayList);
	}
	
	/**
	 * 戻るボタンクリック
	 * @param v
	 */
	public void onClick_btnBack(View v){
		// stopSound uses player directly, so it is called only while a player exists.
		if( player != null ){
			stopSound();
		}
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving by the system back key stops the list as the back button does.
		if( player != null ){
			stopSound();
		}
	}

	/**
	 * クリアボタンクリック
	 * @param v
	 */
	public void onClick_btnClear(View v){
		// Clears both lists together so row i of the adapter stays matched with entry i of the
		// numbers; the working copy used by playback is not touched here.
		adapterPlayList.clear();
		playSoundNumList.clear();
	}
	
	/**
	 * 再生ボタンクリック
	 * @param v
	 */
	public void onClick_btnPlay(View v){
		// A list that is still playing stops, and plays again from its start.
		if( player != null ){
			stopSound();
		}
		// Playback takes entries out of a copy, so the visible list keeps every entry and Play can
		// start it again.
		playSoundNumListTmp = (ArrayList<Integer>)playSoundNumList.clone();
		play();
	}

	/**
	 * 再生リストにアイテムを追加
	 * @param soundName
	 * @param soundNum
	 */
	public void addPlayList(String soundName, int soundNum){
		adapterPlayList.add(soundName);
		// The adapter and the number list grow together, which keeps their indices aligned.
		playSoundNumList.add(soundNum);
		
		ListView lv = (ListView)findViewById(R.id.listPlay);
		lv.setSelection(playSoundNumList.size()-1);
		
		// 再生中だったら末尾に追加
		if( playSoundNumListTmp != null && player != null ){
			// The copy gets the new entry only while a player exists, so a queue that is still
			// playing reaches it at its end.
			playSoundNumListTmp.add(soundNum);
		}
	}
	
	/**
	 * 再生リストのアイテムを削除
	 * @param soundName
	 * @param soundNum
	 */
	public void removePlayList(String soundName, int soundNum){
		// The adapter removes the first row with this text, so that row's entry is the one removed.
		soundNum = adapterPlayList.getPosition(soundName) + 1;
		adapterPlayList.remove(soundName);
		playSoundNumList.remove(soundNum-1);
		
		// 再生中だったら 手動で削除
		// The copy has lost the entries already played, so the entry's index there is shifted by
		// their number.
		if( playSoundNumListTmp != null ){
			// Example: five entries and the third is removed, so the list is left with 4 and the
			// copy holds 2; tmpIndex = 3-1-(4+1-2) = -1, which is already played and left alone.
			// Removing the fifth gives 4-3 = 1, which is the last entry in the copy.
			int tmpIndex = soundNum - 1 - (playSoundNumList.size() + 1 - playSoundNumListTmp.size());
			if( tmpIndex >= 0 && playSoundNumListTmp.size() > tmpIndex ){
				playSoundNumListTmp.remove(tmpIndex);
			}
		}

	}

	/**
	 * 再生リストの再生
	 */
	private void play(){
		
		// Takes the head of the copy and removes it, so the copy holds only entries not yet
		// started; an empty copy ends the chain.
		int count = playSoundNumListTmp.size();
		if( count > 0 ){
			int fileNum = playSoundNumListTmp.get(0)-1;
			playSoundNumListTmp.remove(0);
			String filename = VoiceList.getSoundFileName(fileNum);
			Log.v("","音声の再生　：" + count + " file: " +filename);
			playSound("sound/" + filename + ".mp3");
		}
	}

	/**
	 * 音声ファイルを再生
	 * @param path
	 */
	public void playSound(String path){
		try {
			AssetFileDescriptor afd = getAssets().openFd(path);

			// A new player is made for each file; the previous one was released by stopSound in
			// onCompletion.
			player = new MediaPlayer();
			
			player.setDataSource(afd.getFileDescriptor(),
					afd.getStartOffset(),
					afd.getLength());

			afd.close();
			player.prepare();
			player.start();

			player.setOnCompletionListener(this);
			
		} catch (Exception e) {
			// On failure only a log line is written, and no completion callback arrives for this
			// file.
			Log.e("", "sound err");
		}
	}

	/**
	 * 再生中の音声を停止する
	 */
	public void stopSound(){
		try {
			player.stop();
			// Removing the listener before release stops this player from calling onCompletion
			// again, and setting player to null tells the other methods that nothing is playing.
			player.setOnCompletionListener(null);
			player.release();
			player = null;

		} catch (Exception e) {
			Log.e("", "sound stop err");
		}
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		// Releases the finished player, then starts the next queued file; this continues until
		// play() finds the copy empty.
		stopSound();
		play();
		
	}

}
