/*
 * Runs the buy-and-give screen: a paged, searchable goods list, a cart shown in a bottom sheet,
 * the user's balance and an activity-detail dialog, all loaded through tagged Volley requests.
 * Each resume fetches the cart first, and only a successful cart response reloads the goods list,
 * so that each goods row can be given the quantity it already has in the cart by matching goodsId.
 * Plus and minus taps, from a goods row or from the cart sheet, send a PUT to the server and
 * change local counts only after the reply carries code "0". Then updateCartView recomputes the
 * badge count, the total and the settle button from cartList. Settling hands cartList to the order
 * confirmation screen.
 */
package com.garrilia.wine36519.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Path;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.design.widget.CoordinatorLayout;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.gson.reflect.TypeToken;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.BaseActivity;
import com.garrilia.wine36519.adapter.CartAdapter;
import com.garrilia.wine36519.adapter.GiveProductAdapter;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.BuyGive;
import com.garrilia.wine36519.bean.StoreGood;
import com.garrilia.wine36519.bean.TBListModel;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.bean.TBPaginationModel;
import com.garrilia.wine36519.bean.User;
import com.garrilia.wine36519.dialog.BuyGiveDetailDialog;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.listener.SelectGoodsListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.HttpUtils;
import com.garrilia.wine36519.utils.ToastUtils;
import com.garrilia.wine36519.utils.ViewUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 买赠
 */
public class BuyGiveActivity extends BaseActivity implements SelectGoodsListener {

    /**
     * Used both as the log tag and as the tag on every request queued here, so that onDestroy can
     * cancel all of them at once with one cancelAll call.
     */
    private final static String TAG = "BuyGiveActivity";

    @BindView(R.id.bottom_sheet_layout)
    BottomSheetLayout bottomSheetLayout;
    @BindView(R.id.constraint_layout)
    ConstraintLayout constraintLayout;

