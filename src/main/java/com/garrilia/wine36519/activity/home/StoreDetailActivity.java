/*
 * Shows one store's goods and keeps a server-backed cart for it. onCreate reads the Store from the
 * intent and fills the collapsing header. Each onResume rebuilds the cart bottom sheet, then loads
 * the cart, and only after that loads the goods categories. The categories become ViewPager tabs
 * of StoreDetailFragment, all handed the same cartList. Plus and minus taps from the goods lists
 * or the cart sheet arrive through SelectGoodsListener. Each tap sends a PUT request, and only a
 * response with code "0" changes the local count, cartList, the tab adapters and the totals. Every
 * request is tagged TAG so onDestroy can cancel them together.
 */
package com.garrilia.wine36519.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Path;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.adapter.CartAdapter;
import com.garrilia.wine36519.adapter.GoodsAdapter;
import com.garrilia.wine36519.adapter.StoreDetailTabPagerIndicatorAdapter;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.Classify;
import com.garrilia.wine36519.bean.GoodsBrand;
import com.garrilia.wine36519.bean.Store;
import com.garrilia.wine36519.bean.StoreGood;
import com.garrilia.wine36519.bean.TBListModel;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.bean.TBPaginationModel;
import com.garrilia.wine36519.fragment.StoreDetailFragment;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.listener.SelectGoodsListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.HttpUtils;
import com.garrilia.wine36519.utils.ToastUtils;
import com.garrilia.wine36519.utils.ViewUtils;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tab fragments are found by the tag "android:switcher:" + pager id + ":" + position.
 * findFragmentByTag returns null when no fragment with that tag has been added yet, for example
 * for a tab the pager has not created.
 */
public class StoreDetailActivity extends AppCompatActivity implements SelectGoodsListener {
    /**
     * Cart price total, rebuilt from zero in updateCartView. tvSettleClick lets checkout start
     * only when it is above zero.
     */
    private double total;
    /**
     * Sum of the quantities in cartList, shown on the tvNum badge and recomputed with total.
     */
    private int selectedNum;
    private CartAdapter cartAdapter;
    /**
     * Root of the cart bottom sheet. initCart inflates it again on every onResume, together with
     * rcvCart and cartAdapter. All three must exist before updateCartView runs.
     */
    private View cartView;
    private RecyclerView rcvCart;

    @OnClick(R.id.cl_cart)
    void clCarClick() {
        if (bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
        } else {
            bottomSheetLayout.showWithSheetView(cartView);
        }
    }

