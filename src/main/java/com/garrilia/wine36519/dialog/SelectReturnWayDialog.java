/*
 * Shows a centered dialog, 80% of the screen width, offering two return options whose buttons both
 * call one listener given to the Builder. setListener must be called before create() or show(),
 * because the listener is read while the buttons are wired. show() builds and displays in one
 * step. The listener can close the dialog through dismiss(), which acts on the last dialog this
 * Builder created.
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

public class SelectReturnWayDialog extends Dialog {

    public SelectReturnWayDialog(Context context) {
        super(context);
    }

    public SelectReturnWayDialog(Context context, int theme) {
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
        public SelectReturnWayDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final SelectReturnWayDialog dialog = new SelectReturnWayDialog(context, R.style.MyChoiceDialog);
            View layout = inflater.inflate(R.layout.dialog_select_return_way, null);
            dialog.getWindow().setContentView(layout);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            // The width is the display's pixel width times 0.8, truncated, so 1080 px gives 864
            // px.
            lp.width = (int) (dm.widthPixels * 0.8);
            dialog.getWindow().setAttributes(lp);

            // Both buttons share the listener, so it has to tell them apart by the clicked view's
            // id.
            layout.findViewById(R.id.button1).setOnClickListener(listener);
            layout.findViewById(R.id.button2).setOnClickListener(listener);

            mDialog = dialog;
            return dialog;
        }

        public void setListener(View.OnClickListener listener) {
            this.listener = listener;
        }

        /**
         * Safe to call before any dialog exists, since it checks mDialog for null first.
         */
        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public SelectReturnWayDialog show() {
            SelectReturnWayDialog create = create();
            create.show();
            mDialog = create;
            return create;
        }
    }
}
