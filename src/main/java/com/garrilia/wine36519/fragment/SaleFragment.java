/*
 * Shows one promotion's goods grouped by brand: a brand list on the left, a goods list on the
 * right with a sticky brand header over it, and a cart in a bottom sheet whose counts are kept in
 * step with a server cart. A token check runs when the view is created and again on resume. With a
 * valid token, the resume pass loads the cart, then the goods, and initView copies the cart counts
 * onto the goods. Otherwise the creation pass loads only the goods. The plus and minus buttons in
 * both lists go through one SelectGoodsListener, which sends PUT requests and, on a "0" reply,
 * changes the StoreGood count and cartList and calls updateCartView to recompute the badge and
 * total. The scroll listener, the brand-tap callback and showHeadView share headType,
 * leftClickType and leftClickPosition to keep the header and the brand selection in sync. Every
 * request carries TAG so onDestroy can cancel them together.
 */
package com.garrilia.wine36519.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Path;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.gson.reflect.TypeToken;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.home.ConfirmOrderActivity;
import com.garrilia.wine36519.activity.home.ProductDetailActivity;
import com.garrilia.wine36519.adapter.CartAdapter;
import com.garrilia.wine36519.adapter.GoodsBrandAdapter;
import com.garrilia.wine36519.adapter.SaleGoodsAdapter;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.GoodsBrand;
import com.garrilia.wine36519.bean.PromotionClassify;
import com.garrilia.wine36519.bean.Store;
import com.garrilia.wine36519.bean.StoreGood;
import com.garrilia.wine36519.bean.TBListModel;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.listener.SelectGoodsListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.HttpUtils;
import com.garrilia.wine36519.utils.PreferencesUtils;
import com.garrilia.wine36519.utils.ToastUtils;
import com.garrilia.wine36519.utils.ViewUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the brand adapter's selection callback, so a tap on a brand scrolls the goods list to
 * that brand's section.
 */
