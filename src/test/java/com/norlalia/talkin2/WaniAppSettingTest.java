/*
 * Drives the WaniAppSetting singleton against the "pref" preferences: load and save round trips,
 * the bonus refill that load applies from the last open day and hour, the gauge, word and present
 * changes made by touchCount, and the present fragment count. The singleton is shared, so each
 * test writes or sets every value it relies on before calling it. Results are read back from the
 * preferences where the method under test is expected to save them.
 */
package com.norlalia.talkin2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norlalia.talkin2.view.ModelViewController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** The save data's rules: load/save, the bonus refill, the gauge and word steps, presents. */
@RunWith(RobolectricTestRunner.class)
public class WaniAppSettingTest {
	/**
	 * Same order as fields(), so the two arrays can be compared position by position.
	 */
	private static final String[] KEYS = {"bonusTouchCount", "bonusTimerCount", "wordNumA", "wordNumB",
			"wordNumC", "wordNumD", "wordNumE", "wordNumPresent", "gaugeA", "gaugeB", "gaugeC", "gaugeD",
			"gaugeE", "modeID", "modelID", "selectedPresent"};
	private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("pref", 0);
	private final WaniAppSetting s = WaniAppSetting.instance();

	@Test
	public void loadReadsDefaultsAndSaveWritesWhatLoadReads() {
		s.load(prefs);
		// Defaults: 10 bonus touches and 10 timer counts, 1 present and selectedPresent 1,
		// everything else 0.
		assertArrayEquals(new int[] {10, 10, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1}, fields());
		assertFalse(s.isBuyModeB || s.isBuyModeC || s.isBuyModeD || s.isBuyModeE || s.isBuyModel);
		// Same day and hour keep load from refilling the bonus, so the values i + 2 (bonus touches
		// 2, timer 3, and so on) are read back unchanged.
		SharedPreferences.Editor e = sameHour().putBoolean("isBuyModeC", true).putBoolean("isBuyModel", true);
		int[] values = new int[KEYS.length];
		for (int i = 0; i < KEYS.length; i++) e.putInt(KEYS[i], values[i] = i + 2);
		e.commit();
		s.load(prefs);
		assertArrayEquals(values, fields());
		assertArrayEquals(new boolean[] {false, true, false, false, true},
				new boolean[] {s.isBuyModeB, s.isBuyModeC, s.isBuyModeD, s.isBuyModeE, s.isBuyModel});
		// Clearing first shows that save writes every key itself, false flags included.
		prefs.edit().clear().commit();
		s.save(prefs);
		assertArrayEquals(values, saved());
		assertTrue(prefs.getBoolean("isBuyModeC", false) && prefs.getBoolean("isBuyModel", false));
		assertFalse(prefs.getBoolean("isBuyModeB", true));
	}

	@Test
	public void loadRefillsBonusTouchesOnNewDayOrNewHour() {
		// {day shift, hour shift, touches, timer counts} -> {touches, timer counts}
		int[][] cases = {{1, 0, 3, 5, 10, 5}, {0, 1, 3, 5, 10, 4}, {0, 1, 10, 5, 10, 5}, {0, 1, 3, 0, 3, 0},
				{0, 0, 3, 5, 3, 5}};
		for (int[] c : cases) {
			Calendar now = Calendar.getInstance();
			// Hour shifts wrap with % 24, so the stored hour still differs from now at 23:00.
			prefs.edit().putInt("lastOpenDay", now.get(Calendar.DAY_OF_MONTH) + c[0])
					.putInt("lastOpenHour", (now.get(Calendar.HOUR_OF_DAY) + c[1]) % 24)
					.putInt("bonusTouchCount", c[2]).putInt("bonusTimerCount", c[3]).commit();
			s.load(prefs);
			// The timer count is also checked in the preferences, so load saves it, along with the
			// current day and hour.
			assertArrayEquals(new int[] {c[4], c[5], c[5]},
					new int[] {s.bonusTouchCount, s.bonusTimerCount, prefs.getInt("bonusTimerCount", -1)});
			assertEquals(now.get(Calendar.DAY_OF_MONTH), prefs.getInt("lastOpenDay", -1));
			assertEquals(now.get(Calendar.HOUR_OF_DAY), prefs.getInt("lastOpenHour", -1));
		}
	}

