/*
 * Binds MemberPrivilegeActivity's list and rule views by resource id and sets both back to null on
 * unbind. A missing view or one of the wrong type makes binding throw, and a second unbind throws
 * because target is already null.
 */
package com.garrilia.wine36519.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;

public class MemberPrivilegeActivity_ViewBinding implements Unbinder {
    private MemberPrivilegeActivity target;

    @UiThread
    public MemberPrivilegeActivity_ViewBinding(MemberPrivilegeActivity target) {
        // Looks the views up under the window's decor view, so it must run after the content view
        // is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberPrivilegeActivity_ViewBinding(MemberPrivilegeActivity target, View source) {
        this.target = target;

        target.rcvPath = Utils.findRequiredViewAsType(source, R.id.rcv_path, "field 'rcvPath'", RecyclerView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberPrivilegeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvPath = null;
        target.tvRule = null;
    }
}
