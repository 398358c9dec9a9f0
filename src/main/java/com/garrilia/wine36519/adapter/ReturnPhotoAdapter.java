/*
 * Shows picked photo file paths as thumbnails, followed by one camera tile while the number picked
 * differs from count. getItemCount and getItemViewType both compare photoPaths.size() with count,
 * so the extra tile sits at position size only while the limit is not reached. Taps call back into
 * the context only when it is a SaleReturnActivity: a photo tap opens preview at its index, and
 * the camera tile asks to pick a photo. The adapter keeps the list passed in, so changes the
 * caller makes appear after a notify.
 */
package com.garrilia.wine36519.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.order.SaleReturnActivity;

import java.io.File;
import java.util.ArrayList;

public class ReturnPhotoAdapter extends RecyclerView.Adapter<ReturnPhotoAdapter.PhotoViewHolder> {

    private LayoutInflater inflater;
    private ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Rebuilt as a copy of photoPaths on every bind.
     */
    private ArrayList<String> Paths = new ArrayList<>();
    /**
     * Maximum number of photos; when photoPaths.size() equals it, the camera tile is dropped.
     */
    private int count;
    private Context mContext;

    /**
     * View types returned by getItemViewType; both use the same layout, and binding tells them
     * apart.
     */
    public static final int ITEM_TYPE_CAMERA = 100;
    public static final int ITEM_TYPE_PHOTO = 101;

    public ReturnPhotoAdapter(Context mContext, ArrayList<String> photoPaths, int count) {
        this.photoPaths = photoPaths;
        this.mContext = mContext;
        this.count = count;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with count 3 and 2 paths, position 2 is CAMERA; with 3 paths, every
        // position is PHOTO.
        return position == photoPaths.size() && count != photoPaths.size() ? ITEM_TYPE_CAMERA : ITEM_TYPE_PHOTO;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_with_delete_photo, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, final int position) {
        Paths = new ArrayList<>();
        Paths.addAll(photoPaths);
        if (getItemViewType(position) == ITEM_TYPE_PHOTO) {
            // Loads the local file as a 100x100 centre-cropped thumbnail, showing a placeholder
            // while loading and a broken-image icon on failure.
            Uri uri = Uri.fromFile(new File((String) photoPaths.get(position)));
            Glide.with(mContext)
                    .load(uri)
                    .centerCrop()
                    .thumbnail(0.1f)
                    .override(100, 100)
                    .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                    .error(R.drawable.__picker_ic_broken_image_black_48dp)
                    .into(holder.ivPhoto);
            holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mContext instanceof SaleReturnActivity) {
                        ((SaleReturnActivity) mContext).previewPhoto(photoPaths,position);
                    }
                }
            });
        }else {
            // Shows the add overlay and the camera icon for the extra tile.
            holder.llAdd.setVisibility(View.VISIBLE);
            holder.ivPhoto.setImageResource(R.mipmap.ic_camera);
            holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mContext instanceof SaleReturnActivity) {
                        ((SaleReturnActivity) mContext).pickPhoto();
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // For example, count 9 with 4 paths gives 5 items, and 9 paths give 9 items.
        return count == photoPaths.size() ? photoPaths.size() : photoPaths.size() + 1;
    }


    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivPhoto;
        private LinearLayout llAdd;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            // Scale type and gray background are set once per holder, so every tile, photo or
            // camera, starts with them before Glide loads a photo.
            ivPhoto.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ivPhoto.setBackgroundResource(R.color.gray_ED);
            llAdd=itemView.findViewById(R.id.ll_add);
        }

    }

}