public class SaleFragment extends Fragment implements GoodsBrandAdapter.onItemSelectedListener {
    /**
     * Argument key for the serialized PromotionClassify; getInstance writes it and onAttach reads
     * it back.
     */
    public static final String CLASSIFY = "classify";
    private static final String TAG = "SaleFragment";
    @BindView(R.id.rcv_goods)
    RecyclerView rcvGoods;
    @BindView(R.id.rcv_brand)
    RecyclerView rcvBrand;
    /**
     * The cart list lives in the separately inflated sheet view, so ButterKnife does not bind it
     * and initCart looks it up by id.
     */
    private RecyclerView rcvCart;
    @BindView(R.id.tv_settle)
    TextView tvSettle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    /**
     * Overlays the top of the goods list and shows the current brand; its translationY is changed
     * while scrolling so the next brand's row appears to push it out.
     */
    @BindView(R.id.stick_header)
    FrameLayout stickHeader;
    /**
     * Kept between onCreateView calls so a recreated view reuses the same inflated layout and
     * adapters.
     */
    private View view;
    private SaleGoodsAdapter goodsAdapter;
    private GoodsBrandAdapter goodsBrandAdapter;
    /**
     * Replaced by each successful goods response; the brand adapter is built on the first, empty
     * list and gets the new one through setList in initView.
     */
    private List<GoodsBrand> goodsBrandList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.cl_cart)
    ConstraintLayout clCart;
    @BindView(R.id.bottom_sheet_layout)
    BottomSheetLayout bottomSheetLayout;

    private Activity activity;
    Unbinder unbinder;
    /**
     * Sum of item counts across the cart, recomputed from zero by updateCartView.
     */
    private int selectedNum;
    private CartAdapter cartAdapter;
    private View cartView;
    /**
     * Read from the arguments in onAttach; its promotion id is sent as storeId or promotionId in
     * every request.
     */
    private PromotionClassify classify;
    /**
     * Goods with a nonzero count. Entries added from the goods list are the same StoreGood objects
     * the goods adapter shows, while entries from the server cart are separate objects whose
     * counts initView copies across by goods id.
     */
    private ArrayList<StoreGood> cartList = new ArrayList<>();
    /**
     * Search text sent with every goods load; setName changes it and reloads.
     */
    private String name = "";
    @BindView(R.id.view_divider)
    View viewDivider;
    /**
     * Sum of count times activity price over the cart; settling is allowed only while it is above
     * zero.
     */
    private double total;
    /**
     * Set by a brand tap so the next header update snaps the header instead of sliding it; cleared
     * once that update has run.
     */
    private boolean leftClickType = false;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    /**
     * Brand currently shown in the sticky header; the top row's brand is compared with it by name
     * to notice a section change.
     */
    private GoodsBrand headType;
    /**
     * Kept so initView can remove the previous listener before adding a new one; otherwise each
     * reload would stack another listener on the goods list.
     */
    private RecyclerView.OnScrollListener goodsScrollListener;
    @BindView(R.id.tv_total_title)
    TextView tvTotalTitle;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.guideline2)
    Guideline guideline2;
    @BindView(R.id.guideline3)
    Guideline guideline3;
    @BindView(R.id.guideline)
    Guideline guideline;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.rl_goods)
    RelativeLayout rlGoods;

    /**
     * Fragments must be made this way or be given the same argument, because onAttach reads the
     * classify from getArguments() without a null check.
     */
    public static SaleFragment getInstance(PromotionClassify classify) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(CLASSIFY, classify);
        SaleFragment fragment = new SaleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        Log.d(TAG, "MySaleFragment.onAttach()");
        classify = (PromotionClassify) getArguments().getSerializable(CLASSIFY);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, so the brand adapter is set up once.
        // Views are bound again each time. The cart sheet is rebuilt every time.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_sale, container, false);
            unbinder = ButterKnife.bind(this, view);
            // Runs only for a fresh inflation, because the brand adapter and its divider belong to
            // the kept view.
            initEvent();
        } else {
            unbinder = ButterKnife.bind(this, view);
        }
        // The cart adapter is rebuilt around whatever list cartList refers to at this moment.
        initCart();
        // At creation this loads goods only when the token is not valid; with a valid token,
        // loading waits for the onResume pass.
        jumpWithLogin(true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onCreateView, so on first display a valid token starts the
        // cart-then-goods load here, and returning from the detail or order screen refreshes the
        // cart counts.
        jumpWithLogin(false);
    }

    //判断是否登陆 进行不同操作
    private void jumpWithLogin(boolean isOnCreate) {
        Log.d(TAG, ApplicationParams.CHECK_TOKEN);
        MyStringRequest request = new MyStringRequest(Request.Method.GET, ApplicationParams.CHECK_TOKEN, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, response);
                TBModel tbModel = MyApplication.getGson().fromJson(response, TBModel.class);
                // "0" is the success code checked by every response handler in this class.
                if ("0".equals(tbModel.getCode())) {
                    if (!isOnCreate) {
                        getCartDataFromServer();
                    }
                } else if (isOnCreate) {
                    getDataFromServer();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // If the check fails at creation, the goods still load, just without cart counts.
                // A response whose code is not "0" does the same.
                if (isOnCreate) {
                    getDataFromServer();
                }
            }
        });
        // The shared tag lets onDestroy cancel this request along with all the others.
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    /**
     * The root view is passed only to give the sheet layout parameters (attach is false); the
     * bottom sheet adds the view when the cart is tapped.
     */
    private void initCart() {
        // the popView
        cartView = LayoutInflater.from(getContext()).inflate(R.layout.pop_cart,
                (ViewGroup) activity.getWindow().getDecorView(), false);
        rcvCart = cartView.findViewById(R.id.rcv_cart);
        // Shares the goods list's listener, so plus and minus inside the sheet go through
        // addFromCart and subFromCart.
        cartAdapter = new CartAdapter(getContext(), cartList, listener);
        rcvCart.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvCart.setAdapter(cartAdapter);
    }

    /**
     * Merges cart counts into the goods by id, creates or refreshes both adapters, then installs
     * the header and scroll handling. For example, if the cart holds goods 7 with count 3, every
     * StoreGood with id 7 in any brand gets count 3; goods not in the cart keep the count from the
     * goods response.
     */
    private void initView() {
        if (goodsBrandList != null && goodsBrandList.size() > 0) {
            for (GoodsBrand goodsBrand : goodsBrandList) {
                for (int i = 0; i < goodsBrand.getStoreGoods().size(); i++) {
                    for (int j = 0; j < cartList.size(); j++) {
                        if (cartList.get(j).getGoodsId() == goodsBrand.getStoreGoods().get(i).getGoodsId()) {
                            goodsBrand.getStoreGoods().get(i).setNumber(cartList.get(j).getNumber());
                        }
                    }
                }
            }
        }
        // The goods adapter and its layout manager are made once; later loads only hand it the new
        // list.
        if (goodsAdapter == null) {
            goodsAdapter = new SaleGoodsAdapter(getContext(), goodsBrandList, listener);
            linearLayoutManager = new LinearLayoutManager(getContext());
            rcvGoods.setLayoutManager(linearLayoutManager);
            rcvGoods.setAdapter(goodsAdapter);
        } else {
            Log.d(TAG, "goodsBrandList.size" + goodsBrandList.size());
            goodsAdapter.setList(goodsBrandList);
            Log.d(TAG, "goodsAdapter.count" + goodsAdapter.getItemCount());
        }
        // The brand adapter already exists here because initEvent created it along with the kept
        // view.
        goodsBrandAdapter.setList(goodsBrandList);
        Log.d(TAG, "goodsAdapter2" + goodsAdapter);
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) rcvGoods.getItemAnimator();
        // Turning off change animations stops the row from cross-fading each time
        // notifyItemChanged runs after a plus or minus.
        itemAnimator.setSupportsChangeAnimations(false);
        // Header and scroll tracking need at least one brand, since initHeadView reads adapter
        // position 0.
        if (goodsBrandList.size() > 0) {
            initHeadView();
            if (goodsScrollListener != null) {
                rcvGoods.removeOnScrollListener(goodsScrollListener);
            }
            rcvGoods.addOnScrollListener(goodsScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // 获得最后一个可见条目的索引
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int lastVisiblePosition = -1;
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        // Only a LinearLayoutManager is installed on this list, but each manager
                        // type is handled; for a staggered grid the largest last position over all
                        // spans is used.
                        if (layoutManager instanceof GridLayoutManager) {
                            lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                        } else if (layoutManager instanceof LinearLayoutManager) {
                            lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                            int[] into = new int[staggeredGridLayoutManager.getSpanCount()];
                            staggeredGridLayoutManager.findLastVisibleItemPositions(into);
                            lastVisiblePosition = findMax(into);
                        }
                        // For example, with 20 rows the branch runs only when row 19 is the last
                        // visible one.
                        if (lastVisiblePosition == (recyclerView.getLayoutManager().getItemCount() - 1)) {
                            Log.d(TAG, "reach last");
                            if (leftClickPosition > 0) {
                                Log.d(TAG, "clickPosition" + leftClickPosition);
                                goodsBrandAdapter.setSelectedNum(leftClickPosition);
                                leftClickPosition = -1;
                            } else {
                                Log.d(TAG, "select last");
                                goodsBrandAdapter.setSelectedNum(goodsBrandList.size() - 1);
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // At the bottom, where the list cannot scroll further down, the header is
                    // reset from the top row instead of being slid.
                    if (!recyclerView.canScrollVertically(1)) {
                        showHeadView();
                    } else {
                        View stickyInfoView = null;
                        Log.d(TAG, dx + "   " + dy + "    " + stickHeader);

                        // Scrolling down probes just below the header's bottom edge to find the
                        // row about to push it; scrolling up probes the very top row.
                        if (dy > 0) {
                            stickyInfoView = rcvGoods.findChildViewUnder(
                                    stickHeader.getX(), stickHeader.getMeasuredHeight() + 1);
                        } else {
                            stickyInfoView = rcvGoods.findChildViewUnder(
                                    stickHeader.getX(), 0);
                        }

                        // Each row's content description holds its adapter position as decimal
                        // text; rows without one are skipped.
                        if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                            int adapterPosition = Integer.parseInt(stickyInfoView.getContentDescription().toString());
                            GoodsBrand bean = goodsAdapter.getMenuOfMenuByPosition(adapterPosition);

                            // The header changes only when the top row belongs to another brand,
                            // or when a brand tap is pending.
                            if (leftClickType || !bean.getBrand().equals(headType.getBrand())) {
                                // Scrolling down while the header has moved less than four fifths
                                // of its height slides it up with the incoming row. For example,
                                // with a 100 px header and the row's top at 60, the translation
                                // becomes -40; once it passes -80, the next pass falls to the snap
                                // branch.
                                if (dy > 0 && stickHeader.getTranslationY() <= 1 && stickHeader.getTranslationY() >= -1 * stickHeader.getMeasuredHeight() * 4 / 5 && !leftClickType) {
                                    int dealtY = stickyInfoView.getTop() - stickHeader.getMeasuredHeight();
                                    stickHeader.setTranslationY(dealtY);
                                } else if (dy < 0 && stickHeader.getTranslationY() <= 0 && !leftClickType) {
                                    tvHeader.setText(bean.getBrand());


                                    int dealtY = stickyInfoView.getBottom() - stickHeader.getMeasuredHeight();
                                    stickHeader.setTranslationY(dealtY);
                                } else {
                                    stickHeader.setTranslationY(0);
                                    headType = bean;
                                    tvHeader.setText(headType.getBrand());
                                    for (int i = 0; i < goodsBrandList.size(); i++) {
                                        // The brand is found by reference, not by name, to get its
                                        // index for the left list.
                                        if (goodsBrandList.get(i) == headType) {
                                            goodsBrandAdapter.setSelectedNum(i);
                                            break;
                                        }
                                    }
                                    if (leftClickType) {
                                        leftClickType = false;
                                    }
                                    Log.e(TAG, "onScrolled: " + bean.getBrand());

                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Starts the header on the first brand's row; the content description records that row's
     * position as text.
     */
    private void initHeadView() {
        headType = goodsAdapter.getMenuOfMenuByPosition(0);
        stickHeader.setContentDescription("0");
        tvHeader.setText(headType.getBrand());
    }

    /**
     * Shared by the goods adapter and the cart adapter. Each action sends a PUT with goodsId, the
     * promotion id as storeId, and type "2", and changes local counts only after a "0" reply, so a
     * failed request leaves the display as it was.
     */
    private SelectGoodsListener listener = new SelectGoodsListener() {
        //点击减号
        @Override
        public void subFromGoods(final ImageView animView, final StoreGood temp, final int position) {
            // Nothing is sent when the count is already zero.
            if (temp.getNumber() > 0) {
                Map<String, String> map = new HashMap<>();
                map.put("goodsId", "" + temp.getGoodsId());
                map.put("storeId", "" + classify.getPromotionId());
                map.put("type", "2");
                MyStringRequest subRequest = new MyStringRequest(
                        Request.Method.PUT,
                        ApplicationParams.REDUCE_FROM_CART,
                        new MyResponseListener<TBModel<String>>(getContext()) {
                            @Override
                            public void onMyResponse(String response) {
                                TBModel tbModel = MyApplication.getGson().fromJson(response, TBModel.class);
                                if ("0".equals(tbModel.getCode())) {
                                    temp.setNumber(temp.getNumber() - 1);
                                    Log.d(TAG, "number是    " + temp.getNumber());
                                    Log.d(TAG, "equal    " + cartList.get(0).equals(temp));

                                    // Reaching zero drops the item from the cart by goods id;
                                    // otherwise the cart entry with that id is replaced by this
                                    // object, so both lists share it.
                                    if (temp.getNumber() == 0) {
                                        for (int i = 0; i < cartList.size(); i++) {
                                            if (cartList.get(i).getGoodsId() == temp.getGoodsId()) {
                                                cartList.remove(i);
                                            }
                                        }
                                    } else {
                                        for (int i = 0; i < cartList.size(); i++) {
                                            if (temp.getGoodsId() == cartList.get(i).getGoodsId()) {
                                                cartList.set(i, temp);
                                            }
                                        }
                                    }
                                    // Only the tapped row is redrawn; the new count is already on
                                    // the shared object.
                                    goodsAdapter.notifyItemChanged(position);
                                    Log.d(TAG, "cartList.size =    " + cartList.size() + "     " + cartAdapter.getItemCount());
                                    // The minus button animates away and becomes INVISIBLE, so it
                                    // keeps its space in the row.
                                    if (temp.getNumber() == 0) {
                                        Animation animation = getHiddenAnimation();
                                        animView.setAnimation(animation);
                                        animation.start();
                                        animView.setVisibility(View.INVISIBLE);
                                    }
                                    updateCartView();
                                }
                            }
                        },
                        new MyErrorResponseListener(getContext(), SaleFragment.TAG) {
                            @Override
                            public void onMyErrorResponse(VolleyError error) {

                            }
                        }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        return map;
                    }
                };
                subRequest.setTag(TAG);
                MyApplication.getQueue().add(subRequest);
            }
        }

        @Override
        public void addFromGoods(final ImageView addView, final ImageView subView, final StoreGood temp, final int position) {
            Map<String, String> map = new HashMap<>();
            map.put("goodsId", "" + temp.getGoodsId());
            map.put("storeId", "" + classify.getPromotionId());
            map.put("type", "2");
            MyStringRequest addRequest = new MyStringRequest(
                    Request.Method.PUT,
                    ApplicationParams.ADD_TO_CART,
                    new MyResponseListener<TBModel<String>>(getContext()) {
                        @Override
                        public void onMyResponse(String response) {
                            TBModel tbModel = MyApplication.getGson().fromJson(response, TBModel.class);
                            if ("0".equals(tbModel.getCode())) {
                                temp.setNumber(temp.getNumber() + 1);
                                Log.d(TAG, "number是    " + temp.getNumber());

                                if (temp.getNumber() == 1) {
                                    cartList.add(temp);
                                } else {
                                    for (int i = 0; i < cartList.size(); i++) {
                                        if (temp.getGoodsId() == cartList.get(i).getGoodsId()) {
                                            cartList.set(i, temp);
                                        }
                                    }
                                }
                                goodsAdapter.notifyItemChanged(position);
                                updateCartView();
                                // The minus button animates in only on the first add, when it had
                                // been hidden.
                                if (temp.getNumber() == 1) {
                                    Animation animation = getShowAnimation();
                                    subView.setAnimation(animation);
                                    animation.start();
                                    subView.setVisibility(View.VISIBLE);
                                }
                                addTvAnim(addView, rl);
                            }
                        }
                    },
                    new MyErrorResponseListener(getContext(), SaleFragment.TAG) {
                        @Override
                        public void onMyErrorResponse(VolleyError error) {

                        }
                    }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    return map;
                }
            };
            addRequest.setTag(TAG);
            MyApplication.getQueue().add(addRequest);
        }

        @Override
        public void viewDetail(int type, StoreGood storeGood) {
            ToastUtils.showShort(getContext(), " sale view detail");
            Intent intent = new Intent(activity, ProductDetailActivity.class);
            intent.putExtra("goods_type", 2);
            intent.putExtra("selected_classify", classify);
            intent.putExtra("selected_goods", storeGood);
            startActivity(intent);
        }

        @Override
        public void addFromCart(final StoreGood storeGood) {
            Map<String, String> map = new HashMap<>();
            map.put("goodsId", "" + storeGood.getGoodsId());
            map.put("storeId", "" + classify.getPromotionId());
            map.put("type", "2");
            MyStringRequest addReqquest = new MyStringRequest(
                    Request.Method.PUT,
                    ApplicationParams.ADD_TO_CART,
                    new MyResponseListener<TBModel<String>>(getContext()) {
                        @Override
                        public void onMyResponse(String response) {
                            TBModel tbModel = MyApplication.getGson().fromJson(response, TBModel.class);
                            if ("0".equals(tbModel.getCode())) {
                                storeGood.setNumber(storeGood.getNumber() + 1);
                                Log.d(TAG, "number是    " + storeGood.getNumber());

                                if (storeGood.getNumber() == 1) {
                                    cartList.add(storeGood);
                                } else {
                                    for (int i = 0; i < cartList.size(); i++) {
                                        if (storeGood.getGoodsId() == cartList.get(i).getGoodsId()) {
                                            cartList.set(i, storeGood);
                                        }
                                    }
                                }
                                // For example, if goods 7 appears under two brands, both rows get
                                // the cart's new count.
                                for (GoodsBrand b : goodsBrandList) {
                                    for (int i = 0; i < b.getStoreGoods().size(); i++) {
                                        if (storeGood.getGoodsId() == b.getStoreGoods().get(i).getGoodsId()) {
                                            b.getStoreGoods().get(i).setNumber(storeGood.getNumber());
                                        }
                                    }
                                }
                                goodsAdapter.setList(goodsBrandList);
                                Log.d(TAG, "cartList.size =    " + cartList.size() + "     " + cartAdapter);
                                Log.d(TAG, "cartList.size =    " + cartList.size() + "     " + cartAdapter.getItemCount());

                                updateCartView();
                            }
                        }
                    },
                    new MyErrorResponseListener(getContext(), SaleFragment.TAG) {
                        @Override
                        public void onMyErrorResponse(VolleyError error) {

                        }
                    }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    return map;
                }
            };
            addReqquest.setTag(TAG);
            MyApplication.getQueue().add(addReqquest);
        }

        @Override
        public void subFromCart(final StoreGood storeGood) {

            if (storeGood.getNumber() > 0) {
                Map<String, String> map = new HashMap<>();
                map.put("goodsId", "" + storeGood.getGoodsId());
                map.put("storeId", "" + classify.getPromotionId());
                map.put("type", "2");
                MyStringRequest subRequest = new MyStringRequest(
                        Request.Method.PUT,
                        ApplicationParams.REDUCE_FROM_CART,
                        new MyResponseListener<TBModel<String>>(getContext()) {
                            @Override
                            public void onMyResponse(String response) {
                                TBModel tbModel = MyApplication.getGson().fromJson(response, TBModel.class);
                                if ("0".equals(tbModel.getCode())) {
                                    storeGood.setNumber(storeGood.getNumber() - 1);
                                    Log.d(TAG, "number是    " + storeGood.getNumber());

                                    if (storeGood.getNumber() == 0) {
                                        // Removal here is by the object itself, which is the entry
                                        // the cart adapter handed back.
                                        cartList.remove(storeGood);
                                    } else {
                                        for (int i = 0; i < cartList.size(); i++) {
                                            if (storeGood.getGoodsId() == cartList.get(i).getGoodsId()) {
                                                cartList.set(i, storeGood);
                                            }
                                        }
                                    }
                                    for (GoodsBrand b : goodsBrandList) {
                                        for (int i = 0; i < b.getStoreGoods().size(); i++) {
                                            if (storeGood.getGoodsId() == b.getStoreGoods().get(i).getGoodsId()) {
                                                b.getStoreGoods().get(i).setNumber(storeGood.getNumber());
                                            }
                                        }
                                    }
                                    goodsAdapter.setList(goodsBrandList);
                                    Log.d(TAG, "cartList.size =    " + cartList.size() + "     " + cartAdapter);

                                    cartAdapter.setList(cartList);
                                    updateCartView();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        return map;
                    }
                };
                subRequest.setTag(TAG);
                MyApplication.getQueue().add(subRequest);
            }
        }
    };

    //点击购物车弹出bottomSheet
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
        if (total > 0) {
            settleOrder();
        } else {
            ToastUtils.showShort(activity, "请先选择商品再结算");
        }
    }

    //结算
    private void settleOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("lat", PreferencesUtils.getString(activity, "current_latitude"));
        map.put("lng", PreferencesUtils.getString(activity, "current_longitude"));
        // The JSON is URL-encoded because its quotes and braces would otherwise break the query
        // string.
        map.put("goodsList", URLEncoder.encode(MyApplication.getGson().toJson(cartList)));
        Log.d(TAG, ApplicationParams.GET_STORE_BY_GOOD + HttpUtils.setGetUrl(map));
        Log.d(TAG, "Integer.valueOf   " + Math.ceil(Double.valueOf("22.2")));
        MyStringRequest request = new MyStringRequest(Request.Method.GET,
                ApplicationParams.GET_STORE_BY_GOOD + HttpUtils.setGetUrl(map),
                new MyResponseListener<TBListModel<Store>>(activity) {
                    @Override
                    public void onMyResponse(String response) {
                        TBListModel<Store> tbModel = MyApplication.getGson().fromJson(response,
                                new TypeToken<TBListModel<Store>>() {
                                }.getType());
                        if ("0".equals(tbModel.getCode())) {
                            if (tbModel.getData() != null && tbModel.getData().size() > 0) {
                                Intent intent = new Intent(activity, ConfirmOrderActivity.class);
                                intent.putExtra("promotion_id", classify.getPromotionId());
                                intent.putExtra("goods_type", 2);
                                intent.putParcelableArrayListExtra("selected_goods_list", cartList);
                                startActivity(intent);
                            } else {
                                ToastUtils.showShort(activity, getResources().getString(R.string.stock_not_enough));
                            }
                        }
                    }
                },
                new MyErrorResponseListener(activity, SaleFragment.TAG) {
                    @Override
                    public void onMyErrorResponse(VolleyError error) {

                    }
                });
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    /**
     * Needs a non-empty array; the span count gives at least one slot. For example, {3, 7, 5}
     * returns 7.
     */
    private int findMax(int[] into) {
        int max = into[0];
        for (int value : into) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }


    //判断顶部栏
    private void showHeadView() {
        // Used when the list can no longer scroll down: the header returns to its resting place
        // and shows the brand of the row at the very top.
        Log.d(TAG, "show head view");
        stickHeader.setTranslationY(0);
        View stickyInfoView = rcvGoods.findChildViewUnder(
                stickHeader.getX(), 0);
        if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
            int adapterPosition = Integer.parseInt(stickyInfoView.getContentDescription().toString());
            headType = goodsAdapter.getMenuOfMenuByPosition(adapterPosition);
            tvHeader.setText(headType.getBrand());
            for (int i = 0; i < goodsBrandList.size(); i++) {
                if (goodsBrandList.get(i) == headType) {
                    goodsBrandAdapter.setSelectedNum(i);
                    break;
                }
            }
            // A pending brand tap overrides the brand found from the top row and is then cleared.
            if (leftClickPosition > 0) {
                goodsBrandAdapter.setSelectedNum(leftClickPosition);
                leftClickPosition = -1;
            }
        }
    }

    private void initEvent() {

        // Runs once per inflated view; the brand adapter starts on the current, possibly empty,
        // list and gets real data from initView.
        rcvBrand.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsBrandAdapter = new GoodsBrandAdapter(getContext(), goodsBrandList);
        rcvBrand.setAdapter(goodsBrandAdapter);
        rcvBrand.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) rcvBrand.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        // Registers this fragment for brand taps, which reach onLeftItemSelected.
        goodsBrandAdapter.addItemSelectedListener(this);
    }

    /**
     * Replaces the cart with the server copy, refreshes the totals, and only then loads the goods,
     * so initView can copy the cart counts onto the new goods list. A failed or non-"0" reply
     * loads nothing.
     */
    private void getCartDataFromServer() {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", "" + classify.getPromotionId());
        MyStringRequest request = new MyStringRequest(Request.Method.GET,
                ApplicationParams.GET_SALE_CART + HttpUtils.setGetUrl(map),
                new MyResponseListener<TBListModel<StoreGood>>(getContext(), TAG) {
                    @Override
                    public void onMyResponse(String response) {
                        Log.d(TAG, response);
                        TBListModel<StoreGood> tbModel = MyApplication.getGson().fromJson(
                                response,
                                new TypeToken<TBListModel<StoreGood>>() {
                                }.getType());
                        if ("0".equals(tbModel.getCode())) {
                            // Gson builds List fields as ArrayList, which this cast relies on; the
                            // cart adapter gets the new list through updateCartView.
                            cartList = (ArrayList<StoreGood>) tbModel.getData();
                            updateCartView();
                            getDataFromServer();
                        }
                    }
                },
                new MyErrorResponseListener(getContext(), TAG) {
                    @Override
                    public void onMyErrorResponse(VolleyError error) {

                    }
                });
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    //Data加载
    private void getDataFromServer() {
        Map<String, String> map2 = new HashMap<>();
        map2.put("name", Uri.encode(name));
        map2.put("promotionId", "" + classify.getPromotionId());
        Log.d(TAG, ApplicationParams.GET_PROMOTION_GOODS_LIST + HttpUtils.setGetUrl(map2));
        MyStringRequest request2 = new MyStringRequest(Request.Method.GET,
                ApplicationParams.GET_PROMOTION_GOODS_LIST + HttpUtils.setGetUrl(map2),
                new MyResponseListener<TBListModel<GoodsBrand>>(getContext(), TAG) {
                    @Override
                    public void onMyResponse(String response) {
                        Log.d(TAG, response);
                        TBListModel<GoodsBrand> tbModel = MyApplication.getGson().fromJson(
                                response,
                                new TypeToken<TBListModel<GoodsBrand>>() {
                                }.getType());
                        if ("0".equals(tbModel.getCode())) {
                            // The whole list is replaced rather than updated, so previous goods
                            // objects are dropped.
                            goodsBrandList = tbModel.getData();
                            Log.d(TAG, "goodsBrandList    " + goodsBrandList.size());
                            initView();
                        }
                    }
                },
                new MyErrorResponseListener(getContext(), TAG) {
                    @Override
                    public void onMyErrorResponse(VolleyError error) {

                    }
                });
        request2.setTag(TAG);
        MyApplication.getQueue().add(request2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bindings are released; the inflated view stays in the field for reuse.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling by tag stops replies from reaching a fragment that no longer exists.
        MyApplication.getQueue().cancelAll(TAG);
    }

    /**
     * Brand index from the last tap, set to -1 once it has been applied by the idle-at-bottom
     * handler or by showHeadView.
     */
    private int leftClickPosition;

    @Override
    public void onLeftItemSelected(int position, GoodsBrand goodsBrand) {
        int totalItemCount = 0;
        for (int i = 0; i < position; i++) {
            totalItemCount += goodsBrandList.get(i).getStoreGoods().size() + 1;
        }

        ((LinearLayoutManager) rcvGoods.getLayoutManager()).scrollToPositionWithOffset(totalItemCount, 0);


        leftClickType = true;
        leftClickPosition = position;
        goodsBrandAdapter.setSelectedNum(leftClickPosition);

    }

    public SaleGoodsAdapter getGoodsAdapter() {
        Log.d(TAG, "goodsAdapter" + goodsAdapter);
        return goodsAdapter;
    }

    public List<GoodsBrand> getGoodsBrandList() {
        return goodsBrandList;
    }


    /**
     * Reloads at once; the current cart counts are merged into the results.
     */
    public void setName(String name) {
        this.name = name;
        getDataFromServer();
    }

    /**
     * Flies a "1" badge along a quadratic curve from a point above the tapped button to the cart
     * icon in 400 ms, then removes it from the root layout. The curve's control point uses the
     * cart's x and the start y minus 200.
     */
    public void addTvAnim(View view, RelativeLayout rlRoot) {

        //属性动画
        int[] mShoppingLocation = new int[2];
        final int[] mStartingLocation = new int[2];
        ivCart.getLocationInWindow(mShoppingLocation); //购物车坐标
        view.getLocationOnScreen(mStartingLocation); //按钮坐标
        Path path = new Path();
        Log.d(TAG, mStartingLocation[0] + "    " + mStartingLocation[1]);
        path.moveTo(mStartingLocation[0], mStartingLocation[1] - getResources().getDimension(R.dimen.dimen_190));
        path.quadTo(mShoppingLocation[0], mStartingLocation[1] - 200, mShoppingLocation[0], mShoppingLocation[1]);

        final TextView textView = new TextView(getContext());
        textView.setBackgroundResource(R.drawable.bg_cart_num);
        textView.setText("1");
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.dimen_40), (int) getResources().getDimension(R.dimen.dimen_40));
        rlRoot.addView(textView, params);
        ViewAnimator.animate(textView).path(path).accelerate().duration(400).onStop(new AnimationListener.Stop() {
            @Override
            public void onStop() {
                rlRoot.removeView(textView);
            }
        }).start();

    }

    /**
     * Spins twice around the center, slides in from two of its own widths to the right and fades
     * in, all within 500 ms.
     */
    private Animation getShowAnimation() {
        AnimationSet animationSet = new AnimationSet(true);
        Animation animation = new RotateAnimation(0, 720,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animationSet.addAnimation(animation);
        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 2f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animationSet.addAnimation(animation);
        animation = new AlphaAnimation(0, 1);
        animationSet.addAnimation(animation);
        animationSet.setDuration(500);
        return animationSet;
    }

    /**
     * Spins twice, slides right by twice the parent's width and fades out in 500 ms; the caller
     * then hides the view.
     */
    private Animation getHiddenAnimation() {
        AnimationSet animationSet = new AnimationSet(true);
        Animation animation = new RotateAnimation(0, 720,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animationSet.addAnimation(animation);
        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_PARENT, 2f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        animationSet.addAnimation(animation);
        animation = new AlphaAnimation(1, 0);
        animationSet.addAnimation(animation);
        animationSet.setDuration(500);
        return animationSet;
    }

    //更新购物车list
    private void updateCartView() {
        cartAdapter.setList(cartList);
        ViewGroup.LayoutParams layoutParams = rcvCart.getLayoutParams();
        // Up to three items show in full; more are capped at three and a half rows. For example, 2
        // items give 2 row heights, 5 items give 3.5.
        if (cartList.size() > 3) {
            layoutParams.height = (int) (getResources().getDimension(R.dimen.dimen_100) * 3.5);
        } else {
            layoutParams.height = (int) (getResources().getDimension(R.dimen.dimen_100) * cartList.size());
        }
        rcvCart.setLayoutParams(layoutParams);

        // Both sums restart from zero. For example, counts 2 at 9.5 and 1 at 3 give a total of 22
        // and a badge of 3.
        total = 0;
        selectedNum = 0;
        if (cartList != null && cartList.size() > 0) {
            for (int i = 0; i < cartList.size(); i++) {
                total += cartList.get(i).getNumber() * cartList.get(i).getActivityPrice();
                selectedNum += cartList.get(i).getNumber();

            }
        }
        // The badge hides when nothing is selected but keeps its layout space.
        if (selectedNum == 0) {
            tvNum.setVisibility(View.INVISIBLE);
        } else {
            tvNum.setVisibility(View.VISIBLE);
        }
        tvNum.setText("" + selectedNum);
        tvTotal.setText("¥" + ViewUtils.setDoubleValue(total));
        // The settle button takes the base color only when there is something to pay.
        if (total > 0) {
            tvSettle.setBackgroundColor(getResources()
                    .getColor(R.color.base_color));
        } else {
            tvSettle.setBackgroundColor(getResources().getColor(R.color.gray_B0));
        }
    }


}
