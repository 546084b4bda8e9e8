/*
 * Runs the menu screen. For each mode it shows either a play button or a buy button, depending on
 * purchase flags held in the shared WaniAppSetting singleton, and it draws each mode's counter as
 * a tens digit image stacked under a ones digit image. Tapping a play button plays an asset clip
 * and opens the next screen once the clip ends. Settings are loaded in onCreate before initButton
 * reads them, and every handler that changes a flag saves the settings and then calls initButton
 * so the view follows the stored state. Billing goes through a BillingService given this activity
 * as context and a MyPurchaseObserver registered with ResponseHandler. Purchase requests return at
 * once, and their results arrive later in the observer, which marks the item bought, adds a bonus
 * and rebuilds the buttons.
 */
package com.norlalia.talkin2.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.norlalia.talkin2.R;
import com.norlalia.talkin2.WaniAppSetting;
import com.norlalia.talkin2.iap.BillingService;
import com.norlalia.talkin2.iap.Consts;
import com.norlalia.talkin2.iap.PurchaseObserver;
import com.norlalia.talkin2.iap.ResponseHandler;

import java.io.IOException;

public class MenuViewController extends Activity {

	/**
	 * Dialog ids passed to showDialog. onCreateDialog builds a dialog only for these two values
	 * and returns null for any other, so a new id needs a branch there as well.
	 */
	private static final int DIALOG_CANNOT_CONNECT_ID = 1;
	private static final int DIALOG_BILLING_NOT_SUPPORTED_ID = 2;

    /**
     * Product ids sent with requestPurchase and matched with equals in onPurchaseStateChange to
     * choose which flag to set. Each one begins with the DOMAIN prefix. Changing one string here
     * breaks the match for any purchase reported under the old id.
     */
    private static final String ID_SKU_NAGUSAME = "com.norlalia.talkin2.nagusame";
    private static final String ID_SKU_IMOUTO = "com.norlalia.talkin2.imouto";
    private static final String ID_SKU_TENNEN = "com.norlalia.talkin2.tennen";
    private static final String ID_SKU_DOEMU = "com.norlalia.talkin2.doemu";

    /**
     * Product id for the model purchase, which sets isBuyModel and so lets initButton show the
     * uniform or swimsuit button instead of the buy button.
     */
    private static final String ID_SKU_SEIFUKU = "com.norlalia.talkin2.seifuku";
    
	/**
	 * Created in onCreate and registered with ResponseHandler there and again in each onStart. It
	 * is unregistered in onStop, so the registration follows the activity's visible lifetime.
	 */
	private MyPurchaseObserver mPurchaseObserver;
	/**
	 * Billing connection given this activity through setContext in onCreate and unbound in
	 * onDestroy. The buy handlers and restoreDatabase call into it, so it must exist before any of
	 * them run.
	 */
	private BillingService mBillingService;
	/**
	 * Created inside onCreate, which runs on the main thread, so the handler is tied to the UI
	 * thread's looper before being given to the observer.
	 */
	private Handler mHandler;
	
	private static final String TAG = "myPurchase";
	private static final String DOMAIN = "com.norlalia.talkin2.";

	/**
	 * Shared by every play handler. It turns true only after a clip has started and turns false
	 * again in that clip's completion callback. While it is true, a second tap on any play button
	 * does nothing. It stays false when loading a clip throws.
	 */
	boolean isPlaying;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		isPlaying = false;
		super.onCreate(savedInstanceState);

		setContentView(R.layout.menu);

		// Fills the singleton with the stored flags, counters and model id. This must come before
		// initButton, which reads all of them to decide what to show.
		WaniAppSetting.instance().load(getSharedPreferences(WaniAppSetting.PREF_NAME, MODE_PRIVATE));		// 設定読み込み

		// Buyモデルの場合は購入ボタンを非表示にしないといけない。
		initButton();

		// 課金系のセットアップ
        try {
            // The observer takes the handler, so the handler is made first. The service receives
            // this activity as context before any billing call. Registering the observer lets
            // ResponseHandler route results to it. Any exception in this block is only printed,
            // and onCreate carries on to the billing check below.
            mHandler = new Handler();
            mPurchaseObserver = new MyPurchaseObserver(mHandler);
            mBillingService = new BillingService();
            mBillingService.setContext(this);            
            ResponseHandler.register(mPurchaseObserver);
		} catch (Exception e) {
			e.printStackTrace();
		}

