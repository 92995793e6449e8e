/*
 * Shows the inventory images in a ViewPager, with one InventoryImageFragment per entry of IMAGES.
 * The activity owns a single ImageLoader, exposed through getImageLoader. When
 * FragmentStatePagerAdapter destroys a page, destroyItem first has the fragment release its image,
 * then lets the adapter remove it.
 */
package com.mirizo.cmpautomotiveltd.pro.ui.inventory;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.mirizo.cmpautomotiveltd.R;
import com.mirizo.cmpautomotiveltd.pro.logic.imaging.ImageLoader;

public class InventoryImageActivity extends SherlockFragmentActivity {
	static final int[] IMAGES = { R.drawable.inventory_1, R.drawable.inventory_2, R.drawable.inventory_3 };

	private ImageLoader imageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pro_inventory_image_activity);

		// This is set before the adapter exists, so it is ready before any page is built.
		imageLoader = new ImageLoader(this);

		ViewPager pager = (ViewPager) findViewById(R.id.proInventoryImagePager);
		pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return InventoryImageFragment.newInstance(IMAGES[position]);
			}

			@Override
			public int getCount() {
				return IMAGES.length;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				((InventoryImageFragment) object).releaseImage();
				super.destroyItem(container, position, object);
			}
		});
	}

	public ImageLoader getImageLoader() {
		return imageLoader;
	}
}
