/*
 * Lets the user review every good in an order: one comment, one score and up to five photos per
 * good, plus one overall score for the order. The goods list, localPathList and commentList are
 * parallel, with one slot per good at the same index. The adapter reaches this activity through
 * the Handler to open the photo chooser and to report edited text or scores. Photos come from the
 * camera or the album, and their results return through onActivityResult into the good whose index
 * is in position. On publish, each good's photos upload as one multipart request, and the comment
 * POST goes out only after every good is counted as uploaded.
 */
package com.garrilia.wine36519.activity.order;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.BaseActivity;
import com.garrilia.wine36519.adapter.AddCommentAdapter;
import com.garrilia.wine36519.adapter.PhotoAdapter;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.Comment;
import com.garrilia.wine36519.bean.Order;
import com.garrilia.wine36519.bean.ScoreImage;
import com.garrilia.wine36519.bean.StoreGood;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.dialog.MyChoiceDialog;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MultiPartStringRequest;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.FileUtils;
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
public class CommentActivity extends BaseActivity implements BaseActivity.OtherClick{

    /**
     * Also used as the Volley request tag, so onDestroy can cancel every request started here.
     */
    private static final String TAG = "CommentActivity";
    /**
     * Request code for the album picker. Its result adds paths to the current good's list.
     */
    public static final int REQUEST_ADD_CODE = 100;
    /**
     * Request code for the photo preview. Its result replaces the current good's list with the
     * photos kept.
     */
    public static final int REQUEST_SHOW_CODE = 101;
    private final int TAKE_PICTURE = 102;
    /**
     * Most photos allowed per good. getImageFromAlbum subtracts the photos already chosen from it.
     */
    private final int photoCount = 5;
    /**
     * Reset on each publish. The number of photo files across all goods, used to tell whether any
     * upload will happen.
     */
    private int selectedPhotoCount = 0;
    /**
     * Reset on each publish. The number of goods handled so far: goods with no photos count at
     * once, and others count when their upload succeeds.
     */
    private int uploadedCount = 0;

    @BindView(R.id.iv_score_first)
    ImageView ivScoreFirst;
    @BindView(R.id.iv_score_second)
    ImageView ivScoreSecond;
    @BindView(R.id.iv_score_third)
    ImageView ivScoreThird;
    @BindView(R.id.iv_score_forth)
    ImageView ivScoreForth;
    @BindView(R.id.iv_score_fifth)
    ImageView ivScoreFifth;
    @BindView(R.id.rcv_comment)
    RecyclerView rcvComment;

    private Order order;
    private List<StoreGood> list;
    private Gson gson;
    private Intent intent;
    /**
     * Camera output file while a capture is in progress. It is set to null once the result is
     * handled or the file is deleted.
     */
    private File PhotoTemp;
    /**
     * MediaStore row created for the camera output. It is deleted when the capture is cancelled.
     */
    private Uri photoUri;
    private PhotoAdapter photoAdapter;
    private AddCommentAdapter addCommentAdapter;
    /**
     * The photo list of the good being edited. It is the same list object the adapter shows, so
     * changes here appear after notifyDataSetChanged.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    private ScoreImage scoreImage;
    /**
     * Overall order score from the five top icons. It starts at 5 and is sent as orderScore.
     */
    private int score = 5;
    /**
     * Index of the good whose photos are being edited. Every localPathList.set in onActivityResult
     * uses it.
     */
    private int position;

    /**
     * One photo path list per good, at the same index as list and commentList.
     */
    private List<ArrayList<String>> localPathList = new ArrayList<>();
    private List<Comment> commentList = new ArrayList<>();

