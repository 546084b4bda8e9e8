/*
 * Robolectric tests that open the ModelViewController screen on chosen save data and drive its
 * renderer through a proxy GL10 that records each call name and hands out texture ids. Each test
 * first calls open, which writes prefs, builds the activity, clears the upload list, then runs
 * surface creation, a size change and one frame. After that, touch, tap, tilt and frames feed
 * input and frames while idle advances the main looper's clock. The assertions read shared state:
 * the Upload shadow's images, the recorded calls, the textures and deleted lists, and the players
 * list filled by the media player create listener.
 */
package com.norlalia.talkin2.view;

import static android.view.MotionEvent.*;
import static com.norlalia.talkin2.VoiceList.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.*;
import android.opengl.GLUtils;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.norlalia.talkin2.Host;
import com.norlalia.talkin2.R;
import com.norlalia.talkin2.WaniAppSetting;
import com.norlalia.talkin2.live2d.view.*;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.*;
import java.util.regex.*;

import javax.microedition.khronos.opengles.GL10;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

/** The character screen, opened as the menu opens it, drawn through a recording GL. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CharacterTest.Upload.class)
public class CharacterTest {
	/** Where a texture image reaches GL: each upload is kept by its pixels. */
	@Implements(GLUtils.class)
	public static class Upload {
		/**
		 * Static, so it outlives each test; open clears it after setup and before
		 * onSurfaceCreated, so it holds only the uploads of the latest surface.
		 */
		static final List<Integer> images = new ArrayList<>();

		@Implementation
		protected static void texImage2D(int target, int level, Bitmap b, int border) {
			// A pixel hash rather than the bitmap lets tests compare uploads with outfit's decoded
			// assets by value, even though the caller may recycle the bitmap right after, as
			// UtOpenGL.loadTexture does.
			images.add(pixels(b));
		}
	}

	private final Application app = RuntimeEnvironment.getApplication();
	private final List<String> calls = new ArrayList<>();
	private final List<Integer> textures = new ArrayList<>();
	private final List<Integer> deleted = new ArrayList<>();
	/**
	 * Every GL10 method lands here: methods with an int result return 0 and the rest return null.
	 */
	private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
			(p, m, a) -> {
				calls.add(m.getName());
				// The new id is the call count at that moment, written at the caller's offset; for
				// example, the fifth recorded call yields id 5. Ids are distinct until calls is
				// cleared.
				if (m.getName().equals("glGenTextures")) textures.add(((int[]) a[1])[(int) a[2]] = calls.size());
				// Only the id at the given offset is recorded, so a multi-id delete shows up as
				// its first id.
				if (m.getName().equals("glDeleteTextures")) deleted.add(((int[]) a[1])[(int) a[2]]);
				return m.getReturnType() == int.class ? 0 : null;
			});
	/**
	 * Shadows of the created players in creation order: index 0 is the first voice and the last
	 * entry is the latest.
	 */
	private final List<ShadowMediaPlayer> players = new ArrayList<>();
	/**
	 * Maps each clip's data source back to its file name, which is what voice() reports.
	 */
	private Map<DataSource, String> sounds;
	private final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
	private ActivityController<ModelViewController> controller;
	private ModelViewController screen;

	@Before
	public void setUp() throws IOException {
		sounds = Host.giveClipLengths(app);
		// Installed before open so the list sees every player from the first tap on.
		ShadowMediaPlayer.setCreateListener((mp, s) -> players.add(s));
	}

	@Test
	public void openingShowsHerInTheChosenOutfitAndTheModesGauge() throws Exception {
		// open takes alternating pref keys and int values.
		open("modeID", 1, "modelID", 1, "gaugeA", 30);
		FrameLayout main = screen.findViewById(R.id.mainLayout);
		assertTrue(main.getChildAt(0) instanceof LAppGLView);
		// Background first, then the four model textures, which is the order outfit builds.
		assertEquals(outfit("tomoko_seifuku", "bg_seifuku"), Upload.images);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.linearLayoutGauge).getVisibility());
		assertEquals(30, gauge());
	}

	@Test
	public void tapPlaysAVoiceWithItsMotionAndFillsTheGaugeOncePerMotion() throws Exception {
		open("modeID", 1, "gaugeA", 70);
		tap(550, 850); // her body
		assertTrue(Arrays.asList(soundFileListA[7], soundFileListA[18]).contains(voice()));
		assertTrue(players.get(0).isReallyPlaying());
		frames(5);
		assertTrue(param("PARAM_MOUTH_OPEN_Y") > 0);
		// 84 + 4 + 10 reaches 98 on the second tap, which is below full, so no word image appears.
		assertEquals(84, prefs().getInt("gaugeA", 0)); // + 4 bonus + 100 / 10
		assertEquals(84, gauge());
		// frames(5) already advanced 165 ms, so this brings the total since the tap to 999 ms and
		// the tap is refused; idle(1) then reaches 1000 ms.
		idle(999 - 5 * 33);
		tap(550, 850); // the motion still runs
		assertEquals(1, players.size());
		assertEquals(84, prefs().getInt("gaugeA", 0));
		idle(1);
		tap(550, 850);
		assertEquals(2, players.size());
		assertEquals(98, gauge()); // not yet full
		assertEquals(0, ((ViewGroup) screen.findViewById(R.id.frameLayoutWordGet)).getChildCount());
	}

	@Test
	public void dragTurnsHerFaceAndTiltMovesHer() throws Exception {
		// Added before open so an accelerometer exists when the screen is set up.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		open("modeID", 1);
		frames(30); // her start pose has eased into the idle motion
		float before = param("PARAM_ANGLE_X");
		// Coordinates are in the logical 1280 space: the drag goes from the centre toward the
		// right edge.
		touch(ACTION_DOWN, 640, 640);
		touch(ACTION_MOVE, 900, 640);
		touch(ACTION_MOVE, 1240, 640);
		frames(20);
		float pulled = param("PARAM_ANGLE_X");
		assertTrue(pulled + " vs " + before, pulled > before + 20);
		touch(ACTION_UP, 1240, 640);
		assertTrue(players.isEmpty());
		frames(1);
		assertTrue(param("PARAM_ANGLE_X") > before + 15); // eases, no snap
		frames(45);
		assertTrue(param("PARAM_ANGLE_X") < before + 10);
		assertEquals(0, tilt(0), 0.5f);
		assertEquals(-50, tilt(0.5f), 0.5f);
		screen.live2DMgr.getAnimation().shakeEvent(); // no shake motion is loaded: nothing plays
		screen.live2DMgr.getAnimation().shakeEvent();
		assertTrue(players.isEmpty());
	}

	@Test
	public void framesLoadHerOnceThenAnimateAndDrawHer_aNewContextReloads() throws Exception {
		open("modeID", 1);
		assertEquals(5, count("glGenTextures")); // 4 model textures and the background
		List<Integer> loaded = new ArrayList<>(Upload.images);
		float breath = param("PARAM_BREATH");
		calls.clear();
		frames(10);
		assertEquals(0, count("glGenTextures"));
		// One push, translate, scale and pop per frame, so 10 frames give 10 of each.
		for (String c : new String[] {"glPushMatrix", "glTranslatef", "glScalef", "glPopMatrix"}) {
			assertEquals(c, 10, count(c));
		}
		assertNotEquals(breath, param("PARAM_BREATH"), 0.01f);
		// Calling onSurfaceCreated again acts as a lost GL context: the next frame must generate
		// all five textures again and upload the same pixels.
		renderer().onSurfaceCreated(gl, null);
		Upload.images.clear();
		calls.clear();
		frames(1);
		assertEquals(5, count("glGenTextures"));
		assertEquals(loaded, Upload.images);
	}

	@Test
	public void backStopsTheVoiceReleasesHerAndCloses() throws Exception {
		open("modeID", 1);
		// The background's id is generated first, so the last four ids are the model's.
		List<Integer> hers = new ArrayList<>(textures.subList(textures.size() - 4, textures.size()));
		tap(100, 100);
		View back = ((ViewGroup) screen.findViewById(R.id.linearLayout4)).getChildAt(0);
		back.performClick();
		back.performClick(); // pressed twice before the screen closes
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
		assertNull(screen.live2DMgr.getAnimation());
		assertTrue(screen.isFinishing());
		calls.clear();
		frames(1);
		tap(100, 100);
		// After closing, a frame draws nothing and the tap creates no new player.
		assertEquals(0, count("glPushMatrix"));
		assertEquals(1, players.size());
		deleted.clear();
		open("modeID", 1); // her textures are freed with the next load's GL
		assertEquals(hers, deleted);
	}

	@Test
	public void aVoiceThatFailsToOpenLeavesTheNextToPlay() throws Exception {
		open("modeID", 6, "selectedPresent", 3);
		for (Map.Entry<DataSource, String> e : sounds.entrySet()) {
			// Any player given this clip's data source fails with the IOException.
			if (e.getValue().equals(soundFileListPresent[3])) ShadowMediaPlayer.addException(e.getKey(), new IOException("unreadable"));
		}
		tap(550, 850);
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState()); // a device's player could not be stopped
		idle(1000);
		// Set on the settings object directly, because the screen has already read the prefs.
		WaniAppSetting.instance().selectedPresent = 4;
		tap(550, 850);
		assertEquals(soundFileListPresent[4], voice());
		assertTrue(players.get(players.size() - 1).isReallyPlaying());
	}

	@Test
	public void gaugeHidesInPresentModeAndFromTwentyWords_otherOutfitIsTheSwimsuit() throws Exception {
		open("modeID", 6);
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.linearLayoutGauge).getVisibility());
		open("modeID", 2, "wordNumB", 19);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.linearLayoutGauge).getVisibility());
		open("modeID", 2, "wordNumB", 20);
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.linearLayoutGauge).getVisibility());
		assertEquals(outfit("tomoko_mizugi", "bg_mizugi"), Upload.images);
	}

	@Test
	public void fullGaugeGetsAWord_presentsAtTheirTotals_noneFromTwentyWords() throws Exception {
		open("modeID", 1, "gaugeA", 88, "wordNumA", 2); // + 4 + 100 / 14 = 99: full
		tap(100, 100);
		FrameLayout words = screen.findViewById(R.id.frameLayoutWordGet);
		FrameLayout presents = screen.findViewById(R.id.frameLayoutPresentGet);
		assertEquals(R.drawable.wordget, image(words));
		assertEquals(R.drawable.presentoget, image(presents)); // 3 words in all
		assertEquals(3, prefs().getInt("wordNumA", 0));
		assertEquals(2, prefs().getInt("wordNumPresent", 0));
		assertEquals(0, gauge());

		open("modeID", 2, "gaugeB", 93, "wordNumB", 5, "bonusTouchCount", 1, "bonusTimerCount", 0);
		tap(100, 100); // + 1 + 100 / 20 = 99
		assertEquals(R.drawable.wordget, image(screen.findViewById(R.id.frameLayoutWordGet)));
		assertEquals(0, ((ViewGroup) screen.findViewById(R.id.frameLayoutPresentGet)).getChildCount()); // 9 words
		assertEquals(6, prefs().getInt("wordNumB", 0));
		assertEquals(2, prefs().getInt("wordNumPresent", 0));
		assertEquals(0, prefs().getInt("bonusTouchCount", 0));

		// A real 2.1 s sleep and a looper drain both come before checking that the get images are
		// gone.
		Thread.sleep(2100);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, words.getChildCount());
		assertEquals(0, presents.getChildCount());

		// At 20 words in mode 3 a full gauge stays at 100 and gives no word.
		open("modeID", 3, "gaugeC", 100, "wordNumC", 20);
		tap(100, 100);
		assertEquals(0, ((ViewGroup) screen.findViewById(R.id.frameLayoutWordGet)).getChildCount());
		assertEquals(20, prefs().getInt("wordNumC", 0));
		assertEquals(100, prefs().getInt("gaugeC", 0));
	}

	@Test
	public void presentModePlaysThePresentsVoice_elsewhereEachPoolVoiceOnceBeforeRepeats() throws Exception {
		open("modeID", 6, "selectedPresent", 3);
		tap(550, 850);
		assertEquals(soundFileListPresent[3], voice());
		idle(1000);
		tap(100, 100);
		assertEquals(soundFileListPresent[3], voice());

		// Taps at (100, 100) miss her body, so the two body voices are excluded from the pool.
		List<String> pool = new ArrayList<>(Arrays.asList(soundFileListA));
		pool.remove(soundFileListA[18]); // her body's
		pool.remove(soundFileListA[7]);
		open("modeID", 1, "bonusTouchCount", 0, "bonusTimerCount", 0); // 9 taps fill the gauge to 90
		Set<String> few = heard(9);
		assertEquals(9, few.size());
		// With no words unlocked, only the first 18 voices of the remaining pool can be heard.
		assertTrue(pool.subList(0, 18).containsAll(few)); // 20 + 0 words unlocked
		open("modeID", 1, "wordNumA", 20); // all 40 unlocked
		// Tapping as many times as the pool holds must hear every voice, so none repeats before
		// all have played.
		assertEquals(new HashSet<>(pool), heard(pool.size()));
		assertTrue(pool.containsAll(heard(1))); // then it starts over
	}

	@Test
	public void onlyAnUncancelledTouchWithinTheSlopTaps_tiltStopsAtOneG_andOnlyWhileShown() throws Exception {
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		open("modeID", 1);
		View v = screen.live2DMgr.glView;
		// Converts the slop from view pixels to logical units with the same 1280 / width scale
		// that touch uses.
		float slop = ViewConfiguration.get(screen).getScaledTouchSlop() * 1280f / v.getWidth();
		touch(ACTION_DOWN, 100, 100);
		touch(ACTION_UP, 100 + slop * 0.9f, 100);
		assertEquals(1, players.size());
		idle(1000);
		touch(ACTION_DOWN, 100, 100);
		touch(ACTION_UP, 100 + slop, 100);
		touch(ACTION_DOWN, 100, 100);
		touch(ACTION_CANCEL, 100, 100);
		assertEquals(1, players.size());
		assertEquals(-100, tilt(2), 0.5f);
		controller.pause();
		// Pausing must unregister the sensor listener, and resuming must register it again.
		assertTrue(shadowOf(sensors).getListeners().isEmpty());
		controller.resume();
		assertFalse(shadowOf(sensors).getListeners().isEmpty());
	}

	/** Opens the screen on the save data the menu leaves (loaded this hour), and draws a frame. */
	private void open(Object... save) {
		Calendar now = Calendar.getInstance();
		// Day and hour are written before the pairs, so a test passing those keys overrides them.
		SharedPreferences.Editor e = prefs().edit().putInt("lastOpenDay", now.get(Calendar.DAY_OF_MONTH))
				.putInt("lastOpenHour", now.get(Calendar.HOUR_OF_DAY));
		for (int i = 0; i < save.length; i += 2) {
			// Keys must be Strings and values Integers; an odd count throws
			// ArrayIndexOutOfBoundsException.
			e.putInt((String) save[i], (Integer) save[i + 1]);
		}
		// commit rather than apply, so the values are stored before the activity reads them.
		e.commit();
		controller = Robolectric.buildActivity(ModelViewController.class, new Intent(app, ModelViewController.class));
		screen = controller.setup().get();
		// Cleared after setup so only the uploads from the surface creation below are kept.
		Upload.images.clear();
		renderer().onSurfaceCreated(gl, null);
		renderer().onSurfaceChanged(gl, 320, 480);
		frames(1);
	}

	private SharedPreferences prefs() {
		return app.getSharedPreferences("pref", Context.MODE_PRIVATE);
	}

	private LAppRenderer renderer() {
		return screen.live2DMgr.glView.getRenderer();
	}

	private void frames(int n) {
		for (int i = 0; i < n; i++) {
			// About 30 fps: the clock moves 33 ms before each draw so the animation sees time
			// pass.
			idle(33);
			renderer().onDrawFrame(gl);
		}
	}

	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private int count(String call) {
		return Collections.frequency(calls, call);
	}

	private float param(String id) throws Exception {
		return screen.live2DMgr.getModel(gl).getModel().getParamFloat(id);
	}

	/** A touch at a point of the logical 1280 x 1280 view. */
	private void touch(int action, float x, float y) {
		View v = screen.live2DMgr.glView;
		// Scales logical coordinates to view pixels; on a 640 px wide view, x = 1280 becomes 640.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * v.getWidth() / 1280, y * v.getHeight() / 1280, 0));
	}

	private void tap(float x, float y) {
		touch(ACTION_DOWN, x, y);
		touch(ACTION_UP, x, y);
	}

	/** Taps away from her body n times, once per motion: the voices heard. */
	private Set<String> heard(int n) {
		Set<String> heard = new HashSet<>();
		for (int i = 0; i < n; i++) {
			// Waiting 1000 ms first lets the previous motion end, since test two shows 999 ms is
			// not enough.
			idle(1000);
			tap(100, 100);
			heard.add(voice());
		}
		return heard;
	}

	/** Tilts the device by g's along x, then draws: her PARAM_BASE_X. */
	private float tilt(float g) throws Exception {
		Sensor accel = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accel,
				new float[] {g * SensorManager.STANDARD_GRAVITY, 0, SensorManager.STANDARD_GRAVITY}).build());
		frames(1);
		return param("PARAM_BASE_X");
	}

	/** The id of the latest voice's sound file. */
	private String voice() {
		return sounds.get(players.get(players.size() - 1).getDataSource());
	}

	/** The gauge's fill in percent: its image shows below the row its mask was drawn at. */
	private int gauge() {
		Bitmap b = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.imgGauge)).getDrawable()).getBitmap();
		// The shadow bitmap's description records its drawing; the regex takes the y of the first
		// " at (0,y)".
		Matcher m = Pattern.compile(" at \\(0,(\\d+)\\)").matcher(shadowOf(b).getDescription());
		// For example, a mask at row 70 of a 100 px high bitmap gives 30%; with no match the
		// result is 100.
		return 100 - (m.find() ? Integer.parseInt(m.group(1)) : 0) * 100 / b.getHeight();
	}

	private static int image(ViewGroup frame) {
		// The resource id the first child ImageView's drawable was created from.
		return shadowOf(((ImageView) frame.getChildAt(0)).getDrawable()).getCreatedFromResId();
	}

	private List<Integer> outfit(String model, String bg) throws IOException {
		List<Integer> l = new ArrayList<>();
		// Same order as the uploads: the background, then texture_00 to texture_03 from the
		// model's .512 folder.
		for (String f : new String[] {bg + ".png", "live2d_model/" + model + ".512/texture_00.png",
				"live2d_model/" + model + ".512/texture_01.png", "live2d_model/" + model + ".512/texture_02.png",
				"live2d_model/" + model + ".512/texture_03.png"}) {
			l.add(pixels(BitmapFactory.decodeStream(app.getAssets().open(f))));
		}
		return l;
	}

	private static int pixels(Bitmap b) {
		int[] p = new int[b.getWidth() * b.getHeight()];
		b.getPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
		// Hashing the ARGB ints identifies an image by content, so equal pixels give equal values.
		return Arrays.hashCode(p);
	}
}
