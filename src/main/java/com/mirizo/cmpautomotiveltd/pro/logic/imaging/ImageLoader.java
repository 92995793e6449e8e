/*
 * Decodes drawable resources into bitmaps on a background thread and puts each into its ImageView.
 * The view's tag holds its pending load: a new load or cancelLoad cancels the old one, and a
 * finished load sets its bitmap only if it is still the tag.
 */
package com.mirizo.cmpautomotiveltd.pro.logic.imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

public class ImageLoader {
	private final Context context;

	public ImageLoader(Context context) {
		// Holding the application context keeps a pending load from holding on to an activity.
		this.context = context.getApplicationContext();
	}

	public void loadImage(int resId, final ImageView imageView) {
		cancelLoad(imageView);
		AsyncTask<Integer, Void, Bitmap> load = new AsyncTask<Integer, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Integer... resIds) {
				return BitmapFactory.decodeResource(context.getResources(), resIds[0]);
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				if (imageView.getTag() == this) {
					imageView.setTag(null);
					imageView.setImageBitmap(bitmap);
				}
			}
		};
		imageView.setTag(load);
		load.execute(resId);
	}

	/** Cancels a load still pending for the view. */
	public static void cancelLoad(ImageView imageView) {
		Object load = imageView.getTag();
		if (load instanceof AsyncTask) {
			((AsyncTask) load).cancel(true);
			imageView.setTag(null);
		}
	}
}
