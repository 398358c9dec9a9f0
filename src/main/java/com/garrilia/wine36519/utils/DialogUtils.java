/*
 * Shows a confirm dialog built from the dialog_confirm layout. Subclasses decide what the confirm
 * button does by implementing onSureClick. The dialog is held in a static field shared by every
 * instance, and that field is what the cancel button dismisses.
 */
package com.garrilia.wine36519.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garrilia.wine36519.R;

public abstract class DialogUtils {
    private static Dialog confirmDialog;


    public Dialog showDialog(Activity context, String msg) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText(msg);
        view.findViewById(R.id.tv_delete_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_delete_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm button does not dismiss the dialog itself. If the dialog should
                // close, onSureClick has to dismiss the Dialog returned by showDialog.
                onSureClick();
            }
        });
        builder.setView(view);
        confirmDialog = builder.show();
        return confirmDialog;
    }

    public abstract void onSureClick();
}
