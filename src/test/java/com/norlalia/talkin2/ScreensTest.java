/*
 * Drives the app's activities under Robolectric along the paths a user takes: launcher splash,
 * title, menu, the mode, present and word screens, and the debug screen. setUp registers each
 * sound clip's length, binds the billing store, records every media player shadow as it is
 * created, and reloads the shared WaniAppSetting singleton from the empty "pref" file. Each test
 * opens a screen with Host.open on the intent the previous screen started, then advances the
 * paused main looper with idle so that clip completions and posted steps run. Results are read
 * back from started intents, view visibility, digit drawables, list rows and saved preferences.
 */
package com.norlalia.talkin2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.vending.billing.StandInBillingStore;
import com.norlalia.talkin2.view.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The screens as the app joins them, from the launcher to the word and present lists. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * Prefix of the product ids; the item name appended (e.g. "nagusame") is what
	 * reportPurchaseState is given.
	 */
	private static final String SKU = "com.norlalia.talkin2.";
	private Application app;
	private StandInBillingStore store;
	/**
	 * Filled by the create listener in creation order; tests clear it just before a click so its
	 * size counts only the players that click made.
	 */
	private final List<ShadowMediaPlayer> players = new ArrayList<>();

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// The clip lengths let each player finish once the looper is advanced past bytes / 4 ms;
		// the returned map is unused here because clip() rebuilds the same data sources.
		Host.giveClipLengths(app);
		store = Host.bindStore(app);
		ShadowMediaPlayer.setCreateListener((p, s) -> players.add(s));
		// The singleton outlives a test, so it is reloaded from this test's fresh preferences;
		// otherwise counts written by an earlier test would still be in its fields.
		WaniAppSetting.instance().load(prefs());
	}

	/**
	 * The splash waits on real time, so the test sleeps the thread and then idles the looper to
	 * run whatever the splash posted: nothing has started at 2.5 s, and the title has started by
	 * about 3 s.
	 */
	@Test
	public void splashShowsLogoThenOpensTitleAfterThreeSeconds() throws Exception {
		Activity splash = Host.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		ViewGroup root = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(R.drawable.logo, resId((ImageView) root.getChildAt(0)));
		Thread.sleep(2500);
		idle(0);
		assertNull(shadowOf(splash).getNextStartedActivity());
		// Polls at most 40 × 50 ms, i.e. 2 s past the first 2.5 s, so a splash that never opens
		// the title fails the test instead of hanging it.
		for (int i = 0; i < 40 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
			Thread.sleep(50);
			idle(0);
		}
		assertEquals(TopViewController.class.getName(), started(splash));
		assertTrue(splash.isFinishing());
	}

	/**
	 * One splash is backed out and destroyed, and another is recreated, all well inside three
	 * seconds; after 3.3 s the recreated instance has started the title exactly once, because
	 * started() consumes that intent and a second read finds none.
	 */
	@Test
	public void splashLeftOrTurnedWithinThreeSecondsOpensTheTitleOnce() throws Exception {
		ActivityController<TalkinGirls2Activity> left = Robolectric.buildActivity(TalkinGirls2Activity.class).setup();
		left.get().onBackPressed();
		left.pause().stop().destroy();
		ActivityController<TalkinGirls2Activity> turned = Robolectric.buildActivity(TalkinGirls2Activity.class).setup();
		turned.recreate();
		Thread.sleep(3300);
		idle(0);
		assertEquals(TopViewController.class.getName(), started(turned.get()));
		assertNull(shadowOf(turned.get()).getNextStartedActivity());
	}

	/**
	 * Info is started on top and leaves the title running, while Start finishes the title, so back
	 * from the menu cannot return to it.
	 */
	@Test
	public void titleStartOpensMenuAndInfoKeepsTitle() {
		Activity title = title();
		click(title, R.id.btnInfo);
		assertEquals(InfoViewController.class.getName(), started(title));
		assertFalse(title.isFinishing());
		click(title, R.id.btnStart);
		assertEquals(MenuViewController.class.getName(), started(title));
		assertTrue(title.isFinishing());
	}

	@Test
	public void infoBannersOpenTheirPagesAndBackCloses() {
		Activity title = title();
		click(title, R.id.btnInfo);
		Activity info = Host.open(shadowOf(title).getNextStartedActivity());
		int[] banners = {R.id.imageButton1, R.id.imageButton2, R.id.imageButton3};
		String[] uris = {"http://www.publisher.example/rss_topics/4862691749/",
				"http://blog.example/voice-actress/", "http://www.telvifen.jp/"};
		// Each banner starts a VIEW intent for the URI at the same index, and none of them
		// finishes the info screen.
		for (int i = 0; i < 3; i++) {
			click(info, banners[i]);
			Intent web = shadowOf(info).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, web.getAction());
			assertEquals(Uri.parse(uris[i]), web.getData());
		}
		assertFalse(info.isFinishing());
		click(info, R.id.btnBackFromInfo);
		assertTrue(info.isFinishing());
	}

	@Test
	public void menuShowsCountersAndBuyButtonsAndBackGoesToTitle() {
		// Written after setUp's load, so the title or menu has to read them when it opens.
		prefs().edit().putInt("wordNumA", 14).putInt("wordNumB", 5).commit();
		Activity menu = menu();
		// 14 is drawn as a tens image and a ones image (1 and 4), the default present count 1 as a
		// single ones image, and mode B, not bought, shows no digits even with 5 words.
		assertEquals(Arrays.asList(R.drawable.ichaicha1, R.drawable.ichaicha04), digits(menu, R.id.frameLayoutNumA));
		assertEquals(Arrays.asList(R.drawable.present01), digits(menu, R.id.frameLayoutNumPresent));
		assertEquals(Arrays.asList(), digits(menu, R.id.frameLayoutNumB));
		// Pairs of {mode button, its buy button}; the last mode has no buy button of its own and
		// shares the one at index 4.
		int[][] modes = {{R.id.btnNagusame, R.id.btnBuyNagusame}, {R.id.btnImouto, R.id.btnBuyImouto},
				{R.id.btnTennen, R.id.btnBuyTennen}, {R.id.btnDoemu, R.id.btnBuyDoemu},
				{R.id.btnSeifuku, R.id.btnBuySeifuku}, {R.id.btnMizugi, R.id.btnBuySeifuku}};
		for (int[] m : modes) {
			assertEquals(View.INVISIBLE, menu.findViewById(m[0]).getVisibility());
			assertEquals(View.VISIBLE, menu.findViewById(m[1]).getVisibility());
		}
		assertEquals(View.VISIBLE, menu.findViewById(R.id.btnIchaIcha).getVisibility());
		click(menu, R.id.btnBackFromMenu);
		assertEquals(TopViewController.class.getName(), started(menu));
		assertTrue(menu.isFinishing());
	}

	@Test
	public void countersShowTensAndOnesOfEachBoughtMode() {
		// 20 for A and 31 presents exercise two-digit counts; E at 9 checks that a count under 10
		// has no tens image.
		prefs().edit().putInt("wordNumA", 20).putInt("wordNumB", 10).putInt("wordNumC", 25)
				.putInt("wordNumD", 19).putInt("wordNumE", 9).putInt("wordNumPresent", 31).commit();
		Activity menu = menu();
		assertEquals(Arrays.asList(R.drawable.ichaicha2, R.drawable.ichaicha00), digits(menu, R.id.frameLayoutNumA));
		assertEquals(Arrays.asList(R.drawable.present3, R.drawable.present01), digits(menu, R.id.frameLayoutNumPresent));
		for (String item : new String[] {"nagusame", "imouto", "tennen", "doemu"}) {
			// Purchase state 0, once the looper has delivered it, shows the B to E counters; A is
			// checked again afterwards to show a purchase leaves it unchanged.
			store.reportPurchaseState(SKU + item, 0);
		}
		idle(0);
		assertEquals(Arrays.asList(R.drawable.nagusame1, R.drawable.nagusame00), digits(menu, R.id.frameLayoutNumB));
		assertEquals(Arrays.asList(R.drawable.imouto2, R.drawable.imouto05), digits(menu, R.id.frameLayoutNumC));
		assertEquals(Arrays.asList(R.drawable.tennen1, R.drawable.tennen09), digits(menu, R.id.frameLayoutNumD));
		assertEquals(Arrays.asList(R.drawable.doemu09), digits(menu, R.id.frameLayoutNumE));
		assertEquals(Arrays.asList(R.drawable.ichaicha2, R.drawable.ichaicha00), digits(menu, R.id.frameLayoutNumA));
	}

	@Test
	public void modeButtonsSaveModePlayClipAndOpenScreenWhenClipEnds() throws Exception {
		Activity menu = menu();
		for (String item : new String[] {"nagusame", "imouto", "tennen", "doemu"}) {
			store.reportPurchaseState(SKU + item, 0);
		}
		idle(0);
		// Buttons in mode-id order: the button at index i saves modeID i + 1.
		int[] buttons = {R.id.btnIchaIcha, R.id.btnNagusame, R.id.btnImouto, R.id.btnTennen,
				R.id.btnDoemu, R.id.btnPresent, R.id.btnWord};
		String[] clips = {"ichaicha", "nagusame", "imouto", "tennen", "doemu", "present", "word"};
		for (int i = 0; i < 7; i++) {
			players.clear();
			click(menu, buttons[i]);
			assertEquals(i + 1, prefs().getInt("modeID", 0));
			// The two clicks together make exactly one player, playing the button's clip.
			click(menu, buttons[i]);
			assertEquals(1, players.size());
			assertEquals(clip("sound/" + clips[i] + ".mp3"), players.get(0).getDataSource());
			// Nothing has started at 1000 ms and the screen has started by 1100 ms, so the screen
			// opens when the clip ends, opens only once, and the player has been released (END).
			idle(1000);
			assertNull(shadowOf(menu).getNextStartedActivity());
			idle(100);
			// Indexes 0 to 4 are the five character modes and share the model screen; 5 opens the
			// present list and 6 the word list.
			Class<?> screen = i < 5 ? ModelViewController.class : i == 5 ? PresentViewController.class : WordViewController.class;
			assertEquals(screen.getName(), started(menu));
			assertNull(shadowOf(menu).getNextStartedActivity());
			assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
		}
	}

	@Test
	public void presentListLocksRowsPastUnlockedCount() throws Exception {
		// Three presents unlocked: rows 0 to 2 carry names, and rows 3 to 30 of the 31 show "???".
		prefs().edit().putInt("wordNumPresent", 3).commit();
		Activity present = fromMenu(R.id.btnPresent);
		ListView list = present.findViewById(R.id.listPresent);
		assertEquals(31, list.getAdapter().getCount());
		for (int i = 0; i < 3; i++) assertEquals(VoiceList.nameListPresent[i], row(list, i));
		assertEquals("???", row(list, 3));
		assertEquals("???", row(list, 30));
		// A locked row starts nothing and leaves selectedPresent at its default 1, while an
		// unlocked row saves its position and opens the model screen with the gauge hidden.
		shadowOf(list).performItemClick(3);
		assertNull(shadowOf(present).getNextStartedActivity());
		assertEquals(1, prefs().getInt("selectedPresent", 0));
		shadowOf(list).performItemClick(2);
		assertEquals(2, prefs().getInt("selectedPresent", 0));
		Activity model = Host.open(shadowOf(present).getNextStartedActivity());
		assertTrue(model instanceof ModelViewController);
		assertEquals(View.INVISIBLE, model.findViewById(R.id.linearLayoutGauge).getVisibility());
	}

	@Test
	public void wordWonOnCharacterScreenShowsOnMenuAfterReturn() throws Exception {
		// With 19 words and the gauge at 95, one touch wins the twentieth word.
		prefs().edit().putInt("wordNumA", 19).putInt("gaugeA", 95).commit();
		Activity title = title();
		click(title, R.id.btnStart);
		// The menu is built with a controller so it can be paused, stopped and later restarted, as
		// it is when a screen is opened on top of it and then closed.
		ActivityController<MenuViewController> menu =
				Robolectric.buildActivity(MenuViewController.class, shadowOf(title).getNextStartedActivity()).setup();
		ModelViewController model = (ModelViewController) fromMenu(menu.get(), R.id.btnIchaIcha);
		menu.pause().stop();
		assertEquals(View.VISIBLE, model.findViewById(R.id.linearLayoutGauge).getVisibility());
		// The touch is made through the setting before the first button in linearLayout4 is
		// clicked, and that click finishes the model screen.
		WaniAppSetting.instance().touchCount(model);
		((ViewGroup) model.findViewById(R.id.linearLayout4)).getChildAt(0).performClick();
		assertTrue(model.isFinishing());
		menu.restart().start().resume();
		// The restarted menu reads the new count, 20 = images 2 and 0; with A at 20 the reopened
		// model screen hides its gauge.
		assertEquals(Arrays.asList(R.drawable.ichaicha2, R.drawable.ichaicha00), digits(menu.get(), R.id.frameLayoutNumA));
		model = (ModelViewController) fromMenu(menu.get(), R.id.btnIchaIcha);
		assertEquals(View.INVISIBLE, model.findViewById(R.id.linearLayoutGauge).getVisibility());
	}

	@Test
	public void wordListBuildsPlayListAndPlaysItInOrder() throws Exception {
		Activity word = fromMenu(R.id.btnWord);
		ListView sounds = word.findViewById(R.id.listSoundName);
		ListView playList = word.findViewById(R.id.listPlay);
		// 295 rows: a header at position 0 and then one row per sound, so position p holds sound p
		// - 1.
		assertEquals(295, sounds.getAdapter().getCount());
		assertEquals("一覧", row(sounds, 0));
		// Positions 1 to 3 add sounds 0 to 2; play-list rows also start after a header, so
		// clicking play-list row 2 removes sound 1 and leaves 3 rows (header, sound 0, sound 2).
		for (int pos = 1; pos <= 3; pos++) shadowOf(sounds).performItemClick(pos);
		shadowOf(playList).performItemClick(2);
		assertEquals(3, playList.getAdapter().getCount());
		assertEquals(VoiceList.SoundNameList[0], row(playList, 1));
		assertEquals(VoiceList.SoundNameList[2], row(playList, 2));
		click(word, R.id.btnWordPlay);
		// removing the row that is playing leaves the rest of the list to play
		shadowOf(playList).performItemClick(1);
		// Each clip ends within 1100 ms, so two steps play sound 0 to its end and then sound 2,
		// even though sound 0's row was removed while it played.
		idle(1100);
		idle(1100);
		assertEquals(Arrays.asList(sound(0), sound(2)), sources());
		assertEquals(2, playList.getAdapter().getCount());
		// Delete empties the play list down to its header row.
		click(word, R.id.btnWordDelete);
		assertEquals(1, playList.getAdapter().getCount());
		shadowOf(sounds).performItemClick(1);
		players.clear();
		click(word, R.id.btnWordPlay);
		click(word, R.id.btnBackFromWord);
		assertTrue(word.isFinishing());
		// Back ends the playing player, and 2200 ms later no further player has been made, so
		// playback does not go on after the screen closes.
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
		idle(2200);
		assertEquals(1, players.size());
	}

	@Test
	public void playAgainStartsTheListOver_aWordAddedToTheLastClipPlays_systemBackStopsIt() throws Exception {
		ActivityController<WordViewController> c =
				Robolectric.buildActivity(WordViewController.class, new Intent(app, WordViewController.class)).setup();
		Activity word = c.get();
		ListView sounds = word.findViewById(R.id.listSoundName);
		shadowOf(sounds).performItemClick(1);
		shadowOf(sounds).performItemClick(2);
		// Play at 0 ms starts sound 0; play again at 500 ms ends that player and starts the list
		// over, so sound 0 is played a second time.
		click(word, R.id.btnWordPlay);
		idle(500);
		click(word, R.id.btnWordPlay);
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
		idle(1100);
		// Sound 1 is now playing as the list's last entry, so sound 2 added here is played next: 4
		// players in all.
		shadowOf(sounds).performItemClick(3); // while the list's last word plays
		idle(1100);
		assertEquals(Arrays.asList(sound(0), sound(0), sound(1), sound(2)), sources());
		word.onBackPressed();
		c.pause().stop().destroy();
		// The fourth player (sound 2) is ended by back and destroy, and no fifth one follows.
		assertEquals(ShadowMediaPlayer.State.END, players.get(3).getState());
		idle(2200);
		assertEquals(4, players.size());
	}

	@Test
	public void wordListShowsBandsLockedByCountsAndPurchases() throws Exception {
		// Two words for A, three for B (not yet bought) and two presents decide which rows of each
		// colour band are named.
		prefs().edit().putInt("wordNumA", 2).putInt("wordNumB", 3).putInt("wordNumPresent", 2).commit();
		Activity word = fromMenu(R.id.btnWord);
		ListView sounds = word.findViewById(R.id.listSoundName);
		// adapter position p is list row p + 1 (row 0 is the header)
		assertEquals(VoiceList.SoundNameList[22], row(sounds, 23));
		assertEquals("???", row(sounds, 24));
		assertEquals("???", row(sounds, 41));
		assertEquals("???", row(sounds, 161));
		assertEquals(VoiceList.SoundNameList[206], row(sounds, 207));
		assertEquals("???", row(sounds, 208));
		int[][] colours = {{2, R.color.ichaicha_pink1}, {42, R.color.nagusame_blue1}, {82, R.color.imouto_yellow1},
				{122, R.color.tennen_orange1}, {162, R.color.doemu_purple1}, {202, R.color.present_green1}};
		// The first row of each band, at 2, 42, 82, 122, 162 and 202, carries that band's colour,
		// while locked row 41 is white.
		for (int[] c : colours) assertEquals(app.getColor(c[1]), colour(sounds, c[0]));
		assertEquals(Color.WHITE, colour(sounds, 41));
		// Clicking a locked row adds nothing, so the play list keeps only its header.
		sounds.performItemClick(sounds.getAdapter().getView(41, null, sounds), 41, 0);
		ListView playList = word.findViewById(R.id.listPlay);
		assertEquals(1, playList.getAdapter().getCount());

		Activity menu = menu();
		// Once B is bought, its band shows rows 42 to 64 (23 rows with 3 words) and locks the rest
		// up to 81.
		store.reportPurchaseState(SKU + "nagusame", 0);
		idle(0);
		word = fromMenu(menu, R.id.btnWord);
		sounds = word.findViewById(R.id.listSoundName);
		assertEquals(VoiceList.SoundNameList[63], row(sounds, 64));
		assertEquals("???", row(sounds, 65));
		assertEquals("???", row(sounds, 81));
	}

	@Test
	public void debugButtonsSaveWhatTheySay() {
		// Reloaded into the singleton so the debug buttons act on these values rather than on the
		// defaults.
		prefs().edit().putInt("wordNumA", 19).putInt("gaugeC", 40).putInt("modelID", 1)
				.putInt("bonusTouchCount", 2).commit();
		WaniAppSetting.instance().load(prefs());
		Activity debug = Robolectric.buildActivity(DebugMode.class).setup().get();
		// The buttons are addressed by child index of the content root, since the checks below
		// depend only on what each one saves.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) debug.findViewById(android.R.id.content)).getChildAt(0);
		String[] gauges = {"gaugeA", "gaugeB", "gaugeC", "gaugeD", "gaugeE"};
		String[] words = {"wordNumA", "wordNumB", "wordNumC", "wordNumD", "wordNumE"};
		String[] buys = {"isBuyModeB", "isBuyModeC", "isBuyModeD", "isBuyModeE", "isBuyModel"};
		buttons.getChildAt(3).performClick();
		for (String k : gauges) assertEquals(100, prefs().getInt(k, 0));
		buttons.getChildAt(2).performClick();
		for (String k : gauges) assertEquals(0, prefs().getInt(k, -1));
		// Each press adds one word to every mode: A stays at 20 while B to E step 0 → 1 → 2, and
		// the present count goes 3, then 4.
		buttons.getChildAt(5).performClick();
		assertArrayEquals(new int[] {20, 1, 1, 1, 1}, ints(words));
		assertEquals(3, prefs().getInt("wordNumPresent", 0));
		buttons.getChildAt(5).performClick();
		assertArrayEquals(new int[] {20, 2, 2, 2, 2}, ints(words));
		assertEquals(4, prefs().getInt("wordNumPresent", 0));
		// All modes at 20 and 31 presents.
		buttons.getChildAt(4).performClick();
		assertArrayEquals(new int[] {20, 20, 20, 20, 20}, ints(words));
		assertEquals(31, prefs().getInt("wordNumPresent", 0));
		// The gauges are filled again before the reset so that the reset is seen to zero them
		// rather than find them already at 0.
		buttons.getChildAt(3).performClick();
		buttons.getChildAt(1).performClick();
		assertArrayEquals(new int[] {0, 0, 0, 0, 0}, ints(words));
		assertArrayEquals(new int[] {0, 0, 0, 0, 0}, ints(gauges));
		// The reset leaves 1 present, modelID 0 and both bonus counters at 10.
		assertArrayEquals(new int[] {1, 0, 10, 10}, ints("wordNumPresent", "modelID", "bonusTimerCount", "bonusTouchCount"));
		// One button sets all five purchase flags and the next clears them; the false-default
		// check shows each key was written.
		buttons.getChildAt(6).performClick();
		for (String k : buys) assertTrue(prefs().getBoolean(k, false));
		buttons.getChildAt(7).performClick();
		for (String k : buys) assertFalse(prefs().getBoolean(k, true));
		buttons.getChildAt(0).performClick();
		assertEquals(MenuViewController.class.getName(), started(debug));
	}

	private SharedPreferences prefs() {
		// Mode 0 is Context.MODE_PRIVATE; "pref" is the file the tests pre-fill and read back.
		return app.getSharedPreferences("pref", 0);
	}

	private int[] ints(String... keys) {
		int[] r = new int[keys.length];
		// -1 stands for a missing key, so an unwritten key cannot pass as a saved 0.
		for (int i = 0; i < keys.length; i++) r[i] = prefs().getInt(keys[i], -1);
		return r;
	}

	private static void idle(long ms) {
		// Advances the main looper's clock by ms and runs every task due by then; idle(0) runs
		// only what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	private static String started(Activity a) {
		// Consumes the next started intent, so a second call sees the following one; it throws if
		// nothing was started.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	private Activity title() {
		return Host.open(new Intent(app, TopViewController.class));
	}

	private Activity menu() {
		Activity title = title();
		click(title, R.id.btnStart);
		Activity menu = Host.open(shadowOf(title).getNextStartedActivity());
		// Lets the menu run what it posted on opening, such as store replies, before a test reads
		// it.
		idle(0);
		return menu;
	}

	private Activity fromMenu(int button) {
		return fromMenu(menu(), button);
	}

	private Activity fromMenu(Activity menu, int button) {
		click(menu, button);
		// 1100 ms lets the menu's clip end and start its screen (see the mode-button test);
		// players is then cleared so only players from the new screen are counted.
		idle(1100);
		players.clear();
		return Host.open(shadowOf(menu).getNextStartedActivity());
	}

	private DataSource clip(String asset) throws Exception {
		// The same "asset@offset" form that Host's transform gives, so it equals the data source
		// of a player made for that asset.
		return DataSource.toDataSource("asset@" + app.getAssets().openFd(asset).getStartOffset());
	}

	private DataSource sound(int pos) throws Exception {
		// Maps a sound index to its asset through VoiceList, as the word screen does.
		return clip("sound/" + VoiceList.getSoundFileName(pos) + ".mp3");
	}

	private List<DataSource> sources() {
		List<DataSource> r = new ArrayList<>();
		for (ShadowMediaPlayer p : players) r.add(p.getDataSource());
		return r;
	}

	private static int resId(ImageView v) {
		Drawable d = v.getDrawable();
		// 0 marks an image view with no drawable.
		return d == null ? 0 : shadowOf(d).getCreatedFromResId();
	}

	private static List<Integer> digits(Activity a, int frame) {
		ViewGroup g = a.findViewById(frame);
		List<Integer> r = new ArrayList<>();
		// Child order is the order the menu added them, tens image first when there is one.
		for (int i = 0; i < g.getChildCount(); i++) r.add(resId((ImageView) g.getChildAt(i)));
		return r;
	}

	private static String row(ListView list, int pos) {
		// A fresh row view is built each time (null convertView), so reading does not depend on
		// which rows are on screen.
		return ((TextView) list.getAdapter().getView(pos, null, list)).getText().toString();
	}

	private static int colour(ListView list, int pos) {
		// Holds only where the adapter sets a plain colour background; any other drawable fails
		// the cast.
		return ((ColorDrawable) list.getAdapter().getView(pos, null, list).getBackground()).getColor();
	}
}
