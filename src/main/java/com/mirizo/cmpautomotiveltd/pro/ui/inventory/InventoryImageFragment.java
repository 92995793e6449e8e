package com.mirizo.cmpautomotiveltd.pro.ui.inventory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.actionbarsherlock.app.SherlockFragment;
import com.mirizo.cmpautomotiveltd.R;
import com.mirizo.cmpautomotiveltd.pro.logic.imaging.ImageLoader;

/**
 * Displays an image item based on the resource identifier
 * given to it.
 */
public final class InventoryImageFragment extends SherlockFragment {
    /**
     * Set in onCreate from the "resId" argument; -1 when the fragment has no arguments.
     */
    private int imageResId;
    private ImageView imageView;
    private ImageLoader imageLoader;

    /**
     * Allows the caller to instantiate this class and pass in the 
     * location of the image resource to be used.
     * 
     * @param imageResId the resource identifier of the image desired
     */
    public static InventoryImageFragment newInstance(int imageResId) {
        InventoryImageFragment imageFragment = new InventoryImageFragment();
        
        Bundle params = new Bundle();
        // The key "resId" must match the one read back in onCreate. Arguments are kept when the
        // system re-creates the fragment.
        params.putInt("resId", imageResId);
        imageFragment.setArguments(params);
        
        return imageFragment;
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageResId = getArguments() != null ? getArguments().getInt("resId") : -1;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.pro_inventory_image_detail_fragment, container, false);
        // Assigned here and used in onActivityCreated, which runs after onCreateView.
        this.imageView = (ImageView) rootView.findViewById(R.id.proInventoryImageImageView);
        return rootView;
    }
    
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads only when hosted by InventoryImageActivity. Under any other host the view stays
        // empty and imageLoader stays null.
        if (InventoryImageActivity.class.isInstance(getActivity())) {
            imageLoader = ((InventoryImageActivity) getActivity()).getImageLoader();
            imageLoader.loadImage(imageResId, imageView);
        }
    }
    
    /**
     * Releases the resources consumed by the underlying image.
     */
    public final void releaseImage() {
        // Needs the view from onCreateView. Run it once per view: imageView is null afterwards.
        ImageLoader.cancelLoad(imageView);
        imageView.setImageDrawable(null);
        imageView = null;
    }
}
