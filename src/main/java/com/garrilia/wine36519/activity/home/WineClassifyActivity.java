/*
 * Shows the goods of one wine category as a paged, searchable list and keeps a shopping cart in
 * step with it. A spinner picks the category, the search box filters by name, and pull-to-refresh
 * or load-more fetch pages of ten through Volley. The adapters report plus and minus taps through
 * the SelectGoodsListener callbacks, which change a good's number and mirror it between the shown
 * list and cartList. updateCartView then rebuilds the cart bar and the bottom-sheet list. Settling
 * first checks the token, then asks for stores that can supply the cart, and only then opens
 * ConfirmOrderActivity with the cart.
 */
package com.garrilia.wine36519.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Path;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.gson.reflect.TypeToken;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.login.LoginActivity;
import com.garrilia.wine36519.adapter.CellarCartAdapter;
import com.garrilia.wine36519.adapter.WineClassifyAdapter;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.Store;
import com.garrilia.wine36519.bean.StoreGood;
import com.garrilia.wine36519.bean.TBListModel;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.bean.TBPaginationModel;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.listener.SelectGoodsListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.HttpUtils;
import com.garrilia.wine36519.utils.PreferencesUtils;
import com.garrilia.wine36519.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Passes itself as the first argument to both the product adapter and the cart adapter, so those
 * adapters can reach the quantity callbacks below.
 */
public class WineClassifyActivity extends AppCompatActivity implements SelectGoodsListener {