    @OnClick(R.id.tv_settle)
    void tvSettleClick() {
        // total is only refreshed by updateCartView, so this check uses the value from the last
        // cart change or server load.
        if (total > 0) {
            Intent intent = new Intent(this, ConfirmOrderActivity.class);
            // Hands the whole cart to the order screen, along with goods type 0 and this store's
            // id.
            intent.putParcelableArrayListExtra("selected_goods_list", cartList);
            intent.putExtra("goods_type", 0);
            intent.putExtra("selected_store_id", store.getStoreId());
            startActivity(intent);
        } else {
            ToastUtils.showShort(this, "请先选择商品再结算");
        }

    }

    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.tv_settle)
    TextView tvSettle;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.bottom_sheet_layout)
    BottomSheetLayout bottomSheetLayout;
    @BindView(R.id.cl_cart)
    ConstraintLayout clCart;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_bg_top)
    ImageView ivBgTop;
    @BindView(R.id.riv_store)
    RoundedImageView rivStore;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_distance_title)
    TextView tvDistanceTitle;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.guideline2)
    android.support.constraint.Guideline guideline2;
    @BindView(R.id.guideline3)
    android.support.constraint.Guideline guideline3;
    @BindView(R.id.guideline)
    android.support.constraint.Guideline guideline;
    @BindView(R.id.tv_total_title)
    TextView tvTotalTitle;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Set once in onCreate from the "selected_store" extra. The header and every request read it,
     * so it has to be present before initHead runs.
     */
    private Store store;
    private static final String TAG = "StoreDetailActivity";
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.indicator)
    TabPageIndicator indicator;
    private StoreDetailTabPagerIndicatorAdapter adapter;

    /**
     * Index of the tab being shown. It starts at 0, so the first classify load opens the first
     * tab, and onPageSelected keeps it current for later reloads.
     */
    private int mCurrentPosition = 0;
    /**
     * The one cart list shared with the tab adapter and fragments. getCartDataFromServer replaces
     * the reference on each load, so holders of the old reference see the new list only through
     * setList or setCartList calls.
     */
    private ArrayList<StoreGood> cartList = new ArrayList<>();
    /**
     * Goods categories from the last successful classify request. Its size gives the number of tab
     * indexes that addFromCart and subFromCart walk.
     */
    private List<Classify> classifyList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_detail);
        // Binding has to come before initHead, because initHead reads the bound views at once.
        ButterKnife.bind(this);
        store = getIntent().getParcelableExtra("selected_store");
        initHead();
        // After this call the toolbar acts as the action bar. The navigation icon set just below
        // closes the screen.
        setSupportActionBar(toolbar);  //自定义的toolbar设置给系统
        toolbar.setNavigationIcon(R.drawable.ic_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initCart must finish before getCartDataFromServer, because its success path calls
        // updateCartView, which needs cartAdapter and rcvCart.
        initCart();//刷新购物车
        getCartDataFromServer();
        initListener();
    }

    private void initListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Sends the whole search text to the fragment of the current tab after each edit,
                // so filtering happens while typing. If that tab's fragment does not exist yet,
                // the text is dropped here; onPageSelected pushes it again later.
                StoreDetailFragment fragment = (StoreDetailFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + mCurrentPosition);
                if (fragment != null) {
                    fragment.setName(editable.toString());
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard and consumes the event. Returning false
                // for other actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
    }

    private void initCart() {
        // The decor view is passed only so the root gets proper layout params. attachToRoot is
        // false because the bottom sheet attaches the view when it is shown.
        cartView = LayoutInflater.from(this).inflate(R.layout.pop_cart, (ViewGroup) getWindow().getDecorView(), false);
        rcvCart = cartView.findViewById(R.id.rcv_cart);
        // The adapter starts with the cartList reference current at this moment. updateCartView
        // later gives it the list that replaced it.
        cartAdapter = new CartAdapter(this, cartList);
        rcvCart.setLayoutManager(new LinearLayoutManager(this));
        rcvCart.setAdapter(cartAdapter);
    }

    private void initHead() {
        // Both the banner and the round logo load BASE_IMAGE_URL followed by the store's relative
        // image path.
        ImageLoader.getInstance().displayImage(ApplicationParams.BASE_IMAGE_URL + store.getStoreUrl(), ivBgTop);
        ImageLoader.getInstance().displayImage(ApplicationParams.BASE_IMAGE_URL + store.getStoreUrl(), rivStore);
        tvAddress.setText(store.getAddress());
        // With a delivery time, the line reads, for example, "30分钟 | " followed by the formatted
        // distance. Without one it shows the distance alone.
        if (!TextUtils.isEmpty(store.getDeliveryTime())) {
            tvDistance.setText(store.getDeliveryTime() + "分钟 | " + ViewUtils.setDistance(store.getDistance()));
        } else {
            tvDistance.setText(ViewUtils.setDistance(store.getDistance()));
        }

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Log.d("verticalOffset", verticalOffset + "   " + appBar.getHeight() + "   " + toolbar.getHeight() + "   " + ViewUtils.getStatusBarHeight(StoreDetailActivity.this));
                // verticalOffset is 0 when the bar is fully open and turns more negative as it
                // collapses. Its lowest value is toolbar height plus status bar height minus app
                // bar height. For example, with an app bar of 600, a toolbar of 150 and a status
                // bar of 60, the limit is -390 and the threshold is -390*2/3 = -260. The store
                // name appears once the offset goes below -260, that is, past two thirds
                // collapsed.
                if (verticalOffset < (toolbar.getHeight() + ViewUtils.getStatusBarHeight(StoreDetailActivity.this) - appBar.getHeight()) * 2 / 3) {//当前高度小于最小高度的2/3
                    toolbarLayout.setTitle(store.getName());
                } else {//当前高度大于2/3，
                    toolbarLayout.setTitle("");//不显示
                }
            }
        });
    }

    private void getCartDataFromServer() {
        Map<String, String> params = new HashMap<>();
        // The store id goes into the GET query string through HttpUtils.setGetUrl.
        params.put("storeId", "" + store.getStoreId());
        String url = ApplicationParams.GET_CART_LIST + HttpUtils.setGetUrl(params);
        MyStringRequest request = new MyStringRequest(Request.Method.GET, url, new MyResponseListener<TBListModel<StoreGood>>(this) {
            @Override
            public void onMyResponse(String response) {
                TBListModel<StoreGood> model = MyApplication.getGson().fromJson(response, new TypeToken<TBListModel<StoreGood>>() {
                }.getType());
                // Any code other than "0" leaves the cart and the tabs as they were. Failed
                // requests do nothing either, because the error callback is empty.
                if ("0".equals(model.getCode())) {
                    // The cast relies on Gson producing an ArrayList for the list field. From here
                    // on cartList is a new object, no longer the one the old adapters hold.
                    cartList = (ArrayList<StoreGood>) model.getData();
                    Log.d(TAG, " response       " + cartList.size());
                    updateCartView();
                    // Categories are requested only after the cart has loaded, so the tabs are
                    // always built with the fresh cartList.
                    getClassifyListFromServer();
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

    private void getClassifyListFromServer() {  /*获取菜单列表*/
        Log.d(TAG, ApplicationParams.GET_GOODS_CLASSIFY_LIST);
        MyStringRequest request = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_GOODS_CLASSIFY_LIST, new MyResponseListener<TBPaginationModel<Classify>>(this) {
            @Override
            public void onMyResponse(String response) {
                TBPaginationModel<Classify> model = MyApplication.getGson().fromJson(response, new TypeToken<TBPaginationModel<Classify>>() {
                }.getType());
                if ("0".equals(model.getCode())) {
                    classifyList = model.getData().getRows();
                    // The adapter and the fragments it creates get the shared store and cartList.
                    // Every load of categories replaces the whole pager adapter.
                    adapter = new StoreDetailTabPagerIndicatorAdapter(getSupportFragmentManager(), classifyList, store, cartList);
                    pager.setAdapter(adapter);
                    indicator.setViewPager(pager);
                    indicator.setVisibility(View.VISIBLE);
                    if (mCurrentPosition != -1) {
                        // Brings back the tab the user was on before the screen was resumed and
                        // reloaded.
                        pager.setCurrentItem(mCurrentPosition);
                    }
                    StoreDetailFragment fragment = (StoreDetailFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + mCurrentPosition);
                    Log.d("StoreDetailActivity", "goodsAdapter.getItemCount      " + mCurrentPosition + "   " + fragment);
                    // Also gives the current cart straight to the fragment of the selected tab,
                    // found through the switcher tag.
                    fragment.setCartList(cartList);


                }
            }
        }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        });
        request.setTag(TAG);
        MyApplication.getQueue().add(request); //发起请求，就可以回调上面的 onResponse以及onErrorResponse方法
    }

    @OnPageChange(R.id.pager)
    void onPageSelected(int position) {
        // Keeps the position for the next reload. The new tab's fragment then gets the current
        // search text, so every tab filters by the same query.
        mCurrentPosition = position;
        StoreDetailFragment fragment = (StoreDetailFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
        fragment.setName(etSearch.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by TAG means no pending cart or category callback reaches views after the
        // activity is gone.
        MyApplication.getQueue().cancelAll(TAG);
    }

    @Override
    public void addFromGoods(ImageView imageView, ImageView subView, StoreGood model, int adapterPosition) {
        Log.d(TAG, "add from goods   " + adapterPosition);
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", "" + model.getGoodsId());
        params.put("storeId", "" + model.getStoreId());
        params.put("type", "0");

        MyStringRequest request = new MyStringRequest(Request.Method.PUT, ApplicationParams.ADD_TO_CART, new MyResponseListener<TBModel<String>>(this) {
            @Override
            public void onMyResponse(String response) {
                TBModel model1 = MyApplication.getGson().fromJson(response, TBModel.class);
                // Local state follows the server: the count rises only after a response with code
                // "0", so a failed request leaves both the row and the cart as they were.
                if ("0".equals(model1.getCode())) {
                    model.setNumber(model.getNumber() + 1);
                    Log.d(TAG, "number是    " + model.getNumber());
                    // A count of 1 means the good was not in the cart yet, so it is appended.
                    // Otherwise every entry with the same goodsId is replaced by this object. For
                    // example, going from 0 to 1 appends, and going from 2 to 3 replaces.
                    if (model.getNumber() == 1) {
                        cartList.add(model);
                    } else {
                        for (int i = 0; i < cartList.size(); i++) {
                            if (model.getGoodsId() == cartList.get(i).getGoodsId()) {
                                cartList.set(i, model);
                            }
                        }
                    }
                    StoreDetailFragment fragment = (StoreDetailFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
                    Log.d("StoreDetailActivity", "goodsAdapter.getItemCount      " + mCurrentPosition + "   " + fragment);
                    GoodsAdapter goodsAdapter = fragment.getGoodsAdapter();
                    Log.d(TAG, "goodsAdapter.getItemCount   " + goodsAdapter + "   " + mCurrentPosition + "   " + fragment.getTag());
                    // Only the tapped row of the visible tab is redrawn. The same good on other
                    // tabs is not touched here.
                    goodsAdapter.notifyItemChanged(adapterPosition);
                    updateCartView();
                    // The minus control animates in only on the change from 0 to 1. Later adds
                    // just send the badge flying to the cart icon.
                    if (model.getNumber() == 1) {
                        Animation showAnimation = getShowAnimation();
                        subView.setAnimation(showAnimation);
                        showAnimation.start();
                        subView.setVisibility(View.VISIBLE);
                    }
                    addTvAnim(imageView, coordinator);
                }

            }
        }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        }) {
            // Volley writes the map from getParams as the form body of this PUT. The anonymous
            // class keeps the params map built above.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    /**
     * Rebuilds the cart sheet and the bottom bar from cartList. It sets the list height,
     * recalculates total and selectedNum, and updates the badge, the price text and the checkout
     * button colour.
     */
    private void updateCartView() {
        cartAdapter.setList(cartList);  //刷新
        ViewGroup.LayoutParams params = rcvCart.getLayoutParams();
        // Each row counts as dimen_100 in height. Two items give 2 rows. Five items are capped at
        // 3.5 rows, so a half-visible row shows that the list scrolls.
        if (cartList.size() > 3) {  //购物车高度大于3调用scroll滚动显示
            params.height = (int) (getResources().getDimension(R.dimen.dimen_100) * 3.5);
        } else {
            params.height = (int) (getResources().getDimension(R.dimen.dimen_100) * cartList.size());
        }
        rcvCart.setLayoutParams(params);
        total = 0;
        selectedNum = 0;
        if (cartList != null && cartList.size() > 0) {  //计算总价和总数量
            for (int i = 0; i < cartList.size(); i++) {
                // Price is quantity times reference price for each entry. For example, 2 × 12.5
                // plus 1 × 30 gives a total of 55.
                total += (cartList.get(i).getNumber() * cartList.get(i).getReferencePrice());
                selectedNum += cartList.get(i).getNumber();
            }
        }
        // INVISIBLE keeps the badge's space in the layout, so the cart icon does not move when the
        // count reaches zero.
        if (selectedNum == 0) {
            tvNum.setVisibility(View.INVISIBLE);
        } else {
            tvNum.setVisibility(View.VISIBLE);
        }
        tvNum.setText("" + selectedNum);
        tvTotal.setText("¥" + ViewUtils.setDoubleValue(total));
        // The checkout button takes the brand colour only while something priced is in the cart.
        // The same total > 0 rule gates tvSettleClick.
        if (total > 0) {
            tvSettle.setBackgroundColor(getResources().getColor(R.color.base_color));
        } else {
            tvSettle.setBackgroundColor(getResources().getColor(R.color.gray_B0));
        }
    }

    @Override
    public void subFromGoods(ImageView imageView, StoreGood model, int adapterPosition) {
        // No request is sent when the count is already zero, so the count cannot go below 0.
        if (model.getNumber() > 0) {
            Map<String, String> params = new HashMap<>();
            params.put("goodsId", "" + model.getGoodsId());
            params.put("storeId", "" + model.getStoreId());
            params.put("type", "0");
            MyStringRequest request = new MyStringRequest(Request.Method.PUT, ApplicationParams.REDUCE_FROM_CART, new MyResponseListener<TBModel<String>>(this) {
                @Override
                public void onMyResponse(String response) {
                    TBModel model1 = MyApplication.getGson().fromJson(response, TBModel.class);
                    if ("0".equals(model1.getCode())) {
                        model.setNumber(model.getNumber() - 1);
                        Log.d(TAG, "number是    " + model.getNumber());
                        // At zero, entries with this goodsId are taken out of the cart. Otherwise
                        // they are replaced by the updated object, as in the add path.
                        if (model.getNumber() == 0) {
                            for (int i = 0; i < cartList.size(); i++) {
                                if (cartList.get(i).getGoodsId() == model.getGoodsId()) {
                                    cartList.remove(i);
                                }
                            }
                        } else {
                            for (int i = 0; i < cartList.size(); i++) {
                                if (model.getGoodsId() == cartList.get(i).getGoodsId()) {
                                    cartList.set(i, model);
                                }
                            }
                        }
                        StoreDetailFragment fragment = (StoreDetailFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
                        Log.d("StoreDetailActivity", "goodsAdapter.getItemCount      " + mCurrentPosition + "   " + fragment);
                        GoodsAdapter goodsAdapter = fragment.getGoodsAdapter();
                        goodsAdapter.notifyItemChanged(adapterPosition);
                        Log.d(TAG, "cartList.size =    " + cartList.size() + "     " + cartAdapter.getItemCount());
                        // The minus control spins and slides out only when the last unit is
                        // removed.
                        if (model.getNumber() == 0) {
                            Animation hiddenAnimation = getHiddenAnimation();
                            imageView.setAnimation(hiddenAnimation);
                            hiddenAnimation.start();
                            imageView.setVisibility(View.INVISIBLE);
                        }
                        updateCartView();
                    }
                }
            }, new MyErrorResponseListener(this, TAG) {
                @Override
                public void onMyErrorResponse(VolleyError error) {

                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    return params;
                }
            };
            request.setTag(TAG);
            MyApplication.getQueue().add(request);
        }
    }

    @Override
    public void viewDetail(int adapterPosition, StoreGood model) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("goods_type", 0);
        intent.putExtra("selected_goods", model);
        startActivity(intent);
    }

    /**
     * 添加到购物车
     */
    @Override
    public void addFromCart(StoreGood model) {
        // Handles a plus tap inside the cart sheet. Here there is no goods row position, so every
        // created tab is updated by goodsId after a successful response.
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", "" + model.getGoodsId());
        params.put("storeId", "" + model.getStoreId());
        params.put("type", "0");

        MyStringRequest request = new MyStringRequest(Request.Method.PUT, ApplicationParams.ADD_TO_CART, new MyResponseListener<TBModel<String>>(this) {
            @Override
            public void onMyResponse(String response) {
                TBModel model1 = MyApplication.getGson().fromJson(response, TBModel.class);
                if ("0".equals(model1.getCode())) {
                    model.setNumber(model.getNumber() + 1);
                    Log.d(TAG, "number是    " + model.getNumber());
                    // The same 1-means-new rule as addFromGoods decides between appending and
                    // replacing.
                    if (model.getNumber() == 1) {
                        cartList.add(model);
                    } else {
                        for (int i = 0; i < cartList.size(); i++) {
                            if (model.getGoodsId() == cartList.get(i).getGoodsId()) {
                                cartList.set(i, model);
                            }
                        }
                    }
                    // Walks tab indexes 0 up to the number of categories. Tabs whose fragment has
                    // not been created are skipped, and they have no list to refresh yet.
                    if (classifyList != null && classifyList.size() > 0) {
                        for (int i = 0; i < classifyList.size(); i++) {
                            StoreDetailFragment fragment = (StoreDetailFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + i);
                            Log.d("StoreDetailActivity", "goodsAdapter.getItemCount      " + mCurrentPosition + "   " + fragment);
                            if (fragment != null) {
                                GoodsAdapter goodsAdapter = fragment.getGoodsAdapter();
                                List<GoodsBrand> goodsBrandList = fragment.getGoodsBrandList();
                                if (goodsBrandList != null && goodsBrandList.size() > 0) {
                                    // Copies the new count onto every StoreGood with the same
                                    // goodsId in every brand group. This matching uses goodsId,
                                    // not object identity, so list rows built from separate
                                    // objects show the same number.
                                    for (GoodsBrand goodsBrand : goodsBrandList) {
                                        for (int j = 0; j < goodsBrand.getStoreGoods().size(); j++) {
                                            if (model.getGoodsId() == goodsBrand.getStoreGoods().get(j).getGoodsId()) {
                                                goodsBrand.getStoreGoods().get(j).setNumber(model.getNumber());
                                            }
                                        }
                                    }
                                    // Sets the whole list again, so every row of that tab is
                                    // redrawn, not just one item.
                                    goodsAdapter.setList(goodsBrandList);
                                }
                            }
                        }
                    }
                    Log.d(TAG, "cartList.size =    " + cartList.size() + "     " + String.valueOf(cartAdapter));
                    Log.d(TAG, "cartList.size =    " + cartList.size() + "     " + cartAdapter.getItemCount());
                    updateCartView();
                }

            }
        }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    @Override
    public void subFromCart(StoreGood model1) {
        if (model1.getNumber() > 0) {
            Map<String, String> params = new HashMap<>();
            params.put("goodsId", "" + model1.getGoodsId());
            params.put("storeId", "" + model1.getStoreId());
            params.put("type", "0");
            MyStringRequest request1 = new MyStringRequest(Request.Method.PUT, ApplicationParams.REDUCE_FROM_CART, new MyResponseListener<TBModel<String>>(this) {
                @Override
                public void onMyResponse(String response) {
                    TBModel model = MyApplication.getGson().fromJson(response, TBModel.class);
                    if ("0".equals(model.getCode())) {
                        model1.setNumber(model1.getNumber() - 1);
                        Log.d(TAG, "number是    " + model1.getNumber());
                        if (model1.getNumber() == 0) {
                            // At zero the entry is removed through List.remove(Object), which
                            // depends on StoreGood equality. subFromGoods removes by matching
                            // goodsId instead.
                            cartList.remove(model1);
                        } else {
                            for (int i = 0; i < cartList.size(); i++) {
                                if (model1.getGoodsId() == cartList.get(i).getGoodsId()) {
                                    cartList.set(i, model1);
                                }
                            }
                        }
                        // Pushes the lower count to every created tab the same way addFromCart
                        // does, so the goods rows agree with the cart.
                        if (classifyList != null && classifyList.size() > 0) {
                            for (int i = 0; i < classifyList.size(); i++) {
                                StoreDetailFragment fragment = (StoreDetailFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + i);
                                Log.d("StoreDetailActivity", "goodsAdapter.getItemCount      " + mCurrentPosition + "   " + fragment);
                                if (fragment != null) {
                                    GoodsAdapter goodsAdapter = fragment.getGoodsAdapter();
                                    List<GoodsBrand> goodsBrandList = fragment.getGoodsBrandList();
                                    if (goodsBrandList != null && goodsBrandList.size() > 0) {
                                        for (GoodsBrand goodsBrand : goodsBrandList) {
                                            for (int j = 0; j < goodsBrand.getStoreGoods().size(); j++) {
                                                if (model1.getGoodsId() == goodsBrand.getStoreGoods().get(j).getGoodsId()) {
                                                    goodsBrand.getStoreGoods().get(j).setNumber(model1.getNumber());
                                                }
                                            }
                                        }
                                        goodsAdapter.setList(goodsBrandList);
                                    }
                                }
                            }
                        }
                        Log.d(TAG, "cartList.size =    " + cartList.size() + "     " + String.valueOf(cartAdapter));
                        // Gives the adapter the current list before updateCartView sets it again
                        // and resizes the sheet.
                        cartAdapter.setList(cartList);
                        updateCartView();
                    }
                }
            }, new MyErrorResponseListener(this, TAG) {
                @Override
                public void onMyErrorResponse(VolleyError error) {

                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    return params;
                }
            };
            request1.setTag(TAG);
            MyApplication.getQueue().add(request1);
        }
    }

    /**
     * Sends the same PUT add request as the other add paths. Unlike them, it changes no local
     * count, list or view on success.
     */
    private void addToCart(StoreGood model) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", "" + model.getGoodsId());
        params.put("storeId", "" + model.getStoreId());
        params.put("type", "0");

        MyStringRequest request = new MyStringRequest(Request.Method.PUT, ApplicationParams.ADD_TO_CART, new MyResponseListener<TBModel<String>>(this) {
            @Override
            public void onMyResponse(String response) {
                TBModel model1 = MyApplication.getGson().fromJson(response, TBModel.class);
                if ("0".equals(model1.getCode())) {

                }

            }
        }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }


    /**
     * 添加商品到购物车的动画
     */
    public void addTvAnim(View animView, final CoordinatorLayout rootView) {
        // The badge path starts at animView's position from getLocationOnScreen and ends at the
        // cart icon's position from getLocationInWindow.
        int[] end = new int[2];
        int[] sta = new int[2];
        animView.getLocationOnScreen(sta);
        ivCart.getLocationInWindow(end);
        Path path = new Path();
        Log.d(TAG, sta[0] + "    " + sta[1]);
        path.moveTo(sta[0], sta[1]);
        // The control point sits straight above the cart icon, 200 px higher than the start. For
        // example, a start of (100, 900) and an end of (40, 1500) curve through a control point at
        // (40, 700), so the badge arcs up before it drops into the cart.
        path.quadTo(end[0], sta[1] - 200, end[0], end[1]);
        final TextView animTextView = new TextView(this);
        animTextView.setBackgroundResource(R.drawable.bg_cart_num);
        animTextView.setText("1");
        animTextView.setTextColor(Color.WHITE);
        animTextView.setGravity(Gravity.CENTER);
        // A temporary "1" badge, one dimen_40 square, is added to the coordinator so it can fly
        // over the whole screen.
        rootView.addView(animTextView, new CoordinatorLayout.LayoutParams((int) getResources().getDimension(R.dimen.dimen_40), (int) getResources().getDimension(R.dimen.dimen_40)));
        ViewAnimator.animate(animTextView).path(path).accelerate().duration(400).onStop(new AnimationListener.Stop() {
            @Override
            public void onStop() {
                // The badge is removed as soon as its 400 ms flight ends, so repeated taps do not
                // leave views piling up in the coordinator.
                rootView.removeView(animTextView);
            }
        }).start();
    }

    private Animation getShowAnimation() {
        // Builds the show effect for the minus control. Passing true makes all three parts share
        // one interpolator, and setDuration(500) applies to all of them.
        AnimationSet set = new AnimationSet(true);
        RotateAnimation rotateAnimation = new RotateAnimation(0, 720
                , Animation.RELATIVE_TO_SELF, 0.5f
                , Animation.RELATIVE_TO_SELF, 0.5f);
        set.addAnimation(rotateAnimation);
        // Starts two of the view's own widths to the right and slides to its place while it turns
        // twice and fades in.
        TranslateAnimation translateAnimation = new TranslateAnimation
                (Animation.RELATIVE_TO_SELF, 2f
                        , Animation.RELATIVE_TO_SELF, 0f
                        , Animation.RELATIVE_TO_SELF, 0f
                        , Animation.RELATIVE_TO_SELF, 0f);
        set.addAnimation(translateAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        set.addAnimation(alphaAnimation);
        set.setDuration(500);
        return set;
    }

    private Animation getHiddenAnimation() {
        // Mirrors getShowAnimation with the same spin and 500 ms length, fading from opaque to
        // transparent.
        AnimationSet set = new AnimationSet(true);
        RotateAnimation rotateAnimation = new RotateAnimation(0, 720
                , Animation.RELATIVE_TO_SELF, 0.5f
                , Animation.RELATIVE_TO_SELF, 0.5f);
        set.addAnimation(rotateAnimation);
        // The end x is given relative to the parent: the view moves right by twice the parent's
        // width, which carries it off the row.
        TranslateAnimation translateAnimation = new TranslateAnimation
                (Animation.RELATIVE_TO_SELF, 0f
                        , Animation.RELATIVE_TO_PARENT, 2f
                        , Animation.RELATIVE_TO_SELF, 0f
                        , Animation.RELATIVE_TO_SELF, 0f);
        set.addAnimation(translateAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        set.addAnimation(alphaAnimation);
        set.setDuration(500);
        return set;
    }
}
