/*
 * Adds, edits or deletes a delivery address. onCreate picks the mode from the serializable
 * "selected_address" extra: when it is absent the screen adds (operate 374, delete hidden), and
 * when it is present the screen edits (operate 722, form prefilled). Tapping tv_address opens
 * SelectAddressActivity for a result, and the returned PoiItem supplies the place name, street and
 * coordinate. Save validates the name, phone and address, then POSTs a new address or PUTs an
 * update to OPERATE_ADDRESS plus the address id. After confirmation, delete sends a DELETE to that
 * same URL, and each successful response closes the screen.
 */
package com.garrilia.wine36519.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.BaseActivity;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.Address;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.DialogUtils;
import com.garrilia.wine36519.utils.EditTextUtils;
import com.garrilia.wine36519.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 地址编辑界面
 */
public class EditAddressActivity extends BaseActivity implements BaseActivity.OtherClick{
    private static final String TAG = "EditAddressActivity";
    @BindView(R.id.et_consignee)
    EditText etConsignee;
    @BindView(R.id.et_detailed_address)
    EditText etDetailedAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    /**
     * Set only in onActivityResult; addAddress reads it directly, while editAddress falls back to
     * selectedAddress's stored place when it is null.
     */
    private PoiItem poiItem;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * 374.添加地址
     * 722.编辑地址
     */
    private int operate ;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * 选中的地址
     */
    private Address selectedAddress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address,true,true,this);
        ButterKnife.bind(this);

        // The add title is set first and replaced below in edit mode.
        setTitle(getResources().getString(R.string.add_address));
        setOtherText(getResources().getString(R.string.save));

        // The same extra key, "selected_address", carries a Serializable Address here and a
        // Parcelable PoiItem in onActivityResult.
        selectedAddress  = (Address) getIntent().getSerializableExtra("selected_address");
        //判断是添加还是编辑
        if (null == selectedAddress){//添加
            setTitle(getResources().getString(R.string.add_address));
            tvDelete.setVisibility(View.GONE);
            operate = 374;
        }else {//编辑
            setTitle(getResources().getString(R.string.edit_address));
            tvDelete.setVisibility(View.VISIBLE);
            initPage(selectedAddress);
            operate = 722;
        }

    }

    /**
     * 编辑地址时初始化界面
     * @param data
     */
    private void initPage(Address data){
        // Prefilling the checkbox from isIsDefault means a save with no changes keeps the default
        // flag.
        etConsignee.setText(data.getConsignee());
        etDetailedAddress.setText(data.getDetailedAddress());
        tvAddress.setText(data.getPlaceName());
        etPhone.setText(data.getPhone());
        cbDefault.setChecked(data.isIsDefault());
    }

    @OnClick(R.id.tv_address)
    void tvAddressClick(){
        // Request code 0 is the code onActivityResult checks.
        startActivityForResult(new Intent(this,SelectAddressActivity.class),0);
    }





    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pick is taken when the request code is 0, the result code is 0 (the value of
        // Activity.RESULT_CANCELED) and data is non-null; null data leaves the earlier choice as
        // it was.
        if (null != data &&requestCode==0 && resultCode==0){
            poiItem = data.getParcelableExtra("selected_address");
            // The shown text joins province, city, district, snippet and title with no separators.
            tvAddress.setText(poiItem.getProvinceName()+poiItem.getCityName()+poiItem.getAdName()+poiItem.getSnippet()+poiItem.getTitle());

            Log.d(TAG, poiItem.getSnippet()+"   "+poiItem.getLatLonPoint());
        }
    }

    @Override
    public void otherClick() {//点击保存
        // Checks run in order and stop at the first failure: name, then phone format through
        // EditTextUtils.isMobile, then the address text.
        if (EditTextUtils.isEmpty(etConsignee,"姓名不能为空")){
            return;
        }
        if (!EditTextUtils.isMobile(etPhone)){
            return;
        }
        if (TextUtils.isEmpty(tvAddress.getText().toString())){
            ToastUtils.showShort(this,"请选择收货地址");
            tvAddress.setError("");
            return;
        }

        // operate is set once in onCreate, and only to 374 or 722.
        if (374==operate){//添加
            addAddress();
        }else if(722 == operate){//编辑
            editAddress();
        }
    }

    @OnClick(R.id.tv_delete)
    void tvDeleteClick(){
        // deleteAddress runs from onSureClick, so the DELETE is sent only after the dialog is
        // confirmed.
        new DialogUtils(){
            @Override
            public void onSureClick() {
                deleteAddress();
            }
        }.showDialog(this,"确定要删除这个收货地址？");
    }

    @Override
    public void back() {
        finish();
    }

    /**
     * 添加地址
     */
    private void addAddress() {
        // In add mode tv_address gets text only from a pick, so the address check in otherClick
        // means poiItem is set by the time this runs.
        final String URL = ApplicationParams.CREATE_ADDRESS;
        final Map<String,String> map = new HashMap<>();
        map.put("consignee", etConsignee.getText().toString());
        map.put("phone", etPhone.getText().toString());
        // placeName joins district, snippet and title with single spaces, unlike the unspaced text
        // shown in tv_address.
        map.put("placeName", poiItem.getAdName()+" "+poiItem.getSnippet()+" "+poiItem.getTitle());
        map.put("detailedAddress",etDetailedAddress.getText().toString());
        map.put("street",poiItem.getTitle());
        // The coordinate is sent as the LatLonPoint's toString text.
        map.put("coordinate",poiItem.getLatLonPoint()+"");
        // isDefault is sent as the literal string "true" or "false".
        map.put("isDefault",cbDefault.isChecked()?"true":"false");
        Log.d(TAG, ""+map.toString()+"       "+poiItem+"     "+poiItem.toString());
        MyStringRequest request = new MyStringRequest(MyStringRequest.Method.POST, URL, new MyResponseListener<String>(this){
            @Override
            public void onMyResponse(String response) {
                TBModel tbModel = MyApplication.getGson().fromJson(response, TBModel.class);
                String code = tbModel.getCode();
                // Here the server message is shown only on success, whereas delete and edit show
                // it for any code.
                if ("0".equals(code)){
                    ToastUtils.showShort(EditAddressActivity.this,tbModel.getMsg());
                    finish();
                }
            }
        }, new MyErrorResponseListener(this,TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    /**
     * 删除地址
     */
    private void deleteAddress() {
        // The address id is appended to OPERATE_ADDRESS, the same URL editAddress uses with PUT.
        final String URL = ApplicationParams.OPERATE_ADDRESS+selectedAddress.getAddressId();
        MyStringRequest request = new MyStringRequest(MyStringRequest.Method.DELETE, URL, new MyResponseListener<String>(this) {
            @Override
            public void onMyResponse(String response) {
                TBModel tbModel = MyApplication.getGson().fromJson(response, TBModel.class);
                ToastUtils.showShort(EditAddressActivity.this,tbModel.getMsg());
                if ("0".equals(tbModel.getCode())){
                    finish();
                }
            }
        }, new MyErrorResponseListener(this,TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        });
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    /**
     * 编辑地址
     */
    private void editAddress() {
        final String URL = ApplicationParams.OPERATE_ADDRESS+selectedAddress.getAddressId();
        final Map<String,String> map = new HashMap<>();
        map.put("consignee", etConsignee.getText().toString());
        map.put("phone", etPhone.getText().toString());
        map.put("detailedAddress",etDetailedAddress.getText().toString());
        map.put("isDefault",cbDefault.isChecked()?"true":"false");
        // Without a new pick, the stored place name, street and coordinate are sent back so the
        // update keeps the old location.
        if (null==poiItem){
            map.put("placeName",selectedAddress.getPlaceName());
            map.put("street",selectedAddress.getStreet());
            map.put("coordinate",selectedAddress.getCoordinate());
        }else{
            map.put("placeName", poiItem.getAdName()+" "+poiItem.getSnippet()+" "+poiItem.getTitle());
            map.put("street",poiItem.getTitle());
            map.put("coordinate",poiItem.getLatLonPoint()+"");
        }
        MyStringRequest request = new MyStringRequest(MyStringRequest.Method.PUT, URL, new MyResponseListener<String>(this) {
            @Override
            public void onMyResponse(String response) {
                TBModel tbModel = MyApplication.getGson().fromJson(response, TBModel.class);
                ToastUtils.showShort(EditAddressActivity.this,tbModel.getMsg());
                if ("0".equals(tbModel.getCode())) {
                    finish();
                }
            }
        }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }
}
