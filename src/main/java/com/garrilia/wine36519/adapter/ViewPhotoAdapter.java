/*
 * Shows each image name as a fixed-size, square, centre-cropped ImageView in a RecyclerView. Each
 * bind loads the picture through Universal Image Loader's shared instance from BASE_IMAGE_URL with
 * the name appended. The name list belongs to the caller and is read by position, and rows have no
 * click handling.
 */
package com.garrilia.wine36519.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garrilia.wine36519.R;
import com.garrilia.wine36519.application.ApplicationParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Read-only grid of photos. Each name is a path relative to the server's image folder.
 */
public class ViewPhotoAdapter extends RecyclerView.Adapter<ViewPhotoAdapter.ViewPhotoViewHolder> {
    private Context context;
    private List<String> imageNames;

    public ViewPhotoAdapter(Context context, List<String> imageNames) {
        this.context = context;
        this.imageNames = imageNames;
    }

    @Override
    public ViewPhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        // getDimension returns pixels, cut to an int here; using the same value for width and
        // height makes every cell square, with a 4 px margin on each side.
        int size = (int) context.getResources().getDimension(R.dimen.dimen_100);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(4, 4, 4, 4);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewPhotoViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewPhotoViewHolder holder, int position) {
        // The name is appended directly, with no separator added. ImageLoader must be initialised
        // with a configuration before the first bind.
        ImageLoader.getInstance().displayImage(ApplicationParams.BASE_IMAGE_URL + imageNames.get(position), (ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return imageNames.size();
    }

    static class ViewPhotoViewHolder extends RecyclerView.ViewHolder {
        ViewPhotoViewHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
