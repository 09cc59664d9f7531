/*
 * Horizontal strip of background choices: two built-in drawables seeded in the constructor, plus a
 * bitmap slot at index 0 that onBitmapReady fills. The fragment owns the list and the selection
 * fields, and BackgroundAdapter reads and writes selectedType and selectedId. Each list change is
 * pushed to the adapter through setBackgrounds. onBitmapReady either updates the list directly or
 * defers to PaletteCallback, which also maintains a colour slot at index 1.
 */
package com.daldara.android.picker;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.util.FixedPreloadSizeProvider;
import com.daldara.android.background.BackgroundSpec;
import com.daldara.android.background.BackgroundType;
import com.shamble.instapic.R;

import java.util.ArrayList;

public class BackgroundFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private boolean usePalette = false;
    /**
     * Selection state shared with BackgroundAdapter. It starts on the bitmap type, so the bitmap
     * entry becomes selected as soon as it is bound.
     */
    BackgroundType selectedType = BackgroundType.Bitmap;
    int selectedId = 0;
    private int imageSize;
    ArrayList backgrounds = new ArrayList(4);
    BackgroundAdapter backgroundAdapter;
    BackgroundSelectListener listener;

    public static BackgroundFragment newInstance() {
        return new BackgroundFragment();
    }

    public BackgroundFragment() {
        super();
        backgrounds.add(new BackgroundSpec(R.drawable.bg_white));
        backgrounds.add(new BackgroundSpec(R.drawable.bg_black));
    }

    public void refresh() {
        if (backgroundAdapter != null) {
            backgroundAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            imageSize = bundle.getInt("image_size");
        } else {
            Resources resources = getResources();
            imageSize = resources.getDimensionPixelSize(R.dimen.small_photo_side);
        }
        rootView = inflater.inflate(R.layout.fragment_backgroud, null);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.bg_rv_list);
        Resources resources = getResources();
        int grid_margin = resources.getDimensionPixelOffset(R.dimen.grid_margin);
        // Number of items that fit across the screen. For example, a width of 1080 with imageSize
        // 200 and margin 10 gives 1080 / 220 = 4.
        int spanCount = resources.getDisplayMetrics().widthPixels
                / (imageSize + grid_margin * 2);
        layoutManager = new LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingDecoration(this, grid_margin));
        recyclerView.setRecyclerListener(new BackgroundRecycledListener(this));
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The pool holds twice the items that fit on one screen. For example, 4 across times 1920
        // / 200 = 9 rows gives 72 views for view type 0, and with a cache size of 0, off-screen
        // views go straight to that pool.
        int size = 2 * spanCount * (metrics.heightPixels / imageSize);
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, size);
        recyclerView.setItemViewCacheSize(0);

        backgroundAdapter = new BackgroundAdapter(this);
        backgroundAdapter.setBackgrounds(backgrounds);
        recyclerView.setAdapter(backgroundAdapter);

        new FixedPreloadSizeProvider(imageSize, imageSize);
        if (savedInstanceState != null) {
            int position = savedInstanceState.getInt("state_position_index");
            recyclerView.scrollToPosition(position);
        }
        return rootView;
    }

    public void onBitmapReady(Bitmap old, Bitmap newBmp) {
        if (usePalette) {
            Palette.generateAsync(newBmp, new PaletteCallback(this, newBmp));
        } else {
            // Keeps a single bitmap entry at the front: it is replaced if present and otherwise
            // inserted. From [white, black] the first call gives [bitmap, white, black], and later
            // calls swap only index 0.
            if (((BackgroundSpec) backgrounds.get(0)).getType() == BackgroundType.Bitmap) {
                backgrounds.set(0, new BackgroundSpec(newBmp));
            } else {
                backgrounds.add(0, new BackgroundSpec(newBmp));
            }
            if (backgroundAdapter != null) {
                backgroundAdapter.setBackgrounds(backgrounds);
            }
        }
    }

    public void setListener(BackgroundSelectListener listener) {
        this.listener = listener;
    }

}
