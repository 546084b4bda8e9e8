package com.norlalia.talkin2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.res.AssetFileDescriptor;

import com.android.vending.billing.StandInBillingStore;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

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
	 */
	public static void giveClipLengths(Application app) throws IOException {
		DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
		for (String name : app.getAssets().list("sound")) {
			try (AssetFileDescriptor afd = app.getAssets().openFd("sound/" + name)) {
				ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("asset@" + afd.getStartOffset()),
						new ShadowMediaPlayer.MediaInfo((int) (afd.getLength() / 4), 0));
			}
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
