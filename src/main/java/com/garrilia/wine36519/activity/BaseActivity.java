/*
 * Wraps each subclass layout inside a shared frame that holds a title bar with back, title,
 * right-text and "other" (text or image) controls, then installs that frame as the window content.
 * Every setContentView overload funnels into the five-argument form, which fills the defaults: no
 * back button, no title, no click handler and empty right text. The title-bar view fields are
 * assigned only inside that form, so setRightText, setOtherText, setOtherImg and setTitle must be
 * called after it. onBack sends taps to the OtherClick handler that was passed in, or finishes the
 * activity when none was given. setImmerseLayout makes the status bar translucent and pads a view
 * by the status bar height.
 */
package com.garrilia.wine36519.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrilia.wine36519.R;

public class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";
    /**
     * Optional handler for back and other-control taps. When it is null, back just finishes the
     * activity and other taps are ignored.
     */
    private OtherClick otherClick;
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvOther;
    private ImageView ivOther;
    private RelativeLayout titleBar;


    private TextView tvRightText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutId) {
        // The plain form asks for no back button and no title, so the whole title bar is hidden.
        setContentView(layoutId, false, false);
    }

    public void setContentView(int layoutId, boolean creatBack) {
        // Shows the title by default, and back visibility follows creatBack.
        setContentView(layoutId, creatBack, true);
    }

    public void setContentView(int layoutId, boolean creatBack, boolean creatTitle) {
        setContentView(layoutId, creatBack, creatTitle, null);
    }

    public void setContentView(int layoutId, boolean creatBack, boolean creatTitle,
                               Activity otherClick) {
        // Empty right text keeps the right-hand label hidden.
        setContentView(layoutId, creatBack, creatTitle, otherClick, "");
    }

    public void setContentView(int layoutId, boolean creatBack, boolean creatTitle,
                               Activity otherClick, String rightText) {
        // The shared frame is inflated first. Its title-bar views are looked up and stored here so
        // the setters below can change them later.
        View childView = View.inflate(this, R.layout.activity_base, null);
        ivBack = (ImageView) childView.findViewById(R.id.iv_back);
        tvTitle = (TextView) childView.findViewById(R.id.tv_title);
        tvOther = (TextView) childView.findViewById(R.id.tv_other);
        ivOther = (ImageView) childView.findViewById(R.id.iv_other);
        titleBar = childView.findViewById(R.id.title_bar);

        tvRightText = childView.findViewById(R.id.tv_right_text);

        // The activity passed in must implement OtherClick or be null. Otherwise this cast throws
        // ClassCastException.
        this.otherClick = (OtherClick) otherClick;

        // Back and title are only ever made visible here, never hidden. When a flag is false they
        // keep the visibility declared in the frame layout.
        if (creatBack) {
            ivBack.setVisibility(View.VISIBLE);
        }
        if (creatTitle) {
            tvTitle.setVisibility(View.VISIBLE);
        }
        // With neither back nor title requested, the whole bar is removed and the content starts
        // at the top.
        if (!creatBack && !creatTitle) {
            titleBar.setVisibility(View.GONE);
        }

        // Empty right text hides the label; otherwise it is shown with the given text.
        if (TextUtils.isEmpty(rightText)) {
            tvRightText.setVisibility(View.GONE);
        } else {
            tvRightText.setVisibility(View.VISIBLE);
            tvRightText.setText("" + rightText);
        }

        //加载具体的layout
        View contentView = View.inflate(this, layoutId, null);
        // The subclass content fills the base_content container, matching the parent in both
        // directions.
        LinearLayout llContent = (LinearLayout) childView.findViewById(R.id.base_content);
        llContent.addView(contentView, new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Installs the frame, not the bare content, as the window's view. Subclasses therefore
        // find their own views inside the frame.
        super.setContentView(childView);
    }

    /**
     * Same rule as in setContentView: null or empty text hides the label, anything else shows it.
     */
    public void setRightText(String rightText) {
        if (TextUtils.isEmpty(rightText)) {
            tvRightText.setVisibility(View.GONE);
        } else {
            tvRightText.setVisibility(View.VISIBLE);
            tvRightText.setText("" + rightText);
        }
    }

    public void setOtherText(String other) {
        // The text and image forms of the other control are mutually exclusive, so showing one
        // hides the other.
        ivOther.setVisibility(View.GONE);
        tvOther.setVisibility(View.VISIBLE);
        tvOther.setText(other);

    }

    public void setOtherImg(int id) {
        ivOther.setVisibility(View.VISIBLE);
        tvOther.setVisibility(View.GONE);
        ivOther.setImageResource(id);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Dispatches by view id. Back calls the handler's back(), or finishes when there is no
     * handler. Either other control calls otherClick() only when a handler exists. Any other id
     * does nothing.
     */
    public void onBack(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_back:
                if (otherClick != null) {
                    otherClick.back();
                } else {
                    finish();
                }
                break;
            case R.id.tv_other:
            case R.id.iv_other:
                if (otherClick != null) {
                    otherClick.otherClick();
                }
                break;
        }
    }

    /**
     * Callbacks that a host activity implements and passes to setContentView to take over back and
     * other-control taps.
     */
    public interface OtherClick {
        public abstract void otherClick();

        public abstract void back();
    }


    /**
     * 沉浸式必须要加的代码
     */
    protected void setImmerseLayout(View contentView) {
        // A translucent status bar needs API 19 or later. Older devices get neither the flag nor
        // the padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager
                    .LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            Context context = getBaseContext();
            //设置状态栏高度
            int statusHeight = getStatusBarHeight(context);
            // Top padding equal to the status bar height keeps the content below the translucent
            // bar. The left, right and bottom padding are reset to zero.
            contentView.setPadding(0, statusHeight, 0, 0);
        }
    }

    /**
     * @return Returns the status bar height
     */
    private int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks the height up by name in the platform's own dimen resources. If the resource is
        // missing, the id is 0 and the method returns 0, giving no padding.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