    private static final String TAG = "WineClassifyActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.guideline)
    Guideline guideline;
    @BindView(R.id.sp_title)
    Spinner spTitle;
    @BindView(R.id.guideline2)
    Guideline guideline2;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.guideline3)
    Guideline guideline3;
    @BindView(R.id.iv_expand)
    ImageView ivExpand;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.rcv_product)
    RecyclerView rcvProduct;
    @BindView(R.id.cl_top)
    ConstraintLayout clTop;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_total_title)
    TextView tvTotalTitle;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_settle)
    TextView tvSettle;
    @BindView(R.id.cl_cart)
    ConstraintLayout clCart;
    @BindView(R.id.bottom_sheet_layout)
    BottomSheetLayout bottomSheetLayout;

    /**
     * Holds the sum of the number fields in cartList, recomputed in updateCartView. It gates
     * settlement and sets the badge count.
     */
    private int selectedNum;
    /**
     * Holds the sum of number times referencePrice over cartList, recomputed with selectedNum.
     */
    private double total;
    private View cartView;
    private RecyclerView rcvCart;
    /**
     * One entry per goodsId whose number is above zero. An entry is added when a number reaches 1
     * and is replaced or removed by goodsId afterwards. It is sent as the parcelable goods list to
     * ConfirmOrderActivity.
     */
    private ArrayList<StoreGood> cartList = new ArrayList<>();
    private CellarCartAdapter cartAdapter;
    /**
     * Comes from the intent extra, or -1 when the extra is absent, and is then replaced by spinner
     * selections.
     */
    private int classifyId;
    /**
     * A 1-based page index. Load-more raises it before the request, and the response rolls it back
     * when the page is empty or the request fails.
     */
    private int page = 1;
    /**
     * The goods the product adapter shows. A refresh response replaces the reference and a
     * load-more response appends to it.
     */
    private List<StoreGood> list = new ArrayList<>();
    private WineClassifyAdapter adapter;
    /**
     * Index-aligned with the six spinner labels built in init, so spinner position i means
     * category id classifyIdList.get(i).
     */
    private List<Integer> classifyIdList = Arrays.asList(15, 18, 19, 17, 16, 61);
    @BindView(R.id.srl_product)
    SmartRefreshLayout srlProduct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wine_classify);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the spinner, adapters, listeners and cart sheet view are
        // rebuilt and page 1 is fetched again. cartList keeps its contents because it is a field.
        init();
        initCart();
    }

    private void initCart() {
        // The decor view is passed only so the root gets layout params. attachToRoot is false
        // because the view is later shown inside the bottom sheet.
        cartView = LayoutInflater.from(this).inflate(R.layout.pop_cart, (ViewGroup) getWindow().getDecorView(), false);
        rcvCart = cartView.findViewById(R.id.rcv_cart);
        // Wraps the same cartList instance, so the sheet reflects the cart after each setList
        // call.
        cartAdapter = new CellarCartAdapter(WineClassifyActivity.this, cartList);
        rcvCart.setLayoutManager(new LinearLayoutManager(this));
        rcvCart.setAdapter(cartAdapter);
    }

    private void init() {
        classifyId = getIntent().getIntExtra("selected_classification_id", -1);

        List<String> list = new ArrayList<>();
        list.add("白酒");
        list.add("啤酒");
        list.add("葡萄酒");
        list.add("洋酒");
        list.add("黄酒");
        list.add("饮料");

        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.item_spinner, list);
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        spTitle.setAdapter(adapter);
        // Finds the spinner position by looking the id up in the aligned list; for example, id 19
        // is index 2 and selects the third label.
        spTitle.setSelection(classifyIdList.indexOf(classifyId));
        spTitle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the position back to an id and restarts at page 1 with an empty list before
                // fetching as a refresh.
                classifyId = classifyIdList.get(position);
                page = 1;
                WineClassifyActivity.this.list.clear();
                getClassifyWineFromServer(false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Uses this. because the locals named list and adapter declared above shadow the fields
        // inside init.
        this.adapter = new WineClassifyAdapter(this, this.list);
        rcvProduct.setLayoutManager(new LinearLayoutManager(this));
        rcvProduct.setAdapter(this.adapter);
        getClassifyWineFromServer(false);

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit refetches page 1 as a refresh. The request reads the search text from
                // etSearch when it is built.
                page = 1;
                getClassifyWineFromServer(false);
            }
        });

        srlProduct.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advances the page first, so the request asks for the next page.
                page++;
                getClassifyWineFromServer(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                getClassifyWineFromServer(false);
            }
        });


    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }

    @OnClick(R.id.cl_cart)
    void clCarClick() {
        // Toggles the cart sheet. The same cartView is shown each time, so its list keeps the
        // state from updateCartView.
        if (bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
        } else {
            bottomSheetLayout.showWithSheetView(cartView);
        }
    }

    @OnClick(R.id.tv_settle)
    void tvSettleClick() {
        // Uses the count left by the last updateCartView call, so an empty cart only shows a
        // toast.
        if (selectedNum > 0) {
            jumpWithLogin();
        } else ToastUtils.showShort(this, "请先选择商品再结算");
    }

    private void jumpWithLogin() {
        Log.d(TAG, ApplicationParams.CHECK_TOKEN);
        // A response code of "0" means the token is accepted and settlement continues. Any other
        // code opens LoginActivity. The error override has an empty body.
        MyStringRequest request = new MyStringRequest(Request.Method.GET, ApplicationParams.CHECK_TOKEN, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, response);
                TBModel model = MyApplication.getGson().fromJson(response, TBModel.class);
                if ("0".equals(model.getCode())) {
                    settleOrder();
                } else {
                    startActivity(new Intent(WineClassifyActivity.this, LoginActivity.class));
                }
            }
        }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        });
        // Tagging with TAG lets onDestroy cancel this request along with the listing and store
        // requests.
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }


    private void settleOrder() {
        // Builds the query from the stored coordinates and the cart serialized to JSON with Gson.
        // The JSON is URL-encoded because it travels in a GET query string.
        Map<String, String> map = new HashMap<>();
        map.put("lat", PreferencesUtils.getString(WineClassifyActivity.this, "current_latitude"));
        map.put("lng", PreferencesUtils.getString(WineClassifyActivity.this, "current_longitude"));
        map.put("goodsList", URLEncoder.encode(MyApplication.getGson().toJson(cartList)));
        Log.d(TAG, ApplicationParams.GET_STORE_BY_GOOD + HttpUtils.setGetUrl(map));
        Log.d(TAG, "Integer.valueOf   " + Double.valueOf(Math.ceil(22.2)));
        MyStringRequest request = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_STORE_BY_GOOD + HttpUtils.setGetUrl(map), new MyResponseListener<TBListModel<Store>>(this) {
            @Override
            public void onMyResponse(String response) {
                TBListModel<Store> model = MyApplication.getGson().fromJson(response, new TypeToken<TBListModel<Store>>() {
                }.getType());
                // Opens the order screen only when the code is "0" and at least one store comes
                // back. An empty store list shows the stock message, and a code other than "0"
                // does nothing here.
                if ("0".equals(model.getCode())) {
                    if (model.getData() != null && model.getData().size() > 0) {
                        Intent intent = new Intent(WineClassifyActivity.this, ConfirmOrderActivity.class);
                        intent.putExtra("goods_type", 0);
                        intent.putParcelableArrayListExtra("selected_goods_list", cartList);
                        startActivity(intent);
                    } else ToastUtils.showShort(WineClassifyActivity.this, getResources().getString(R.string.stock_not_enough));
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
     * isLoad true appends the page to list and ends a load-more. false replaces list and ends a
     * refresh. Both paths copy cart quantities onto the fetched rows.
     */
    private void getClassifyWineFromServer(final boolean isLoad) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        // Fixed page size of ten rows per request.
        map.put("size", 10 + "");
        map.put("stockClassifyId", classifyId + "");
        // Encodes the search text so spaces or non-ASCII characters survive in the query string.
        map.put("name", Uri.encode(etSearch.getText().toString()));
        Log.d(TAG, "ahha   " + HttpUtils.setGetUrl(map));
        MyStringRequest request = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_SALE_GOODS_LIST + HttpUtils.setGetUrl(map), new MyResponseListener<TBPaginationModel<StoreGood>>(WineClassifyActivity.this) {
            @Override
            public void onMyResponse(String response) {
                TBPaginationModel<StoreGood> model = MyApplication.getGson().fromJson(response, new TypeToken<TBPaginationModel<StoreGood>>() {
                }.getType());
                if ("0".equals(model.getCode())) {
                    List<StoreGood> goods = model.getData().getRows();
                    if (isLoad) {
                        // Appends the rows, then copies each cart number onto rows with the same
                        // goodsId. For example, a cart entry for goodsId 7 with number 3 makes a
                        // newly loaded goodsId 7 row show 3.
                        if (goods.size() > 0) {
                            list.addAll(goods);
                            for (int i = 0; i < cartList.size(); i++) {
                                for (int j = 0; j < list.size(); j++) {
                                    if (cartList.get(i).getGoodsId() == list.get(j).getGoodsId()) {
                                        list.get(j).setNumber(cartList.get(i).getNumber());
                                    }
                                }
                            }
                            adapter.setList(list);
                        } else {
                            // An empty page undoes the increment. For example, if page 3 comes
                            // back empty, page returns to 2 and the next load-more asks for 3
                            // again.
                            page--;
                        }
                        srlProduct.finishLoadMore();

                    } else {
                        // A refresh makes the server rows the new list, so the following loop
                        // writes cart quantities straight into the rows the adapter will hold.
                        list = goods;
                        for (int i = 0; i < cartList.size(); i++) {
                            for (int j = 0; j < list.size(); j++) {
                                if (cartList.get(i).getGoodsId() == list.get(j).getGoodsId()) {
                                    list.get(j).setNumber(cartList.get(i).getNumber());
                                }
                            }
                        }
                        adapter.setList(list);
                        srlProduct.finishRefresh();

                    }
                } else {
                    // A code other than "0" is handled the same way as a network error.
                    finishFailed(isLoad);
                }
            }
        }, new MyErrorResponseListener(WineClassifyActivity.this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {
                finishFailed(isLoad);
            }
        });
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    /**
     * A failed load-more takes back its page increment. A failed refresh leaves page as it was,
     * which the refresh callers have set to 1.
     */
    private void finishFailed(boolean isLoad) {
        if (isLoad) {
            page--;
            srlProduct.finishLoadMore(false);
        } else {
            srlProduct.finishRefresh(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every pending request tagged TAG, so no response handler runs after the activity
        // is destroyed.
        MyApplication.getQueue().cancelAll(TAG);
    }

    @Override
    public void addFromGoods(ImageView ivCart, ImageView ivValue, StoreGood good, int position) {
        // A number that reaches 1 means the good just entered the cart: its value view animates in
        // and the good is appended to cartList. A higher number replaces the matching cartList
        // entry by goodsId.
        good.setNumber(good.getNumber() + 1);
        list.set(position, good);
        // Passes the ivCart parameter as the start of the flying badge. Inside addTvAnim the
        // target is the activity's own ivCart field, which this parameter shadows here.
        addTvAnim(ivCart);
        if (good.getNumber() == 1) {
            Animation anim = getShowAnimation();
            ivValue.setAnimation(anim);
            anim.start();
            ivValue.setVisibility(View.VISIBLE);
            cartList.add(good);
        } else {
            for (int i = 0; i < cartList.size(); i++) {
                if (good.getGoodsId() == cartList.get(i).getGoodsId()) {
                    cartList.set(i, good);
                }
            }
        }
        updateCartView();
        // Refreshes only the tapped row. The totals and badge were already redrawn by
        // updateCartView.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void subFromGoods(ImageView ivValue, StoreGood good, int position) {
        // Decrements and redraws the row first. At zero every cartList entry with this goodsId is
        // removed and the value view animates out. Otherwise the matching entry is replaced.
        good.setNumber(good.getNumber() - 1);
        list.set(position, good);
        adapter.notifyItemChanged(position);

        if (good.getNumber() == 0) {
            for (int i = 0; i < cartList.size(); i++) {
                if (cartList.get(i).getGoodsId() == good.getGoodsId()) {
                    cartList.remove(i);
                }
            }
            Animation animation = getHiddenAnimation();
            ivValue.setAnimation(animation);
            animation.start();
            // INVISIBLE rather than GONE keeps the row layout from shifting when the count
            // disappears.
            ivValue.setVisibility(View.INVISIBLE);
        } else {
            for (int i = 0; i < cartList.size(); i++) {
                if (good.getGoodsId() == cartList.get(i).getGoodsId()) {
                    cartList.set(i, good);
                }
            }
        }
        updateCartView();
        Log.d(TAG, "cartList.size =    " + cartList.size() + "     " + cartAdapter.getItemCount());
    }

    @Override
    public void viewDetail(int id, StoreGood good) {

    }

    @Override
    public void addFromCart(StoreGood good) {
        // The good here comes from the cart sheet. Its number is copied to list rows by goodsId
        // because a fetched row can be a different object with the same id.
        good.setNumber(good.getNumber() + 1);
        Log.d(TAG, "number是    " + good.getNumber());
        if (good.getNumber() == 1) {
            cartList.add(good);
        } else {
            for (int i = 0; i < cartList.size(); i++) {
                if (good.getGoodsId() == cartList.get(i).getGoodsId()) {
                    cartList.set(i, good);
                }
            }
        }

        for (int i = 0; i < list.size(); i++) {
            if (good.getGoodsId() == list.get(i).getGoodsId()) {
                list.get(i).setNumber(good.getNumber());
            }
        }

        adapter.setList(list);
        updateCartView();
    }

    @Override
    public void subFromCart(StoreGood good) {
        good.setNumber(good.getNumber() - 1);
        Log.d(TAG, "number是    " + good.getNumber());
        if (good.getNumber() == 0) {
            // Removes by object through equals rather than by goodsId as the other paths do.
            cartList.remove(good);
        } else {
            for (int i = 0; i < cartList.size(); i++) {
                if (good.getGoodsId() == cartList.get(i).getGoodsId()) {
                    cartList.set(i, good);
                }
            }
        }

        for (int i = 0; i < list.size(); i++) {
            if (good.getGoodsId() == list.get(i).getGoodsId()) {
                list.get(i).setNumber(good.getNumber());
            }
        }

        adapter.setList(list);
        Log.d(TAG, "cartList.size =    " + cartList.size() + "     " + cartAdapter);
        cartAdapter.setList(cartList);
        updateCartView();
    }

    @SuppressLint("SetTextI18n")
    private void updateCartView() {
        cartAdapter.setList(cartList);
        ViewGroup.LayoutParams params = rcvCart.getLayoutParams();
        if (cartList.size() > 3) {
            params.height = (int) (getResources().getDimension(R.dimen.dimen_100) * 3.5);
        } else {
            params.height = (int) (getResources().getDimension(R.dimen.dimen_100) * cartList.size());
        }
        rcvCart.setLayoutParams(params);

        selectedNum = 0;
        total = 0;
        if (cartList != null && cartList.size() > 0) {
            for (int i = 0; i < cartList.size(); i++) {
                selectedNum += cartList.get(i).getNumber();
                // For example, 2 of a good priced 10.5 plus 1 priced 20 give selectedNum 3 and
                // total 41.0, shown as ¥41.0.
                total += cartList.get(i).getNumber() * cartList.get(i).getReferencePrice();
            }
        }
        if (selectedNum == 0) {
            tvNum.setVisibility(View.INVISIBLE);
        } else {
            tvNum.setVisibility(View.VISIBLE);
        }

        tvNum.setText(selectedNum + "");
        tvTotal.setText("¥" + total);
        if (selectedNum > 0) {
            // The settle button uses the base color only when something is selected, matching the
            // check in tvSettleClick.
            tvSettle.setBackgroundColor(getResources().getColor(R.color.base_color));
        } else {
            tvSettle.setBackgroundColor(getResources().getColor(R.color.gray_B0));
        }
    }

    /**
     * Flies a temporary "1" badge along a quadratic curve. The curve starts dimen_90 above the
     * tapped view, uses a control point 200 pixels above the start at the cart's x, and ends at
     * the cart icon. The start uses screen coordinates and the target window coordinates. The
     * badge is added to clTop and removed when the 400 ms accelerating animation stops.
     */
    public void addTvAnim(View view) {
        int[] target = new int[2];
        int[] start = new int[2];

        view.getLocationOnScreen(start);
        ivCart.getLocationInWindow(target);

        Path path = new Path();
        Log.d(TAG, start[0] + "    " + start[1]);
        path.moveTo(start[0], start[1] - getResources().getDimension(R.dimen.dimen_90));// 设置路径起点
        path.quadTo(target[0], start[1] - 200, target[0], target[1]);//二次贝塞尔曲线（参一、二为控制点，参三、四为终点）
        final TextView tv = new TextView(WineClassifyActivity.this);
        tv.setBackgroundResource(R.drawable.bg_cart_num);
        tv.setText("1");
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams((int) getResources().getDimension(R.dimen.dimen_50), (int) getResources().getDimension(R.dimen.dimen_50));
        clTop.addView(tv, params);
        ViewAnimator.animate(tv).path(path).accelerate().duration(400).onStop(new AnimationListener.Stop() {
            @Override
            public void onStop() {
                clTop.removeView(tv);
            }
        }).start();
    }

    /**
     * Makes the value view spin twice around its center while sliding in from two of its own
     * widths to the right and fading in, all over 500 ms. The true argument makes the parts share
     * one interpolator.
     */
    private Animation getShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        //参一：开始的角度，参二：结束的角度，参三、四：x轴基准点的类型与位置，参五、六：y轴基准点的类型与位置
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 720f, Animation.RELATIVE_TO_SELF, 0.5f
                , Animation.RELATIVE_TO_SELF, 0.5f);
        set.addAnimation(rotateAnimation);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 2f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        set.addAnimation(translateAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        set.addAnimation(alphaAnimation);
        set.setDuration(500);
        return set;
    }

    /**
     * Mirrors the show animation: two full turns while sliding right by two parent widths and
     * fading out, over 500 ms.
     */
    private Animation getHiddenAnimation() {
        AnimationSet set = new AnimationSet(true);
        //参一：开始的角度，参二：结束的角度，参三、四：x轴基准点的类型与位置，参五、六：y轴基准点的类型与位置
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 720f, Animation.RELATIVE_TO_SELF, 0.5f
                , Animation.RELATIVE_TO_SELF, 0.5f);
        set.addAnimation(rotateAnimation);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_PARENT, 2f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        set.addAnimation(translateAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        set.addAnimation(alphaAnimation);
        set.setDuration(500);
        return set;
    }

}
