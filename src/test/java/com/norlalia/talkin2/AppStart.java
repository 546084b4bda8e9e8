/*
 * Starts the app from its launcher intent under Robolectric. After the two Host setup calls it
 * opens the launched activity, waits 3.1 seconds and drains the main looper. It then opens the
 * activity that the splash started and prints whether the splash is finishing, followed by the
 * title screen's view tree. Nothing is asserted; the printed lines are the result.
 */
package com.norlalia.talkin2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric (the README's start command): the launcher intent opens the
 * splash screen, and the app is followed to the title screen, whose views are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Host.giveClipLengths(app);
		Host.bindStore(app);

		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = open(launch);
		Thread.sleep(3100);
		shadowOf(Looper.getMainLooper()).idle();
		// getNextStartedActivity is null if the splash started nothing, and open then fails on
		// getComponent.
		Activity title = open(shadowOf(splash).getNextStartedActivity());
		System.out.println("splash finished: " + splash.isFinishing());
		print(title.getWindow().getDecorView(), "  ");
	}

	private static Activity open(Intent intent) {
		System.out.println("open " + intent.getComponent().getClassName());
		return Host.open(intent);
	}

	private static void print(View v, String indent) {
		// A view without an id prints only its class; a view with an id adds its resource entry
		// name.
		String id = v.getId() == View.NO_ID ? "" : " " + v.getResources().getResourceEntryName(v.getId());
		System.out.println(indent + v.getClass().getSimpleName() + id + (v.isShown() ? "" : " (hidden)"));
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				// Each level of depth adds two spaces of indent.
				print(((ViewGroup) v).getChildAt(i), indent + "  ");
			}
		}
	}
}