    @BindView(R.id.rcv_product)
    RecyclerView rcvProduct;
    @BindView(R.id.srl_product)
    SmartRefreshLayout srlProduct;
    @BindView(R.id.rl_money)
    RelativeLayout rlMoney;

    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_settle)
    TextView tvSettle;
    @BindView(R.id.ll_activity)
    LinearLayout llActivity;
    @BindView(R.id.tv_activity_detail)
    TextView tvActivityDetail;
    @BindView(R.id.guideline)
    Guideline guideline;
    @BindView(R.id.guideline2)
    Guideline guideline2;
    @BindView(R.id.guideline3)
    Guideline guideline3;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.view_divider)
    View viewDivider;

    /**
     * Backing list of the goods adapter. A refresh replaces it with a new list and a load-more
     * appends to it. Its rows carry the per-item cart quantity that the adapter displays.
     */
    private List<StoreGood> list = new ArrayList<>();
    /**
     * One-based page for the goods list. It is incremented before a load-more request and
     * decremented again when that page comes back empty or fails, so a later load-more asks for
     * the same page again.
     */
    private int page = 1;
    private GiveProductAdapter adapter;
    private CartAdapter cartAdapter;
    private View cartView;
    private RecyclerView rcvCart;
    /**
     * Cart rows as last returned by the server and then edited locally. A cart fetch replaces it
     * wholesale, while the add and sub handlers edit it in place. Being an ArrayList of Parcelable
     * items lets it go straight into the settle Intent.
     */
    private ArrayList<StoreGood> cartList = new ArrayList<>();
    /**
     * Sum of the item numbers in cartList. updateCartView sets it to zero and recomputes it on
     * every call.
     */
    private int selectedNum;
    /**
     * Sum of number times activity price over cartList, recomputed by updateCartView. It gates
     * whether settling is allowed.
     */
    private double total;
    @BindView(R.id.tv_total_title)
    TextView tvTotalTitle;
    @BindView(R.id.tv_money_title)
    TextView tvMoneyTitle;
    /**
     * Holds the rows from the last successful activity-detail fetch. They are passed to the detail
     * dialog.
     */
    private List<BuyGive> rechargeList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_give, true, true);
        ButterKnife.bind(this);
        setTitle(getResources().getString(R.string.buy_give));
        // init wires the goods list and search box, and initCart builds the cart sheet view.
        // onResume runs after this, so both adapters already exist when the first responses
        // arrive.
        init();
        initCart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The goods list is not requested here directly. The cart response calls
        // getStoreGoodFromServer(false) once the cart is known, so the quantities merged into
        // goods rows reflect the fresh cart, for example after coming back from order
        // confirmation.
        getCartDataFromServer();
        getUserInfoFromServer();
    }

    @OnClick(R.id.tv_activity_detail)
    void tvActivityDetailClick() {
        // Fetches the buy-give rule list each time the detail link is tapped. The dialog opens
        // only when the reply code is "0", and a network error does nothing visible here.
        MyStringRequest stringRequest = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_BUY_GIVE_LIST, new MyResponseListener<TBPaginationModel<BuyGive>>(this) {
            @Override
            public void onMyResponse(String response) {
                Log.d(TAG, response);

                TBPaginationModel<BuyGive> tbModel = MyApplication.getGson().fromJson(response, new TypeToken<TBPaginationModel<BuyGive>>(){}.getType());

                if ("0".equals(tbModel.getCode())) {
                    rechargeList = tbModel.getData().getRows();
                    new BuyGiveDetailDialog.Builder(BuyGiveActivity.this, rechargeList).show();
                }
            }
        }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        });
        stringRequest.setTag(TAG);
        MyApplication.getQueue().add(stringRequest);
    }

    private void getUserInfoFromServer() {
        MyStringRequest stringRequest = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_USER, new MyResponseListener<TBModel<User>>(this, TAG) {
            @Override
            public void onMyResponse(String response) {
                // The balance shown comes from the user's bgBalance field. It is formatted by
                // ViewUtils.setDoubleValue and prefixed with ¥, and only replies with code "0"
                // update it.
                TBModel<User> tbModel = MyApplication.getGson().fromJson(response, new TypeToken<TBModel<User>>(){}.getType());

                if ("0".equals(tbModel.getCode())) {
                    tvMoney.setText("¥" + ViewUtils.setDoubleValue(tbModel.getData().getBgBalance()));
                }
            }
        }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        });
        stringRequest.setTag(TAG);
        MyApplication.getQueue().add(stringRequest);
    }

    private void initCart() {
        // Inflated with the decor view as the parent only so its root layout params resolve.
        // attachToRoot is false, so the view stays detached until the bottom sheet shows it.
        cartView = LayoutInflater.from(this).inflate(R.layout.pop_cart, (ViewGroup) getWindow().getDecorView(), false);
        rcvCart = cartView.findViewById(R.id.rcv_cart);

        cartAdapter = new CartAdapter(this, cartList);
        rcvCart.setLayoutManager(new LinearLayoutManager(this));
        rcvCart.setAdapter(cartAdapter);
    }

    private void init() {
        adapter = new GiveProductAdapter(this, list);
        rcvProduct.setLayoutManager(new LinearLayoutManager(this));
        rcvProduct.setAdapter(adapter);

        // A pull-down refresh restarts at page 1 and replaces the list. A pull-up load-more asks
        // for the next page and appends to the list.
        srlProduct.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getStoreGoodFromServer(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getStoreGoodFromServer(false);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change starts a new page-1 request, so several requests can be in
                // flight while typing. getStoreGoodFromServer compares the captured search text
                // with the current text to drop replies that arrive late.
                page = 1;
                getStoreGoodFromServer(false);
            }
        });
    }

    @OnClick(R.id.tv_recharge)
    void tvRechargeClick() {
        startActivity(new Intent(this, GiveRechargeActivity.class));
    }

    @OnClick(R.id.cl_car)
    void clCarClick() {
        // Toggles the cart sheet: a tap on the cart area closes it when it is open and shows
        // cartView when it is closed.
        if (bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
        } else {
            bottomSheetLayout.showWithSheetView(cartView);
        }
    }

    @OnClick(R.id.tv_settle)
    void tvSettleClick() {
        // The gate is the money total, not the item count. A cart whose items all have an activity
        // price of 0 has total 0, so it is refused here the same way an empty cart is.
        if (total > 0) {

            Intent intent = new Intent(this, ConfirmOrderActivity.class);
            intent.putParcelableArrayListExtra("selected_goods_list", cartList);
            intent.putExtra("goods_type", 1);
            startActivity(intent);

        } else {
            ToastUtils.showShort(this, "请先选择商品再结算");
        }
    }

    /**
     * Flies a round "1" badge from the tapped view to the cart icon along a curve. It is added to
     * constraintLayout for the length of the animation only.
     */
    public void addTvAnim(View view) {
        int[] ivXY = new int[2];
        int[] clickXY = new int[2];
        int[] rootXY = new int[2];
        view.getLocationInWindow(clickXY);
        ivCart.getLocationInWindow(ivXY);
        constraintLayout.getLocationInWindow(rootXY);
        // getLocationInWindow gives window coordinates, but the badge is placed inside
        // constraintLayout, so the root's window offset is subtracted from both points. For
        // example, a click at (300, 900) with the root at (0, 150) becomes (300, 750).
        for (int i = 0; i < 2; i++) {
            clickXY[i] -= rootXY[i];
            ivXY[i] -= rootXY[i];
        }
        //屬性動畫路徑動畫
        Path path = new Path();
        Log.d(TAG, clickXY[0] + "    " + clickXY[1]);
        // The curve starts dimen_90 above the tapped view. Its quadratic control point sits at the
        // cart's x and 200 px above the click. It ends on the cart icon's top-left corner.
        path.moveTo(clickXY[0], clickXY[1] - getResources().getDimension(R.dimen.dimen_90));
        path.quadTo(ivXY[0], clickXY[1] - 200, ivXY[0], ivXY[1]);
        final TextView textView = new TextView(this);
        textView.setBackgroundResource(R.drawable.bg_cart_num);
        textView.setText("1");
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams((int) getResources().getDimension(R.dimen.dimen_50), (int) getResources().getDimension(R.dimen.dimen_50));
        constraintLayout.addView(textView, params);
        ViewAnimator
                .animate(textView)
                .path(path)
                .accelerate()
                .duration(400)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        // Removing the badge when the animation stops keeps repeated taps from
                        // piling up TextViews in the layout.
                        constraintLayout.removeView(textView);
                    }
                }).start();
    }

    /**
     * Loads one page of buy-give goods for the current search text. With isLoad true, the page is
     * appended for load-more; with it false, the list is replaced for a refresh or a new search.
     * The page size is fixed at 10 rows.
     */
    private void getStoreGoodFromServer(boolean isLoad) {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("size", "10");
        // Captured as final so the callbacks can tell whether the search box still holds the text
        // this request was sent with.
        final String name = etSearch.getText().toString();
        // The search text is URL-encoded before being joined into the GET query by
        // HttpUtils.setGetUrl, so spaces and non-ASCII characters survive in the URL.
        map.put("name", Uri.encode(name));

        Log.d(TAG, ApplicationParams.GET_BUY_GIVE_GOOD_LIST + HttpUtils.setGetUrl(map));

        MyStringRequest stringRequest = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_BUY_GIVE_GOOD_LIST + HttpUtils.setGetUrl(map), new MyResponseListener<TBPaginationModel<StoreGood>>(this, TAG) {
            @Override
            public void onMyResponse(String response) {
                Log.d(TAG, response);

                TBPaginationModel<StoreGood> tbModel = MyApplication.getGson().fromJson(response, new TypeToken<TBPaginationModel<StoreGood>>(){}.getType());

                // A reply for outdated search text is discarded without touching list or page.
                // Only the load-more indicator is stopped, because a newer request for the current
                // text is expected to fill the list.
                if (!name.equals(etSearch.getText().toString())) {
                    srlProduct.finishLoadMore();
                    return;
                }

                if ("0".equals(tbModel.getCode())) {

                    List<StoreGood> newList = tbModel.getData().getRows();
                    // A null rows field is treated as an empty page, so the branches below can
                    // call size() without a null check.
                    if (newList == null) {
                        newList = new ArrayList<>();
                    }

                    // Copies the cart quantity onto each incoming row with the same goodsId. For
                    // example, if the cart holds goodsId 7 with number 3, the row for goodsId 7
                    // shows 3. Rows that are not in the cart keep the number they arrived with.
                    if (newList != null && newList.size() > 0) {
                        for (int i = 0; i < newList.size(); i++) {
                            for (int j = 0; j < cartList.size(); j++) {
                                if (cartList.get(j).getGoodsId() == newList.get(i).getGoodsId()) {
                                    newList.get(i).setNumber(cartList.get(j).getNumber());
                                }
                            }
                        }
                    }

                    if (isLoad) {
                        if (newList.size() > 0) {
                            // Inside this branch newList came from getRows() and is non-empty, so
                            // this appends the same rows that were just merged with cart
                            // quantities.
                            list.addAll(tbModel.getData().getRows());
                            adapter.setList(list);
                        } else {
                            // An empty load-more page means the end of the data. The page rolls
                            // back, so if page 3 is empty, page returns to 2 and the next pull-up
                            // asks for 3 again.
                            page--;
                            ToastUtils.showShort(BuyGiveActivity.this, getResources().getString(R.string.no_more_data));
                        }
                        srlProduct.finishLoadMore();
                    } else {
                        // A refresh swaps in the new list object instead of clearing the old one.
                        // That is why the adapter is given the list again.
                        list = newList;
                        adapter.setList(list);
                        srlProduct.finishRefresh();
                    }
                } else {
                    // A reply with a code other than "0" is handled like a network failure, so a
                    // load-more gives back its page increment.
                    finishFailed(isLoad);
                }
            }
        }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {
                // Errors for outdated search text only stop the load-more indicator. Errors for
                // the current text undo the page increment or end the refresh through
                // finishFailed.
                if (name.equals(etSearch.getText().toString())) {
                    finishFailed(isLoad);
                } else {
                    srlProduct.finishLoadMore();
                }
            }
        });
        stringRequest.setTag(TAG);
        MyApplication.getQueue().add(stringRequest);
    }


    /**
     * Ends the right indicator after a failed request. Only a load-more undoes the page++ done by
     * onLoadMore, since a refresh already set page to 1.
     */
    private void finishFailed(boolean isLoad) {
        if (isLoad) {
            page--;
            srlProduct.finishLoadMore();
        } else {
            srlProduct.finishRefresh();
        }
    }

    private void getCartDataFromServer() {
        MyStringRequest stringRequest = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_GIVE_CART_LIST, new MyResponseListener<TBListModel<StoreGood>>(this, TAG){
            @Override
            public void onMyResponse(String response) {
                TBListModel<StoreGood> tbModel = MyApplication.getGson().fromJson(response, new TypeToken<TBListModel<StoreGood>>(){}.getType());

                if ("0".equals(tbModel.getCode())) {
                    // A missing data field becomes an empty cart, so updateCartView still runs and
                    // zeroes the badge and total. The goods list is reloaded afterwards so its
                    // rows pick up the new quantities.
                    cartList = tbModel.getData() != null ? (ArrayList<StoreGood>) tbModel.getData() : new ArrayList<StoreGood>();
                    updateCartView();
                    getStoreGoodFromServer(false);
                }
            }
        }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        });
        stringRequest.setTag(TAG);
        MyApplication.getQueue().add(stringRequest);
    }

    /**
     * Pushes cartList to the cart adapter and sizes the sheet's list. It then recomputes
     * selectedNum and total and refreshes the badge, the total text and the settle button colour.
     */
    private void updateCartView() {
        cartAdapter.setList(cartList);
        ViewGroup.LayoutParams params = rcvCart.getLayoutParams();
        // Up to 3 items, the list is exactly that many dimen_100 rows tall, and 0 items gives
        // height 0. With 4 or more items it is capped at 3.5 rows, so a half-visible row shows
        // that the list scrolls.
        if (cartList.size() > 3) {
            params.height = (int) (getResources().getDimension(R.dimen.dimen_100) * 3.5);
        } else {
            params.height = (int) (getResources().getDimension(R.dimen.dimen_100) * cartList.size());
        }
        rcvCart.setLayoutParams(params);

        total = 0;
        selectedNum = 0;

        if (cartList != null && cartList.size() > 0) {
            for (int i = 0; i < cartList.size(); i++) {
                // Uses the activity price, not a regular price. For example, items of 2 × 12.5 and
                // 1 × 30 give a total of 55.0 and a selectedNum of 3.
                total += cartList.get(i).getNumber() * cartList.get(i).getActivityPrice();
                selectedNum += cartList.get(i).getNumber();
            }
        }

        // The badge is hidden when the cart is empty but keeps its space, since INVISIBLE does not
        // collapse the layout.
        if (selectedNum == 0) {
            tvNum.setVisibility(View.INVISIBLE);
        } else {
            tvNum.setVisibility(View.VISIBLE);
        }
        tvNum.setText(selectedNum + "");
        tvTotal.setText("¥" + ViewUtils.setDoubleValue(total));
        if (total > 0) {
            tvSettle.setBackgroundColor(getResources().getColor(R.color.base_color));
        } else {
            tvSettle.setBackgroundColor(getResources().getColor(R.color.gray_B0));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with TAG that is still queued or in flight. Volley then
        // does not deliver their responses to this finished activity's views.
        MyApplication.getQueue().cancelAll(TAG);
    }

    /**
     * Adds one unit of a goods row to the server cart with a PUT of goodsId, storeId and type "1"
     * as form parameters. Local state changes only after a reply with code "0", and a network
     * error leaves counts unchanged.
     */
    @Override
    public void addFromGoods(ImageView ivAdd, ImageView ivSub, StoreGood storeGood, int position) {

        Map<String, String> map = new HashMap<>();
        map.put("goodsId", storeGood.getGoodsId() + "");
        map.put("storeId", storeGood.getStoreId() + "");
        map.put("type", "1");

        MyStringRequest stringRequest = new MyStringRequest(Request.Method.PUT, ApplicationParams.ADD_TO_CART, new MyResponseListener<TBModel<String>>(this, TAG) {
            @Override
            public void onMyResponse(String response) {
                TBModel<String> tbModel = MyApplication.getGson().fromJson(response, TBModel.class);

                if ("0".equals(tbModel.getCode())) {

                    storeGood.setNumber(storeGood.getNumber() + 1);
                    Log.d(TAG, "number是    " + storeGood.getNumber());
                    // A number of 1 after the increment means the item was not in the cart, so the
                    // goods row object itself is appended. That object is then shared by list and
                    // cartList until the next cart fetch replaces cartList.
                    if (storeGood.getNumber() == 1) {
                        cartList.add(storeGood);
                    } else {
                        for (int i = 0; i < cartList.size(); i++) {
                            if (storeGood.getGoodsId() == cartList.get(i).getGoodsId()) {
                                cartList.set(i, storeGood);
                            }
                        }
                    }
                    adapter.notifyItemChanged(position);
                    updateCartView();
                    // On the first unit, the minus button is revealed with the spin-in animation.
                    // Later increments leave it as it is.
                    if (storeGood.getNumber() == 1) {
                        Animation showAnim = getShowAnimation();
                        ivSub.setAnimation(showAnim);
                        showAnim.start();
                        ivSub.setVisibility(View.VISIBLE);
                    }

                    // The flying badge starts from the plus button that was tapped.
                    addTvAnim(ivAdd);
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
        stringRequest.setTag(TAG);
        MyApplication.getQueue().add(stringRequest);
    }

    /**
     * Removes one unit of a goods row from the server cart, using the same parameters as the add
     * request. On success it either drops the item from cartList or updates its entry, then
     * refreshes the row and the cart summary.
     */
    @Override
    public void subFromGoods(ImageView ivSub, StoreGood storeGood, int position) {

        Map<String, String> map = new HashMap<>();
        map.put("goodsId", storeGood.getGoodsId() + "");
        map.put("storeId", storeGood.getStoreId() + "");
        map.put("type", "1");

        MyStringRequest stringRequest = new MyStringRequest(Request.Method.PUT, ApplicationParams.REDUCE_FROM_CART, new MyResponseListener<TBModel<String>>(this, TAG) {
            @Override
            public void onMyResponse(String response) {
                TBModel<String> tbModel = MyApplication.getGson().fromJson(response, TBModel.class);

                if ("0".equals(tbModel.getCode())) {
                    storeGood.setNumber(storeGood.getNumber() - 1);
                    Log.d(TAG, "number是    " + storeGood.getNumber());
                    Log.d(TAG, "equal    " + cartList.get(0).equals(storeGood));

                    // When the count reaches 0, cart entries are removed by goodsId and not by
                    // object identity, because after a cart fetch cartList holds objects separate
                    // from the goods rows.
                    if (storeGood.getNumber() == 0) {
                        for (int i = 0; i < cartList.size(); i++) {
                            if (cartList.get(i).getGoodsId() == storeGood.getGoodsId()) {
                                cartList.remove(i);
                            }
                        }
                    } else {
                        for (int i = 0; i < cartList.size(); i++) {
                            if (storeGood.getGoodsId() == cartList.get(i).getGoodsId()) {
                                cartList.set(i, storeGood);
                            }
                        }
                    }
                    adapter.notifyItemChanged(position);
                    Log.d(TAG, "cartList.size =    " + cartList.size() + "     " + cartAdapter.getItemCount());
                    // The minus button spins out and becomes INVISIBLE at zero, which keeps the
                    // row layout from shifting.
                    if (storeGood.getNumber() == 0) {
                        Animation animation = getHiddenAnimation();
                        ivSub.setAnimation(animation);
                        animation.start();
                        ivSub.setVisibility(View.INVISIBLE);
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
                return map;
            }
        };
        stringRequest.setTag(TAG);
        MyApplication.getQueue().add(stringRequest);
    }

    @Override
    public void viewDetail(int position, StoreGood storeGood) {

    }

    /**
     * Handles the plus button inside the cart sheet. storeGood is a cart row here, so after the
     * server confirms, the new number is also copied onto the goods row with the same goodsId and
     * the goods adapter is reset.
     */
    @Override
    public void addFromCart(StoreGood storeGood) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", storeGood.getGoodsId() + "");
        map.put("storeId", storeGood.getStoreId() + "");
        map.put("type", "1");

        MyStringRequest stringRequest = new MyStringRequest(Request.Method.PUT, ApplicationParams.ADD_TO_CART, new MyResponseListener<TBModel<String>>(this, TAG) {
            @Override
            public void onMyResponse(String response) {
                TBModel<String> tbModel = MyApplication.getGson().fromJson(response, TBModel.class);

                if ("0".equals(tbModel.getCode())) {
                    storeGood.setNumber(storeGood.getNumber() + 1);
                    Log.d(TAG, "number是    " + storeGood.getNumber());

                    // A count of 1 after the increment means the item was not in cartList yet, so
                    // it is appended; otherwise the entry with the same goodsId is replaced.
                    if (storeGood.getNumber() == 1) {
                        cartList.add(storeGood);
                    } else {
                        for (int i = 0; i < cartList.size(); i++) {
                            if (storeGood.getGoodsId() == cartList.get(i).getGoodsId()) {
                                cartList.set(i, storeGood);
                            }
                        }
                    }

                    // The cart row and the goods row can be different objects after a cart fetch,
                    // so without this copy the goods list would keep showing the old quantity.
                    for (int i = 0; i < list.size(); i++) {
                        if (storeGood.getGoodsId() == list.get(i).getGoodsId()) {
                            list.get(i).setNumber(storeGood.getNumber());
                        }
                    }
                    adapter.setList(list);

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
                return map;
            }
        };
        stringRequest.setTag(TAG);
        MyApplication.getQueue().add(stringRequest);
    }

    /**
     * Handles the minus button inside the cart sheet. It mirrors addFromCart but decrements, and
     * at zero it removes the cart row from cartList.
     */
    @Override
    public void subFromCart(StoreGood storeGood) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", storeGood.getGoodsId() + "");
        map.put("storeId", storeGood.getStoreId() + "");
        map.put("type", "1");

        MyStringRequest stringRequest = new MyStringRequest(Request.Method.PUT, ApplicationParams.REDUCE_FROM_CART, new MyResponseListener<TBModel<String>>(this, TAG) {
            @Override
            public void onMyResponse(String response) {
                TBModel<String> tbModel = MyApplication.getGson().fromJson(response, TBModel.class);

                if ("0".equals(tbModel.getCode())) {

                    storeGood.setNumber(storeGood.getNumber() - 1);
                    Log.d(TAG, "number是    " + storeGood.getNumber());

                    if (storeGood.getNumber() == 0) {
                        // storeGood is the object held by cartList here, so remove(Object) finds
                        // it through equals and no goodsId search is needed.
                        cartList.remove(storeGood);
                    } else {
                        for (int i = 0; i < cartList.size(); i++) {
                            if (storeGood.getGoodsId() == cartList.get(i).getGoodsId()) {
                                cartList.set(i, storeGood);
                            }
                        }
                    }

                    // Zero is copied onto the goods row too, so its minus button state can follow
                    // the cart on the next rebind.
                    for (int i = 0; i < list.size(); i++) {
                        if (storeGood.getGoodsId() == list.get(i).getGoodsId()) {
                            list.get(i).setNumber(storeGood.getNumber());
                        }
                    }
                    adapter.setList(list);
                    Log.d(TAG, "cartList.size =    " + cartList.size() + "     " + cartAdapter);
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
                return map;
            }
        };
        stringRequest.setTag(TAG);
        MyApplication.getQueue().add(stringRequest);
    }

    /**
     * Entry effect for the minus button: two full turns about its centre while it slides in from
     * two of its own widths to the right and fades in, all over 500 ms. Passing true to
     * AnimationSet shares one interpolator among the parts.
     */
    private Animation getShowAnimation() {
        AnimationSet set = new AnimationSet(true);

        RotateAnimation rotate = new RotateAnimation(0, 360 * 2,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        set.addAnimation(rotate);

        TranslateAnimation translate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 2f, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        set.addAnimation(translate);

        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        set.addAnimation(alpha);

        set.setDuration(500);
        return set;
    }

    /**
     * Exit effect, the reverse of the entry effect: two turns while the button moves right by
     * twice its parent's width and fades from opaque to clear, over 500 ms.
     */
    private Animation getHiddenAnimation() {
        AnimationSet set = new AnimationSet(true);

        RotateAnimation rotate = new RotateAnimation(0, 360 * 2,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        set.addAnimation(rotate);

        TranslateAnimation translate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_PARENT, 2f,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        set.addAnimation(translate);

        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        set.addAnimation(alpha);

        set.setDuration(500);
        return set;
    }


}
