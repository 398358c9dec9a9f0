package com.garrilia.wine36519.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.reflect.TypeToken;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.WebViewActivity;
import com.garrilia.wine36519.activity.home.BuyGiveActivity;
import com.garrilia.wine36519.activity.home.GetCouponActivity;
import com.garrilia.wine36519.activity.home.GetLocationActivity;
import com.garrilia.wine36519.activity.home.HomeSearchActivity;
import com.garrilia.wine36519.activity.home.MessageActivity;
import com.garrilia.wine36519.activity.home.StoreDetailActivity;
import com.garrilia.wine36519.activity.home.StoreListActivity;
import com.garrilia.wine36519.activity.home.WineCellarActivity;
import com.garrilia.wine36519.activity.home.WineClassifyActivity;
import com.garrilia.wine36519.activity.personal.EWalletActivity;
import com.garrilia.wine36519.adapter.StoreAdapter;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.Banner;
import com.garrilia.wine36519.bean.HomeGridBean;
import com.garrilia.wine36519.bean.Store;
import com.garrilia.wine36519.bean.TBListModel;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.bean.TBPaginationModel;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.HttpUtils;
import com.garrilia.wine36519.utils.LocationUtils;
import com.garrilia.wine36519.utils.PermissionUtils;
import com.garrilia.wine36519.utils.PreferencesUtils;
import com.garrilia.wine36519.utils.ToastUtils;
import com.garrilia.wine36519.view.RecyclerViewDivider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yyydjk.library.BannerLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link HomeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
@RuntimePermissions
public class HomeFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    Unbinder unbinder;

    @BindView(R.id.iv_coupon)
    ImageView ivCoupon;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    private StoreAdapter adapter;
    private List<Store> list = new ArrayList<>();
    @BindView(R.id.rcv_store)
    RecyclerView rcvStore;
    @BindView(R.id.banner)
    BannerLayout banner;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_message_unread)
    TextView tvMessageUnread;
    private static final String TAG = "HomeFragment";
    private int totalPage;
    private ImageView[] ivPoints;
    private List<HomeGridBean> listData;
    private List<View> viewPagerList;
    @BindView(R.id.base_content)
    LinearLayout baseContent;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    private int mPageSize = 10;
    private List<Banner> bannerList1 = new ArrayList<>();
    private List<Banner> bannerList2 = new ArrayList<>();

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment with empty arguments.
     *
     * @return A new instance of fragment HomeFragment.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initStore();
        return view;
    }

    public void onButtonPressed(Uri uri) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @OnClick(R.id.tv_search)
    void tvSearchClick() {
        startActivity(new Intent(getContext(), HomeSearchActivity.class));
    }

    @OnClick(R.id.tv_location)
    void tvLocationClick() {
        Log.d(TAG, "1    " + LocationUtils.isStarted(getContext()));
        startActivityForResult(new Intent(getContext(), GetLocationActivity.class), 362);
    }

    @OnClick(R.id.iv_message)
    void ivMessageClick() {
        startActivity(new Intent(getContext(), MessageActivity.class));
    }

    @OnClick(R.id.iv_coupon)
    void ivCouponClick() {
        jumpWithLogin(GetCouponActivity.class, false);
    }

    @OnClick(R.id.rl_wallet)
    void rlWalletClick() {
        jumpWithLogin(EWalletActivity.class, false);
    }

    @OnClick(R.id.rl_bug_give)
    void rlBugGiveClick() {
        jumpWithLogin(BuyGiveActivity.class, false);
    }

    @OnClick(R.id.tv_more_store)
    void tvMoreStoreClick() {
        startActivity(new Intent(getContext(), StoreListActivity.class));
    }

    private void initView() {
        // Reuse the saved address unless a location fix is already running; otherwise locate anew
        if (!LocationUtils.isStarted(getContext()) && !TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "selected_cur_address_str"))) {
            tvLocation.setText(PreferencesUtils.getString(getContext(), "selected_cur_address_str"));
        } else {
            HomeFragmentPermissionsDispatcher.initLocationWithCheck(this);
        }
        getBannerFromServer();
        srl.setEnableLoadMore(false);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.d(TAG, "refresh " + LocationUtils.isStarted(getContext()));
                getBannerFromServer();
                getStoreFromServer();
                if (MyApplication.getInstance().isLogin()) {
                    getMessageUnread();
                }
            }
        });
        Log.d(TAG, "initView " + LocationUtils.isStarted(getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        getStoreFromServer();
        Log.d(TAG, "amap isStarted " + LocationUtils.isStarted(getContext()) + "   " + PreferencesUtils.getString(getContext(), "selected_cur_address_str"));
        if (MyApplication.getInstance().isLogin()) {
            getMessageUnread();
        }
        Log.d(TAG, "onresume " + LocationUtils.isStarted(getContext()));
    }

    private void initStore() {
        adapter = new StoreAdapter(getActivity(), list, "");
        rcvStore.setLayoutManager(new GridLayoutManager(getContext(), 1));
        rcvStore.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayout.VERTICAL, (int) getResources().getDimension(R.dimen.dimen_10)));
        rcvStore.setNestedScrollingEnabled(false);
        rcvStore.setHasFixedSize(true);
        rcvStore.setAdapter(adapter);
    }

    @OnClick(R.id.tv_wallet)
    void tvWalletClick() {
        jumpWithLogin(EWalletActivity.class, false);
    }

    @OnClick(R.id.tv_year_remain)
    void tvYearRemainClick() {
        jumpWithLogin(BuyGiveActivity.class, false);
    }

    @OnClick(R.id.tv_store_near)
    void tvStoreNearClick() {
        jumpWithLogin(null, true);
    }

    @OnClick(R.id.tv_wine_cellar)
    void tvWineCellarClick() {
        jumpWithLogin(WineCellarActivity.class, false);
    }

    @OnClick(R.id.tv_wine)
    void tvWineClick() {
        jumpToClassify(19);
    }

    @OnClick(R.id.tv_foreign_wine)
    void tvForeignWineClick() {
        jumpToClassify(17);
    }

    @OnClick(R.id.tv_spirit)
    void tvSpiritClick() {
        jumpToClassify(15);
    }

    @OnClick(R.id.tv_claret)
    void tvClaretClick() {
        jumpToClassify(16);
    }

    @OnClick(R.id.tv_bear)
    void tvBearClick() {
        jumpToClassify(18);
    }

    private void jumpToClassify(int classificationId) {
        Intent intent = new Intent(getContext(), WineClassifyActivity.class);
        intent.putExtra("selected_classification_id", classificationId);
        startActivity(intent);
    }

    private void getNearStoreFromServer() {
        Map<String, String> map = new HashMap<>();
        map.put("lat", PreferencesUtils.getString(getContext(), "current_latitude"));
        map.put("lng", PreferencesUtils.getString(getContext(), "current_longitude"));
        Log.d(TAG, ApplicationParams.GET_NEAREST_STORE + HttpUtils.setGetUrl(map));
        Log.d(TAG, "Integer.valueOf   " + Math.ceil(Double.valueOf("22.2")));
        MyStringRequest request = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_NEAREST_STORE + HttpUtils.setGetUrl(map),
                new MyResponseListener<TBModel<Store>>(getContext()) {
                    @Override
                    public void onMyResponse(String response) {
                        Log.d(TAG, "response     " + response);
                        TBModel<Store> tbModel = MyApplication.getGson().fromJson(response, new TypeToken<TBModel<Store>>() {
                        }.getType());
                        if ("0".equals(tbModel.getCode())) {
                            Store store = tbModel.getData();
                            if (store == null) {
                                ToastUtils.showShort(HomeFragment.this.getContext(), "附近没有可用门店");
                            } else {
                                Intent intent = new Intent(HomeFragment.this.getContext(), StoreDetailActivity.class);
                                intent.putExtra("selected_store", store);
                                HomeFragment.this.getActivity().startActivity(intent);
                            }
                        }
                    }
                }, new MyErrorResponseListener(getContext(), TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {
            }
        });
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    private void getMessageUnread() {
        MyStringRequest request = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_MESSAGE_UNREAD, new MyResponseListener<TBModel<Integer>>(getContext()) {
            @Override
            public void onMyResponse(String response) {
                TBModel<Integer> tbModel = MyApplication.getGson().fromJson(response, new TypeToken<TBModel<Integer>>() {
                }.getType());
                if ("0".equals(tbModel.getCode())) {
                    if (tbModel.getData() > 0) {
                        tvMessageUnread.setText(tbModel.getData() + "");
                        tvMessageUnread.setVisibility(View.VISIBLE);
                    } else {
                        tvMessageUnread.setVisibility(View.GONE);
                    }
                    srl.finishRefresh();
                    Log.d(TAG, "getMessageUnread " + LocationUtils.isStarted(HomeFragment.this.getContext()));
                }
            }
        }, new MyErrorResponseListener(getContext(), TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        });
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    private void getStoreFromServer() {
        Map<String, String> map = new HashMap<>();
        map.put("lat", PreferencesUtils.getString(getContext(), "current_latitude"));
        map.put("lng", PreferencesUtils.getString(getContext(), "current_longitude"));
        MyStringRequest request = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_STORE_LIST + HttpUtils.setGetUrl(map), new MyResponseListener<TBPaginationModel<Store>>(getContext()) {
            @Override
            public void onMyResponse(String response) {
                TBPaginationModel<Store> tbPaginationModel = MyApplication.getGson().fromJson(response,
                        new TypeToken<TBPaginationModel<Store>>() {
                        }.getType()
                );
                if ("0".equals(tbPaginationModel.getCode())) {
                    List<Store> stores = tbPaginationModel.getData().getRows();
                    // The home page shows at most six stores
                    if (stores.size() > 6) {
                        list = stores.subList(0, 6);
                    } else {
                        list = stores;
                    }
                    srl.finishRefresh();
                    adapter.setList(list);
                } else {
                    srl.finishRefresh(false);
                }
            }
        }, new MyErrorResponseListener(getContext(), TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {
                srl.finishRefresh(false);
            }
        });
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }


    private void jumpWithLogin(Class activityClass, boolean isStoreNear) {
        Log.d(TAG, ApplicationParams.CHECK_TOKEN);
        MyStringRequest request = new MyStringRequest(Request.Method.GET, ApplicationParams.CHECK_TOKEN, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, response);
                TBModel tbModel = MyApplication.getGson().fromJson(response, TBModel.class);
                if ("0".equals(tbModel.getCode())) {
                    if (isStoreNear) {
                        getNearStoreFromServer();
                    } else {
                        startActivity(new Intent(getContext(), activityClass));
                    }
                }
            }
        }, new MyErrorResponseListener(getContext(), TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        });
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    private void getBannerFromServer() {
        StringRequest request = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_BANNER_LIST, new MyResponseListener<TBListModel<Banner>>(getContext()) {
            @Override
            public void onMyResponse(String response) {
                TBListModel<Banner> tbModel = MyApplication.getGson().fromJson(response, new TypeToken<TBListModel<Banner>>() {
                }.getType());
                if ("0".equals(tbModel.getCode())) {
                    if (tbModel.getData().size() == 0) {
                        return;
                    }
                    initBanner(banner, tbModel.getData());
                    srl.finishRefresh();
                }
            }
        }, new MyErrorResponseListener(getContext(), TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        });
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    private void initBanner(BannerLayout bannerLayout, final List<Banner> banners) {
        bannerLayout.setImageLoader(new BannerLayout.ImageLoader() {
            @Override
            public void displayImage(Context context, String uri, ImageView targetView) {
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(uri, targetView);
            }
        });
        List<String> listBanner = new ArrayList<>();
        for (Banner banner : banners) {
            listBanner.add(ApplicationParams.BASE_IMAGE_URL + banner.getImageUrl());
        }
        bannerLayout.setViewUrls(listBanner);
        bannerLayout.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getContext(),WebViewActivity.class);
                intent.putExtra("selected_soft_text_id",banners.get(position).getSoftTextId());
                intent.putExtra("web_view_title",banners.get(position).getName());
                startActivity(intent);
            }
        });
    }

    // NOTE: Should be called if a permission is denied.
    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onLocationDenied() {
    }

    // NOTE: Should be called if a user selects the 'never ask again' check box on a permission request dialog.
    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onLocationNeverAsk() {
        PermissionUtils.showMissingPermissionDialog(getActivity());
    }

    // NOTE: Called when a rationale should be shown before asking for the permissions again.
    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onLocationShowRationale(PermissionRequest request) {
        if (LocationUtils.isStarted(getContext())) {
            request.proceed();
        }
    }

    // NOTE: Should be called if a permission is granted.
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void initLocation() {
        LocationUtils.getDetailedLocationFromAMap(getContext(), tvLocation);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        HomeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    private void showToast(View v) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_toast_layout,
                null);
        TextView title = (TextView) layout.findViewById(R.id.title);
        title.setText("Toast Title");
        TextView description =
                (TextView) layout.findViewById(R.id.description);
        description.setText("Toast Description");
        Toast toast = new Toast(getContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }


    public void setAddress(String address) {
        tvLocation.setText(address);
        PreferencesUtils.putString(getContext(), "selected_cur_address_str", address);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getQueue().cancelAll(TAG);
    }
}
