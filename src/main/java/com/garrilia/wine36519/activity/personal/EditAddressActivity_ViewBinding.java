/*
 * Wires EditAddressActivity's view fields and click handlers to views found under a root view, and
 * undoes that wiring on unbind. Each field is looked up by its resource id. The address and delete
 * text views also get debounced click listeners that call tvAddressClick and tvDeleteClick on the
 * activity. Those two views are kept in fields so unbind can detach their listeners after the
 * activity's own references are cleared.
 */
package com.garrilia.wine36519.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
    private EditAddressActivity target;
    private View tvAddressView;
    private View tvDeleteView;

    @UiThread
    public EditAddressActivity_ViewBinding(EditAddressActivity target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's content when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
        this.target = target;

        // If the id is missing or the view has another type, the lookup throws at once with the
        // quoted field text in the message rather than leaving the field null.
        target.etConsignee = Utils.findRequiredViewAsType(source, R.id.et_consignee, "field 'etConsignee'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'tvAddressClick'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        tvAddressView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap calls tvAddressClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.tvAddressClick();
            }
        });
        target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", EditText.class);
        target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'tvDeleteClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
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
        EditAddressActivity target = this.target;
        // A second unbind throws instead of running again, because target is set to null on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etConsignee = null;
        target.etPhone = null;
        target.tvAddress = null;
        target.etDetailedAddress = null;
        target.cbDefault = null;
        target.tvDelete = null;

        // Detaching the listeners releases the anonymous classes, which hold the activity as
        // target.
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
    }
}
