/*
 * Hosts the app's five bottom-navigation tabs and swaps one fragment into the R.id.fragment
 * container for each tab. Home, sale and personal switch at once. Order and cart first send a
 * token-check request and switch only when the reply code is "0". An AuthFailureError opens the
 * login screen with request code 320, and that screen's result stores the tab to reopen in
 * selectedFragmentId. onResume reselects a tab through the navigation view, preferring a one-shot
 * position from the intent extras over the remembered selectedFragmentId, and this runs the
 * selection listener again. onCreate also starts push registration and an update check.
 * Address-pick results go to the home fragment, and the activity finishes only on two back presses
 * within two seconds.
 */
package com.garrilia.wine36519.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.amap.api.services.core.PoiItem;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.igexin.sdk.PushManager;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.login.LoginActivity;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.Address;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.bean.VersionBean;
import com.garrilia.wine36519.fragment.CartFragment;
import com.garrilia.wine36519.fragment.HomeFragment;
import com.garrilia.wine36519.fragment.HomeOrderFragment;
import com.garrilia.wine36519.fragment.HomeSaleFragment;
import com.garrilia.wine36519.fragment.PersonalFragment;
import com.garrilia.wine36519.helper.BottomNavigationViewHelper;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.service.MyIntentService;
import com.garrilia.wine36519.service.PushService;
import com.garrilia.wine36519.utils.CProgressDialogUtils;
import com.garrilia.wine36519.utils.Constants;
import com.garrilia.wine36519.utils.ToastUtils;
import com.garrilia.wine36519.utils.UpdateAppHttpUtil;
import com.garrilia.wine36519.utils.ViewUtils;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.ExceptionHandler;

