/*
 * Shows a paged list of the user's cellar goods, lets the user choose a bottle count for each, and
 * passes the selection on for pick-up. On every resume it reloads page one, rebuilds the cart
 * bottom sheet and fetches the unfinished-order count for the title badge. The list rows and the
 * cart sheet report taps through SelectGoodsListener. Each add or subtract changes the StoreGood's
 * number, keeps `list` and `cartList` in step by goods id, then calls updateCartView to recompute
 * the total and resize the sheet. Settling asks the server for stores that can supply `cartList`
 * and opens GetWineActivity only when at least one is returned.
 */
package com.garrilia.wine36519.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Path;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.gson.reflect.TypeToken;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.BaseActivity;
import com.garrilia.wine36519.activity.MainActivity;
import com.garrilia.wine36519.activity.order.GetWineRecordActivity;
import com.garrilia.wine36519.adapter.CellarCartAdapter;
import com.garrilia.wine36519.adapter.WineCellarAdapter;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WineCellarActivity extends BaseActivity implements SelectGoodsListener, BaseActivity.OtherClick {
    private static final String TAG = "WineCellarActivity";

    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.rcv_wine)
    RecyclerView rcvWine;
    @BindView(R.id.srl_wine)
    SmartRefreshLayout srlWine;
    @BindView(R.id.constraint_layout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.bottom_sheet_layout)
    BottomSheetLayout bottomSheetLayout;
    @BindView(R.id.guideline)
    Guideline guideline;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.guideline2)
    Guideline guideline2;
    @BindView(R.id.guideline3)
    Guideline guideline3;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.tv_total_title)
    TextView tvTotalTitle;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_settle)
    TextView tvSettle;
    @BindView(R.id.cl_cart)
    ConstraintLayout clCart;
    @BindView(R.id.ll_activity)
    LinearLayout llActivity;

    @BindView(R.id.ert_search)
    EditText ertSearch;
    /**
     * Created once in onCreate; later loads hand it new lists through setList.
     */
    private WineCellarAdapter adapter;

    /**
     * Goods from every loaded page, where each StoreGood's number is the chosen bottle count. A
     * refresh replaces the list and a load more appends to it.
     */
    private List<StoreGood> list = new ArrayList<>();
    private CellarCartAdapter cartAdapter;

    /**
     * 1-based page index sent to the server. It is raised before a load-more request and lowered
     * again when that page comes back empty or fails.
     */
    private int page = 1;
    /**
     * The inflated pop_cart sheet, which clCarClick shows or hides inside bottomSheetLayout.
     */
    private View cartView;
    private RecyclerView rcvCart;
    /**
     * Goods whose count is above zero. It is sent as goodsList when settling and passed to
     * GetWineActivity as a parcelable list.
     */
    private ArrayList<StoreGood> cartList = new ArrayList<>();

    /**
     * Total bottles across cartList. Only updateCartView recomputes it, and tvSettleClick reads it
     * to allow settling.
     */
    private int selectedNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wine_cellar, true, true, this, "");
        setTitle(getResources().getString(R.string.wine_cellar));
        ButterKnife.bind(this);
        setOtherImg(R.mipmap.ic_give_order);

        adapter = new WineCellarAdapter(this, list);
        rcvWine.setLayoutManager(new LinearLayoutManager(this));
        rcvWine.setAdapter(adapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Every resume starts again from page 1, so the page-1 branch of the response also empties
        // the cart.
        page = 1;
        getWineFromServer(false);
        initEvent();
        // The sheet view and a new CellarCartAdapter are rebuilt here. Volley delivers responses
        // later on the main thread, so they exist before any response calls updateCartView.
        initCart();

        getUnfinishedOrderCount();
    }

    /**
     * 获取未完成订单数
     */
    private void getUnfinishedOrderCount() {
        // Code "0" means success. The badge shows the count when it is above 0 and is cleared
        // otherwise; errors are ignored.
        MyStringRequest myStringRequest = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_UNFINSHED_WINE_CELLAR_ORDER, new MyResponseListener<TBModel<Integer>>(this) {
            @Override
            public void onMyResponse(String response) {
                Log.d(TAG, "response        " + response);
                TBModel<Integer> tbModel = MyApplication.getGson().fromJson(response, new TypeToken<TBModel<Integer>>() {
                }.getType());
                if ("0".equals(tbModel.getCode())) {
                    int count = tbModel.getData();
                    if (count > 0) {
                        setRightText(count + "");
                    } else {
                        setRightText("");
                    }
                }
            }
        }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        });
        // Tagging with TAG lets onDestroy cancel this request.
        myStringRequest.setTag(TAG);
        MyApplication.getQueue().add(myStringRequest);
    }

    private void initCart() {
        // The decor view supplies layout params but the view is not attached (false). The bottom
        // sheet attaches it when showing it.
        cartView = LayoutInflater.from(this).inflate(R.layout.pop_cart, (ViewGroup) getWindow().getDecorView(), false);
        rcvCart = (RecyclerView) cartView.findViewById(R.id.rcv_cart);
        cartAdapter = new CellarCartAdapter(this, cartList);
        rcvCart.setLayoutManager(new LinearLayoutManager(this));
        rcvCart.setAdapter(cartAdapter);
    }

    private void initEvent() {
        srlWine.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is raised before requesting, so after pages 1 and 2 are loaded, a load
                // more asks for page 3.
                page++;
                getWineFromServer(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                getWineFromServer(false);
            }
        });
    }

    /**
     * loadMore picks appending to `list` (true) or replacing it (false); the success branch
     * finishes the matching refresh-layout state.
     */
    private void getWineFromServer(boolean loadMore) {
        Map<String, String> param = new HashMap<>();
        param.put("page", page + "");
        // Fixed page size of 10 rows.
        param.put("size", "10");
        Log.d(TAG, ApplicationParams.GET_WINE_CELLAR_LIST + HttpUtils.setGetUrl(param));
        MyStringRequest myStringRequest = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_WINE_CELLAR_LIST + HttpUtils.setGetUrl(param), new MyResponseListener<TBPaginationModel<StoreGood>>(this) {
            @Override
            public void onMyResponse(String response) {
                TBPaginationModel<StoreGood> tbModel = MyApplication.getGson().fromJson(response, new TypeToken<TBPaginationModel<StoreGood>>() {
                }.getType());

                if ("0".equals(tbModel.getCode())) {
                    List<StoreGood> serverList = tbModel.getData().getRows();
                    if (serverList != null) {
                        for (StoreGood storeGood : serverList) {
                            // Counts from the server are reset to 0, so every reloaded row starts
                            // unselected.
                            storeGood.setNumber(0);
                        }
                    }
                    if (loadMore) {
                        if (serverList == null || serverList.size() == 0) {
                            // Empty page: the increment is undone so the next load more asks for
                            // the same page again.
                            page--;
                        } else {
                            list.addAll(serverList);
                            adapter.setList(list);
                        }
                        srlWine.finishLoadMore();
                    } else {
                        // Null rows become an empty list, so later addAll and setList calls have a
                        // list to work on.
                        list = serverList != null ? serverList : new ArrayList<StoreGood>();
                        adapter.setList(list);
                        srlWine.finishRefresh();
                    }

                    // Only a refresh that lands on page 1 clears the cart. The counts were just
                    // zeroed, so old cart entries would no longer match the rows.
                    if (!loadMore && 1 == page) {
                        cartList = new ArrayList<StoreGood>();
                        updateCartView();
                    }
                }
            }
        }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {
                if (loadMore) {
                    // A failed load more rolls the page back as well, so it is retried on the next
                    // pull.
                    page--;
                    srlWine.finishLoadMore();
                } else {
                    srlWine.finishRefresh();
                }
            }
        });
        myStringRequest.setTag(TAG);
        MyApplication.getQueue().add(myStringRequest);
    }

    @OnClick(R.id.cl_cart)
    void clCarClick() {
        if (bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
        } else {
            // The same cartView instance is shown each time until the next resume rebuilds it.
            bottomSheetLayout.showWithSheetView(cartView);
        }
    }

    @OnClick(R.id.tv_settle)
    void tvSettleClick() {
        // Settling is refused when selectedNum is zero, for example when the cart is empty.
        if (selectedNum > 0) {
            settleOrder();
        } else {
            ToastUtils.showShort(this, "请先选择商品再结算");
        }
    }

    /**
     * 结算订单
     */
    private void settleOrder() {
        Map<String, String> param = new HashMap<>();
        // Coordinates are read from stored preferences under these keys and sent as strings.
        param.put("lat", PreferencesUtils.getString(this, "current_latitude"));
        param.put("lng", PreferencesUtils.getString(this, "current_longitude"));
        // cartList is serialised with Gson and URL-encoded so the JSON fits in a query parameter.
        param.put("goodsList", URLEncoder.encode(MyApplication.getGson().toJson(cartList)));
        Log.d(TAG, ApplicationParams.GET_STORE_BY_GOOD + HttpUtils.setGetUrl(param));
        Log.d(TAG, "Integer.valueOf   " + Math.ceil(Double.valueOf("22.2")));
        MyStringRequest myStringRequest = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_STORE_BY_GOOD + HttpUtils.setGetUrl(param), new MyResponseListener<TBListModel<Store>>(this) {
            @Override
            public void onMyResponse(String response) {
                TBListModel<Store> tbModel = MyApplication.getGson().fromJson(response, new TypeToken<TBListModel<Store>>() {
                }.getType());

                if ("0".equals(tbModel.getCode())) {
                    // A non-empty store list counts as enough stock; an empty or null list shows a
                    // toast instead. A non-"0" code does nothing.
                    if (tbModel.getData() != null && tbModel.getData().size() > 0) {
                        Intent intent = new Intent(WineCellarActivity.this, GetWineActivity.class);
                        // The whole cart, with each item's number, is handed on as a parcelable
                        // list.
                        intent.putParcelableArrayListExtra("selected_goods_list", cartList);
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort(WineCellarActivity.this, getResources().getString(R.string.stock_not_enough));
                    }
                }
            }
        }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        });
        myStringRequest.setTag(TAG);
        MyApplication.getQueue().add(myStringRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every queued request tagged TAG, so no callback reaches this activity's views
        // after destroy.
        MyApplication.getQueue().cancelAll(TAG);
    }

    @Override
    public void addFromGoods(ImageView iv_sub, ImageView tv_number, StoreGood good, int position) {
        // 点击添加按钮,进行数量处理
        if (good.getNumber() == good.getInStock()) {
            // Reached when the count already equals the stock, e.g. stock 2 and count 2. The count
            // is left as it is.
            ToastUtils.showShort(this, "该酒酒库存酒只有" + good.getInStock() + "瓶");
        } else {
            good.setNumber(good.getNumber() + 1);
            // The same object is written back, and cartList holds it too once it is added.
            list.set(position, good);
            // Flies a "1" badge from the pressed view toward the cart icon.
            addTvAnim(iv_sub);
            if (good.getNumber() == 1) {// 代表第一次去加数据
                Animation anim = getShowAnimation();
                // 让Tv_number执行addNumber动画
                tv_number.setAnimation(anim);
                anim.start();
                tv_number.setVisibility(View.VISIBLE);
                // First unit: the good enters cartList. Later units only replace the entry with
                // the same goods id.
                cartList.add(good);
            } else {
                for (int i = 0; i < cartList.size(); i++) {
                    if (good.getGoodsId() == cartList.get(i).getGoodsId()) {
                        // 点击之前的数量+1
                        cartList.set(i, good);
                    }
                }
            }
            updateCartView();
            // 只刷新当前的item
            adapter.notifyItemChanged(position, position);
        }
    }

    @Override
    public void subFromGoods(ImageView iv_sub, StoreGood good, int position) {
        // No floor check here. At zero the minus button is made invisible below, and an invisible
        // view receives no clicks.
        good.setNumber(good.getNumber() - 1);
        list.set(position, good);
        adapter.notifyItemChanged(position, position);
        if (good.getNumber() == 0) {
            // At zero, the entry with this goods id is taken out of cartList.
            for (int i = 0; i < cartList.size(); i++) {
                if (cartList.get(i).getGoodsId() == good.getGoodsId()) {
                    cartList.remove(i);
                }
            }
            Animation anim = getHiddenAnimation();
            // 让iv_sub执行隐藏动画
            iv_sub.setAnimation(anim);
            anim.start();
            iv_sub.setVisibility(View.INVISIBLE);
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

    /**
     * 从购物车添加商品
     *
     * @param storeGood
     */
    @Override
    public void addFromCart(StoreGood storeGood) {
        // 点击添加按钮,进行数量处理
        if (storeGood.getNumber() == storeGood.getInStock()) {
            ToastUtils.showShort(this, "该酒酒库存酒只有" + storeGood.getInStock() + "瓶");
        } else {
            storeGood.setNumber(storeGood.getNumber() + 1);
            Log.d(TAG, "number是    " + storeGood.getNumber());
            if (storeGood.getNumber() == 1) {// 代表第一次去加数据
                // First unit from the cart sheet: the good is added to cartList.
                cartList.add(storeGood);
            } else {
                for (int i = 0; i < cartList.size(); i++) {
                    if (storeGood.getGoodsId() == cartList.get(i).getGoodsId()) {
                        // 点击之前的数量+1
                        cartList.set(i, storeGood);
                    }
                }
            }
            // The count is copied to the row with the same goods id so the list shows the cart's
            // number.
            for (int i = 0; i < list.size(); i++) {
                if (storeGood.getGoodsId() == list.get(i).getGoodsId()) {
                    list.get(i).setNumber(storeGood.getNumber());
                }
            }
            // The whole list is rebound because no row position is known here.
            adapter.setList(list);
            updateCartView();
        }
    }

    @Override
    public void subFromCart(StoreGood storeGood) {
        storeGood.setNumber(storeGood.getNumber() - 1);
        Log.d(TAG, "number是    " + storeGood.getNumber());
        if (storeGood.getNumber() == 0) {
            // remove(Object) takes out the first element equal to storeGood.
            cartList.remove(storeGood);
        } else {
            for (int i = 0; i < cartList.size(); i++) {
                if (storeGood.getGoodsId() == cartList.get(i).getGoodsId()) {
                    cartList.set(i, storeGood);
                }
            }
        }
        // Mirrors the new count, including 0, onto the matching row of the main list.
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

    @Override
    public void viewDetail(int position, StoreGood good) {

    }

    /**
     * 更新购物车状态
     */
    private void updateCartView() {
        // Rebinds the sheet first so its rows match cartList before the height is set.
        cartAdapter.setList(cartList);

        // 重设高度
        ViewGroup.LayoutParams layoutParams = rcvCart.getLayoutParams();
        // Height in rows of dimen_100: more than 3 items gives 3.5 rows. With dimen_100 at 100px,
        // 5 items give 350px, 2 items give 200px and an empty cart gives 0.
        if (cartList.size() > 3) {
            layoutParams.height = (int) (getResources().getDimension(R.dimen.dimen_100) * 3.5);
        } else {
            layoutParams.height = (int) (getResources().getDimension(R.dimen.dimen_100) * cartList.size());
        }
        rcvCart.setLayoutParams(layoutParams);

        // Sum of counts, e.g. counts 2 and 3 give 5, shown as the badge "5" and the total "5瓶".
        selectedNum = 0;
        if (cartList != null && cartList.size() > 0) {
            for (int i = 0; i < cartList.size(); i++) {
                selectedNum += cartList.get(i).getNumber();
            }

        }
        // The badge is hidden at zero but still gets the text "0".
        if (selectedNum == 0) {
            tvNum.setVisibility(View.INVISIBLE);
        } else {
            tvNum.setVisibility(View.VISIBLE);
        }
        tvNum.setText(selectedNum + "");
        tvTotal.setText(selectedNum + "瓶");
        if (selectedNum > 0) {
            // Settle uses the base colour when something is selected and grey otherwise, matching
            // the check in tvSettleClick.
            tvSettle.setBackgroundColor(getResources().getColor(R.color.base_color));
        } else {
            tvSettle.setBackgroundColor(getResources().getColor(R.color.gray_B0));
        }
    }

    /**
     * Adds a temporary "1" badge to constraintLayout and moves it along a quadratic curve to
     * ivCart over 400 ms with acceleration, then removes it when the animation stops.
     */
    public void addTvAnim(View view) {
        // 抛物线运动动画
        int[] endLocation = new int[2];// 用来存储动画结束位置的X、Y坐标
        int[] startLocation = new int[2];// 用来存储动画开始位置的X、Y坐标

        view.getLocationOnScreen(startLocation);
        ivCart.getLocationInWindow(endLocation);// ivCart是那个购物车
        Path path = new Path();
        Log.d(TAG, startLocation[0] + "    " + startLocation[1]);
        // The curve starts dimen_90 above the pressed view's screen position.
        path.moveTo(startLocation[0], startLocation[1] - getResources().getDimension(R.dimen.dimen_90)); // 例如滑动到商品的“加"号位置
        // The control point sits at the cart's x and 200px above the start's y. For example, start
        // (600,1200) with the cart at (80,1800) gives control (80,1000) and end (80,1800).
        path.quadTo(endLocation[0], startLocation[1] - 200, endLocation[0], endLocation[1]);// 靠近目标点的时候控制点加大速度

        final TextView tvSubCart = new TextView(this);
        // The listener below removes the view through this final reference.
        final TextView finalTvSubCart = tvSubCart;
        tvSubCart.setBackgroundResource(R.drawable.bg_cart_num);
        tvSubCart.setText("1");
        tvSubCart.setTextColor(Color.WHITE);
        tvSubCart.setGravity(Gravity.CENTER);
        CoordinatorLayout.LayoutParams uiParams = new CoordinatorLayout.LayoutParams((int) getResources().getDimension(R.dimen.dimen_50), (int) getResources().getDimension(R.dimen.dimen_50));
        constraintLayout.addView(tvSubCart, uiParams);

        ViewAnimator.animate(tvSubCart).path(path).accelerate().duration(400)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        // Each tap adds a badge, so removing it here stops badges from piling up.
                        constraintLayout.removeView(finalTvSubCart);
                    }
                }).start();
    }

    // 添加动画
    private Animation getShowAnimation() {
        // Over 500 ms the view turns twice, slides in from twice its own width to the right, and
        // fades in.
        AnimationSet set = new AnimationSet(true);
        RotateAnimation rotate = new RotateAnimation(0, 360 * 2, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        set.addAnimation(rotate);

        TranslateAnimation trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 2f,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);

        set.addAnimation(trans);

        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        set.addAnimation(alpha);

        set.setDuration(500);

        return set;
    }

    // 隐藏动画
    private Animation getHiddenAnimation() {
        // Over 500 ms the view turns twice, slides right by twice its parent's width, and fades
        // out.
        AnimationSet set = new AnimationSet(true);
        RotateAnimation rotate = new RotateAnimation(0, 360 * 2, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        set.addAnimation(rotate);

        TranslateAnimation trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_PARENT, 2f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);

        set.addAnimation(trans);

        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        set.addAnimation(alpha);

        set.setDuration(500);

        return set;
    }

    @Override
    public void otherClick() {//酒窖订单
        // Opens the cellar order records screen.
        startActivity(new Intent(this, GetWineRecordActivity.class));
    }

    @Override
    public void back() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP closes activities above an existing MainActivity. The extra asks it to show
        // fragment position 0.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("show_fragment_position",0);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back goes through back() instead of the default, so this screen closes only through the
        // clear-top launch.
        back();
    }
}
