/*
 * Shows photos in a horizontal RecyclerView strip, with data from the shared PhotoLoader
 * singleton. onCreateView reads the sizing arguments set by newInstance, builds the list and
 * restores the scroll position saved by onSaveInstanceState. It then registers the fragment as the
 * loader's listener. Updates from onPhotosLoaded are stored and posted through runOnUiThread, so
 * the adapter changes on the UI thread.
 */
package com.daldara.android.picker;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldara.android.media.PhotoLoader;
import com.daldara.android.media.PhotosLoadedListener;
import com.daldara.android.widget.SquareImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.bumptech.glide.util.FixedPreloadSizeProvider;
import com.shamble.instapic.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoListFragment extends BaseFragment implements PhotosLoadedListener {
    List photos;
    PhotoGridAdapter adapter;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    SquareImageView imageView;
    PhotoSelectListener listener;

    private boolean thumbnail;
    private int imageSize;
    private int preloadCount;

    int selectedPhotoId = -1;

    /**
     * Stores the values under the keys image_size, preload and thumbnail, which onCreateView reads
     * back; fragment arguments survive recreation.
     */
    public static PhotoListFragment newInstance(int imageSize, int preloadCount, boolean thumbnail) {
        PhotoListFragment fragment = new PhotoListFragment();
        Bundle args = new Bundle();
        args.putInt("image_size", imageSize);
        args.putInt("preload", preloadCount);
        args.putBoolean("thumbnail", thumbnail);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing if called before onCreateView has created the adapter.
     */
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            this.imageSize = args.getInt("image_size");
            this.thumbnail = args.getBoolean("thumbnail");
            this.preloadCount = args.getInt("preload");
        } else {
            // These defaults apply when the fragment was created without newInstance.
            this.imageSize = getResources().getDimensionPixelSize(R.dimen.small_photo_side);
            this.preloadCount = 5;
            this.thumbnail = false;
        }

        rootView = inflater.inflate(R.layout.fragment_photo_list, container, false);
        recyclerView = (RecyclerView)findView(R.id.photo_rv_list);

        // num of columns
        int borderSpace = getResources().getDimensionPixelOffset(R.dimen.grid_margin);
        // This is the number of columns that would fit across the screen. For example, a width of
        // 1080 with 100-pixel images and 4-pixel margins gives 1080 / 108 = 10. The strip itself
        // is one horizontal row, so the value only sizes the view pool.
        int columnNum = getResources().getDisplayMetrics().widthPixels / (imageSize + 2 * borderSpace);

        // set layout managers
        layoutManager = new LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacingItemDecoration(this, borderSpace));
        recyclerView.setRecyclerListener(new PhotoRecycledListener(this));

        int heightSize = getResources().getDisplayMetrics().heightPixels;
        int itemCount = (heightSize / imageSize);

        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, itemCount * columnNum * 2);
        // With no item view cache, views that scroll off go straight to the pool. The pool for
        // view type 0 holds twice (screen height / imageSize) x columnNum views; for example 1920
        // / 100 = 19, and 19 x 10 x 2 = 380.
        recyclerView.setItemViewCacheSize(0);

        // set adapter
        adapter = new PhotoGridAdapter(this);
        recyclerView.setAdapter(adapter);

        // preload
        FixedPreloadSizeProvider sizeProvider = new FixedPreloadSizeProvider(imageSize, imageSize);
        RecyclerViewPreloader preloader = new RecyclerViewPreloader(Glide.with(this), adapter, sizeProvider, preloadCount);

        // set items
        if (photos != null) {
            adapter.setPhotos(photos);
        }

        // check state restore
        if (savedInstanceState != null) {
            // Restores the first visible position saved by onSaveInstanceState; getInt yields 0 if
            // the key is absent.
            int index = savedInstanceState.getInt("state_position_index");
            recyclerView.scrollToPosition(index);
        }

        // load the photo list
        adapter.setPhotos(PhotoLoader.getInstance().getPhotos());
        // The loader's current list is shown first, and only then does this fragment become the
        // listener that receives later loads.
        PhotoLoader.getInstance().setListener(this);
        PhotoLoader.getInstance().registerObserver(appContext);

        return rootView;
    }

    public void setListener(PhotoSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPhotosLoaded(ArrayList photos) {
        // The list is stored even when the UI update is skipped, so a later onCreateView can hand
        // it to the new adapter.
        this.photos = photos;

        // Skips the update when the activity is gone or finishing, or when onCreateView has not
        // yet made the adapter.
        if (activity != null && !activity.isFinishing() && adapter != null) {
            activity.runOnUiThread(new AdapterUpdateRunnable(this));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // recyclerView is null before onCreateView; then no position is saved, and a restore
        // starts at 0.
        if (recyclerView != null) {
            outState.putInt("state_position_index", layoutManager.findFirstVisibleItemPosition());
        }
    }
}
