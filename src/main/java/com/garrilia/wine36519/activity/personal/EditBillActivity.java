/*
 * Lets the user create a new invoice entry or edit or delete an existing one, and sends the change
 * to the server. onCreate picks the mode from whether a Bill came in the "selected_bill" extra,
 * fills the form in edit mode and records the mode in operate. The save action (otherClick)
 * validates the form, then posts a new bill or puts the changed one; the delete link asks for
 * confirmation in a dialog and then sends a DELETE. riseTypeCode, kept current by the personal
 * radio button's handler, decides which fields are sent. Every request is tagged with TAG so
 * onDestroy can cancel any still pending.
 */
package com.garrilia.wine36519.activity.personal;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.BaseActivity;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.Bill;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.DialogUtils;
import com.garrilia.wine36519.utils.EditTextUtils;
import com.garrilia.wine36519.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class EditBillActivity extends BaseActivity implements BaseActivity.OtherClick {

    /**
     * Attached to every request so onDestroy can cancel them as a group, and passed to each error
     * listener.
     */
    private static final String TAG = "EditBillActivity";

    /**
     * Values sent as riseTypeCode: 1 for a personal title, 2 for a company one; initPage compares
     * the bill's stored code against them.
     */
    private static final int RISE_TYPE_CODE_PERSONAL = 1;

    private static final int RISE_TYPE_CODE_COMPANY = 2;

    @BindView(R.id.rb_company)
    RadioButton rbCompany;
    @BindView(R.id.rb_personal)
    RadioButton rbPersonal;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.et_rise)
    EditText etRise;
    @BindView(R.id.et_taxpayer_num)
    EditText etTaxpayerNum;
    @BindView(R.id.ll_taxpayer_num)
    LinearLayout llTaxpayerNum;
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.et_register_address)
    EditText etRegisterAddress;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.et_mailbox)
    EditText etMailbox;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Bill handed in by the caller; null means add mode. deleteBill and updateBillInfo read its
     * invoice id, so they must only run in edit mode.
     */
    private Bill selectedBill;

    /**
     * Starts as company and is changed only by rbPersonalChanged, so it follows whether the
     * personal button is checked. It is the value saved and it decides whether the company fields
     * are sent as typed or blanked.
     */
    private int riseTypeCode = RISE_TYPE_CODE_COMPANY;

    // 374: add a new bill, 722: edit the selected bill
    private int operate = 374;

    /**
     * Kept so onDestroy can dismiss the confirmation if it is still showing when the activity goes
     * away.
     */
    private Dialog deleteDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing this registers the activity as the OtherClick handler, so otherClick and back
        // are called from the base class; setOtherText below labels that action with the save
        // string.
        setContentView(R.layout.activity_edit_bill, true, true, this);
        ButterKnife.bind(this);
        setOtherText(getResources().getString(R.string.save));
        // A missing extra gives null and puts the screen in add mode with the delete link hidden.
        // A present one shows delete and fills the form from the bill.
        selectedBill = (Bill) getIntent().getSerializableExtra("selected_bill");
        if (null == selectedBill) {
            setTitle(getResources().getString(R.string.add_bill));
            tvDelete.setVisibility(View.GONE);
            operate = 374;
        } else {
            setTitle(getResources().getString(R.string.edit_bill));
            tvDelete.setVisibility(View.VISIBLE);
            initPage(selectedBill);
            operate = 722;
        }
    }

    private void initPage(Bill bill) {
        etRise.setText(bill.getRise());
        etAccount.setText(bill.getAccount());
        etBank.setText(bill.getBank());
        etMailbox.setText(bill.getMailbox());
        etRegisterAddress.setText(bill.getRegisterAddress());
        etRegisterPhone.setText(bill.getRegisterPhone());
        etTaxpayerNum.setText(bill.getTaxpayerNum());
        // Setting these checks fires rbPersonalChanged whenever the personal button's state
        // changes, which updates riseTypeCode and the company section. For example, a bill with
        // code "1" checks rbPersonal, so riseTypeCode becomes 1 and llCompany is hidden. A code
        // that is not a whole number makes Integer.valueOf throw NumberFormatException.
        rbCompany.setChecked(RISE_TYPE_CODE_COMPANY == Integer.valueOf(bill.getRiseTypeCode()));
        rbPersonal.setChecked(RISE_TYPE_CODE_PERSONAL == Integer.valueOf(bill.getRiseTypeCode()));
    }

    /**
     * Runs on both checking and unchecking, so it reads isChecked itself. Personal hides the
     * company block and switches the title hint; any other state shows the block, uses the
     * company-name hint and sets the company code.
     */
    @OnCheckedChanged(R.id.rb_personal)
    void rbPersonalChanged() {
        if (rbPersonal.isChecked()) {
            llCompany.setVisibility(View.GONE);
            etRise.setHint("请输入姓名");
            riseTypeCode = RISE_TYPE_CODE_PERSONAL;
        } else {
            llCompany.setVisibility(View.VISIBLE);
            etRise.setHint("请输入公司名称");
            riseTypeCode = RISE_TYPE_CODE_COMPANY;
        }
    }

    @OnClick(R.id.tv_delete)
    void tvDeleteClick() {
        // The anonymous DialogUtils subclass routes the dialog's confirm action to deleteBill. The
        // returned dialog is stored so onDestroy can close it.
        deleteDialog = new DialogUtils() {
            @Override
            public void onSureClick() {
                deleteBill();
            }
        }.showDialog(this, getResources().getString(R.string.sure_to_delete_bill));
    }

    /**
     * Checks run in order and the first failure stops the save. The title must not be empty, with
     * the message matching the current hint. In company mode the taxpayer number must not be
     * empty. A mailbox is checked for format only when something was typed. Then operate picks a
     * create (POST) for a new bill or an update (PUT) for an existing one.
     */
    @Override
    public void otherClick() {
        if (EditTextUtils.isEmpty(etRise, rbCompany.isChecked() ? "请输入公司名称" : "请输入姓名")) {
            return;
        }
        if (rbCompany.isChecked()) {
            if (EditTextUtils.isEmpty(etTaxpayerNum, "请输入税号")) {
                return;
            }
        }
        // An empty mailbox is allowed; only non-empty text goes through checkEmail, and a bad
        // address puts an error on the field and stops the save.
        if (!TextUtils.isEmpty(etMailbox.getText().toString())) {
            if (!EditTextUtils.checkEmail(etMailbox.getText().toString())) {
                etMailbox.setError("请输入正确的邮箱");
                return;
            }
        }
        if (374 == operate) {
            saveBillInfo();
        } else if (722 == operate) {
            updateBillInfo();
        }
    }

    @Override
    public void back() {
        finish();
    }

    /**
     * 删除发票
     */
    private void deleteBill() {
        // The invoice id is appended to the operate URL and sent with DELETE. On code "0" the
        // server's message is toasted and the screen closes; any other code leaves it open with no
        // message.
        MyStringRequest request = new MyStringRequest(Request.Method.DELETE,
                ApplicationParams.OPERATE_INVOICE + selectedBill.getInvoiceId(),
                new MyResponseListener<TBModel<String>>(this) {
                    @Override
                    public void onMyResponse(String response) {
                        // Parsed as the raw TBModel only to read code and msg; the data part is
                        // not used.
                        TBModel model = MyApplication.getGson().fromJson(response, TBModel.class);
                        if ("0".equals(model.getCode())) {
                            ToastUtils.showShort(EditBillActivity.this, model.getMsg());
                            finish();
                        }
                    }
                }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        });
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }


    /**
     * 保存发票
     */
    private void saveBillInfo() {
        // Company fields are sent as typed only in company mode. Personal mode sends the same five
        // keys as empty strings, so the form always carries all eight keys. Example: with
        // riseTypeCode 1, the form has riseTypeCode="1" and taxpayerNum="", even if the hidden
        // field still holds text.
        final Map map = new HashMap<>();
        map.put("riseTypeCode", "" + riseTypeCode);
        map.put("rise", etRise.getText().toString());
        if (RISE_TYPE_CODE_COMPANY == riseTypeCode) {
            map.put("taxpayerNum", etTaxpayerNum.getText().toString());
            map.put("registerAddress", etRegisterAddress.getText().toString());
            map.put("registerPhone", etRegisterPhone.getText().toString());
            map.put("bank", etBank.getText().toString());
            map.put("account", etAccount.getText().toString());
        } else {
            map.put("taxpayerNum", "");
            map.put("registerAddress", "");
            map.put("registerPhone", "");
            map.put("bank", "");
            map.put("account", "");
        }
        map.put("mailbox", etMailbox.getText().toString());
        // POSTs to the create URL; the getParams override below returns map, which Volley sends as
        // the form body.
        MyStringRequest request = new MyStringRequest(Request.Method.POST,
                ApplicationParams.CREATE_INVOICE,
                new MyResponseListener<TBModel<String>>(this) {
                    @Override
                    public void onMyResponse(String response) {
                        TBModel model = MyApplication.getGson().fromJson(response, TBModel.class);
                        if ("0".equals(model.getCode())) {
                            ToastUtils.showShort(EditBillActivity.this, model.getMsg());
                            finish();
                        }
                    }
                }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    /**
     * 更新发票
     */
    private void updateBillInfo() {
        // Builds the same eight-key form as saveBillInfo, but sends it with PUT to the selected
        // bill's URL, so the server updates that invoice id.
        final Map map = new HashMap<>();
        map.put("riseTypeCode", "" + riseTypeCode);
        map.put("rise", etRise.getText().toString());
        if (RISE_TYPE_CODE_COMPANY == riseTypeCode) {
            map.put("taxpayerNum", etTaxpayerNum.getText().toString());
            map.put("registerAddress", etRegisterAddress.getText().toString());
            map.put("registerPhone", etRegisterPhone.getText().toString());
            map.put("bank", etBank.getText().toString());
            map.put("account", etAccount.getText().toString());
        } else {
            map.put("taxpayerNum", "");
            map.put("registerAddress", "");
            map.put("registerPhone", "");
            map.put("bank", "");
            map.put("account", "");
        }
        map.put("mailbox", etMailbox.getText().toString());
        MyStringRequest request = new MyStringRequest(Request.Method.PUT,
                ApplicationParams.OPERATE_INVOICE + selectedBill.getInvoiceId(),
                new MyResponseListener<TBModel<String>>(this) {
                    @Override
                    public void onMyResponse(String response) {
                        TBModel model = MyApplication.getGson().fromJson(response, TBModel.class);
                        if ("0".equals(model.getCode())) {
                            ToastUtils.showShort(EditBillActivity.this, model.getMsg());
                            finish();
                        }
                    }
                }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any create, update or delete request still queued under TAG, so its response
        // handler cannot call finish or show a toast after the screen is gone.
        MyApplication.getQueue().cancelAll(TAG);
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
    }
}
