/*
 * Shows a store's goods for one classify as two linked lists: brands on the left, and on the right
 * the goods grouped by brand under a floating header naming the group at the top. Each onResume
 * runs initEvent, which rebuilds the left adapter and requests the goods list. A response with
 * code "0" replaces goodsBrandList and runs initView, which copies cart quantities, fills both
 * adapters and installs the scroll listener. A left click scrolls the right list and sets
 * leftClickType and clickPosition, which the scroll callbacks read to decide which left item ends
 * up selected.
 */
package com.garrilia.wine36519.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.adapter.GoodsAdapter;
import com.garrilia.wine36519.adapter.GoodsBrandAdapter;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.Classify;
import com.garrilia.wine36519.bean.GoodsBrand;
import com.garrilia.wine36519.bean.Store;
import com.garrilia.wine36519.bean.StoreGood;
import com.garrilia.wine36519.bean.TBListModel;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered with the left adapter in initEvent so that brand clicks arrive in onLeftItemSelected.
 */
public class StoreDetailFragment extends Fragment implements GoodsBrandAdapter.onItemSelectedListener {
    /**
     * Argument keys written by getInstance and read back in onAttach.
     */
    public static final String CLASSIFY = "classify";
    public static final String STORE = "store";
    public static final String CART_LIST = "cart_list";

    private static final String TAG = "StoreDetailFragment";

