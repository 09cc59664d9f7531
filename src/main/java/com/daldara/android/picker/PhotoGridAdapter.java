/*
 * Shows the device photos in a RecyclerView and keeps one selected, tracked through the owner's
 * selectedPhotoId and imageView fields. Binding loads each photo's getServer() value through
 * Glide, tags the view with its Photo for PhotoClickListener and re-applies the selection.
 * selectPhoto moves the selection and notifies the owner's listener. setPhotos keeps the caller's
 * list reference, and the same getServer() models feed Glide preloading.
 */
package com.daldara.android.picker;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.daldara.android.blur.ToastHelper;
import com.daldara.android.photo.api.Photo;
import com.daldara.android.widget.SquareImageView;
import com.shamble.instapic.R;

import java.util.Collections;
import java.util.List;

class PhotoGridAdapter extends RecyclerView.Adapter implements ListPreloader.PreloadModelProvider {
    private int itemSize;
    private boolean sizeMeasured = false;
    private final LayoutInflater inflater;
    final PhotoListFragment owner;
    /**
     * Empty until setPhotos is called, so the adapter reports zero items.
     */
    private List photos = Collections.emptyList();

    public PhotoGridAdapter(PhotoListFragment owner) {
        super();
        this.owner = owner;
        inflater = LayoutInflater.from(owner.getActivity());
        itemSize = owner.appContext.getResources().getDimensionPixelOffset(
                R.dimen.small_photo_side);
    }

    /**
     * Three outcomes. A view that is already selected is left alone. A click on a view with no
     * drawable yet only shows a toast. Otherwise the previous view is deselected, and this one is
     * selected and reported. Binding passes showToast false, so it can select a view whose image
     * is still loading.
     */
    final void selectPhoto(Photo photo, SquareImageView view,
                           boolean showToast) {
        if (view.isSelected()) {
        } else if (showToast && view.getDrawable() == null) {
            ToastHelper.show(owner.appContext,
                    R.string.share_image_can_not_load);
        } else {
            if (owner.imageView != null) {
                owner.imageView.setSelected(false);
            }
            // Binding compares the photo id, not a position, with getPhotoId.
            owner.selectedPhotoId = photo.getPhotoId();
            owner.imageView = view;
            owner.imageView.setSelected(true);
            if (owner.listener != null) {
                owner.listener.onPhotoSelected(photo);
            }
        }
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                      int position) {
        return createPhotoViewHolder(viewGroup, position);
    }

    public RequestBuilder loadPhoto(Photo photo) {
        return Glide.with(owner).load(photo.getServer());
    }

    @Override
    public RequestBuilder getPreloadRequestBuilder(Object obj) {
        return loadPhoto((Photo) obj);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder
                                         holder, int position) {
        bindPhoto((PhotoViewHolder) holder, position);
    }

    public void bindPhoto(PhotoViewHolder holder, int index) {
        Photo photo = (Photo) photos.get(index);
        Glide.with(owner).load(photo.getServer())
                .into(holder.imageView);
        holder.imageView.setTag(R.id.glide_tag_id, photo);
        holder.imageView.setOnClickListener(new PhotoClickListener(this));
        // A negative selectedPhotoId means nothing has been chosen yet, so the first bound photo
        // is selected and reported. That sets the id and stops later binds from doing the same;
        // afterwards only the view with the matching id is marked.
        if (owner.selectedPhotoId < 0) {
            selectPhoto(photo, holder.imageView, false);
        } else if (owner.selectedPhotoId == photo.getPhotoId()) {
            holder.imageView.setSelected(true);
        } else {
            holder.imageView.setSelected(false);
        }
    }

    public void setPhotos(List photos) {
        // Keeps the caller's list itself rather than a copy; changes to it reach the view only
        // after notifyDataSetChanged.
        this.photos = photos;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return -1;
    }

    public PhotoViewHolder createPhotoViewHolder(
            ViewGroup viewGroup, int position) {
        View view = inflater.inflate(R.layout.item_photo_grid, viewGroup,
                false);
        // Same one-time cap as the background grid: the cell side becomes at most the owner's root
        // height minus two grid margins, for example 300 - 2 * 10 = 280.
        if (!sizeMeasured) {
            int maxHeight = owner.rootView.getHeight()
                    - owner.getResources().getDimensionPixelOffset(
                    R.dimen.grid_margin) * 2;
            if (maxHeight < itemSize) {
                itemSize = maxHeight;
            }
            sizeMeasured = true;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = itemSize;
        params.height = itemSize;
        return new PhotoViewHolder(view);
    }

    @Override
    public List getPreloadItems(int index) {
        // Single-item slice for the preloader; an index at or past the size makes subList throw.
        return photos.subList(index, index + 1);
    }
}
