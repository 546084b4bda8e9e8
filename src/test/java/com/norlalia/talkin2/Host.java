package com.norlalia.talkin2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;

import com.android.vending.billing.StandInBillingStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The host's part under Robolectric, shared by the tests and the start: Robolectric's media
 * player is told each clip's length, and the store stand-in is bound for the store's intent.
 */
public final class Host {
	public static final String STORE_BIND_ACTION = "com.android.vending.billing.MarketBillingService.BIND";

	private Host() {
	}

	/**
	 * Each sound asset is known to the media player by its offset in the resource apk. The clips
	 * are 32 kbit/s CBR MP3s, so a clip lasts (bytes * 8 / 32) ms.
	 *
	 * @return each clip's name (its key, without ".mp3") by the data source a player gets for it
	 */
	public static Map<DataSource, String> giveClipLengths(Application app) throws IOException {
		DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
		Map<DataSource, String> clips = new HashMap<>();
		for (String name : app.getAssets().list("sound")) {
			try (AssetFileDescriptor afd = app.getAssets().openFd("sound/" + name)) {
				DataSource source = DataSource.toDataSource("asset@" + afd.getStartOffset());
				ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo((int) (afd.getLength() / 4), 0));
				clips.put(source, name.replace(".mp3", ""));
			}
		}
		return clips;
	}

	/** Starts the activity that intent names, as the system does for a started intent. */
	public static Activity open(Intent intent) {
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Binds the store stand-in, as the device's store would be. */
	public static StandInBillingStore bindStore(Application app) {
		StandInBillingStore store = new StandInBillingStore(app);
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName("com.android.vending", "com.android.vending.billing.MarketBillingService"), store);
		return store;
	}
}
