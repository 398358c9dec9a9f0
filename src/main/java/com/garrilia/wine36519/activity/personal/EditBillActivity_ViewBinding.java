/*
 * Connects EditBillActivity's thirteen view fields to views found under a root view and hooks up
 * two handlers: a checked-change listener on the personal radio button and a debounced click on
 * the delete text. unbind clears the fields and both listeners, and may be called only once. The
 * two views with listeners are kept in fields of their own so unbind can still reach them after
 * the activity's references are nulled.
 */
package com.garrilia.wine36519.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;

public class EditBillActivity_ViewBinding implements Unbinder {
    private EditBillActivity target;
    /**
     * Kept so unbind can remove the checked-change listener after the activity field is cleared.
     */
    private View rbPersonalView;
    private View tvDeleteView;

    @UiThread
    public EditBillActivity_ViewBinding(EditBillActivity target) {
        // Searches from the window's decor view, so views anywhere in the content are found.
        // ButterKnife.bind must therefore run after setContentView, as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditBillActivity_ViewBinding(final EditBillActivity target, View source) {
        this.target = target;

        // Throws with the quoted field text in the message if the id is missing or the view is not
        // a RadioButton.
        target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rbCompany'", RadioButton.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rb_personal, "field 'rbPersonal' and method 'rbPersonalChanged'");
        target.rbPersonal = Utils.castView(view, R.id.rb_personal, "field 'rbPersonal'", RadioButton.class);
        rbPersonalView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.rbPersonalChanged();
            }
        });
        target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
        target.etRise = Utils.findRequiredViewAsType(source, R.id.et_rise, "field 'etRise'", EditText.class);
        target.etTaxpayerNum = Utils.findRequiredViewAsType(source, R.id.et_taxpayer_num, "field 'etTaxpayerNum'", EditText.class);
        target.llTaxpayerNum = Utils.findRequiredViewAsType(source, R.id.ll_taxpayer_num, "field 'llTaxpayerNum'", LinearLayout.class);
        target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
        target.etRegisterAddress = Utils.findRequiredViewAsType(source, R.id.et_register_address, "field 'etRegisterAddress'", EditText.class);
        target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
        target.etMailbox = Utils.findRequiredViewAsType(source, R.id.et_mailbox, "field 'etMailbox'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'tvDeleteClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        // Debounced, so a quick double tap on delete calls tvDeleteClick once and builds only one
        // confirmation dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.tvDeleteClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditBillActivity target = this.target;
        // Guards against a second unbind, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbCompany = null;
        target.rbPersonal = null;
        target.rgType = null;
        target.etRise = null;
        target.etTaxpayerNum = null;
        target.llTaxpayerNum = null;
        target.etRegisterPhone = null;
        target.etRegisterAddress = null;
        target.etBank = null;
        target.etAccount = null;
        target.llCompany = null;
        target.etMailbox = null;
        target.tvDelete = null;

        ((CompoundButton) rbPersonalView).setOnCheckedChangeListener(null);
        rbPersonalView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
    }
}
