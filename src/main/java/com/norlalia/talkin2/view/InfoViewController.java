/*
 * Title-screen info page: the back button closes it, and each of three banner buttons hands a
 * fixed web address to the system as an ACTION_VIEW intent, so another app opens the page.
 */
package com.norlalia.talkin2.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.norlalia.talkin2.R;

/**
 * 応用情報画面
 *
 */
public class InfoViewController extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.info);
	    
	}

	public void onClick_btnBack(View v){
		finish();
	}
	
	/**
	 * The banner handlers differ only in their address, and none of them finishes, so returning
	 * from the opened page lands back on this screen.
	 */
	public void onClick_btnBanner1(View v){
		Uri uri = Uri.parse("http://www.publisher.example/rss_topics/4862691749/");
		Intent i = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(i);
	}

	public void onClick_btnBanner2(View v){
		Uri uri = Uri.parse("http://blog.example/voice-actress/");
		Intent i = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(i);
	}

	public void onClick_btnBanner3(View v){
		Uri uri = Uri.parse("http://www.telvifen.jp/");
		Intent i = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(i);
	}
	
}
