/*
 * Builds a centered recharge-promotion dialog whose single text line lists every recharge tier
 * from the supplied BuyGive list as "recharge X, get Y" pairs between two fixed slogans. The
 * Builder holds the context and list until create() inflates the layout, sizes the window and
 * fills in the text. The close icon calls the Builder's own dismiss(). create() records the dialog
 * it made in mDialog, which is what dismiss() closes. show() is create() followed by displaying
 * the result.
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

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.bean.BuyGive;
import com.garrilia.wine36519.utils.ViewUtils;

import java.util.List;

public class BuyGiveDetailDialog extends Dialog {

    public BuyGiveDetailDialog(Context context) {
        super(context);
    }

    public BuyGiveDetailDialog(Context context, int theme) {
        super(context, theme);
    }


    /**
     * One Builder can create several dialogs, but mDialog only remembers the latest, so dismiss()
     * reaches only that one.
     */
    public static class Builder {
        private Context context;
        private View.OnClickListener listener;
        private Dialog mDialog;
        private List<BuyGive> list;

        public Builder(Context context, List<BuyGive> list) {
            this.context = context;
            this.list = list;
        }

        @TargetApi(Build.VERSION_CODES.M)
        public BuyGiveDetailDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final BuyGiveDetailDialog dialog = new BuyGiveDetailDialog(context, R.style.MyChoiceDialog);
            View layout = inflater.inflate(R.layout.dialog_buy_give_detail, null);
            dialog.getWindow().setContentView(layout);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            // Width is 80% of the default display's pixel width, truncated to an int; a 1080 px
            // wide screen gives 864 px, and the height is left to the theme and layout.
            lp.width = (int) (dm.widthPixels * 0.8);
            dialog.getWindow().setAttributes(lp);
            String str = "充值送好礼！";
            // With a null or empty list the text is just the opening slogan followed directly by
            // the closing one.
            if (list != null && list.size() != 0) {
                for (int i = 0; i < list.size(); i++) {
                    // Every tier but the last is followed by an enumeration comma and the last by
                    // a full-width comma, so two tiers read: opening slogan, tier one, 、, tier
                    // two, ，, closing slogan; amounts are formatted by
                    // ViewUtils.setFlexibleDouble.
                    if (i == list.size() - 1) {
                        str = str + "充" + ViewUtils.setFlexibleDouble(list.get(i).getPrice()) + "送" + ViewUtils.setFlexibleDouble(list.get(i).getGive()) + "，";
                        continue;
                    }
                    str = str + "充" + ViewUtils.setFlexibleDouble(list.get(i).getPrice()) + "送" + ViewUtils.setFlexibleDouble(list.get(i).getGive()) + "、";
                }
            }
            str = str + "充越多送越多！";
            TextViewDrawable tv_detail_first = (TextViewDrawable) layout.findViewById(R.id.tv_detail_first);
            tv_detail_first.setText(str);


            layout.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This goes through the Builder, so it closes whichever dialog mDialog refers
                    // to when clicked, which is the most recently created one.
                    dismiss();
                }
            });

            // Recorded here as well as in show() so dismiss() also works when the caller only used
            // create().
            mDialog = dialog;
            return dialog;
        }

        public void setListener(View.OnClickListener listener) {
            this.listener = listener;
        }

        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public BuyGiveDetailDialog show() {
            BuyGiveDetailDialog create = create();
            create.show();
            mDialog = create;
            return create;
        }
    }
}
