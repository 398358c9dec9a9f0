/*
 * Edits the current user's profile and avatar, starting from the user object cached in
 * MyApplication. Text fields are edited directly; gender is picked in a dialog and birthday
 * through DateUtils. Saving runs through otherClick, which sends a PUT with all fields to
 * USER_UPDATE and, on code "0", updates the cached user and closes the screen. The avatar flow
 * runs from the ll_head choice dialog to a permission-checked camera or album, then the system
 * crop. The crop result is read from cropTempName, uploaded through PhotoUtils, and the returned
 * URL is sent to updateAvatar. PhotoTemp and cropTempName carry state between launching an
 * activity and onActivityResult, and all Volley requests are tagged TAG so onDestroy can cancel
 * them.
 */
package com.garrilia.wine36519.activity.personal;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.BaseActivity;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.bean.User;
import com.garrilia.wine36519.dialog.MyChoiceDialog;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.DateUtils;
import com.garrilia.wine36519.utils.FileUtils;
import com.garrilia.wine36519.utils.PermissionUtils;
import com.garrilia.wine36519.utils.PhotoUtils;
import com.garrilia.wine36519.utils.ToastUtils;
import com.garrilia.wine36519.utils.ViewUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 账户详情
 */
@RuntimePermissions
public class AccountDetailActivity extends BaseActivity implements View.OnClickListener, BaseActivity.OtherClick {
    /**
     * Used both for logging and as the tag of the Volley requests that onDestroy cancels.
     */
    private String TAG = "AccountDetailActivity";

    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.et_occupation)
    EditText etOccupation;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_industry)
    EditText etIndustry;
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.ll_head)
    LinearLayout llHead;

    /**
     * Set by selectGender and dismissed in onClick, which only the views inside this dialog
     * trigger.
     */
    private Dialog genderDialog;
    /**
     * Holds at most one path, because the crop branch clears the list before adding the new crop
     * file.
     */
    private ArrayList<String> localUrl = new ArrayList<>();
    private File PhotoTemp;//拍照时，产生的临时文件，专门用于保存相机获取到的照片
    private File PhotoChange;
    private Intent intent;

    /**
     * Request codes used by onActivityResult to tell camera, album and crop results apart.
     */
    private final int TAKE_PICTURE = 100;//相机
    private final int PICK_PHOTO = 101;//相册
    private final int PHOTO_ZOOM = 102;//裁剪

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes this activity as the BaseActivity.OtherClick callback, which is how otherClick,
        // and through it updateUserInfo, gets called.
        setContentView(R.layout.activity_account_detail, true, true, this);
        ButterKnife.bind(this);
        setTitle(getResources().getString(R.string.account_name));
        setOtherText(getResources().getString(R.string.save));
        // The form starts from the user object cached in MyApplication, so no network call is
        // needed to fill it.
        initPage(MyApplication.getInstance().getUser_2());
    }

    /**
     * 页面初始化
     * @param user
     */
    private void initPage(User user) {
        MyApplication.getInstance().setUser(user);
        // The stored avatar URL is relative and gets prefixed with BASE_IMAGE_URL; without a URL
        // the layout's default image stays.
        if (user.getAvatarUrl() != null) {
            ImageLoader.getInstance().displayImage(ApplicationParams.BASE_IMAGE_URL + user.getAvatarUrl(), rivHead);
        }
        Log.d(TAG, "gender        " + user.getGender());
        etNickname.setText(user.getNickName());
        // Turns the stored gender value into label text; updateUserInfo later converts that text
        // back with ViewUtils.getGender.
        tvGender.setText(ViewUtils.setGender(user.getGender()));
        tvBirthday.setText(user.getBirthday());
        etIndustry.setText(user.getIndustry());
        etCompany.setText(user.getCompany());
        etOccupation.setText(user.getOccupation());
    }

    @OnClick(R.id.tv_gender)
    void tvGenderClick() {
        selectGender();
    }

    /**
     * 选择生日
     */
    @OnClick(R.id.tv_birthday)
    void onTvSelectBirthdayClick() {
        // DateUtils writes the chosen date into tvBirthday, and updateUserInfo later reads it from
        // there as text.
        DateUtils.selectDate(this, tvBirthday, true);
    }

    /**
     * 选择性别
     */
    private void selectGender() {
        // A new dialog is built on each tap and replaces the reference in genderDialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View genderView = LayoutInflater.from(this).inflate(R.layout.dialog_select_gender, null);
        genderView.findViewById(R.id.tv_male).setOnClickListener(this);
        genderView.findViewById(R.id.tv_female).setOnClickListener(this);
        genderView.findViewById(R.id.tv_secret).setOnClickListener(this);
        genderView.findViewById(R.id.tv_gender_cancel).setOnClickListener(this);
        builder.setView(genderView);
        genderDialog = builder.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_male:
                // Only the label is changed here; updateUserInfo turns the displayed text into a
                // number, so these labels must match what ViewUtils.getGender accepts.
                tvGender.setText("男");
                genderDialog.dismiss();
                break;
            case R.id.tv_female:
                tvGender.setText("女");
                genderDialog.dismiss();
                break;
            case R.id.tv_secret:
                tvGender.setText("保密");
                genderDialog.dismiss();
                break;
            case R.id.tv_gender_cancel:
                // Cancel closes the dialog and keeps the previous label.
                genderDialog.dismiss();
                break;
        }
    }

    @Override
    public void otherClick() {
        updateUserInfo();
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled camera, album or crop results are ignored,
        // including a cancelled crop that leaves cropTempName pointing at no file.
        if (-1 == resultCode) {
            switch (requestCode) {
                case TAKE_PICTURE://拍照
                    // PhotoTemp is set just before the camera starts and cleared after being
                    // handed to the crop, so a repeated result without a new capture does nothing.
                    if (PhotoTemp != null) {
                        //通知图库更新
                        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + PhotoTemp.getAbsolutePath()));
                        sendBroadcast(scanIntent);

                        startPhotoZoom(PhotoTemp);
                        PhotoTemp = null;
                    }
                    break;
                case PICK_PHOTO://相册
                    // PhotoPicker returns the chosen paths under SELECTED_PHOTOS; with a photo
                    // count of 1, only the first entry is used.
                    if (data == null || data.getStringArrayListExtra("SELECTED_PHOTOS") == null) {
                        return;
                    }
                    String temp = data.getStringArrayListExtra("SELECTED_PHOTOS").get(0);
                    File ablumfile = new File(temp);
                    startPhotoZoom(ablumfile);
                    break;
                case PHOTO_ZOOM:
                    Log.d("PersonalInfoActivity", (data == null) + "    " + (data == null || data.getExtras() == null) + "     " + cropTempName);
                    // The crop was started with return-data false and an output URI, so the image
                    // is read from cropTempName; decodeFile returns null if no file was written,
                    // and this branch then stops.
                    Bitmap bitmap = BitmapFactory.decodeFile(cropTempName);
                    if (bitmap == null) {
                        break;
                    }
                    Log.d("PersonalInfoActivity", bitmap.toString());
                    localUrl.clear();
                    localUrl.add(cropTempName);
                    // The new avatar is shown before the upload finishes, and it is not reverted
                    // if the upload fails.
                    rivHead.setImageBitmap(bitmap);
                    Map<String, byte[]> param = new HashMap<>();
                    // The image is uploaded as a byte array under the "image" key of the part map.
                    param.put("image", FileUtils.File2byte(cropTempName));
                    // The upload response's msg field is taken as the stored image URL and passed
                    // to updateAvatar, which saves it on the user profile.
                    PhotoUtils.uploadPhoto(ApplicationParams.UPLOAD_IMAGE, TAG, 1, param, "hah", new MyResponseListener<String>(this) {
                        @Override
                        public void onMyResponse(String response) {
                            Log.d(TAG, response);
                            Gson gson = new Gson();
                            TBModel<String> tbModel = gson.fromJson(response, TBModel.class);
                            updateAvatar(tbModel.getMsg());
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // An upload failure shows a toast and skips updateAvatar, so the
                            // profile keeps its old avatarUrl.
                            ToastUtils.showShort(AccountDetailActivity.this, "头像上传失败");
                        }
                    });
                    break;

            }
        }
    }

    /**
     * 更新头像
     * @param url
     */
    private void updateAvatar(String url) {
        // Sends the new avatar URL as the only form field; the cached user is updated only when
        // the server answers with code "0".
        MyStringRequest myStringRequest = new MyStringRequest(Request.Method.PUT, ApplicationParams.USER_UPDATE, new MyResponseListener<String>(this) {
            @Override
            public void onMyResponse(String response) {
                Log.d(TAG, response);
                TBModel<String> data = MyApplication.getGson().fromJson(response, TBModel.class);
                if ("0".equals(data.getCode())) {
                    // Changes the cached user object and stores it back, so other screens reading
                    // MyApplication see the new avatar.
                    User u = MyApplication.getInstance().getUser_2();
                    u.setAvatarUrl(url);
                    MyApplication.getInstance().setUser(u);
                }
            }
        }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("avatarUrl", url);
                return map;
            }
        };
        myStringRequest.setTag(TAG);
        MyApplication.getQueue().add(myStringRequest);
    }

    /**
     * 更新用户信息
     */
    private void updateUserInfo() {
        // The form values are captured into final locals before sending, so getParams and the
        // success handler both use this same snapshot even if the fields change meanwhile.
        final String nickname = etNickname.getText().toString();
        // Gender is converted from the displayed label, for example the text set by the gender
        // dialog, into the number the server and User expect.
        final int gender = ViewUtils.getGender(tvGender.getText().toString());
        final String birthday = tvBirthday.getText().toString();
        final String industry = etIndustry.getText().toString();
        final String occupation = etOccupation.getText().toString();
        final String company = etCompany.getText().toString();
        MyStringRequest updateRequest = new MyStringRequest(Request.Method.PUT, ApplicationParams.USER_UPDATE, new MyResponseListener<String>(this) {
            @Override
            public void onMyResponse(String response) {
                Log.d(TAG, response);
                TBModel<String> data = MyApplication.getGson().fromJson(response, TBModel.class);
                // The server message is shown as a toast whether or not the update succeeded.
                ToastUtils.showShort(AccountDetailActivity.this, data.getMsg());
                if ("0".equals(data.getCode())) {
                    // Only on code "0" does the cached user get the new values and the screen
                    // close; otherwise the user stays on the form to retry.
                    User u = MyApplication.getInstance().getUser_2();
                    u.setNickName(nickname);
                    u.setGender(gender);
                    u.setBirthday(birthday);
                    u.setIndustry(industry);
                    u.setCompany(company);
                    u.setOccupation(occupation);
                    MyApplication.getInstance().setUser(u);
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
                Map<String, String> map = new HashMap<>();
                map.put("nickName", nickname);
                map.put("gender", gender + "");
                map.put("birthday", birthday);
                map.put("industry", industry);
                map.put("company", company);
                map.put("occupation", occupation);
                return map;
            }
        };
        updateRequest.setTag(TAG);
        MyApplication.getQueue().add(updateRequest);
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onPhotoPermissionRationale(PermissionRequest request) {
        // The rationale step continues straight to the system permission request without showing
        // any explanation.
        request.proceed();
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onPhotoPermissionNeverAsk() {
        // After the user chose never to ask again, a dialog explains that camera and storage
        // permissions are missing.
        PermissionUtils.showMissingPermissionDialog(this, "相机和读写存储空间权限");
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onPhotoPermissionDenied() {

    }

    /**
     * 调用相机
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void getImageFromCamera() {
        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The output file is created before the camera starts so the camera can write the photo
        // into it.
        File file = FileUtils.getOutputMediaFile();
        try {
            file.createNewFile();
        } catch (IOException e) {
        }

        // From Android N on, the URI from FileUtils.getUri needs a read grant before another app
        // may open the file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
        }
        // Stored so the TAKE_PICTURE branch of onActivityResult knows which file the camera wrote.
        PhotoTemp = file;
        intent.putExtra("orientation", 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUri(this, file));
        startActivityForResult(intent, TAKE_PICTURE);

    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE})
    void readStorageRationale(PermissionRequest request) {
        request.proceed();
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE})
    void readStorageNeverAsk() {
        PermissionUtils.showMissingPermissionDialog(this, "读取存储空间权限");
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE})
    void readStorageDenied() {

    }

    /**
     * 打开相册
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE})
    void getImageFromAlbum() {
        // Opens a picker for exactly one photo, without a camera tile or preview, and delivers the
        // result under PICK_PHOTO.
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(false)
                .setShowGif(true)
                .setPreviewEnabled(false)
                .start(this, PICK_PHOTO);
    }

    /**
     * Written by startPhotoZoom and read by the PHOTO_ZOOM branch; only the most recent crop path
     * is kept.
     */
    private String cropTempName;

    /**
     * 调用截图编辑
     * @param file
     */
    public void startPhotoZoom(File file) {
        // Relies on some installed activity handling the crop action; the result comes back under
        // PHOTO_ZOOM.
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.setDataAndType(FileUtils.getUri(this, file), "image/*");
        intent.putExtra("crop", "true");
        // The 1:1 aspect ratio and the 200 by 200 output size produce a small square avatar.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", false);

        // The crop output goes to the external storage root as <millis>_crop_temp.jpg, so each
        // crop gets a fresh file name.
        String out = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + System.currentTimeMillis() + "_crop_temp.jpg";

        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(out)));
        // Remembered so the crop result can be decoded from this path, because the crop returns no
        // bitmap data.
        cropTempName = out;
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, PHOTO_ZOOM);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending Volley requests tagged TAG so their callbacks do not run on a
        // destroyed activity.
        MyApplication.getQueue().cancelAll(TAG);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to the permissions dispatcher is needed to run getImageFromCamera or
        // getImageFromAlbum after a grant, or the denied and never-ask handlers otherwise.
        AccountDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnClick(R.id.ll_head)
    void onLlHeadClick() {
        // The choice dialog offers the camera as button1 and the album as button2, and it closes
        // after any click.
        final MyChoiceDialog.Builder builder = new MyChoiceDialog.Builder(this);
        builder.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.button1:
                        // The WithCheck variant runs the method at once if the permissions are
                        // already granted, and otherwise asks for them first.
                        AccountDetailActivityPermissionsDispatcher.getImageFromCameraWithCheck(AccountDetailActivity.this);
                        break;
                    case R.id.button2:
                        AccountDetailActivityPermissionsDispatcher.getImageFromAlbumWithCheck(AccountDetailActivity.this);
                        break;
                }
                builder.dismiss();
            }
        });
        builder.show();
    }
}
