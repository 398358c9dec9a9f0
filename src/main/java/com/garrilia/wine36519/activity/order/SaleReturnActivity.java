/*
 * Lets the user file a return for an order passed in through the intent. The screen shows the
 * order's goods, status and price. The user picks a return way and attaches up to five photos from
 * the camera or the album; both sources go through the permission dispatcher first. Paths of the
 * chosen photos are kept in selectedPaths, which is handed to the photo adapter and followed by
 * notifyDataSetChanged after each change. Submitting uploads all photos in one multipart request,
 * stores the returned image string in imageUrl, then posts the return form through addToServer and
 * closes the screen when the server reports code "0".
 */
package com.garrilia.wine36519.activity.order;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.BaseActivity;
import com.garrilia.wine36519.adapter.ReturnGoodsAdapter;
import com.garrilia.wine36519.adapter.ReturnPhotoAdapter;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.Order;
import com.garrilia.wine36519.bean.StoreGood;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.dialog.MyChoiceDialog;
import com.garrilia.wine36519.dialog.SelectReturnWayDialog;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MultiPartStringRequest;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.FileUtils;
import com.garrilia.wine36519.utils.HttpUtils;
import com.garrilia.wine36519.utils.PermissionUtils;
import com.garrilia.wine36519.utils.PhotoUtils;
import com.garrilia.wine36519.utils.ProgressUtils;
import com.garrilia.wine36519.utils.ToastUtils;
import com.garrilia.wine36519.utils.ViewUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class SaleReturnActivity extends BaseActivity {
    /**
     * Request codes for the photo picker (add) and the photo preview (show); both results come
     * back through onActivityResult.
     */
    public static final int REQUEST_ADD_CODE = 100;
    public static final int REQUEST_SHOW_CODE = 101;
    private static final String TAG = "SaleReturnActivity";
    private ReturnGoodsAdapter adapter;
    /**
     * Both fields are recomputed from scratch on each calculatePrice call.
     */
    private double totalPrice;
    private boolean isSelectAll;
    private Order selectedOrder;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rcv_product)
    RecyclerView rcvProduct;
    @BindView(R.id.tv_return_way_title)
    TextView tvReturnWayTitle;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.view_product)
    View viewProduct;
    @BindView(R.id.tv_return_way)
    TextView tvReturnWay;
    @BindView(R.id.tv_refund_title)
    TextView tvRefundTitle;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.tv_status_title)
    TextView tvStatusTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rl_remark)
    RelativeLayout rlRemark;
    @BindView(R.id.tv_upload_photo)
    TextView tvUploadPhoto;
    @BindView(R.id.rcv_photo)
    RecyclerView rcvPhoto;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private Intent intent;
    /**
     * Empty file the camera app writes into; set in getImageFromCamera and cleared once the
     * capture result has been handled.
     */
    private File PhotoTemp;
    /**
     * MediaStore row registered for PhotoTemp, removed again if the capture is cancelled.
     */
    private Uri photoUri;
    /**
     * Must differ from 100 and 101 because all three codes are told apart in the same
     * onActivityResult switch.
     */
    private final int TAKE_PICTURE = 102;
    private ReturnPhotoAdapter photoAdapter;
    /**
     * Upper limit of attached photos and also the column count of the photo grid.
     */
    private final int photoCount = 5;
    /**
     * Goods whose selection flags and prices calculatePrice sums; not the order's goods list shown
     * in rcvProduct.
     */
    private List<StoreGood> list = new ArrayList<>();
    /**
     * Sent as refundMethod: 0 for the first dialog button, 1 for the second; starts at 1, matching
     * the second option.
     */
    private int selectedRefundMethod = 1;
    private ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Compared with uploadCount in addToServer; the form is posted only when the two are equal.
     */
    private int selectedPhotoCount;
    private int uploadCount;
    /**
     * Set from the upload response message, or to the empty string when no photo is attached; sent
     * as imageUrls.
     */
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_return, true, true);
        ButterKnife.bind(this);
        setTitle(getResources().getString(R.string.sale_return));
        // The caller must supply this extra; init dereferences selectedOrder with no null check.
        selectedOrder = getIntent().getParcelableExtra("selected order");
        init();
    }

    private void init() {
        adapter = new ReturnGoodsAdapter(this, selectedOrder.getGoodsList());
        rcvProduct.setLayoutManager(new LinearLayoutManager(SaleReturnActivity.this));
        rcvProduct.setAdapter(adapter);
        photoAdapter = new ReturnPhotoAdapter(this, selectedPaths, photoCount);
        // One row holds photoCount cells, so five photos fill a single row.
        rcvPhoto.setLayoutManager(new StaggeredGridLayoutManager(photoCount, StaggeredGridLayoutManager.VERTICAL));
        rcvPhoto.setAdapter(photoAdapter);
        // The status text is derived from the order's status, type and return-goods status
        // together.
        tvStatus.setText(ViewUtils.setOrderStatus(selectedOrder.getStatus(), selectedOrder.getType(), selectedOrder.getReturnGoodsStatus()));
        // The refund shown at start is the order price; calculatePrice overwrites this text with
        // the sum of selected goods.
        tvRefundMoney.setText("¥" + ViewUtils.setDoubleValue(selectedOrder.getOrderPrice()));
    }


    /**
     * isSelectAll ends true only when every item is selected, and stays true for an empty list
     * with total 0. Example: 2 × 10.0 selected plus 1 × 5.0 unselected gives total 20.0 and
     * isSelectAll false.
     */
    private void calculatePrice() {
        isSelectAll = true;
        totalPrice = 0;
        for (StoreGood storeGood : list) {
            isSelectAll = isSelectAll && storeGood.isSelect();
            if (storeGood.isSelect()) {
                totalPrice += storeGood.getNumber() * storeGood.getReferencePrice();
            }
        }
        tvRefundMoney.setText("¥" + ViewUtils.setDoubleValue(totalPrice));
    }

    /**
     * Tapping either the row title or its value opens the same dialog.
     */
    @OnClick({R.id.tv_return_way_title, R.id.tv_return_way})
    void selectReturnWay() {
        final SelectReturnWayDialog.Builder builder = new SelectReturnWayDialog.Builder(this);
        builder.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // button1 and button2 set the label and the matching refund code; any other id
                // changes nothing.
                switch (v.getId()) {
                    case R.id.button1:
                        tvReturnWay.setText("物流");
                        selectedRefundMethod = 0;
                        break;
                    case R.id.button2:
                        tvReturnWay.setText("自送门店");
                        selectedRefundMethod = 1;
                        break;
                    default:
                        break;
                }
                // The dialog is closed whatever button was tapped.
                builder.dismiss();
            }
        });
        builder.show();
    }

    //提交
    @OnClick(R.id.tv_submit)
    void tvSubmitClick() {
        // The progress dialog stays up through both requests; it is hidden on upload failure,
        // network error or successful submission.
        ProgressUtils.showProgressDialog(this);
        // Local list of files built from selectedPaths; it shadows the goods field of the same
        // name.
        final List<File> list = new ArrayList<>();
        for (int i = 0; i < selectedPaths.size(); i++) {
            list.add(new File(selectedPaths.get(i)));
        }
        Log.d(TAG, "selectedPaths         " + selectedPaths);
        // With photos, the form is posted only after a successful upload; without photos it is
        // posted right away with an empty imageUrls.
        if (list.size() != 0) {
            MultiPartStringRequest multiPartStringRequest = new MultiPartStringRequest(ApplicationParams.UPLOAD_IMAGE_LIST, list, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d(TAG, response);
                    // Code "0" means the upload succeeded, and msg then carries the image string
                    // that is sent on as imageUrls.
                    TBModel tbModel = MyApplication.getGson().fromJson(response, TBModel.class);
                    if ("0".equals(tbModel.getCode())) {
                        imageUrl = (String) tbModel.getMsg();
                        addToServer();
                    } else {
                        ToastUtils.showShort(SaleReturnActivity.this, "图片上传失败，请重试");
                        ProgressUtils.hideProgressDialog();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d(TAG, "error     " + error.getNetworkTimeMs() + "   " + error.getMessage());
                    ToastUtils.showShort(SaleReturnActivity.this, "网络出错，请重试");
                    ProgressUtils.hideProgressDialog();
                }
            });
            multiPartStringRequest.setTag(TAG);
            MyApplication.getQueue().add(multiPartStringRequest);
        } else {
            // Reset so a value from an earlier upload is not sent with a photo-less submission.
            imageUrl = "";
            addToServer();
        }
    }

    private void addToServer() {
        // Every good in the order is joined with commas, whatever its selection state. Example:
        // ids 11, 12 and 13 give "11,12,13".
        String orderGoodsIds = "";
        if (selectedPhotoCount == uploadCount) {
            for (StoreGood good : selectedOrder.getGoodsList()) {
                if (TextUtils.isEmpty(orderGoodsIds)) {
                    orderGoodsIds = "" + good.getOrderGoodsId();
                } else {
                    orderGoodsIds = orderGoodsIds + "," + good.getOrderGoodsId();
                }
            }
            final Map<String, String> map = new HashMap<>();
            map.put("orderId", "" + selectedOrder.getOrderId());
            map.put("storeId", "" + selectedOrder.getStoreId());
            // A missing nickname is sent as an empty string rather than omitted.
            map.put("nickName", (selectedOrder.getNickName() != null ? selectedOrder.getNickName() : ""));
            map.put("applyPhone", selectedOrder.getPhone());
            map.put("refundMethod", "" + selectedRefundMethod);
            map.put("refundAmount", "" + selectedOrder.getActualPrice());
            map.put("explain", etRemark.getText().toString());
            map.put("imageUrls", imageUrl);
            map.put("orderGoodsIds", orderGoodsIds);
            // Logs the parameters rendered as a query string; the request itself posts them as a
            // body.
            Log.d(TAG, HttpUtils.setGetUrl(map));
            MyStringRequest submitRequest = new MyStringRequest(Request.Method.POST, ApplicationParams.CREATE_RETURN_GOODS, new MyResponseListener<TBModel<String>>(this) {
                @Override
                public void onMyResponse(String response) {
                    TBModel tbModel = MyApplication.getGson().fromJson(response, TBModel.class);
                    // On success the progress dialog is hidden, the server message is shown and
                    // the screen closes.
                    if ("0".equals(tbModel.getCode())) {
                        ProgressUtils.hideProgressDialog();
                        ToastUtils.showShort(SaleReturnActivity.this, tbModel.getMsg());
                        finish();
                    }
                }
            }, new MyErrorResponseListener(this, TAG) {
                @Override
                public void onMyErrorResponse(VolleyError error) {

                }
            }) {
                // Overriding getParams supplies the map as the POST request's form parameters.
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    return map;
                }
            };
            // Tagging with TAG lets the queue cancel this screen's requests as a group.
            submitRequest.setTag(TAG);
            MyApplication.getQueue().add(submitRequest);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the dispatcher, which matches the request code and calls the
        // camera or album action or a denial handler.
        SaleReturnActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture leaves an empty file and a MediaStore row from
        // getImageFromCamera; both are removed here.
        if (resultCode != RESULT_OK && requestCode == TAKE_PICTURE && PhotoTemp != null) {
            if (photoUri != null) getContentResolver().delete(photoUri, null, null);
            PhotoTemp.delete();
            PhotoTemp = null;
        }
        if (resultCode == RESULT_OK) {
            ArrayList<String> photos = null;
            switch (requestCode) {
                // Picker results are appended to the paths already chosen.
                case REQUEST_ADD_CODE:
                    if (data != null) {
                        photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                    }
                    if (photos != null) {
                        selectedPaths.addAll(photos);
                    }
                    // The whole path list is passed to compressPicture, not just the new paths.
                    PhotoUtils.compressPicture(this, selectedPaths);
                    photoAdapter.notifyDataSetChanged();
                    break;
                // The preview returns the photos that remain, so the list is replaced rather than
                // appended to.
                case REQUEST_SHOW_CODE:
                    // 删除图片预览
                    if (data != null) {
                        photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                    }
                    selectedPaths.clear();
                    if (photos != null) {
                        selectedPaths.addAll(photos);
                    }
                    PhotoUtils.compressPicture(this, selectedPaths);
                    photoAdapter.notifyDataSetChanged();
                    break;
                case TAKE_PICTURE:
                    if (PhotoTemp != null) {
                        // Asks the media scanner to index the new file so it shows in the gallery.
                        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + PhotoTemp.getAbsolutePath()))); //刷新相册
                        selectedPaths.add(PhotoTemp.getAbsolutePath());
                        PhotoUtils.compressPicture(this, selectedPaths);
                        photoAdapter.notifyDataSetChanged();
                        // Cleared so a later cancelled capture does not delete this kept photo
                        // through the check at the top of this method.
                        PhotoTemp = null;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The result arrives under REQUEST_SHOW_CODE and replaces selectedPaths with the photos left
     * after the preview.
     */
    public void previewPhoto(ArrayList<String> photos, int position) {
        PhotoPreview.builder()
                .setPhotos(photos)
                .setCurrentItem(position)
                .start(this, REQUEST_SHOW_CODE);
    }

    /**
     * button1 takes a photo with the camera and button2 opens the album; each goes through the
     * dispatcher's permission check first.
     */
    public void pickPhoto() {
        final MyChoiceDialog.Builder builder = new MyChoiceDialog.Builder(this);
        builder.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.button1:
                        SaleReturnActivityPermissionsDispatcher.getImageFromCameraWithCheck(SaleReturnActivity.this);
                        break;
                    case R.id.button2:
                        SaleReturnActivityPermissionsDispatcher.getImageFromAlbumWithCheck(SaleReturnActivity.this);
                        break;

                    default:
                        break;
                }
                builder.dismiss();
            }
        });
        builder.show();
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onPhotoPermissionRationale(PermissionRequest request) {
        // Continues straight to the system permission request without showing an explanation.
        request.proceed();
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onPhotoPermissionNeverAsk() {
        // Shown after the user denied with "never ask again", since the system will no longer
        // prompt.
        PermissionUtils.showMissingPermissionDialog(this, "相机和读写存储空间权限");
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void getImageFromCamera() {
        // A file is created and registered in MediaStore, and its URI is passed as EXTRA_OUTPUT so
        // the camera writes the full image there.
        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File vFile = FileUtils.getOutputMediaFile();
        try {
            vFile.createNewFile();
        } catch (IOException e) {
        }
        PhotoTemp = vFile;
        ContentValues cv = new ContentValues(1);
        cv.put(MediaStore.Images.Media.DATA, vFile.getAbsolutePath());
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
        intent.putExtra("orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, TAKE_PICTURE);
    }

    @OnShowRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
    void readStorageRationale(PermissionRequest request) {
        request.proceed();
    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    void readStorageNeverAsk() {
        PermissionUtils.showMissingPermissionDialog(this, "读取存储空间权限");
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    void getImageFromAlbum() {
        // Only the remaining slots may be picked. Example: with 3 photos chosen, the picker allows
        // 2.
        int photoCount = 5 - selectedPaths.size();
        PhotoPicker.builder()
                .setPhotoCount(photoCount)
                .setShowCamera(false)
                .setShowGif(true)
                .setPreviewEnabled(false)
                .start(this, REQUEST_ADD_CODE);
    }

    /**
     * A plain denial takes no further action.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onPhotoPermissionDenied() {
    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    void readStorageDenied() {
    }
}