    @BindView(R.id.rcv_brand)
    RecyclerView rcvBrand;
    @BindView(R.id.rcv_goods)
    RecyclerView rcvGoods;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.stick_header)
    FrameLayout stickHeader;

    Unbinder unbinder;

    private Activity activity;
    private View view;

    private Classify classify;
    private Store store;
    /**
     * Replaced in onAttach by the argument list, which can be null, so initView checks it for null
     * before use.
     */
    private ArrayList<StoreGood> cartList = new ArrayList<>();
    /**
     * Name filter sent with every goods request, URL-encoded; setName changes it and reloads.
     */
    private String name = "";

    private GoodsBrandAdapter goodsBrandAdapter;
    private GoodsAdapter goodsAdapter;

    private List<GoodsBrand> goodsBrandList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    /**
     * True from a left click until the general branch of onScrolled clears it; while true, the
     * header is not pushed off screen and is updated even when the brand has not changed.
     */
    private boolean leftClickType = false;
    /**
     * Brand shown in the floating header, compared with each row's brand by its brand string.
     */
    private GoodsBrand headType;
    /**
     * Left index of the last click, reset to -1 once applied; only values above 0 count as a
     * pending click.
     */
    private int clickPosition;
    /**
     * Kept so that the next initView or initEvent can remove it first instead of stacking a
     * duplicate.
     */
    private RecyclerView.OnScrollListener goodsScrollListener;
    private DividerItemDecoration brandDivider;

    /**
     * Classify is stored as Serializable, Store and the cart as Parcelables, matching the getters
     * used in onAttach.
     */
    public static StoreDetailFragment getInstance(Classify classify, Store store, ArrayList<StoreGood> cartList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(CLASSIFY, classify);
        bundle.putParcelable(STORE, store);
        bundle.putParcelableArrayList(CART_LIST, cartList);
        StoreDetailFragment fragment = new StoreDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        this.activity = activity;
        Log.d(TAG, "StoreDetailFragment.onAttach()");
        Bundle bundle = getArguments();
        classify = (Classify) bundle.getSerializable(CLASSIFY);
        store = (Store) bundle.getParcelable(STORE);
        cartList = bundle.getParcelableArrayList(CART_LIST);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        // The inflated view is cached, so a recreated view returns the same tree and ButterKnife
        // binds only once; it is unbound in onDestroy.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_store_detail, container, false);
            unbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume()");
        // Runs on every resume, so the goods list is fetched again each time the fragment comes
        // back.
        initEvent();

    }

    private void initView() {
        // Copies the cart quantity onto every goods entry with a matching goodsId, across all
        // brands. For example, a cart item with id 7 and number 3 sets number 3 on each id-7
        // entry, while entries not in the cart keep the server's number.
        if (cartList != null && cartList.size() > 0) {
            for (int i = 0; i < goodsBrandList.size(); i++) {
                for (int j = 0; j < cartList.size(); j++) {
                    for (int k = 0; k < goodsBrandList.get(i).getStoreGoods().size(); k++) {
                        if (cartList.get(j).getGoodsId() == goodsBrandList.get(i).getStoreGoods().get(k).getGoodsId()) {
                            goodsBrandList.get(i).getStoreGoods().get(k).setNumber(cartList.get(j).getNumber());
                        }
                    }
                }
            }
        }

        goodsBrandAdapter.setList(goodsBrandList);

        Log.d(TAG, "goodsAdapter2" + goodsAdapter);
        // The first successful response creates the goods adapter and its layout manager; later
        // responses, from a resume or setName, reuse them through setList.
        if (goodsAdapter == null) {
            goodsAdapter = new GoodsAdapter(activity, goodsBrandList);
            linearLayoutManager = new LinearLayoutManager(getContext());
            rcvGoods.setLayoutManager(linearLayoutManager);
            rcvGoods.setAdapter(goodsAdapter);

        } else {
            Log.d(TAG, "goodsBrandList.size" + goodsBrandList.size());
            goodsAdapter.setList(goodsBrandList);
            Log.d(TAG, "goodsAdapter.count" + goodsAdapter.getItemCount());
        }
        ((DefaultItemAnimator) rcvGoods.getItemAnimator()).setSupportsChangeAnimations(false);

        // With no brands, the header and scroll listener are not set up, and a listener from an
        // earlier load stays attached.
        if (goodsBrandList.size() > 0) {
            initHeadView();     //初始化头部view

            /**
             * 滑动处理
             */
            if (goodsScrollListener != null) {
                rcvGoods.removeOnScrollListener(goodsScrollListener);
            }
            rcvGoods.addOnScrollListener(goodsScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    /**
                     * 1、首先判断是否滑到了最底部
                     * 2、如果是点击左侧条目到了最底部，左侧选中点击的那一项，否则选中最底部的一项
                     */
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int lastItemPosition = -1;

                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        // 获取最后一个可见的ItemPosition
                        if (layoutManager instanceof GridLayoutManager) {
                            lastItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                        } else if (layoutManager instanceof LinearLayoutManager) {
                            lastItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                            int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                            ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                            lastItemPosition = findMax(lastPositions);
                        }

                        //时判断界面显示的最后item的position是否等于itemCount总数-1也就是最后一个item的position
                        //1、首先判断是否到了最后的位置
                        //2、再判断是滑动到最后还是点击左侧条目到最后
                        if (lastItemPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                            Log.d(TAG, "reach last");
                            if (clickPosition > 0) {
                                Log.d(TAG, "clickPosition" + clickPosition);
                                goodsBrandAdapter.setSelectedNum(clickPosition);
                                clickPosition = -1;
                            } else {
                                Log.d(TAG, "select last");
                                goodsBrandAdapter.setSelectedNum(goodsBrandList.size() - 1);
                            }
                        }
                    }
                }

                /**
                 * @param dx 水平滚动距离
                 * @param dy 垂直滚动距离，大于0为手指向上移动
                 */
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    /**
                     * 如果列表不能再向下滑动，即到底了
                     */

                    if (!recyclerView.canScrollVertically(1)) {
                        showHeadView();
                        return;
                    }

                    View child = null;
                    Log.d(TAG, dx + "   " + dy + "    " + stickHeader);
                    // Scrolling up probes just below the header, at its height plus 1, to catch
                    // the next group arriving; scrolling down probes the row at the very top.
                    if (dy > 0) {        //手指向上移动    第二个参数y坐标
                        child = rcvGoods.findChildViewUnder(stickHeader.getX(), stickHeader.getMeasuredHeight() + 1);
                    } else {        //手指向下移动
                        child = rcvGoods.findChildViewUnder(stickHeader.getX(), 0);
                    }

                    // Rows carry their adapter position in their content description, and the
                    // goods adapter maps that position to its brand.
                    if (child != null && child.getContentDescription() != null) {
                        int position = Integer.parseInt(child.getContentDescription().toString());
                        GoodsBrand type = goodsAdapter.getMenuOfMenuByPosition(position);
                        if (!leftClickType && type.getBrand().equals(headType.getBrand()))
                            return;
                        //悬浮头被下一个分组顶上去
                        if (dy > 0 && stickHeader.getTranslationY() <= 1 && stickHeader.getTranslationY() >= -stickHeader.getMeasuredHeight() * 4 / 5 && !leftClickType) {
                            int dealtY = child.getTop() - stickHeader.getMeasuredHeight();
                            stickHeader.setTranslationY(dealtY);

                        } else if (dy < 0 && stickHeader.getTranslationY() <= 0 && !leftClickType) {
                            tvHeader.setText(type.getBrand());
                            int dealtY = child.getBottom() - stickHeader.getMeasuredHeight();
                            stickHeader.setTranslationY(dealtY);
                        } else {    //一般情况下  向上或者向下
                            stickHeader.setTranslationY(0);
                            headType = type;
                            tvHeader.setText(headType.getBrand());
                            for (int i = 0; i < goodsBrandList.size(); i++) {
                                if (goodsBrandList.get(i) == headType) {
                                    goodsBrandAdapter.setSelectedNum(i);
                                    break;
                                }
                            }

                            if (leftClickType) {
                                leftClickType = false;
                            }
                            Log.e(TAG, "onScrolled: " + type.getBrand());
                        }
                    }
                }
            });
        }
    }

    private void initHeadView() {
        // The header starts on the brand of the first row.
        headType = goodsAdapter.getMenuOfMenuByPosition(0);
        stickHeader.setContentDescription("0");
        tvHeader.setText(headType.getBrand());
    }

    /**
     * Returns the largest of the per-span last-visible positions, so it needs at least one span.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * 显示头部条目
     */
    private void showHeadView() {

        // Resets any push-off translation before reading the top row, so the header fully covers
        // the list top at the bottom of the list.
        Log.d(TAG, "show head view");
        stickHeader.setTranslationY(0);
        View child = rcvGoods.findChildViewUnder(stickHeader.getX(), 0);

        if (child != null && child.getContentDescription() != null) {
            int position = Integer.parseInt(child.getContentDescription().toString());
            headType = goodsAdapter.getMenuOfMenuByPosition(position);
            tvHeader.setText(headType.getBrand());

            for (int i = 0; i < goodsBrandList.size(); i++) {
                if (goodsBrandList.get(i) == headType) {
                    goodsBrandAdapter.setSelectedNum(i);
                    break;
                }
            }
            // A pending left click overrides the brand found under the header and is then
            // consumed.
            if (clickPosition > 0) {
                goodsBrandAdapter.setSelectedNum(clickPosition);
                clickPosition = -1;
            }
        }
    }

    /**
     * Creates a new left adapter on every call from the current goodsBrandList. The divider is
     * removed before it is added again, so repeated resumes do not stack dividers.
     */
    private void initEvent() {
        rcvBrand.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsBrandAdapter = new GoodsBrandAdapter(getContext(), goodsBrandList);
        rcvBrand.setAdapter(goodsBrandAdapter);
        if (brandDivider != null) {
            rcvBrand.removeItemDecoration(brandDivider);
        }
        brandDivider = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        rcvBrand.addItemDecoration(brandDivider);
        ((DefaultItemAnimator) rcvBrand.getItemAnimator()).setSupportsChangeAnimations(false);
        goodsBrandAdapter.addItemSelectedListener(this);

        // 从服务器拉取数据
        getDataFromServer(classify.getStockClassifyId());
    }

    /**
     * Builds the GET query from the name, the store id and the classify id. The request is tagged
     * with TAG so onDestroy can cancel it. Only code "0" updates the lists; any other code and
     * network errors leave them as they were.
     */
    private void getDataFromServer(int id) {
        Map<String, String> params = new HashMap<>();
        params.put("name", Uri.encode(name));
        params.put("storeId", "" + store.getStoreId());
        params.put("stockClassifyId", "" + id);
        Log.d(TAG, ApplicationParams.GET_GOODS_LIST + HttpUtils.setGetUrl(params));

        MyStringRequest mStringRequest = new MyStringRequest(Request.Method.GET,
                ApplicationParams.GET_GOODS_LIST + HttpUtils.setGetUrl(params),
                new MyResponseListener<TBListModel<GoodsBrand>>(getContext()) {
                    @Override
                    public void onMyResponse(String response) {
                        Log.d(TAG, response);
                        TBListModel<GoodsBrand> mResult = MyApplication.getGson().fromJson(response,
                                new TypeToken<TBListModel<GoodsBrand>>() {
                                }.getType());
                        if ("0".equals(mResult.getCode())) {
                            // The field now holds a new list, but the adapters keep the old one
                            // until initView calls setList on them.
                            goodsBrandList = mResult.getData();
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
        mStringRequest.setTag(TAG);
        MyApplication.getQueue().add(mStringRequest);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbound here rather than in onDestroyView because the view is cached across view
        // recreation. A second unbind throws IllegalStateException.
        unbinder.unbind();
        // Drops pending goods requests so a late response does not run initView on a destroyed
        // fragment.
        MyApplication.getQueue().cancelAll(TAG);
    }


    /**
     * Finds the right-list position of the clicked brand's first row: each earlier brand adds its
     * goods plus one row of its own. For example, brands with 3 and 2 goods put index 2 at
     * (3+1)+(2+1)=7.
     */
    @Override
    public void onLeftItemSelected(int position, GoodsBrand goodsBrand) {
        int i = 0;
        for (int j = 0; j < position; j++) {
            int size = goodsBrandList.get(j).getStoreGoods().size();
            i += size;
            i += 1;
        }
        //点击左侧列表的某个条目后：1、移动右侧rcv  2、左侧条目选中
        ((LinearLayoutManager) rcvGoods.getLayoutManager()).scrollToPositionWithOffset(i, 0);
        leftClickType = true;
        clickPosition = position;
        goodsBrandAdapter.setSelectedNum(clickPosition);
    }

    public GoodsAdapter getGoodsAdapter() {
        Log.d(TAG, "goodsAdapter" + goodsAdapter);
        return goodsAdapter;
    }

    public List<GoodsBrand> getGoodsBrandList() {
        return goodsBrandList;
    }

    /**
     * Stores the filter and reloads at once; this needs classify and store, which are set in
     * onAttach.
     */
    public void setName(String name) {
        this.name = name;
        getDataFromServer(classify.getStockClassifyId());
    }

    /**
     * Only stores the list; the quantities are applied at the next initView.
     */
    public void setCartList(ArrayList<StoreGood> mCartList) {
        this.cartList = mCartList;
    }
}
