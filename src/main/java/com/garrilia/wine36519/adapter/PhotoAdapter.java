/*
 * Shows a grid of local photo files, followed by one camera cell while fewer than count photos are
 * present. Tapping a photo calls CommentActivity.previewPhoto with the path list, the photo's
 * index and parentPosition. Tapping the camera cell sends a Message through the supplied handler.
 * That message carries this adapter and its list, so the host can add photos and then call
 * setPhotoPaths. parentPosition tells the host which outer item this adapter belongs to.
 */
package com.garrilia.wine36519.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.order.CommentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    public static final int ITEM_TYPE_CAMERA = 100;
    public static final int ITEM_TYPE_PHOTO = 101;
    private ArrayList<String> photoPaths = new ArrayList<>();
    private ArrayList<String> Paths = new ArrayList<>();
    private LayoutInflater inflater;
    private Context mContext;
    private Handler handler;
    /**
     * The maximum number of photos. When photoPaths reaches exactly this size, the camera cell
     * disappears.
     */
    private int count;
    private int parentPosition;

    public PhotoAdapter(Context mContext, ArrayList<String> photoPaths, int count, Handler handler, int position) {
        this.photoPaths = photoPaths;
        this.parentPosition = position;
        this.mContext = mContext;
        this.count = count;
        this.inflater = LayoutInflater.from(mContext);
        this.handler = handler;
    }

    public void setPhotoPaths(ArrayList<String> photoPaths) {
        this.photoPaths = photoPaths;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The camera cell can only be the slot just past the last photo, and only while the list
        // is not full. Example: with count 9 and 3 photos, positions 0 to 2 are photos and
        // position 3 is the camera.
        if (position == photoPaths.size() && count != photoPaths.size()) {
            return ITEM_TYPE_CAMERA;
        } else {
            return ITEM_TYPE_PHOTO;
        }
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView;
        // Both view types use the same layout. The bind step alone tells a photo cell from the
        // camera cell.
        itemView = inflater.inflate(R.layout.item_with_delete_photo, parent, false);
        return new PhotoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, final int position) {
        Paths = new ArrayList<>();
        Paths.addAll(photoPaths);
        if (getItemViewType(position) == ITEM_TYPE_PHOTO) {
            // Entries are local file paths, turned into file URIs for Glide.
            Uri uri = Uri.fromFile(new File(photoPaths.get(position)));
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
                    // Preview only works when the host context is a CommentActivity. In any other
                    // host, tapping a photo does nothing.
                    if (mContext instanceof CommentActivity) {
                        ((CommentActivity) mContext).previewPhoto(PhotoAdapter.this, photoPaths, position, parentPosition);
                    }
                }
            });
        } else {
            holder.llAdd.setVisibility(View.VISIBLE);
            holder.ivPhoto.setImageResource(R.mipmap.ic_camera);
            holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // let the host pick photos for this adapter
                    Message msg = new Message();
                    Map<String, Object> map = new HashMap<>();
                    map.put("photoPaths", photoPaths);
                    map.put("adapter", PhotoAdapter.this);
                    map.put("position", parentPosition);
                    msg.obj = map;
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example: with count 9, 3 photos give 4 items and 9 photos give 9. A list larger than
        // count still gets a camera cell added.
        return count == photoPaths.size() ? photoPaths.size() : photoPaths.size() + 1;
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivPhoto;
        private LinearLayout llAdd;

        public PhotoViewHolder(final View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            // The scale type and grey background are set once per holder, so every cell of both
            // types gets them.
            ivPhoto.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ivPhoto.setBackgroundResource(R.color.gray_ED);
            llAdd = (LinearLayout) itemView.findViewById(R.id.ll_add);
        }
    }

}
