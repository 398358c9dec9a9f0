/*
 * Draws a horizontal strip of member avatars joined by thin colour bars. The constructor inflates
 * the layout and keeps its two rows, and initView then appends to them. initView walks the list
 * from last to first. Each member gets a 60dp image in the image row. Every member except the last
 * one in the list also gets a 5px bar in the text row, so the bars sit under the gaps between
 * images. Each bar is grey when that member's level is above the current user's level, and is
 * otherwise coupon-coloured.
 */
package com.garrilia.wine36519.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.Member;

import java.util.List;

public class ProgressBar extends RelativeLayout {
    private Context mContext;
    private LinearLayout layout, layoutText;
    private static final String TAG = "ProgressBar";

    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Both rows must exist before initView runs, because it adds views to them without null
        // checks.
        LayoutInflater.from(context).inflate(R.layout.my_progressbar, this);
        layout = (LinearLayout) findViewById(R.id.image_layout);
        layoutText = (LinearLayout) findViewById(R.id.text_layout);
    }

    private int tempLeft = 0;

    public void initView(List<Member> users) {
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        Log.d(TAG, "width        " + width);
        // Going backwards makes the last member in the list the leftmost image; an empty list adds
        // nothing.
        for (int i = users.size() - 1; i >= 0; i--) {
            ImageView imageView = new ImageView(mContext);
            Log.d(TAG, ApplicationParams.BASE_IMAGE_URL + users.get(i).getIcon());
            ImageLoader.getInstance().displayImage(ApplicationParams.BASE_IMAGE_URL + users.get(i).getIcon(), imageView);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.dimen_60), (int) getResources().getDimension(R.dimen.dimen_60));
            Log.d(TAG, "i=    " + i);
            // Only the first image placed gets a fixed 100px inset, which also covers a one-member
            // list without dividing by zero.
            if (i == users.size() - 1) {
                lp.leftMargin = 100;
            } else if (users.get(0).getAmount() != 0) {
                // Spreads the remaining images across the screen width minus 200px, using integer
                // division; for example, width 1080, image 180 and four users give
                // (1080-200-180)/3-180 = 233-180 = 53. If the first member's amount is zero, the
                // margin stays 0.
                lp.leftMargin = (width - 200 - lp.width) / (users.size() - 1) - lp.width;
                Log.d(TAG, "i = " + i + "  " + lp.leftMargin);
            }
            imageView.setLayoutParams(lp);
            layout.addView(imageView);


            TextView textView = new TextView(mContext);
            // The bar is as wide as the image plus its margin, so it spans the gap to its left.
            LinearLayout.LayoutParams textLayout = new LinearLayout.LayoutParams(lp.leftMargin + lp.width, 5);

            if (i < users.size() - 1) {
                // The first bar starts at the centre of the first image, which is half its width
                // past the 100px inset.
                if (i == users.size() - 2) {
                    Log.d(TAG, "tempLeft" + tempLeft);
                    textLayout.setMargins(lp.width / 2 + 100, 0, 0, 0);
                } else {
                    textLayout.setMargins(0, 0, 0, 0);
                }
                textView.setLayoutParams(textLayout);

                Log.d(TAG, "level  " + MyApplication.getInstance().getUser_2().getLevel());
                // Compares against the level of the user held by MyApplication.
                if (users.get(i).getLevel() > MyApplication.getInstance().getUser_2().getLevel()) {
                    textView.setBackgroundColor(getResources().getColor(R.color.gray_B0));
                } else {
                    Log.d(TAG, "change background color");
                    textView.setBackgroundColor(getResources().getColor(R.color.bg_coupon));
                }
                layoutText.addView(textView);
            }
        }


    }
}
