/*
 * Binds an address row holder to its name, phone, default tag, address, edit label and divider
 * views, and unbind clears those references. The adapter attaches all listeners, so none are set
 * here.
 */
package com.garrilia.wine36519.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;

public class AddressAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.AddressViewHolder target;

  @UiThread
  public AddressAdapter$AddressViewHolder_ViewBinding(AddressAdapter.AddressViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    // The divider is bound as a plain View, since the adapter only toggles its visibility.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdapter.AddressViewHolder target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvDefault = null;
    target.tvAddress = null;
    target.tvEdit = null;
    target.viewDivider = null;
  }
}
