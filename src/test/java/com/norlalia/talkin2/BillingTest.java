/*
 * Robolectric tests of store purchases made from the menu. Each test binds a recording store under
 * the store's component name, then opens the menu by clicking the title screen's start button. It
 * checks the requests the store got, the buttons' visibility, the dialogs and the saved
 * preferences after the store reports purchase states. The main looper is idled after every
 * report, because answers reach the menu through handler posts.
 */
package com.norlalia.talkin2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.vending.billing.StandInBillingStore;
import com.norlalia.talkin2.view.MenuViewController;
import com.norlalia.talkin2.view.TopViewController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The menu's store purchases, through the menu as the title screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
	/**
	 * An item id is this prefix plus a mode or outfit name, e.g. SKU + "tennen".
	 */
	private static final String SKU = "com.norlalia.talkin2.";
	private static final String[] MODES = {"nagusame", "imouto", "tennen", "doemu"};
	/**
	 * FLAGS, MODE_BTN, NUM and DIGIT use the same index as MODES: index 2 is tennen, isBuyModeD,
	 * btnTennen, frameLayoutNumD and tennen00.
	 */
	private static final String[] FLAGS = {"isBuyModeB", "isBuyModeC", "isBuyModeD", "isBuyModeE"};
	/**
	 * BUY has a fifth entry, the uniform's button, so loops over BUY cover one more item than
	 * loops over MODES.
	 */
	private static final int[] BUY = {R.id.btnBuyNagusame, R.id.btnBuyImouto, R.id.btnBuyTennen,
			R.id.btnBuyDoemu, R.id.btnBuySeifuku};
	private static final int[] MODE_BTN = {R.id.btnNagusame, R.id.btnImouto, R.id.btnTennen, R.id.btnDoemu};
	private static final int[] NUM = {R.id.frameLayoutNumB, R.id.frameLayoutNumC, R.id.frameLayoutNumD,
			R.id.frameLayoutNumE};
	private static final int[] DIGIT = {R.drawable.nagusame00, R.drawable.imouto00, R.drawable.tennen00,
			R.drawable.doemu00};

	private Application app;
	private StandInBillingStore store;
	/** The requests the store received: method, and item id for purchases. */
	private final List<String> received = new ArrayList<>();

	@Before
	public void bindRecordingStore() {
		app = RuntimeEnvironment.getApplication();
		// Records each request, then answers it as the base store does.
		store = new StandInBillingStore(app) {
			@Override
			public Bundle sendBillingRequest(Bundle request) {
				String item = request.getString("ITEM_ID");
				// Entries look like "REQUEST_PURCHASE com.norlalia.talkin2.imouto", or just the
				// method when ITEM_ID is absent.
				received.add(request.getString("BILLING_REQUEST") + (item == null ? "" : " " + item));
				return super.sendBillingRequest(request);
			}
		};
		// A bind to the com.android.vending billing component now yields this store, which matches
		// the explicit intent BillingService.bind builds.
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName("com.android.vending", "com.android.vending.billing.MarketBillingService"), store);
	}

	@Test
	public void openingMenuChecksSupportAndRestoresWhenNothingBought() {
		openMenu();
		// On a fresh install nothing is bought, so opening the menu both checks support and
		// restores, in that order.
		assertEquals(Arrays.asList("CHECK_BILLING_SUPPORTED", "RESTORE_TRANSACTIONS"), received);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// From here on, binding for this action fails, so the next menu shows the cannot-connect
		// dialog.
		shadowOf(app).declareActionUnbindable(Host.STORE_BIND_ACTION);
		openMenu();
		assertDialog(R.string.cannot_connect_title, R.string.cannot_connect_message);
	}

	@Test
	public void buyButtonsRequestTheirItemsAndUnpaidUnlocksNothing() {
		MenuViewController menu = openMenu();
		received.clear();
		for (int id : BUY) {
			menu.findViewById(id).performClick();
		}
		idle();
		assertEquals(Arrays.asList("REQUEST_PURCHASE " + SKU + "nagusame", "REQUEST_PURCHASE " + SKU + "imouto",
				"REQUEST_PURCHASE " + SKU + "tennen", "REQUEST_PURCHASE " + SKU + "doemu",
				"REQUEST_PURCHASE " + SKU + "seifuku"), received);
		// The store reported no PURCHASED state, so the requests alone unlock nothing and every
		// buy button stays shown.
		for (int id : BUY) {
			assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
		}
		for (String flag : FLAGS) {
			assertFalse(prefs().getBoolean(flag, false));
		}
		assertFalse(prefs().getBoolean("isBuyModel", false));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// With support turned off, the next menu shows the not-supported dialog and disables all
		// five buy buttons.
		store.setBillingSupported(false);
		menu = openMenu();
		assertDialog(R.string.billing_not_supported_title, R.string.billing_not_supported_message);
		for (int id : BUY) {
			assertFalse(menu.findViewById(id).isEnabled());
		}
	}

	@Test
	public void purchasedReportUnlocksModeSavesBonusAndShowsCounter() {
		MenuViewController menu = openMenu();
		for (int i = 0; i < MODES.length; i++) {
			// State 0 is PURCHASED in Consts.PurchaseState.
			store.reportPurchaseState(SKU + MODES[i], 0);
			idle();
			assertEquals(View.INVISIBLE, menu.findViewById(BUY[i]).getVisibility());
			assertEquals(View.VISIBLE, menu.findViewById(MODE_BTN[i]).getVisibility());
			ViewGroup num = menu.findViewById(NUM[i]);
			assertEquals(1, num.getChildCount());
			assertEquals(DIGIT[i], shadowOf(((ImageView) num.getChildAt(0)).getDrawable()).getCreatedFromResId());
			assertTrue(prefs().getBoolean(FLAGS[i], false));
			// The bonus count starts at 20 and grows by 10 with each purchase: 20, 30, 40 and 50
			// after the four modes, then 60 with the uniform below.
			assertEquals(20 + 10 * i, prefs().getInt("bonusTimerCount", 0));
		}
		store.reportPurchaseState(SKU + "seifuku", 0);
		idle();
		assertTrue(prefs().getBoolean("isBuyModel", false));
		assertEquals(60, prefs().getInt("bonusTimerCount", 0));
		assertEquals(View.INVISIBLE, menu.findViewById(R.id.btnBuySeifuku).getVisibility());
		assertEquals(View.VISIBLE, menu.findViewById(R.id.btnSeifuku).getVisibility());
		assertEquals(View.INVISIBLE, menu.findViewById(R.id.btnMizugi).getVisibility());
	}

	@Test
	public void boughtUniformSwitchesOutfits() {
		MenuViewController menu = openMenu();
		store.reportPurchaseState(SKU + "seifuku", 0);
		idle();
		View seifuku = menu.findViewById(R.id.btnSeifuku);
		View mizugi = menu.findViewById(R.id.btnMizugi);

		// Tapping the shown outfit button switches to that outfit, saves its modelID (1 for the
		// uniform, 0 for mizugi) and swaps which of the two buttons is visible.
		seifuku.performClick();
		assertEquals("制服に着替えました", ShadowToast.getTextOfLatestToast());
		assertEquals(1, prefs().getInt("modelID", -1));
		assertEquals(View.INVISIBLE, seifuku.getVisibility());
		assertEquals(View.VISIBLE, mizugi.getVisibility());

		mizugi.performClick();
		assertEquals("水着に着替えました", ShadowToast.getTextOfLatestToast());
		assertEquals(0, prefs().getInt("modelID", -1));
		assertEquals(View.VISIBLE, seifuku.getVisibility());
		assertEquals(View.INVISIBLE, mizugi.getVisibility());
	}

	/** Only PURCHASED counts; restore runs only while nothing is bought; an unbindable store refuses purchases. */
	@Test
	public void purchaseStateRulesAndStoreErrorPaths() {
		MenuViewController menu = openMenu();
		// 1 and 2 are CANCELED and REFUNDED, and 7 lies outside the enum, which valueOf also maps
		// to CANCELED; none of them unlocks anything.
		store.reportPurchaseState(SKU + "nagusame", 1);
		store.reportPurchaseState(SKU + "imouto", 2);
		store.reportPurchaseState(SKU + "tennen", 7);
		idle();
		for (int i = 0; i < 3; i++) {
			assertEquals(View.VISIBLE, menu.findViewById(BUY[i]).getVisibility());
			assertFalse(prefs().getBoolean(FLAGS[i], false));
		}
		// contains rather than getInt, because the count must not be written at all.
		assertFalse(prefs().contains("bonusTimerCount"));

		store.reportPurchaseState(SKU + "doemu", 0);
		idle();
		received.clear();
		openMenu();
		// Once one mode is bought, opening the menu only checks support and skips the restore.
		assertEquals(Arrays.asList("CHECK_BILLING_SUPPORTED"), received);

		// With the store unbindable, a purchase click cannot run, and the menu answers with the
		// not-supported dialog.
		shadowOf(app).declareActionUnbindable(Host.STORE_BIND_ACTION);
		menu = openMenu();
		menu.findViewById(R.id.btnBuySeifuku).performClick();
		assertDialog(R.string.billing_not_supported_title, R.string.billing_not_supported_message);
	}

	/** Opens the menu as the title screen's start button does, and lets the store answer. */
	private MenuViewController openMenu() {
		// setup() drives the activity through create, start and resume.
		Activity top = Robolectric.buildActivity(TopViewController.class).setup().get();
		top.findViewById(R.id.btnStart).performClick();
		// The menu is built from the intent the start button launched, so it gets the same extras
		// as in the app.
		MenuViewController menu = Robolectric.buildActivity(MenuViewController.class,
				shadowOf(top).getNextStartedActivity()).setup().get();
		// Idling lets the store's answers, posted to the main looper, reach the menu before the
		// caller checks them.
		idle();
		return menu;
	}

	private void assertDialog(int title, int message) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// getLatestAlertDialog is null if no dialog was shown, and this line then throws.
		assertTrue(dialog.isShowing());
		assertEquals(app.getString(title), shadowOf(dialog).getTitle().toString());
		assertEquals(app.getString(message), shadowOf(dialog).getMessage().toString());
	}

	private SharedPreferences prefs() {
		// The menu's flags, bonus count and modelID are all read from this "pref" file.
		return app.getSharedPreferences("pref", Context.MODE_PRIVATE);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