    /**
     * Messages from the adapter arrive here. Code 1 opens the photo chooser for a good, 71 stores
     * edited comment text, and 166 stores a changed score. For 71 and 166, arg1 is the good's
     * index in commentList.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (1 == msg.what){
                // For code 1, the map must carry "adapter", "photoPaths" and "position". These
                // become the fields that onActivityResult later updates.
                Map<String,Object> map = (Map<String, Object>) msg.obj;
                photoAdapter = ((PhotoAdapter)map.get("adapter"));
                selectedPaths = (ArrayList<String>) map.get("photoPaths");
                position = ((int) map.get("position"));
                Log.d(TAG,"selectedPath的size是：   "+selectedPaths.size());
                //进行选择图片的操作
                pickPhoto();
            }else if (71 == msg.what){//说明评论改变
                String str = (String) msg.obj;
                int position = msg.arg1;
                commentList.get(position).setContent(str);
            }else if (166 == msg.what){//说明评分改变
                int score = ((int) msg.obj);
                int position = msg.arg1;
                commentList.get(position).setScore(score);
            }

        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment,true,true,this);
        ButterKnife.bind(this);
        setTitle(getResources().getString(R.string.publish_comment));
        setOtherText(getResources().getString(R.string.publish));
        Intent intent = getIntent();
        // The order must be passed under the "selected order" key. Without it, order is null and
        // the next line fails.
        order = intent.getParcelableExtra("selected order");
        //获取list
        list = order.getGoodsList();
        gson = new Gson();
        //初始化localpathlist
        for (int i = 0; i < list.size(); i++) {
            localPathList.add(new ArrayList<String>());
            // Each good starts with a comment holding its goods id and a score of 5.
            commentList.add(new Comment(list.get(i).getGoodsId(),5));
        }
        //初始化评论icon数组
        scoreImage = new ScoreImage(ivScoreFirst,ivScoreSecond,ivScoreThird,
                ivScoreForth,ivScoreFifth);

        // The adapter gets the same localPathList and commentList objects, so edits it makes
        // through them are what gets published.
        addCommentAdapter = new AddCommentAdapter(this,list,handler,localPathList,commentList);

        rcvComment.setLayoutManager(new LinearLayoutManager(this));
        rcvComment.setAdapter(addCommentAdapter);
    }

    @Override
    public void otherClick() {//点击了发布的按钮

        //显示progressdialog
        ProgressUtils.showProgressDialog(this);

        //重新发布时从头计数
        selectedPhotoCount = 0;
        uploadedCount = 0;

        Log.d(TAG,"adapter的size是"+localPathList);
        //先去访问图片服务器
        for (int i = 0; i < localPathList.size(); i++) {
            final List<File> list = new ArrayList<>();
            for (int j = 0; j < localPathList.get(i).size(); j++) {
                list.add(new File(localPathList.get(i).get(j)));
                selectedPhotoCount++;
            }

            // Copied into a final local so each response callback writes the URLs into its own
            // good's comment.
            final int groupIndex = i;
            //如果没有要上传的数据
            if (list.size() == 0){
                uploadedCount++;
                continue;
            }
            MultiPartStringRequest request = new MultiPartStringRequest(ApplicationParams.UPLOAD_IMAGE_LIST, list, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d(TAG, response);
                    TBModel model = MyApplication.getGson().fromJson(response, TBModel.class);
                    if ("0".equals(model.getCode())){
                        //将返回的图片地址存入对应的评论
                        commentList.get(groupIndex).setImageUrlList(model.getMsg());
                        uploadedCount++;
                        addCommentToServer();
                    }else {
                        // A failed upload leaves uploadedCount below the total, so the comment is
                        // not posted. Publishing again restarts both counts.
                        ToastUtils.showShort(CommentActivity.this,"图片上传失败，请重试");
                        ProgressUtils.hideProgressDialog();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d(TAG, "error     " + error.getNetworkTimeMs() + "   " + error.getMessage());
                    ToastUtils.showShort(CommentActivity.this,"网络出错，请重试");
                    ProgressUtils.hideProgressDialog();
                }
            });
            request.setTag(TAG);
            MyApplication.getQueue().add(request);
        }

        // When no good has photos, the loop has already counted every good, so the post goes out
        // right away.
        if (selectedPhotoCount == 0){
            addCommentToServer();
        }

    }

    /**
     * 将数据传至服务器
     */
    private void addCommentToServer() {

        // Called after each successful upload and once when there are no photos. Only the call
        // that brings the count to the number of goods sends the comment.
        if (uploadedCount == localPathList.size()){
            Log.d(TAG,"hahahaha");
            //全部上传完后将数据上传至服务器
            final Map<String,String> map = new HashMap<>();
            map.put("orderId",""+order.getOrderId());
            map.put("storeId",""+order.getStoreId());
            map.put("orderScore",""+score);
            // Each good's content, score and image URLs are serialized as JSON into one form
            // field.
            map.put("evaluateList",gson.toJson(commentList));
            MyStringRequest request = new MyStringRequest(Request.Method.POST, ApplicationParams.ADD_COMMENT, new MyResponseListener<String>(this) {
                @Override
                public void onMyResponse(String response) {
                    TBModel model = gson.fromJson(response,TBModel.class);
                    if ("0".equals(model.getCode())){
                        ProgressUtils.hideProgressDialog();
                        // The dialog closes and the activity finishes only when the server returns
                        // code "0". Otherwise its message is shown and the user can publish again.
                        CommentActivity.this.finish();
                    }else {
                        ProgressUtils.hideProgressDialog();
                        ToastUtils.showShort(CommentActivity.this,model.getMsg());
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Volley delivers no response to cancelled requests, so callbacks do not run against a
        // destroyed activity.
        MyApplication.getQueue().cancelAll(TAG);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission result to the dispatcher, which calls the matching annotated
        // method below.
        CommentActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void back() {
        finish();
    }

    @OnClick(R.id.iv_score_first)
    void ivScoreFirstClick(){
        updateTopView(1);
    }

    @OnClick(R.id.iv_score_second)
    void ivScoreSecondClick(){
        updateTopView(2);
    }

    @OnClick(R.id.iv_score_third)
    void ivScoreThirdClick(){
        updateTopView(3);
    }

    @OnClick(R.id.iv_score_forth)
    void ivScoreForthClick(){
        updateTopView(4);
    }

    @OnClick(R.id.iv_score_fifth)
    void ivScoreFifthClick(){
        updateTopView(5);
    }

    /**
     * Sets only the overall order score. Per-good scores arrive through Handler message 166.
     */
    private void updateTopView(int score) {

        this.score = score;

        //设置分数的view
        ViewUtils.setSmallScoreBackground(scoreImage,score);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed capture removes both the MediaStore row and the empty file, so no
        // blank image is left behind.
        if (resultCode != RESULT_OK && requestCode == TAKE_PICTURE && PhotoTemp != null) {
            if (photoUri != null) getContentResolver().delete(photoUri, null, null);
            PhotoTemp.delete();
            PhotoTemp = null;
        }

        if (resultCode == RESULT_OK) {
            ArrayList<String> temp = null;
            switch (requestCode) {

                case TAKE_PICTURE:
                    //选择拍照
                    if (PhotoTemp != null) {
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.parse("file://" + PhotoTemp.getAbsolutePath())));
                        // The photo is appended to the shared list before compression, so it is
                        // compressed along with the rest and shown by the adapter.
                        selectedPaths.add(PhotoTemp.getAbsolutePath());
                        PhotoUtils.compressPicture(this, selectedPaths);
                        photoAdapter.notifyDataSetChanged();
                        PhotoTemp = null;
                        // Stores the list in the good's slot. Because it is the list the adapter
                        // passed, the slot and the adapter's view stay in sync.
                        localPathList.set(position,selectedPaths);
                    }
                    break;
                //选择从相册选择照片
                case REQUEST_ADD_CODE:
                    if (data != null) {
                        temp = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                    }
                    if (temp != null)
                        selectedPaths.addAll(temp);
                    PhotoUtils.compressPicture(this, selectedPaths);
                    photoAdapter.notifyDataSetChanged();
                    localPathList.set(position,selectedPaths);
                    break;
                //选择查看图片来进行处理
                case REQUEST_SHOW_CODE:
                    if (data != null) {
                        temp = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);

                    }
                    // The preview returns the photos the user kept, so the list is cleared first.
                    // With no data, the good ends up with no photos.
                    selectedPaths.clear();
                    if (temp != null)
                        selectedPaths.addAll(temp);
                    Log.d(TAG, "request_show_code   " + position + "    " + selectedPaths.size());
                    PhotoUtils.compressPicture(this, selectedPaths);
                    localPathList.set(position,selectedPaths);
                    photoAdapter.notifyDataSetChanged();

                    break;
            }

        }
    }

    /**
     * 进行处理查看照片的复玩
     * @param adapter
     * @param selectedPaths
     * @param position 当前查看的图片位置
     * @param pos 所属商品的位置
     */
    public void previewPhoto(PhotoAdapter adapter, ArrayList<String> selectedPaths, int position,int pos){
        this.photoAdapter = adapter;
        this.selectedPaths = selectedPaths;
        this.position = pos;
        Log.d(TAG, "request_show_code1111   " + position + "    " + selectedPaths.size());
        /**
         * 查看图片的逻辑
         */
        PhotoPreview.builder()
                .setPhotos(selectedPaths)
                .setCurrentItem(position)
                .start(this, REQUEST_SHOW_CODE);
    }


    /**
     * 获取手机的照片
     */
    public void pickPhoto() {
        // Camera and album each go through a permission check before the capture or picker starts.
        // The dialog closes after either choice.
        final MyChoiceDialog.Builder builder = new MyChoiceDialog.Builder(CommentActivity.this);
        builder.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.button1://相机
                        CommentActivityPermissionsDispatcher.getImageFromCameraWithCheck(CommentActivity.this);
                        break;
                    case R.id.button2://相册
                        CommentActivityPermissionsDispatcher.getImageFromAlbumWithCheck(CommentActivity.this);
                        break;
                    default:
                        break;
                }
                builder.dismiss();
            }
        });
        builder.show();
    }

    // ---------------------------------处理拍照权限---------------------------------

    @OnShowRationale(value = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onPhotoPermissionRationale(PermissionRequest request) {
        // Goes straight back to the system permission prompt, with no explanation shown first.
        request.proceed();
    }

    @OnNeverAskAgain(value = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onPhotoPermissionNeverAsk() {
        PermissionUtils.showMissingPermissionDialog(this,"相机和读写存储空间权限");
    }

    @OnPermissionDenied(value = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onPhotoPermissionDenied() {
    }

    @NeedsPermission(value = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void getImageFromCamera() {
        // The camera writes into a file registered with MediaStore. Its file and URI are kept so
        // onActivityResult can keep or delete them.
        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final File f = FileUtils.getOutputMediaFile();
        try {
            f.createNewFile();
        } catch (IOException e) {
        }
        PhotoTemp = f;
        ContentValues values = new ContentValues(1);
        values.put(MediaStore.Images.Media.DATA, f.getAbsolutePath());
        photoUri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // Asks the camera app for a fixed orientation. Camera apps may ignore this extra.
        intent.putExtra("orientation", 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, TAKE_PICTURE);
    }

    // ---------------------------------处理读取SD卡权限---------------------------------

    @OnShowRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
    void readStorageRationale(PermissionRequest request) {
        request.proceed();
    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    void readStorageNeverAsk() {
        PermissionUtils.showMissingPermissionDialog(this,"读取存储空间权限");
    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    void readStorageDenied() {
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    void getImageFromAlbum() {

        // Limits the album to the photos this good may still add, for example 5 − 2 = 3 when two
        // are already chosen.
        int maxCount = photoCount - selectedPaths.size();
        PhotoPicker.builder()
                .setPhotoCount(maxCount)
                .setShowCamera(false)
                .setShowGif(true)
                .setPreviewEnabled(false)
                .start(this, REQUEST_ADD_CODE);
    }
}
