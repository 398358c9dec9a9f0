/*
 * Shows a full-width bottom sheet describing membership tiers from a Member list. A RecyclerView
 * shows the tiers through MemberPathAdapter. A text view spells out the upgrade rules built from
 * each tier's months, amount and name. create() does all the building in one pass, and show()
 * creates and displays. The pack icon closes the dialog captured in create(), while the Builder's
 * dismiss() closes the last dialog recorded in mDialog.
 */
package com.garrilia.wine36519.dialog;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.garrilia.wine36519.R;
import com.garrilia.wine36519.adapter.MemberPathAdapter;
import com.garrilia.wine36519.bean.Member;

import java.util.List;

public class MemberPrivilegeDialog extends Dialog {

    public MemberPrivilegeDialog(Context context) {
        super(context);
    }

    public MemberPrivilegeDialog(Context context, int theme) {
        super(context, theme);
    }


    public static class Builder {
        private Context context;
        private Dialog mDialog;
        private List<Member> list;
        /**
         * Only assigned and used inside create(); each create() replaces it with a fresh adapter
         * over the same list.
         */
        private MemberPathAdapter adapter;

        public Builder(Context context, List<Member> list) {
            this.list = list;
            this.context = context;
        }

        @TargetApi(Build.VERSION_CODES.M)
        public MemberPrivilegeDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final MemberPrivilegeDialog dialog = new MemberPrivilegeDialog(context, R.style.bottomIn);
            View layout = inflater.inflate(R.layout.dialog_member_privilege, null);
            dialog.getWindow().setContentView(layout);
            // Bottom gravity together with MATCH_PARENT width and WRAP_CONTENT height makes the
            // dialog span the screen width along the bottom edge.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);
            //rcv_path
            RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.rcv_path);
            adapter = new MemberPathAdapter(context, list);

            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // Nested scrolling is off, so the list does not take part in nested scrolling with a
            // scrolling parent.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
            recyclerView.setAdapter(adapter);

            // The list is read here without a null check, so callers must pass a non-null list; an
            // empty list leaves tv_rule with whatever text the layout gives it.
            if (list.size() > 0) {// 展示会员特权规则
                String line = "";
                // With exactly one tier, no rule is written; the text says instead that the
                // membership system is not open yet.
                if (list.size() > 1) {
                    for (int i = 0; i < list.size(); i++) {
                        if (i == list.size() - 1) {
                            line = line + (i + 1) + "." + list.get(i).getMonths()
                                    + "个月累计消费未满 " + (int) Math.ceil(list.get(i - 1).getAmount()) + " 元维持"
                                    + list.get(i).getName()
                                    + "会员" + "\n";
                        } else {
                            // Amounts are rounded up with Math.ceil before the int cast, so 99.5
                            // is shown as 100 and 100.0 stays 100.
                            line = line + (i + 1) + "." + list.get(i).getMonths()
                                    + "个月累计消费满 " + (int) Math.ceil(list.get(i).getAmount()) + " 元成长为"
                                    + list.get(i).getName()
                                    + "会员" + "\n";
                        }
                    }
                } else {
                    line = "会员系统暂未开放";
                }
                TextView tv_rule = (TextView) layout.findViewById(R.id.tv_rule);
                tv_rule.setText(line);
            }

            layout.findViewById(R.id.iv_pack).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the dialog captured at creation rather than going through mDialog, so
                    // it always closes its own dialog.
                    dialog.dismiss();
                }
            });

            mDialog = dialog;
            return dialog;
        }

        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public MemberPrivilegeDialog show() {
            MemberPrivilegeDialog create = create();
            create.show();
            mDialog = create;
            return create;
        }
    }
}
