/*
 * Builds a centered dialog, 80% of the screen width, whose call view sends its clicks to a
 * listener supplied to the Builder. setListener has to run before create() or show(), because the
 * listener is read only once, while the layout is wired. show() creates and displays in one step.
 * The listener can close the dialog through the Builder's dismiss(), which acts on the last dialog
 * created.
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

public class CustomServiceDialog extends Dialog {

    public CustomServiceDialog(Context context) {
        super(context);
    }

    public CustomServiceDialog(Context context, int theme) {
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
        public CustomServiceDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomServiceDialog dialog = new CustomServiceDialog(context, R.style.MyChoiceDialog);
            View layout = inflater.inflate(R.layout.dialog_custom_service, null);
            dialog.getWindow().setContentView(layout);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            // 80% of the display width in pixels, e.g. 720 px becomes 576 px.
            lp.width = (int) (dm.widthPixels * 0.8);
            dialog.getWindow().setAttributes(lp);

            // The listener is read now; calling setListener later does not reach a dialog already
            // built, and passing null leaves the view with no click handler.
            layout.findViewById(R.id.call).setOnClickListener(listener);

            mDialog = dialog;
            return dialog;
        }

        public void setListener(View.OnClickListener listener) {
            this.listener = listener;
        }

        /**
         * Does nothing before the first create() or show(), since mDialog is still null.
         */
        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public CustomServiceDialog show() {
            CustomServiceDialog create = create();
            create.show();
            mDialog = create;
            return create;
        }
    }
}