	@Test
	public void touchFillsGaugeAndAwardsWordsAndPresents() {
		sameHour().putInt("modeID", WaniAppSetting.ID_MODE_A).putInt("bonusTouchCount", 6).commit();
		// touchCount needs a live model screen, where it shows the word and present images.
		ModelViewController model = Robolectric.buildActivity(ModelViewController.class).setup().get();
		// bonus 6, 5 and 4 add 4 each, then 3, 2, 1; the word step at 0 words is 100 / 10
		for (int gauge : new int[] {14, 28, 42, 55, 67, 78, 88}) {
			s.touchCount(model);
			assertEquals(gauge, prefs.getInt("gaugeA", -1));
		}
		assertEquals(0, prefs.getInt("bonusTouchCount", -1));
		// 93 → 98 with 4 words wins no word, and no word image is shown.
		assertTouch(model, 4, 93, 4, 98, 1);
		assertTrue(((FrameLayout) model.findViewById(R.id.frameLayoutWordGet)).getChildCount() == 0);
		// From 94 the word is won: 5 words, gauge back to 0, presents 1 → 2, and both the word and
		// present images are shown.
		assertTouch(model, 4, 94, 5, 0, 2);
		assertEquals(R.drawable.wordget, image(model, R.id.frameLayoutWordGet));
		assertEquals(R.drawable.presentoget, image(model, R.id.frameLayoutPresentGet));
		// Word 6 leaves the present count at 2; at 20 words the gauge stops at 100 and no word is
		// added.
		assertTouch(model, 5, 94, 6, 0, 2);
		assertTouch(model, 20, 99, 20, 100, 2);
		s.wordNumPresent = 31;
		// With presents at 31, word 10 adds none.
		assertTouch(model, 9, 96, 10, 0, 31);

		// Modes B to E each start from gauge 0 with no bonus left and take one step of 10, saved
		// under "gauge" plus 'A' + mode - 1 (mode 2 → gaugeB).
		for (int mode = WaniAppSetting.ID_MODE_B; mode <= WaniAppSetting.ID_MODE_E; mode++) {
			s.currentModeID = mode;
			s.touchCount(model);
			assertEquals(10, prefs.getInt("gauge" + (char) ('A' + mode - 1), -1));
		}
		assertEquals(0, prefs.getInt("gaugeA", -1));
		s.currentModeID = WaniAppSetting.ID_MODE_Present;
		s.gaugeA = 50;
		s.bonusTouchCount = 3;
		// In present mode a touch changes neither the fields nor the saved gaugeA, which is still
		// the 0 left by word 10.
		s.touchCount(model);
		assertArrayEquals(new int[] {50, 3, 0}, new int[] {s.gaugeA, s.bonusTouchCount, prefs.getInt("gaugeA", -1)});
	}

	@Test
	public void presentFragmentsAddUpPresentsUnlocked() {
		// {presents unlocked, fragments}: 1 → 2, 2 → 6, 3 → 8, 31 → 93.
		int[][] cases = {{1, 2}, {2, 6}, {3, 8}, {31, 93}};
		for (int[] c : cases) {
			s.wordNumPresent = c[0];
			assertEquals(c[1], s.getNumPresentFragment());
		}
	}

	private void assertTouch(ModelViewController model, int words, int gauge, int wordsAfter, int gaugeAfter,
			int presentsAfter) {
		// Fields are set directly and the results read from the preferences, so each case also
		// checks that touchCount saves.
		s.wordNumA = words;
		s.gaugeA = gauge;
		s.touchCount(model);
		assertArrayEquals(new int[] {wordsAfter, gaugeAfter, presentsAfter},
				new int[] {prefs.getInt("wordNumA", -1), prefs.getInt("gaugeA", -1), prefs.getInt("wordNumPresent", -1)});
	}

	private SharedPreferences.Editor sameHour() {
		Calendar now = Calendar.getInstance();
		// Writes the current day and hour so that a following load sees no new day or hour.
		return prefs.edit().putInt("lastOpenDay", now.get(Calendar.DAY_OF_MONTH))
				.putInt("lastOpenHour", now.get(Calendar.HOUR_OF_DAY));
	}

	private int[] fields() {
		return new int[] {s.bonusTouchCount, s.bonusTimerCount, s.wordNumA, s.wordNumB, s.wordNumC, s.wordNumD,
				s.wordNumE, s.wordNumPresent, s.gaugeA, s.gaugeB, s.gaugeC, s.gaugeD, s.gaugeE, s.currentModeID,
				s.modelID, s.selectedPresent};
	}

	private int[] saved() {
		int[] r = new int[KEYS.length];
		for (int i = 0; i < KEYS.length; i++) r[i] = prefs.getInt(KEYS[i], -1);
		return r;
	}

	private static int image(ModelViewController model, int frame) {
		ImageView v = (ImageView) ((FrameLayout) model.findViewById(frame)).getChildAt(0);
		// Resource id of the first child's drawable in the frame.
		return shadowOf(v.getDrawable()).getCreatedFromResId();
	}
}