public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";
    /**
     * Created once in onCreate and reused every time their tab is chosen. The order fragment, by
     * contrast, is built fresh on each switch.
     */
    private HomeFragment homeFragment;
    private HomeSaleFragment saleFragment;
    private CartFragment cartFragment;
    private PersonalFragment personalFragment;

    /**
     * The tab to restore in onResume. It is set when a tab is actually shown or when login
     * returns. It starts at 0 and reselects nothing unless it matches one of the Constants tab
     * ids.
     */
    private int selectedFragmentId;
    /**
     * The sub-tab passed to the next new order fragment. It is reset to 0 once used.
     */
    private int selectedOrderFragmentId;
    private HomeOrderFragment homeOrderFragment;


    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // A one-element array lets the anonymous response listeners below assign the chosen
            // fragment. A captured local would have to be final and could not be reassigned.
            final Fragment[] fragment = {null};
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    fragment[0] = homeFragment;
                    selectedFragmentId = Constants.ID_FRAGMENT_HOME;
                    beginTransaction(fragment[0], item);
                    break;
                case R.id.navigation_order:
                    // The order tab is shown only after the server accepts the current token. The
                    // switch therefore happens later, inside this callback, when Volley delivers
                    // the reply.
                    MyStringRequest request = new MyStringRequest(Request.Method.GET,
                            ApplicationParams.CHECK_TOKEN,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    Log.d(TAG, response);
                                    TBModel tbModel = MyApplication.getGson().fromJson(response, TBModel.class);
                                    // Any code other than "0" keeps the current fragment and shows
                                    // nothing.
                                    if ("0".equals(tbModel.getCode())) {
                                        Log.d(TAG, "   " + selectedOrderFragmentId);
                                        fragment[0] = HomeOrderFragment.newInstance(selectedOrderFragmentId);
                                        selectedFragmentId = Constants.ID_FRAGMENT_ORDER;
                                        // Resets the sub-tab so that a later plain tap on order
                                        // opens sub-tab 0, not the one passed in through an
                                        // intent.
                                        selectedOrderFragmentId = 0;

                                        beginTransaction(fragment[0], item);
                                    }

                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Only an auth failure leads to login; other errors are ignored. The
                            // target tab is sent under selected_fragment_id, the same key
                            // onActivityResult reads back.
                            if (error instanceof AuthFailureError) {
                                Intent intent = new Intent(MainActivity.this, LoginActivity
                                        .class);
                                intent.putExtra("selected_fragment_id", Constants.ID_FRAGMENT_ORDER);
                                startActivityForResult(intent, 320);
                            }
                        }
                    });
                    // Tagged so onPause can cancel it. A cancelled Volley request delivers no
                    // response, so no switch or login happens after pausing.
                    request.setTag(TAG);
                    MyApplication.getQueue().add(request);
                    break;
                case R.id.navigation_sale:
                    fragment[0] = saleFragment;
                    selectedFragmentId = Constants.ID_FRAGMENT_SALE;
                    beginTransaction(fragment[0], item);
                    break;
                case R.id.navigation_cart:
                    MyStringRequest request2 = new MyStringRequest(Request.Method.GET,
                            ApplicationParams.CHECK_TOKEN,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    Log.d(TAG, response);
                                    TBModel tbModel = MyApplication.getGson().fromJson(response, TBModel.class);
                                    // Same token gate as the order tab, but the cart reuses its
                                    // single fragment instance.
                                    if ("0".equals(tbModel.getCode())) {
                                        fragment[0] = cartFragment;
                                        selectedFragmentId = Constants.ID_FRAGMENT_CART;
                                        beginTransaction(fragment[0], item);
                                    }

                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (error instanceof AuthFailureError) {
                                Log.d(TAG, "error    " + error);

                                Intent intent = new Intent(MainActivity.this, LoginActivity
                                        .class);
                                intent.putExtra("selected_fragment_id", Constants.ID_FRAGMENT_CART);
                                // Same request code 320 as the order path, so onActivityResult
                                // handles both the same way.
                                startActivityForResult(intent, 320);
                            }
                        }
                    });
                    request2.setTag(TAG);
                    MyApplication.getQueue().add(request2);
                    break;
                case R.id.navigation_personal:
                    fragment[0] = personalFragment;
                    selectedFragmentId = Constants.ID_FRAGMENT_PERSONAL;
                    beginTransaction(fragment[0], item);
                    break;
            }
            // Returning true highlights the tapped item right away, even before the token check
            // for order or cart has answered.
            return true;
        }
    };

    /**
     * Replaces the container's current fragment and tags it with "tag" followed by the menu item's
     * numeric id.
     */
    private void beginTransaction(Fragment fragment, MenuItem item) {
        if (fragment != null) {
            Log.d("tag", item.getItemId() + "");
        }
        //若已经存在的fragment将会相互覆盖
        getSupportFragmentManager().beginTransaction().
                replace(R.id.fragment, fragment, "tag" + item.getItemId()).commit();
    }


    private BottomNavigationView navigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The four reusable fragments must exist before the listener can fire, and that first
        // happens in onResume.
        homeFragment = HomeFragment.newInstance();
        saleFragment = HomeSaleFragment.newInstance();
        cartFragment = CartFragment.newInstance();
        personalFragment = PersonalFragment.newInstance();

        navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);


        // Starts the push SDK with the app's push service and registers the intent service that
        // receives its messages.
        PushManager.getInstance().initialize(this, PushService.class);
        PushManager.getInstance().registerPushIntentService(this, MyIntentService.class);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        BottomNavigationViewHelper.disableShiftMode(this, navigation);

        // Runs the update check once per activity creation, not on every resume.
        checkUpdate();
    }

    @Override
    protected void onResume() {
        // Resets the double-back timer so a press made before leaving does not count toward
        // exiting after returning.
        firstClick = 0;

        // -1 means the intent requested no tab. The order sub-tab falls back to its current value
        // when its extra is absent.
        int selectedFragment = getIntent().getIntExtra("show_fragment_position", -1);
        selectedOrderFragmentId = getIntent().getIntExtra("show_order_fragment_position", selectedOrderFragmentId);
        // The extras are cleared after reading so the same intent does not force the tab again on
        // the next resume.
        getIntent().putExtra("show_fragment_position", -1);
        getIntent().removeExtra("show_order_fragment_position");
        Log.d(TAG, "" + selectedFragment + "     " + selectedFragmentId + "    " + selectedOrderFragmentId);
        if (-1 != selectedFragment) {  //通过消息打开的推送内容
            if (selectedFragment == Constants.ID_FRAGMENT_HOME) {
                // Example: an intent carrying Constants.ID_FRAGMENT_CART selects the cart item,
                // which runs the token check before showing the cart.
                navigation.setSelectedItemId(R.id.navigation_home);
            } else if (selectedFragment == Constants.ID_FRAGMENT_SALE) {
                navigation.setSelectedItemId(R.id.navigation_sale);
            } else if (selectedFragment == Constants.ID_FRAGMENT_CART) {
                navigation.setSelectedItemId(R.id.navigation_cart);
            } else if (selectedFragment == Constants.ID_FRAGMENT_ORDER) {
                navigation.setSelectedItemId(R.id.navigation_order);
            } else if (selectedFragment == Constants.ID_FRAGMENT_PERSONAL) {
                navigation.setSelectedItemId(R.id.navigation_personal);
            }
        } else if (selectedFragmentId == Constants.ID_FRAGMENT_HOME) {
            navigation.setSelectedItemId(R.id.navigation_home);
        } else if (selectedFragmentId == Constants.ID_FRAGMENT_SALE) {
            navigation.setSelectedItemId(R.id.navigation_sale);
        } else if (selectedFragmentId == Constants.ID_FRAGMENT_CART) {
            navigation.setSelectedItemId(R.id.navigation_cart);
        } else if (selectedFragmentId == Constants.ID_FRAGMENT_ORDER) {
            navigation.setSelectedItemId(R.id.navigation_order);
        } else if (selectedFragmentId == Constants.ID_FRAGMENT_PERSONAL) {
            navigation.setSelectedItemId(R.id.navigation_personal);
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        // Drops every pending request tagged by this activity, including token checks, so no tab
        // switch or login launch happens while paused.
        MyApplication.getQueue().cancelAll(TAG);
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK. Cancelled or failed results are ignored.
        if (-1 != resultCode) {
            return;
        }

        // Login result: storing the tab lets the onResume that follows reselect it, which runs the
        // token check again.
        if (320 == requestCode) {
            int newSelectedFragmentId = data.getIntExtra("selected_fragment_id", -1);
            Log.d(TAG, "selectedFragmentId in MainActivity      " + newSelectedFragmentId);
            selectedFragmentId = newSelectedFragmentId;
            return;
        }

        // Any other OK result is treated as an address pick. The first present value wins, in this
        // order: saved address street, current-address text, then the map POI title.
        Address address = (Address) data.getSerializableExtra("selected_cur_address");
        String curAddress = data.getStringExtra("selected_cur_address_str");
        PoiItem poiItem = data.getParcelableExtra("selected_address");
        if (address != null) {  //选择已有地址
            homeFragment.setAddress(address.getStreet());
        } else if (!TextUtils.isEmpty(curAddress)) { //选择当前地址
            homeFragment.setAddress(curAddress);
        } else if (poiItem != null) {
            Log.d(TAG, poiItem.getTitle() + "  + title ");
            homeFragment.setAddress(poiItem.getTitle());
        }
    }

    /**
     * Has the update library fetch the newest-version endpoint, then maps the reply into an
     * UpdateAppBean whose update flag decides whether an update is offered.
     */
    private void checkUpdate() {
        Log.d(TAG, "check update");
        new UpdateAppManager.Builder()
                //必须设置，当前Activity
                .setActivity(this)
                //必须设置，更新地址
                .setUpdateUrl(ApplicationParams.GET_NEWEST_VERSION)
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                        // Update-check failures are only printed, and startup carries on.
                        e.printStackTrace();
                    }
                })
                .setHttpManager(new UpdateAppHttpUtil())
                .build()
                .checkNewApp(new UpdateCallback() {

                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        UpdateAppBean updateAppBean = new UpdateAppBean();

                        Log.d(TAG, "    json :   " + json);
                        // The reply is a TBModel wrapper whose data holds the version name,
                        // version code, APK URL and size.
                        TBModel<VersionBean> tbModel = MyApplication.getGson().fromJson(json, new TypeToken<TBModel<VersionBean>>() {
                        }.getType());
                        VersionBean versionBean = tbModel.getData();


                        // An update is offered only when the server version code is strictly
                        // greater than the installed one. For example, server 12 against installed
                        // 11 gives "Yes", and 11 against 11 gives "No".
                        int packageCode = ViewUtils.getVersionCode(MainActivity.this);

                        Log.d(TAG, "code  " + versionBean.getVersionCode() + "    " + packageCode);
                        updateAppBean
                                //（必须）是否更新Yes,No
                                .setUpdate(versionBean.getVersionCode() > packageCode ? "Yes" : "No")
                                //（必须）新版本号，
                                .setNewVersion(versionBean.getVersionName())
                                //（必须）下载地址
                                .setApkFileUrl(versionBean.getApkUrl())
                                //（必须）更新内容
                                .setUpdateLog("")
                                //大小，不设置不显示大小，可以不设置
                                .setTargetSize(versionBean.getApkSize())
                                //是否强制更新，可以不设置
                                .setConstraint(false)
                                //设置md5，可以不设置
                                .setNewMd5("");
                        return updateAppBean;
                    }

                    @Override
                    public void onBefore() {
                        // A progress dialog covers the check from start to finish.
                        CProgressDialogUtils.showProgressDialog(MainActivity.this);
                    }

                    @Override
                    public void onAfter() {
                        CProgressDialogUtils.cancelProgressDialog(MainActivity.this);
                    }

                    @Override
                    protected void noNewApp(String error) {
                    }
                });
    }


    /**
     * The time of the last back press that showed the exit toast. At 0, the first press always
     * shows the toast.
     */
    private long firstClick;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按两次返回键才退出

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //两次点击间隔大于2秒，不退出程序
            if (System.currentTimeMillis() - firstClick > 2000) {
                // Example: a press at t=10000 shows the toast and stores 10000. A second press at
                // 11500 is only 1500 ms later, so the activity finishes; a press at 12500 would
                // instead show the toast again.
                ToastUtils.showShort(this, "再按一次退出" + getResources().getString(R.string.app_name));
                firstClick = System.currentTimeMillis();
            } else {
                finish();
            }
            // Back key-down events are consumed either way, so the default back handling never
            // runs for them.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
