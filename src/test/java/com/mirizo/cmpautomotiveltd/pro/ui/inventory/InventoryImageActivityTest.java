/*
 * Checks that the image pager shows the first image, then the second after paging, by comparing
 * the top-left pixel of each page's bitmap with an expected colour value.
 */
package com.mirizo.cmpautomotiveltd.pro.ui.inventory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.mirizo.cmpautomotiveltd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InventoryImageActivityTest {
	@Test
	public void showsTheFirstImageThenTheNextOnPaging() {
		// Runs AsyncTasks inline, so background image loads finish at once; idling the main looper
		// then delivers their posted results.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		InventoryImageActivity activity = Robolectric.buildActivity(InventoryImageActivity.class).setup().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.proInventoryImagePager);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0xFFC62828, shownColor(pager));

		pager.setCurrentItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0xFF1565C0, shownColor(pager));
	}

	private static int shownColor(ViewPager pager) {
		// Asks the adapter for the page at the current position and reads the loaded bitmap from
		// its image view; native graphics mode gives that bitmap real pixels.
		InventoryImageFragment page = (InventoryImageFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
		ImageView image = (ImageView) page.getView().findViewById(R.id.proInventoryImageImageView);
		return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0);
	}
}
