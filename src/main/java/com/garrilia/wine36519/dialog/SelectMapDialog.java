/*
 * Shows a full-width bottom sheet of map-app choices. An option is made visible only when
 * AppUtils.isAvailable finds the matching package on the device. Both options send their clicks to
 * one listener set on the Builder before create() or show(). The listener can close the sheet
 * through the Builder's dismiss(), which acts on the last dialog created.
 */
package com.garrilia.wine36519.dialog;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.garrilia.wine36519.R;
import com.garrilia.wine36519.utils.AppUtils;

public class SelectMapDialog extends Dialog {

    public SelectMapDialog(Context context) {
        super(context);
    }

    public SelectMapDialog(Context context, int theme) {
        super(context, theme);
    }


    public static class Builder {
        private Context context;
        private View.OnClickListener listener;
        private Dialog mDialog;

        public Builder(Context context) {
            this.context = context;
        }

        @TargetApi(Build.VERSION_CODES.M)
        public SelectMapDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final SelectMapDialog dialog = new SelectMapDialog(context, R.style.MyChoiceDialog);
            View layout = inflater.inflate(R.layout.dialog_select_map, null);
            dialog.getWindow().setContentView(layout);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);
            TextView tvAMap = (TextView) layout.findViewById(R.id.tv_amap);
            TextView tvBdMap = (TextView) layout.findViewById(R.id.tv_bd_map);
            // This view belongs with the tvAMap option; the two are made visible together.
            View viewAMap = layout.findViewById(R.id.view_amap);


            // These checks only ever make views visible, so an option whose package is not found
            // keeps the visibility given in the layout.
            boolean isBdMap = AppUtils.isAvailable(context, "com.baidu.BaiduMap");// 判断是否存在百度地图App
            if (isBdMap) {
                tvBdMap.setVisibility(View.VISIBLE);
            }
            boolean isAMap = AppUtils.isAvailable(context, "com.autonavi.minimap");// 判断是否存在高德地图App
            if (isAMap) {
                tvAMap.setVisibility(View.VISIBLE);
                viewAMap.setVisibility(View.VISIBLE);
            }

            // Listeners are attached whether or not the options were made visible; the listener
            // has to distinguish the two by the clicked view's id.
            tvAMap.setOnClickListener(listener);
            tvBdMap.setOnClickListener(listener);

            mDialog = dialog;
            return dialog;
        }

        public void setListener(View.OnClickListener listener) {
            this.listener = listener;
        }

        /**
         * Does nothing until create() or show() has run.
         */
        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public SelectMapDialog show() {
            SelectMapDialog create = create();
            create.show();
            mDialog = create;
            return create;
        }
    }
}
