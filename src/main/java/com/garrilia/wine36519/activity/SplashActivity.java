/*
 * Shows a full-screen, three-page image pager as a first-run guide, with a row of dot indicators
 * that follows the current page. initViewPager must run before initPoint, because the dots are
 * counted from the page list it builds. The confirm button appears only on the last page. Tapping
 * it opens MainActivity, writes the is_first_start_app preference as true and closes this screen.
 */
package com.garrilia.wine36519.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrilia.wine36519.R;
import com.garrilia.wine36519.adapter.SplashAdapter;
import com.garrilia.wine36519.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.vp_splash)
    ViewPager vpSplash;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Pages, dot views and image ids run in parallel: index i in each refers to the same page.
     * iv_point is only a loop temporary.
     */
    private List<View> viewList;
    private ImageView iv_point, ivPointArray[];
    private int[] imageIdArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar so the pages fill the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager
                .LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // Fills the @BindView fields. They are null before this call, so the listener and pager
        // setup must come after it.
        ButterKnife.bind(this);

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                // CLEAR_TOP removes any activities above an existing MainActivity in the task
                // instead of stacking a new one on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // The preference is written only when the guide is left through this button.
                PreferencesUtils.putBoolean(SplashActivity.this, "is_first_start_app", true);
                finish();
            }
        });

        initViewPager();
        initPoint();
    }

    private void initPoint() {
        // One dot per page, with width, height and right margin all taken from dimen_20.
        ivPointArray = new ImageView[viewList.size()];
        for (int i = 0, length = viewList.size(); i < length; i++) {
            iv_point = new ImageView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) getResources()
                    .getDimension(R.dimen.dimen_20), (int) getResources().getDimension(R.dimen
                    .dimen_20));
            lp.setMargins(0, 0, (int) getResources()
                    .getDimension(R.dimen.dimen_20), 0);
            iv_point.setLayoutParams(lp);
            ivPointArray[i] = iv_point;
            // The first dot starts enabled to match the pager's initial page 0.
            if (i == 0) {
                iv_point.setBackgroundResource(R.drawable.point_bg_enable);
            } else {
                iv_point.setBackgroundResource(R.drawable.point_bg_normal);

            }
            llPoint.addView(ivPointArray[i]);
        }
    }

    private void initViewPager() {
        imageIdArray = new int[]{
                R.mipmap.ic_splash_1,
                R.mipmap.ic_splash_2,
                R.mipmap.ic_splash_3
        };

        viewList = new ArrayList<>();
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ImageView image;
        // Each image is set as the view's background, which fills the view's bounds. The scale
        // type affects only a foreground drawable.
        for (int anImageIdArray : imageIdArray) {
            image = new ImageView(this);
            image.setLayoutParams(mParams);
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            image.setBackgroundResource(anImageIdArray);
            viewList.add(image);
        }

        vpSplash.setAdapter(new SplashAdapter(viewList));
        // This activity receives the page callbacks that keep the dots and the button in step.
        vpSplash.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int
            positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Enables the selected dot and resets every other one. For example, position 2 of 3
        // enables dot 2 and sets dots 0 and 1 to normal.
        for (int i = 0, length = imageIdArray.length; i < length; i++) {
            ivPointArray[position].setBackgroundResource(R.drawable.point_bg_enable);
            if (position != i) {
                ivPointArray[i].setBackgroundResource(R.drawable.point_bg_normal);

            }
        }

        // The button shows only on the last page (index 2 with three images) and hides again if
        // the user swipes back.
        if (position == imageIdArray.length - 1) {
            tvSure.setVisibility(View.VISIBLE);
        } else {
            tvSure.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