        // Check if billing is supported.
        if (!mBillingService.checkBillingSupported()) {
            // A false result shows the cannot-connect dialog. The observer's onBillingSupported
            // handles the supported or unsupported answer on its own path, either restoring
            // transactions or disabling the buy buttons.
            showDialog(DIALOG_CANNOT_CONNECT_ID);
        }
	}

	@Override
    protected void onStart() {
        super.onStart();
        // Registers again each time the activity becomes visible, pairing with the unregister in
        // onStop.
        ResponseHandler.register(mPurchaseObserver);
    }

	@Override
    protected void onRestart() {
        super.onRestart();
        // onCreate does not run when the activity returns from another screen, so the buttons and
        // counters are rebuilt here from the singleton's current values.
        initButton();
    }
	
    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the register in onStart so this observer is not left registered while the
        // activity is stopped.
        ResponseHandler.unregister(mPurchaseObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the billing connection once the activity is destroyed.
        mBillingService.unbind();
    }

    /**
     * Brings every button and counter in line with the singleton. For each mode, exactly one of
     * the play button and the buy button is visible. Each counter that is drawn has its
     * FrameLayout emptied and refilled with a tens image under a ones image. It runs on creation,
     * on restart, after an outfit change and after a purchase, so it must give the same result
     * when run repeatedly.
     */
    private void initButton()
    {
		// 他ユーザーモデルがゲットされているかのチェック
		WaniAppSetting setting = WaniAppSetting.instance();
		
		// 他ユーザーモードの購入スイッチ制御(ボタンの入れ替え)
		if (setting.isBuyModeB)
		{
			// Mode B swap: once bought, the play button shows and the buy button hides; before
			// that, the reverse. Modes C, D and E below repeat the same pattern with their own
			// flags and buttons.
			ImageButton btn = (ImageButton)findViewById(R.id.btnNagusame);
			ImageButton btnBuy = (ImageButton)findViewById(R.id.btnBuyNagusame);
			
			// 他ユーザーモードの表示
			btn.setVisibility(View.VISIBLE);
			
			// 購入ボタンの非表示
			btnBuy.setVisibility(View.INVISIBLE);
		}
		else
		{
			ImageButton btn = (ImageButton)findViewById(R.id.btnNagusame);
			ImageButton btnBuy = (ImageButton)findViewById(R.id.btnBuyNagusame);
			
			// 他ユーザーモードの非表示
			btn.setVisibility(View.INVISIBLE);
			
			// 購入ボタンを表示
			btnBuy.setVisibility(View.VISIBLE);
		}

		// 他ユーザーモードの購入スイッチ制御(ボタンの入れ替え)
		if (setting.isBuyModeC)
		{
			// Same swap for mode C, driven by isBuyModeC.
			ImageButton btn = (ImageButton)findViewById(R.id.btnImouto);
			ImageButton btnBuy = (ImageButton)findViewById(R.id.btnBuyImouto);
			
			// 他ユーザーモードの表示
			btn.setVisibility(View.VISIBLE);
			
			// 購入ボタンの非表示
			btnBuy.setVisibility(View.INVISIBLE);
		}
		else
		{
			ImageButton btn = (ImageButton)findViewById(R.id.btnImouto);
			ImageButton btnBuy = (ImageButton)findViewById(R.id.btnBuyImouto);
			
			// 他ユーザーモードの非表示
			btn.setVisibility(View.INVISIBLE);
			
			// 購入ボタンを表示
			btnBuy.setVisibility(View.VISIBLE);
		}
	
		// 他ユーザーモードの購入スイッチ制御(ボタンの入れ替え)
		if (setting.isBuyModeD)
		{
			// Same swap for mode D, driven by isBuyModeD.
			ImageButton btn = (ImageButton)findViewById(R.id.btnTennen);
			ImageButton btnBuy = (ImageButton)findViewById(R.id.btnBuyTennen);
			
			// 他ユーザーモードの表示
			btn.setVisibility(View.VISIBLE);
			
			// 購入ボタンの非表示
			btnBuy.setVisibility(View.INVISIBLE);
		}
		else
		{
			ImageButton btn = (ImageButton)findViewById(R.id.btnTennen);
			ImageButton btnBuy = (ImageButton)findViewById(R.id.btnBuyTennen);
			
			// 他ユーザーモードの非表示
			btn.setVisibility(View.INVISIBLE);
			
			// 購入ボタンを表示
			btnBuy.setVisibility(View.VISIBLE);
		}

		// 他ユーザーモードの購入スイッチ制御(ボタンの入れ替え)
		if (setting.isBuyModeE)
		{
			// Same swap for mode E, driven by isBuyModeE.
			ImageButton btn = (ImageButton)findViewById(R.id.btnDoemu);
			ImageButton btnBuy = (ImageButton)findViewById(R.id.btnBuyDoemu);
			
			// 他ユーザーモードの表示
			btn.setVisibility(View.VISIBLE);
			
			// 購入ボタンの非表示
			btnBuy.setVisibility(View.INVISIBLE);
		}
		else
		{
			ImageButton btn = (ImageButton)findViewById(R.id.btnDoemu);
			ImageButton btnBuy = (ImageButton)findViewById(R.id.btnBuyDoemu);
			
			// 他ユーザーモードの非表示
			btn.setVisibility(View.INVISIBLE);
			
			// 購入ボタンを表示
			btnBuy.setVisibility(View.VISIBLE);
		}

		// 他ユーザーモードの購入スイッチ制御(ボタンの入れ替え)
		if (setting.isBuyModel)
		{
			// MODEL_SEIFUKU is the uniform (set by onClick_btnSeifuku), so the button shown is the
			// one that switches to the outfit not being worn. The buy button stays hidden in both
			// branches once the model is bought.
			if (setting.modelID == WaniAppSetting.MODEL_SEIFUKU)
			{
				ImageButton btnMizugi = (ImageButton)findViewById(R.id.btnMizugi);
				ImageButton btnSeifuku = (ImageButton)findViewById(R.id.btnSeifuku);
				ImageButton btnBuy = (ImageButton)findViewById(R.id.btnBuySeifuku);
	
				// 製服ボタンの非表示
				btnSeifuku.setVisibility(View.INVISIBLE);
				
				// 水着ボタンを表示
				btnMizugi.setVisibility(View.VISIBLE);
				
				// 購入ボタンの非表示
				btnBuy.setVisibility(View.INVISIBLE);
			}
			else
			{
				ImageButton btnMizugi = (ImageButton)findViewById(R.id.btnMizugi);
				ImageButton btnSeifuku = (ImageButton)findViewById(R.id.btnSeifuku);
				ImageButton btnBuy = (ImageButton)findViewById(R.id.btnBuySeifuku);
	
				// 製服ボタンの表示
				btnSeifuku.setVisibility(View.VISIBLE);
				
				// 水着ボタンを非表示
				btnMizugi.setVisibility(View.INVISIBLE);
				
				// 購入ボタンの非表示
				btnBuy.setVisibility(View.INVISIBLE);
			}
		}
		else
		{
			// Before the model is bought, neither outfit button shows and only the buy button is
			// visible, whatever modelID holds.
			ImageButton btnMizugi = (ImageButton)findViewById(R.id.btnMizugi);
			ImageButton btnSeifuku = (ImageButton)findViewById(R.id.btnSeifuku);
			ImageButton btnBuy = (ImageButton)findViewById(R.id.btnBuySeifuku);

			// 製服ボタンの非表示
			btnSeifuku.setVisibility(View.INVISIBLE);
			
			// 水着ボタンを非表示
			btnMizugi.setVisibility(View.INVISIBLE);
			
			// 購入ボタンを表示
			btnBuy.setVisibility(View.VISIBLE);
		}
		
		// wordNumの数をもとにImageViewをセットアップ
		int num = setting.wordNumA;

		// Counter A is always drawn, unlike counters B to E. Example: wordNumA 23 takes the >= 20
		// branch, adds ichaicha2 and leaves num at 3, which then adds ichaicha03 on top. A value
		// of 7 adds only ichaicha07. A value above 29 or below 0 leaves num outside 0 to 9, so no
		// case matches and the ones view is added with no image.
		FrameLayout layout = (FrameLayout)findViewById(R.id.frameLayoutNumA);
		// Clears the images added by the previous call, so repeated calls do not pile extra views
		// into the layout.
		layout.removeAllViews();
		// The larger threshold is tested first, so 20 to 29 take only the second tens image and
		// never also the first.
		if (num >= 20)
		{
			num -= 20;
			ImageView img = new ImageView(this);
			// A transparent background lets the tens-digit image show through the ones-digit image
			// stacked above it.
			img.setBackgroundColor(Color.TRANSPARENT);
			img.setScaleType(ImageView.ScaleType.FIT_CENTER);
			img.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			img.setImageResource(R.drawable.ichaicha2);			
			layout.addView(img);
		}
		else if (num >= 10)
		{
			num -= 10;
			ImageView img = new ImageView(this);
			img.setBackgroundColor(Color.TRANSPARENT);
			img.setScaleType(ImageView.ScaleType.FIT_CENTER);
			img.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			img.setImageResource(R.drawable.ichaicha1);			
			layout.addView(img);
		}
		
		// The ones image is added after any tens image, so it sits on top in the FrameLayout. Both
		// fill the parent, so they overlap exactly.
		ImageView img = new ImageView(this);
		img.setBackgroundColor(Color.TRANSPARENT);
		img.setScaleType(ImageView.ScaleType.FIT_CENTER);
		img.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		switch(num)
		{
			case 0: { img.setImageResource(R.drawable.ichaicha00); break; }
			case 1: { img.setImageResource(R.drawable.ichaicha01); break; }
			case 2: { img.setImageResource(R.drawable.ichaicha02); break; }
			case 3: { img.setImageResource(R.drawable.ichaicha03); break; }
			case 4: { img.setImageResource(R.drawable.ichaicha04); break; }
			case 5: { img.setImageResource(R.drawable.ichaicha05); break; }
			case 6: { img.setImageResource(R.drawable.ichaicha06); break; }
			case 7: { img.setImageResource(R.drawable.ichaicha07); break; }
			case 8: { img.setImageResource(R.drawable.ichaicha08); break; }
			case 9: { img.setImageResource(R.drawable.ichaicha09); break; }
		}
		layout.addView(img);

		// 購入モードが無効の場合は表示しなくてもよい。
		if (setting.isBuyModeB)
		{
			// Counter B is drawn only once mode B is bought. Otherwise its layout is not touched
			// and keeps whatever it already holds. The digit split matches counter A: for example,
			// 14 gives nagusame1 under nagusame04.
			num = setting.wordNumB;
			
			layout = (FrameLayout)findViewById(R.id.frameLayoutNumB);
			layout.removeAllViews();
			if (num >= 20)
			{
				num -= 20;
				img = new ImageView(this);
				img.setBackgroundColor(Color.TRANSPARENT);
				img.setScaleType(ImageView.ScaleType.FIT_CENTER);
				img.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
				img.setImageResource(R.drawable.nagusame2);			
				layout.addView(img);
			}
			else if (num >= 10)
			{
				num -= 10;
				img = new ImageView(this);
				img.setBackgroundColor(Color.TRANSPARENT);
				img.setScaleType(ImageView.ScaleType.FIT_CENTER);
				img.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
				img.setImageResource(R.drawable.nagusame1);			
				layout.addView(img);
			}
			
			img = new ImageView(this);
			img.setBackgroundColor(Color.TRANSPARENT);
			img.setScaleType(ImageView.ScaleType.FIT_CENTER);
			img.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			switch(num)
			{
				case 0: { img.setImageResource(R.drawable.nagusame00); break; }
				case 1: { img.setImageResource(R.drawable.nagusame01); break; }
				case 2: { img.setImageResource(R.drawable.nagusame02); break; }
				case 3: { img.setImageResource(R.drawable.nagusame03); break; }
				case 4: { img.setImageResource(R.drawable.nagusame04); break; }
				case 5: { img.setImageResource(R.drawable.nagusame05); break; }
				case 6: { img.setImageResource(R.drawable.nagusame06); break; }
				case 7: { img.setImageResource(R.drawable.nagusame07); break; }
				case 8: { img.setImageResource(R.drawable.nagusame08); break; }
				case 9: { img.setImageResource(R.drawable.nagusame09); break; }
			}
			layout.addView(img);
		}
		
		if (setting.isBuyModeC)
		{
			// Same as counter B, using wordNumC and the imouto images. For example, 20 gives
			// imouto2 under imouto00.
			num = setting.wordNumC;
			
			layout = (FrameLayout)findViewById(R.id.frameLayoutNumC);
			layout.removeAllViews();
			if (num >= 20)
			{
				num -= 20;
				img = new ImageView(this);
				img.setBackgroundColor(Color.TRANSPARENT);
				img.setScaleType(ImageView.ScaleType.FIT_CENTER);
				img.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
				img.setImageResource(R.drawable.imouto2);			
				layout.addView(img);
			}
			else if (num >= 10)
			{
				num -= 10;
				img = new ImageView(this);
				img.setBackgroundColor(Color.TRANSPARENT);
				img.setScaleType(ImageView.ScaleType.FIT_CENTER);
				img.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
				img.setImageResource(R.drawable.imouto1);			
				layout.addView(img);
			}
			
			img = new ImageView(this);
			img.setBackgroundColor(Color.TRANSPARENT);
			img.setScaleType(ImageView.ScaleType.FIT_CENTER);
			img.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			switch(num)
			{
				case 0: { img.setImageResource(R.drawable.imouto00); break; }
				case 1: { img.setImageResource(R.drawable.imouto01); break; }
				case 2: { img.setImageResource(R.drawable.imouto02); break; }
				case 3: { img.setImageResource(R.drawable.imouto03); break; }
				case 4: { img.setImageResource(R.drawable.imouto04); break; }
				case 5: { img.setImageResource(R.drawable.imouto05); break; }
				case 6: { img.setImageResource(R.drawable.imouto06); break; }
				case 7: { img.setImageResource(R.drawable.imouto07); break; }
				case 8: { img.setImageResource(R.drawable.imouto08); break; }
				case 9: { img.setImageResource(R.drawable.imouto09); break; }
			}
			layout.addView(img);
		}

		if (setting.isBuyModeD)
		{
			// Same again, using wordNumD and the tennen images. For example, 9 skips both tens
			// branches and gives only tennen09.
			num = setting.wordNumD;
			
			layout = (FrameLayout)findViewById(R.id.frameLayoutNumD);
			layout.removeAllViews();
			if (num >= 20)
			{
				num -= 20;
				img = new ImageView(this);
				img.setBackgroundColor(Color.TRANSPARENT);
				img.setScaleType(ImageView.ScaleType.FIT_CENTER);
				img.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
				img.setImageResource(R.drawable.tennen2);			
				layout.addView(img);
			}
			else if (num >= 10)
			{
				num -= 10;
				img = new ImageView(this);
				img.setBackgroundColor(Color.TRANSPARENT);
				img.setScaleType(ImageView.ScaleType.FIT_CENTER);
				img.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
				img.setImageResource(R.drawable.tennen1);			
				layout.addView(img);
			}
			
			img = new ImageView(this);
			img.setBackgroundColor(Color.TRANSPARENT);
			img.setScaleType(ImageView.ScaleType.FIT_CENTER);
			img.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			switch(num)
			{
				case 0: { img.setImageResource(R.drawable.tennen00); break; }
				case 1: { img.setImageResource(R.drawable.tennen01); break; }
				case 2: { img.setImageResource(R.drawable.tennen02); break; }
				case 3: { img.setImageResource(R.drawable.tennen03); break; }
				case 4: { img.setImageResource(R.drawable.tennen04); break; }
				case 5: { img.setImageResource(R.drawable.tennen05); break; }
				case 6: { img.setImageResource(R.drawable.tennen06); break; }
				case 7: { img.setImageResource(R.drawable.tennen07); break; }
				case 8: { img.setImageResource(R.drawable.tennen08); break; }
				case 9: { img.setImageResource(R.drawable.tennen09); break; }
			}
			layout.addView(img);
		}
		
		if (setting.isBuyModeE)
		{
			// Same again, using wordNumE and the doemu images. For example, 29 gives doemu2 under
			// doemu09.
			num = setting.wordNumE;
			
			layout = (FrameLayout)findViewById(R.id.frameLayoutNumE);
			layout.removeAllViews();
			if (num >= 20)
			{
				num -= 20;
				img = new ImageView(this);
				img.setBackgroundColor(Color.TRANSPARENT);
				img.setScaleType(ImageView.ScaleType.FIT_CENTER);
				img.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
				img.setImageResource(R.drawable.doemu2);			
				layout.addView(img);
			}
			else if (num >= 10)
			{
				num -= 10;
				img = new ImageView(this);
				img.setBackgroundColor(Color.TRANSPARENT);
				img.setScaleType(ImageView.ScaleType.FIT_CENTER);
				img.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
				img.setImageResource(R.drawable.doemu1);			
				layout.addView(img);
			}
			
			img = new ImageView(this);
			img.setBackgroundColor(Color.TRANSPARENT);
			img.setScaleType(ImageView.ScaleType.FIT_CENTER);
			img.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			switch(num)
			{
				case 0: { img.setImageResource(R.drawable.doemu00); break; }
				case 1: { img.setImageResource(R.drawable.doemu01); break; }
				case 2: { img.setImageResource(R.drawable.doemu02); break; }
				case 3: { img.setImageResource(R.drawable.doemu03); break; }
				case 4: { img.setImageResource(R.drawable.doemu04); break; }
				case 5: { img.setImageResource(R.drawable.doemu05); break; }
				case 6: { img.setImageResource(R.drawable.doemu06); break; }
				case 7: { img.setImageResource(R.drawable.doemu07); break; }
				case 8: { img.setImageResource(R.drawable.doemu08); break; }
				case 9: { img.setImageResource(R.drawable.doemu09); break; }
			}
			layout.addView(img);
		}

		// The present counter is always drawn and has a third tens level. Example: 37 takes the >=
		// 30 branch, adds present3 and leaves 7 for present07, while 30 gives present3 under
		// present00. Values of 40 and above leave num above 9, and the ones view gets no image.
		num = setting.wordNumPresent;

		layout = (FrameLayout)findViewById(R.id.frameLayoutNumPresent);
		layout.removeAllViews();
		// Thresholds are tested from the highest down, so each value picks exactly one tens image.
		if (num >= 30)
		{
			num -= 30;
			img = new ImageView(this);
			img.setBackgroundColor(Color.TRANSPARENT);
			img.setScaleType(ImageView.ScaleType.FIT_CENTER);
			img.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			img.setImageResource(R.drawable.present3);			
			layout.addView(img);
		}
		else if (num >= 20)
		{
			num -= 20;
			img = new ImageView(this);
			img.setBackgroundColor(Color.TRANSPARENT);
			img.setScaleType(ImageView.ScaleType.FIT_CENTER);
			img.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			img.setImageResource(R.drawable.present2);			
			layout.addView(img);
		}
		else if (num >= 10)
		{
			num -= 10;
			img = new ImageView(this);
			img.setBackgroundColor(Color.TRANSPARENT);
			img.setScaleType(ImageView.ScaleType.FIT_CENTER);
			img.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			img.setImageResource(R.drawable.present1);			
			layout.addView(img);
		}
		
		img = new ImageView(this);
		img.setBackgroundColor(Color.TRANSPARENT);
		img.setScaleType(ImageView.ScaleType.FIT_CENTER);
		img.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		switch(num)
		{
			case 0: { img.setImageResource(R.drawable.present00); break; }
			case 1: { img.setImageResource(R.drawable.present01); break; }
			case 2: { img.setImageResource(R.drawable.present02); break; }
			case 3: { img.setImageResource(R.drawable.present03); break; }
			case 4: { img.setImageResource(R.drawable.present04); break; }
			case 5: { img.setImageResource(R.drawable.present05); break; }
			case 6: { img.setImageResource(R.drawable.present06); break; }
			case 7: { img.setImageResource(R.drawable.present07); break; }
			case 8: { img.setImageResource(R.drawable.present08); break; }
			case 9: { img.setImageResource(R.drawable.present09); break; }
		}
		layout.addView(img);

    }

	/**
	 * Plays the mode A clip from the assets and opens ModelViewController when it finishes. A tap
	 * while any clip is playing does nothing. The other play handlers below follow the same steps,
	 * each with its own file, mode id and target screen.
	 */
	public void onClick_btnIchaIchaMode(View view)
	{
		if (!isPlaying)
		{
			MediaPlayer player = new MediaPlayer();
			try
			{
				// openFd gives a descriptor into the packaged asset data, and the start offset and
				// length passed on select just this clip within it.
				AssetFileDescriptor afd = getAssets().openFd(WaniAppSetting.FILE_MODE_A);
				player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				
				// The descriptor is closed once setDataSource has it. prepare loads the clip
				// synchronously, so a clip that cannot load throws before start, and isPlaying is
				// set only after start has been reached.
				afd.close();
	            player.prepare();
	            player.start();
	            isPlaying = true;
			}
			catch(IOException e)
			{
				e.printStackTrace();
				// When setDataSource or prepare throws, start is never called, so the completion
				// callback does not fire and no next screen opens.
				isPlaying = false;
			}
			// The listener is attached whether or not start succeeded. On completion it frees the
			// player, clears isPlaying so the menu accepts taps again, and opens the next screen.
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.release();
					isPlaying = false;
					Intent intent = new Intent(getApplicationContext(), ModelViewController.class);
					startActivity(intent);
				}
			});
			
			
			// The mode id is stored and saved right away, before the clip finishes and even if it
			// failed to load.
			WaniAppSetting.instance().currentModeID = WaniAppSetting.ID_MODE_A;
			WaniAppSetting.instance().save(getSharedPreferences(WaniAppSetting.PREF_NAME, MODE_PRIVATE));
		}
	}
	
	/**
	 * Same steps as onClick_btnIchaIchaMode, using the mode B clip, and storing ID_MODE_B.
	 */
	public void onClick_btnNagusameMode(View view)
	{
		if (!isPlaying)
		{
			MediaPlayer player = new MediaPlayer();
			try
			{
				AssetFileDescriptor afd = getAssets().openFd(WaniAppSetting.FILE_MODE_B);
				player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				
				afd.close();
	            player.prepare();
	            player.start();
	            isPlaying = true;
			}
			catch(IOException e)
			{
				e.printStackTrace();
				isPlaying = false;
			}
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.release();
					isPlaying = false;
					Intent intent = new Intent(getApplicationContext(), ModelViewController.class);
					startActivity(intent);
				}
			});

			WaniAppSetting.instance().currentModeID = WaniAppSetting.ID_MODE_B;			
			WaniAppSetting.instance().save(getSharedPreferences(WaniAppSetting.PREF_NAME, MODE_PRIVATE));
		}
	}

	/**
	 * Same steps, using the mode C clip and ID_MODE_C.
	 */
	public void onClick_btnImoutoMode(View view)
	{
		if (!isPlaying)
		{
			MediaPlayer player = new MediaPlayer();
			try
			{
				AssetFileDescriptor afd = getAssets().openFd(WaniAppSetting.FILE_MODE_C);
				player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				
				afd.close();
	            player.prepare();
	            player.start();
	            isPlaying = true;
			}
			catch(IOException e)
			{
				e.printStackTrace();
				isPlaying = false;
			}
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.release();
					isPlaying = false;
					Intent intent = new Intent(getApplicationContext(), ModelViewController.class);
					startActivity(intent);
				}
			});

			WaniAppSetting.instance().currentModeID = WaniAppSetting.ID_MODE_C;			
			WaniAppSetting.instance().save(getSharedPreferences(WaniAppSetting.PREF_NAME, MODE_PRIVATE));
		}
	}

	/**
	 * Same steps, using the mode D clip and ID_MODE_D.
	 */
	public void onClick_btnTennenMode(View view)
	{
		if (!isPlaying)
		{
			MediaPlayer player = new MediaPlayer();
			try
			{
				AssetFileDescriptor afd = getAssets().openFd(WaniAppSetting.FILE_MODE_D);
				player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				
				afd.close();
	            player.prepare();
	            player.start();
	            isPlaying = true;
			}
			catch(IOException e)
			{
				e.printStackTrace();
				isPlaying = false;
			}
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.release();
					isPlaying = false;
					Intent intent = new Intent(getApplicationContext(), ModelViewController.class);
					startActivity(intent);
				}
			});

			WaniAppSetting.instance().currentModeID = WaniAppSetting.ID_MODE_D;			
			WaniAppSetting.instance().save(getSharedPreferences(WaniAppSetting.PREF_NAME, MODE_PRIVATE));
		}
	}
	
	/**
	 * Same steps, using the mode E clip and ID_MODE_E.
	 */
	public void onClick_btnDoemuMode(View view)
	{
		if (!isPlaying)
		{
			MediaPlayer player = new MediaPlayer();
			try
			{
				AssetFileDescriptor afd = getAssets().openFd(WaniAppSetting.FILE_MODE_E);
				player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				
				afd.close();
	            player.prepare();
	            player.start();
	            isPlaying = true;
			}
			catch(IOException e)
			{
				e.printStackTrace();
				isPlaying = false;
			}
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.release();
					isPlaying = false;
					Intent intent = new Intent(getApplicationContext(), ModelViewController.class);
					startActivity(intent);
				}
			});

			WaniAppSetting.instance().currentModeID = WaniAppSetting.ID_MODE_E;
			WaniAppSetting.instance().save(getSharedPreferences(WaniAppSetting.PREF_NAME, MODE_PRIVATE));
		}
	}
	
	/**
	 * Same play steps, using the present clip and ID_MODE_Present, but a different screen opens on
	 * completion.
	 */
	public void onClick_btnPresentMode(View view)
	{
		if (!isPlaying)
		{
			MediaPlayer player = new MediaPlayer();
			try
			{
				AssetFileDescriptor afd = getAssets().openFd(WaniAppSetting.FILE_MODE_Present);
				player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				
				afd.close();
	            player.prepare();
	            player.start();
	            isPlaying = true;
			}
			catch(IOException e)
			{
				e.printStackTrace();
				isPlaying = false;
			}
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.release();
					isPlaying = false;
					// The present mode opens PresentViewController instead of
					// ModelViewController.
					Intent intent = new Intent(getApplicationContext(), PresentViewController.class);
					startActivity(intent);
				}
			});

			WaniAppSetting.instance().currentModeID = WaniAppSetting.ID_MODE_Present;
			WaniAppSetting.instance().save(getSharedPreferences(WaniAppSetting.PREF_NAME, MODE_PRIVATE));
		}
	}
	
	// 他モード購入
	public void onClick_btnBuyNagusameMode(View view)
	{
        // A false return from requestPurchase shows the billing-not-supported dialog. A true
        // return only starts the purchase: the flag is set later, when the observer's
        // onPurchaseStateChange reports it. The payload argument is mPayloadContents, which is
        // declared null and never reassigned.
        if (!mBillingService.requestPurchase(ID_SKU_NAGUSAME, mPayloadContents)) {
            showDialog(DIALOG_BILLING_NOT_SUPPORTED_ID);
        }
    }	

	public void onClick_btnBuyImoutoMode(View view)
	{
        // Same purchase flow for the mode C product.
        if (!mBillingService.requestPurchase(ID_SKU_IMOUTO, mPayloadContents)) {
            showDialog(DIALOG_BILLING_NOT_SUPPORTED_ID);
        }
    }	

	public void onClick_btnBuyTennenMode(View view)
	{
        // Same purchase flow for the mode D product.
        if (!mBillingService.requestPurchase(ID_SKU_TENNEN, mPayloadContents)) {
            showDialog(DIALOG_BILLING_NOT_SUPPORTED_ID);
        }
    }	

	public void onClick_btnBuyDoemuMode(View view)
	{
        // Same purchase flow for the mode E product.
        if (!mBillingService.requestPurchase(ID_SKU_DOEMU, mPayloadContents)) {
            showDialog(DIALOG_BILLING_NOT_SUPPORTED_ID);
        }
    }	

	/**
	 * Same play steps as the mode handlers, using the word collection clip, and storing
	 * ID_MODE_Word as the current mode.
	 */
	public void onClick_btnWordCollection(View view)
	{
		if (!isPlaying)
		{
			MediaPlayer player = new MediaPlayer();
			try
			{
				AssetFileDescriptor afd = getAssets().openFd(WaniAppSetting.FILE_WORD_COLLECTION);
				player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				
				afd.close();
	            player.prepare();
	            player.start();
	            isPlaying = true;
			}
			catch(IOException e)
			{
				e.printStackTrace();
				isPlaying = false;
			}
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.release();
					isPlaying = false;
					// Word collection opens WordViewController after its clip.
					Intent intent = new Intent(getApplicationContext(), WordViewController.class);
					startActivity(intent);
				}
			});
			
			WaniAppSetting.instance().currentModeID = WaniAppSetting.ID_MODE_Word;
			WaniAppSetting.instance().save(getSharedPreferences(WaniAppSetting.PREF_NAME, MODE_PRIVATE));
		}
	}

	public void onClick_btnBack(View view)
	{
		// Opens the top screen and finishes this activity, which removes the menu from the back
		// stack instead of leaving it under the new screen.
		Intent intent = new Intent(getApplicationContext(), TopViewController.class);
		startActivity(intent);	
		finish();
	}
	
	public void onClick_btnSeifuku(View view)
	{
		// Stores the uniform as the current model and saves it straight away. initButton then
		// hides the uniform button and shows the swimsuit button, because the visible outfit
		// button is always the one for the outfit not being worn.
		WaniAppSetting.instance().modelID = WaniAppSetting.MODEL_SEIFUKU;
		WaniAppSetting.instance().save(getSharedPreferences(WaniAppSetting.PREF_NAME, MODE_PRIVATE));
		
		initButton();

		Toast.makeText(this, "制服に着替えました", Toast.LENGTH_SHORT).show();
	}

	public void onClick_btnMizugi(View view)
	{
		// Mirror of onClick_btnSeifuku: stores the swimsuit, saves, and lets initButton show the
		// uniform button instead.
		WaniAppSetting.instance().modelID = WaniAppSetting.MODEL_MIZUGI;
		WaniAppSetting.instance().save(getSharedPreferences(WaniAppSetting.PREF_NAME, MODE_PRIVATE));
		
		initButton();

		Toast.makeText(this, "水着に着替えました", Toast.LENGTH_SHORT).show();
	}
	
	// モデル購入
	public void onClick_btnBuyModel(View view)
	{		
        // Model purchase. A false return shows the billing-not-supported dialog. Once
        // onPurchaseStateChange sets isBuyModel, initButton shows one of the two outfit buttons in
        // place of the buy button.
        if (!mBillingService.requestPurchase(ID_SKU_SEIFUKU, mPayloadContents)) {
            showDialog(DIALOG_BILLING_NOT_SUPPORTED_ID);
        }
	}
	
    /**
     * Builds the dialogs passed to showDialog; other ids have none.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        if (id != DIALOG_CANNOT_CONNECT_ID && id != DIALOG_BILLING_NOT_SUPPORTED_ID) {
            return null;
        }
        // Example: id 2 picks the billing-not-supported title and message, while id 1 picks the
        // cannot-connect pair. The OK button has no listener, so tapping it just closes the
        // dialog.
        boolean cannotConnect = id == DIALOG_CANNOT_CONNECT_ID;
        return new AlertDialog.Builder(this)
                .setTitle(cannotConnect ? R.string.cannot_connect_title
                        : R.string.billing_not_supported_title)
                .setMessage(cannotConnect ? R.string.cannot_connect_message
                        : R.string.billing_not_supported_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    /**
     * Called only from onBillingSupported when billing is reported as supported.
     */
    private void restoreDatabase() {
        // Restore is requested only while the singleton reports billing data as not yet
        // initialized. Once that flag is true, this call does nothing.
        boolean initialized = WaniAppSetting.instance().isInitBillingData();
       
        if (!initialized) {
            mBillingService.restoreTransactions();
        }
    }

    /**
     * Receives billing callbacks for this activity. The outer activity and the UI-thread handler
     * are passed to the PurchaseObserver constructor. Its methods change views and the singleton
     * directly.
     */
    private class MyPurchaseObserver extends PurchaseObserver {
        public MyPurchaseObserver(Handler handler) {
            super(MenuViewController.this, handler);
        }

        @Override
        public void onBillingSupported(boolean supported) {
            // When billing is supported, past transactions are restored if needed; otherwise the
            // user is told and purchasing is blocked.
            if (supported) {
                restoreDatabase();
            } else {
                // Disables all five buy buttons so no purchase can be requested. The play buttons
                // and outfit buttons are left as they are.
                showDialog(DIALOG_BILLING_NOT_SUPPORTED_ID);
                // ボタンをグレイアウト
                ImageButton btn = (ImageButton)findViewById(R.id.btnBuyNagusame);
                btn.setEnabled(false);
                btn = (ImageButton)findViewById(R.id.btnBuyImouto);
                btn.setEnabled(false);
                btn = (ImageButton)findViewById(R.id.btnBuyTennen);
                btn.setEnabled(false);
                btn = (ImageButton)findViewById(R.id.btnBuyDoemu);
                btn.setEnabled(false);
                btn = (ImageButton)findViewById(R.id.btnBuySeifuku);
                btn.setEnabled(false);
            }
        }

        @Override
        public void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId,
                int quantity, long purchaseTime, String developerPayload) {

        	// Only the PURCHASED state changes anything here; every other state falls through
        	// without effect.
        	if (purchaseState == Consts.PurchaseState.PURCHASED)
        	{
        		// 各モデルの購入
                if (itemId.equals(ID_SKU_NAGUSAME))
                {
                	// Each product id sets its own flag, compared with equals against itemId. An
                	// id matching none of the five sets no flag but still reaches the bonus step
                	// below.
                	WaniAppSetting.instance().isBuyModeB = true;
                }
                else if (itemId.equals(ID_SKU_IMOUTO))
                {
                	WaniAppSetting.instance().isBuyModeC = true;
                }
                else if (itemId.equals(ID_SKU_TENNEN))
                {
                	WaniAppSetting.instance().isBuyModeD = true;
                }
                else if (itemId.equals(ID_SKU_DOEMU))
                {
                	WaniAppSetting.instance().isBuyModeE = true;
                }
                else if (itemId.equals(ID_SKU_SEIFUKU))
                {
                	WaniAppSetting.instance().isBuyModel = true;
                }                
                
                // ボーナスの追加
                WaniAppSetting.instance().bonusTimerCount += 10;
                // The bonus is added on every PURCHASED callback, whatever the item: for example,
                // a bonusTimerCount of 5 becomes 15. Saving before initButton keeps the stored
                // settings and the rebuilt screen in step.
                WaniAppSetting.instance().save(getSharedPreferences(WaniAppSetting.PREF_NAME, MODE_PRIVATE));
                
                // ボタンの再構築
                initButton();
        	}
        }

        /**
         * The response code is not acted on. A purchase is applied only when onPurchaseStateChange
         * reports it as purchased.
         */
        @Override
        public void onRequestPurchaseResponse(BillingService.RequestPurchase request,
                Consts.ResponseCode responseCode) {
        }

        /**
         * Nothing is done with the restore response itself here.
         */
        @Override
        public void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
                Consts.ResponseCode responseCode) {
        }
    }
    
    
    // About In-App Billing
    
    private String mPayloadContents = null;
}
