/*
 * Runs as a Robolectric test. The launcher activity's class name comes from the package manager's
 * launch intent. The activity is built through setup so it is resumed and laid out, and its window
 * is then walked for text and drawn to a bitmap.
 */
package com.mirizo.cmpautomotiveltd;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** Starts the manifest's launcher activity, prints its texts and writes target/screenshot.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		String launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()).getComponent().getClassName();
		View screen = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class)).setup().get()
				.getWindow().getDecorView();
		print(screen);
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The target directory must already exist; PNG ignores the quality value of 100.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screenshot.png"));
	}

	private static void print(View view) {
		// isShown is false if this view or any ancestor is hidden, so hidden text is skipped;
		// children are printed depth first.
		if (view instanceof TextView && view.isShown()) System.out.println(((TextView) view).getText());
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i));
		}
	}
}
