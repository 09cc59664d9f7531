/*
 * Shows the background choices in a RecyclerView and keeps one of them marked as selected.
 * setBackgrounds copies the fragment's list into the adapter's own list. Binding draws each item
 * by its type, attaches a BackgroundClickListener and re-applies the selection stored in the
 * fragment's selectedType and selectedId. selectBackground moves the selected state between
 * holders, writes those fields back and notifies the fragment's listener. The same BackgroundSpec
 * models also feed Glide preloading through the PreloadModelProvider methods.
 */
package com.daldara.android.picker;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.daldara.android.background.BackgroundSpec;
import com.daldara.android.background.BackgroundType;
import com.shamble.instapic.R;

import java.util.ArrayList;
import java.util.List;

class BackgroundAdapter extends RecyclerView.Adapter implements ListPreloader.PreloadModelProvider {
    private int itemSize;
    private boolean sizeMeasured = false;
    private final LayoutInflater inflater;
    final BackgroundFragment fragment;
    /**
     * Holder currently shown as selected; it is visually cleared when another item is chosen.
     */
    private BackgroundViewHolder selectedHolder;
    private ArrayList backgrounds = new ArrayList(4);

    public BackgroundAdapter(BackgroundFragment fragment) {
        super();
        this.fragment = fragment;
        inflater = LayoutInflater.from(fragment.getActivity());
        itemSize = fragment.appContext.getResources().getDimensionPixelOffset(
                R.dimen.small_photo_side);
    }

    /**
     * A click (showToast true) on the item that is already selected does nothing. Every other
     * call, including each rebind of a matching item with showToast false, deselects the previous
     * holder, records the type and resource id, and calls the listener again.
     */
    final void selectBackground(BackgroundSpec background, BackgroundViewHolder holder,
                                boolean showToast) {
        if (holder.imageView.isSelected() && showToast) {
        } else {
            if (selectedHolder != null) {
                selectedHolder.imageView.setSelected(false);
            }
            fragment.selectedId = background.getResourceId();
            fragment.selectedType = background.getType();
            selectedHolder = holder;
            selectedHolder.imageView.setSelected(true);
            if (fragment.listener != null) {
                fragment.listener.onBackgroundSelected(background);
            }
        }
    }

    @Override
    public int getItemCount() {
        return backgrounds.size();
    }

    /**
     * Single view type 0, which is the type whose recycled-view pool BackgroundFragment sizes.
     */
    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                      int position) {
        return createBackgroundViewHolder(viewGroup, position);
    }

    public RequestBuilder loadBackground(BackgroundSpec background) {
        return Glide.with(fragment).load(background);
    }

    @Override
    public RequestBuilder getPreloadRequestBuilder(Object obj) {
        return loadBackground((BackgroundSpec) obj);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder
                                         holder, int position) {
        bindBackground((BackgroundViewHolder) holder, position);
    }

    public void bindBackground(BackgroundViewHolder holder,
                               int index) {
        BackgroundSpec background = (BackgroundSpec) backgrounds.get(index);
        // Bitmaps and color drawables are set directly; only resource ids go through Glide.
        switch (background.getType()) {
            case Bitmap:
                holder.imageView.setImageBitmap(background.getBitmap());
                break;
            case Color:
                holder.imageView.setImageDrawable(background.getDrawable());
                break;
            case Resource:
                Glide.with(fragment).load(Integer.valueOf(background.getResourceId()))
                        .into(holder.imageView);
                break;
        }
        holder.imageView
                .setOnClickListener(new BackgroundClickListener(this,
                        background, holder));
        // Resource items match only when their id equals selectedId, while Bitmap and Color items
        // match on type alone. For example, with selectedType Bitmap the bitmap item is reselected
        // on every bind, and resource items are marked unselected.
        if (fragment.selectedType == background.getType()) {
            if (fragment.selectedType == BackgroundType.Resource) {
                if (fragment.selectedId == background.getResourceId()) {
                    selectBackground(background, holder, false);
                } else {
                    holder.imageView.setSelected(false);
                }
            } else {
                selectBackground(background, holder, false);
            }
        } else {
            holder.imageView.setSelected(false);
        }
    }

    public void setBackgrounds(List backgrounds) {
        // Copies the entries, so later changes to the caller's list show here only after another
        // setBackgrounds call.
        this.backgrounds.clear();
        this.backgrounds.addAll(backgrounds);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return -1;
    }

    public BackgroundViewHolder createBackgroundViewHolder(
            ViewGroup viewGroup, int position) {
        View view = inflater.inflate(R.layout.item_photo_grid, viewGroup,
                false);
        // Measured once, on the first holder: the item side is capped at the root view's height
        // minus two grid margins. For example, a height of 200 and a margin of 8 give at most 184,
        // so an itemSize of 240 shrinks to 184 for this holder and all later ones.
        if (!sizeMeasured) {
            int maxHeight = fragment.rootView.getHeight()
                    - fragment.getResources().getDimensionPixelOffset(
                    R.dimen.grid_margin) * 2;
            if (maxHeight < itemSize) {
                itemSize = maxHeight;
            }
            sizeMeasured = true;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = itemSize;
        params.height = itemSize;
        return new BackgroundViewHolder(view);
    }

    @Override
    public List getPreloadItems(int index) {

        // One-element slice for the preloader; index must be below the item count, or subList
        // throws IndexOutOfBoundsException.
        return backgrounds.subList(index, index + 1);
    }
}
