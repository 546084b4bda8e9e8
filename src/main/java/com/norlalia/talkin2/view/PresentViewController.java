/*
 * Lists the present voices and lets the player open the model screen for one that is unlocked. The
 * unlock count is read once from the shared settings, and rows at or beyond it show "???" and
 * ignore taps. Tapping an unlocked row saves its index as the selected present, then starts
 * ModelViewController.
 */
package com.norlalia.talkin2.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norlalia.talkin2.R;
import com.norlalia.talkin2.VoiceList;
import com.norlalia.talkin2.WaniAppSetting;

/**
 * プレゼント再生用のView管理
 *
 */
public class PresentViewController extends Activity{

	// Secretの時の文字列
	private final static String STR_SECRET = "???";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.present);
	    
	    // Read once, so a change to the unlock count made elsewhere shows only when this screen is
	    // created again.
	    final int wordNumPresent = WaniAppSetting.instance().wordNumPresent;
	    ArrayAdapter<String> adapterPresent = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,VoiceList.nameListPresent){
	    	@Override
	    	public View  getView (int position, View convertView, ViewGroup parent){
	    		View v = super.getView(position, convertView, parent);
	    		
	    		// Even rows are white and odd rows theme pink, so neighbouring rows stand apart.
	    		if( position % 2 == 0){
	        		v.setBackgroundColor(Color.WHITE);
	        	} else {
	        		v.setBackgroundColor(getResources().getColor(R.color.theme_pink1));
	        	}

		    	TextView tv = (TextView)v.findViewById(android.R.id.text1);
		    	tv.setTextColor(Color.BLACK);
		    	// Rows from wordNumPresent on are hidden, e.g. a count of 3 shows rows 0-2 by
		    	// name.
		    	if( position >= wordNumPresent ){
		    		tv.setText(STR_SECRET);
		    	}
		    	return v;
	    	}
	    };

	    ListView listPresent = (ListView)findViewById(R.id.listPresent);
	    listPresent.setAdapter(adapterPresent);
	    
	    listPresent.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Uses the same limit as the list, so only rows shown by name can be played.
				if( position < wordNumPresent ){
					// 選択した番号をSettingに保存
					WaniAppSetting.instance().selectedPresent = position;
					
				    // 設定保存
				    WaniAppSetting.instance().save(getSharedPreferences(WaniAppSetting.PREF_NAME, MODE_PRIVATE));
				    
				    // 再生画面へ
					Intent intent = new Intent(getApplicationContext(), ModelViewController.class);
					// Saving first matters: ModelViewController reloads the settings from the same
					// preferences in its onCreate and so sees the new selection.
					startActivity(intent);
				}
			}
	    });
	    
	}
	
	/**
	 * 戻るボタンクリック
	 * @param v
	 */
	public void onClick_btnBack(View v){
		finish();
	}
	
}
