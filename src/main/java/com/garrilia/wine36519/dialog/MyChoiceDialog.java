/*
 * Shows a full-width, bottom-anchored sheet with three buttons that all report to one listener
 * given to the Builder. The listener tells the buttons apart by the clicked view's id and can
 * close the sheet through the Builder's dismiss(). setListener must be called before create() or
 * show(), since create() reads the listener when wiring the buttons. show() creates and displays
 * in one call.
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

import com.garrilia.wine36519.R;

public class MyChoiceDialog extends Dialog {

    public MyChoiceDialog(Context context) {
        super(context);
    }

    public MyChoiceDialog(Context context, int theme) {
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
        public MyChoiceDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final MyChoiceDialog dialog = new MyChoiceDialog(context, R.style.MyChoiceDialog);
            View layout = inflater.inflate(R.layout.dialog_my_choice, null);
            dialog.getWindow().setContentView(layout);
            // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height makes the dialog span
            // the bottom of the screen.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);

            // All three buttons share the same listener instance, so any per-button behaviour
            // depends on the id of the view passed to onClick.
            layout.findViewById(R.id.button1).setOnClickListener(listener);
            layout.findViewById(R.id.button2).setOnClickListener(listener);
            layout.findViewById(R.id.button3).setOnClickListener(listener);

            mDialog = dialog;
            return dialog;
        }

        public void setListener(View.OnClickListener listener) {
            this.listener = listener;
        }

        /**
         * Only the last dialog created by this Builder is closed; a dialog from an earlier
         * create() call is no longer referenced here.
         */
        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public MyChoiceDialog show() {
            MyChoiceDialog create = create();
            create.show();
            mDialog = create;
            return create;
        }
    }
}
