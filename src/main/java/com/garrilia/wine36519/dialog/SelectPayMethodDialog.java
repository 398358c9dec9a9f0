/*
 * Shows a centered payment-method dialog, 80% of the screen width, with up to four buttons that
 * share one listener. The isEWalletPay flag from the constructor decides whether button3 stays in
 * the layout, and button4 is always removed. The listener is read during create(), so setListener
 * has to come first. show() creates and displays, and dismiss() closes the last dialog created.
 */
package com.garrilia.wine36519.dialog;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.garrilia.wine36519.R;

public class SelectPayMethodDialog extends Dialog {

    public SelectPayMethodDialog(Context context) {
        super(context);
    }

    public SelectPayMethodDialog(Context context, int theme) {
        super(context, theme);
    }


    public static class Builder {
        private Context context;
        private View.OnClickListener listener;
        private Dialog mDialog;
        private boolean isEWalletPay;
        private boolean isUnderline;

        public Builder(Context context, boolean isEWalletPay, boolean isUnderline) {
            this.context = context;
            this.isEWalletPay = isEWalletPay;
            this.isUnderline = isUnderline;
        }

        @TargetApi(Build.VERSION_CODES.M)
        public SelectPayMethodDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final SelectPayMethodDialog dialog = new SelectPayMethodDialog(context, R.style.MyChoiceDialog);
            View layout = inflater.inflate(R.layout.dialog_select_pay_method, null);
            dialog.getWindow().setContentView(layout);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            // 80% of the display width in pixels, e.g. 1440 px gives 1152 px.
            lp.width = (int) (dm.widthPixels * 0.8);
            dialog.getWindow().setAttributes(lp);

            // When the flag is false, button3 is GONE, so it takes no space and receives no
            // clicks.
            if (!isEWalletPay) {
                layout.findViewById(R.id.button3).setVisibility(View.GONE);
            }
            // Hidden in every case, so although a listener is set below, button4 is never
            // clickable.
            layout.findViewById(R.id.button4).setVisibility(View.GONE);
            // Every button gets the same listener, which has to branch on the clicked view's id to
            // pick the payment method.
            layout.findViewById(R.id.button1).setOnClickListener(listener);
            layout.findViewById(R.id.button2).setOnClickListener(listener);
            layout.findViewById(R.id.button3).setOnClickListener(listener);
            layout.findViewById(R.id.button4).setOnClickListener(listener);

            mDialog = dialog;
            return dialog;
        }

        public void setListener(View.OnClickListener listener) {
            this.listener = listener;
        }

        /**
         * Closes only the dialog recorded in mDialog by the most recent create().
         */
        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public SelectPayMethodDialog show() {
            SelectPayMethodDialog create = create();
            create.show();
            mDialog = create;
            return create;
        }
    }
}
