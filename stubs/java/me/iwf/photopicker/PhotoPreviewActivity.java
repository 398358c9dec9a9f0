/*
 * Stand-in for PhotoPicker's preview screen: one photo at a time with "删除" and "完成"; the result
 * is the list of photos left.
 */
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * One photo at a time with plain buttons and no swiping, unlike PhotoPicker's pager screen; its
 * delete removes the photo with no undo or confirmation, and back or the finish button returns the
 * remaining list.
 */
public class PhotoPreviewActivity extends Activity {
    private ArrayList<String> photos;
    private int current;
    private ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photos = getIntent().getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
        current = getIntent().getIntExtra(PhotoPreview.EXTRA_CURRENT_ITEM, 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        image = new ImageView(this);
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button delete = new Button(this);
        delete.setText("删除");
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photos.remove(current);
                if (photos.isEmpty()) {
                    done();
                    return;
                }
                current = Math.min(current, photos.size() - 1);
                show();
            }
        });
        root.addView(delete);
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        root.addView(done);
        setContentView(root);
        show();
    }

    private void show() {
        image.setImageBitmap(BitmapFactory.decodeFile(photos.get(current)));
    }

    private void done() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, photos));
        finish();
    }

    @Override
    public void onBackPressed() {
        done();
    }
}
