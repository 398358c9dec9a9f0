/*
 * Shows one store good in detail and lets the user change how many of it sit in the cart. onCreate
 * reads the goods type and the promotion classify from the launching intent. init then reads the
 * selected good and builds the buy panel that the bottom sheet shows. Each onResume reloads the
 * good's detail and its comments through Volley requests tagged with TAG, and the detail reply
 * fills both the page and the panel. The plus and minus buttons on the page and on the panel send
 * PUT requests, and the shared count in selectedGoods changes only after the server answers with
 * code "0".
 */
package com.garrilia.wine36519.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.adapter.StoreTagAdapter;
import com.garrilia.wine36519.adapter.ViewPhotoAdapter;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.Comment;
import com.garrilia.wine36519.bean.PromotionClassify;
import com.garrilia.wine36519.bean.ScoreImage;
import com.garrilia.wine36519.bean.StoreGood;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.bean.TBPaginationModel;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.HttpUtils;
import com.garrilia.wine36519.utils.ToastUtils;
import com.garrilia.wine36519.utils.ViewUtils;
import com.garrilia.wine36519.view.TagCloudLayout;
import com.yyydjk.library.BannerLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductDetailActivity extends AppCompatActivity {

    /**
     * Used both as the log tag and as the tag on all four requests this screen queues, so
     * onDestroy can cancel them together.
     */
    private static final String TAG = "ProductDetailActivity";
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.banner)
    BannerLayout banner;
    @BindView(R.id.tv_detail)
    WebView tvDetail;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.guideline)
    Guideline guideline;
    @BindView(R.id.tv_no_title)
    TextView tvNoTitle;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.guideline1)
    Guideline guideline1;
    @BindView(R.id.tv_stock_title)
    TextView tvStockTitle;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.view_divider2)
    View viewDivider2;
    @BindView(R.id.tcl_tag)
    TagCloudLayout tclTag;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_decrease)
    ImageView ivDecrease;
    @BindView(R.id.tv_add_to_cart)
    TextView tvAddToCart;
    @BindView(R.id.tv_buy_immediately)
    TextView tvBuyImmediately;
    @BindView(R.id.rcv_photo)
    RecyclerView rcvPhoto;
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
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.tv_comment_name)
    TextView tvCommentName;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.cl_comment)
    ConstraintLayout clComment;
    @BindView(R.id.tv_buy_title)
    TextView tvBuyTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_view_comment)
    TextView tvViewComment;
    @BindView(R.id.bsl)
    BottomSheetLayout bsl;
    @BindView(R.id.tv_price_title)
    TextView tvPriceTitle;
    @BindView(R.id.tv_product_detail)
    TextView tvProductDetail;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    /**
     * Label texts and their colors for the tag cloud, filled in initStoreGoodDetail from the
     * good's comma-separated label and colors strings.
     */
    private List<String> tagList = new ArrayList<>();
    private List<String> colorList = new ArrayList<>();
    private StoreTagAdapter adapter;
    /**
     * The good passed in by the launcher. Its ids key every request, and its number field is the
     * local cart count that add and remove update.
     */
    private StoreGood selectedGoods;
    /**
     * Buy panel, inflated once in init. The bottom sheet shows this same view each time it opens.
     */
    private View popView;
    private ViewHolder holder;
    /**
     * Goods type read from the intent, -1 when absent. Type 0 checks stock; type 2 uses the
     * activity price and the promotion id; any type other than 0 hides the stock fields.
     */
    private int goodsType;
    /**
     * Wraps the five score stars so a comment's score can be drawn on them.
     */
    private ScoreImage scoreImage;
    /**
     * Read only when goodsType is 2, to send its promotion id in place of the store id.
     */
    private PromotionClassify selectedClassify;
    /**
     * Kept so the previous listener can be removed before a new one is added on each detail load.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // Views must be bound before init, which uses the toolbar and the score star views.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        goodsType = getIntent().getIntExtra("goods_type", -1);
        selectedClassify = (PromotionClassify) getIntent().getSerializableExtra("selected_classify");
        init();
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so detail and comments are fetched again each time.
        // The two requests are independent and may answer in either order.
        super.onResume();

        getProductDetailFromServer();//获取商品信息
        getCommentFromServer();
    }

    /**
     * Loads the comments for this good in its store, shows the total in the heading and only the
     * first comment in full.
     */
    private void getCommentFromServer() {
        final Map<String, String> map = new HashMap<>();
        // HttpUtils.setGetUrl turns this map into the query part of the GET url.
        map.put("goodsId", selectedGoods.getGoodsId() + "");
        map.put("storeId", selectedGoods.getStoreId() + "");

        MyStringRequest request = new MyStringRequest(Request.Method.GET,
                ApplicationParams.GET_GOODS_COMMENT + HttpUtils.setGetUrl(map),
                new MyResponseListener<TBPaginationModel<Comment>>(ProductDetailActivity.this) {
                    @Override
                    public void onMyResponse(String response) {
                        // The TypeToken keeps the generic type so that rows deserialize as
                        // Comment.
                        TBPaginationModel<Comment> tbPaginationModel = MyApplication.getGson().fromJson(response, new TypeToken<TBPaginationModel<Comment>>() {
                        }.getType());
                        // Any code other than "0" leaves the comment area as it was.
                        if ("0".equals(tbPaginationModel.getCode())) {
                            List<Comment> list = tbPaginationModel.getData().getRows();

                            tvCommentCount.setText("酒友评价（" + tbPaginationModel.getData().getTotal() + "）");
                            Log.d(TAG, "list.size    " + (list == null ? 0 : list.size()));
                            // With no rows the whole comment block is hidden. Otherwise the first
                            // row fills the name, text, stars, avatar and photos.
                            if (list == null || list.size() == 0) {
                                clComment.setVisibility(View.GONE);
                            } else {
                                clComment.setVisibility(View.VISIBLE);
                                tvCommentName.setText(list.get(0).getNickName());
                                tvComment.setText(list.get(0).getContent());
                                ViewUtils.setSmallScoreBackground(scoreImage, list.get(0).getScore());
                                // The avatar is loaded only when a path exists, prefixed with the
                                // image base url.
                                if (!TextUtils.isEmpty(list.get(0).getAvatarUrl())) {
                                    ImageLoader.getInstance().displayImage(ApplicationParams.BASE_IMAGE_URL + list.get(0).getAvatarUrl(), rivHead);
                                }
                                if (list.get(0).getImageUrlList() != null) {
                                    // The first comment's photos arrive as one comma-separated
                                    // string; for example, "a.jpg,b.jpg" gives two cells in a
                                    // five-column grid.
                                    List<String> strList = Arrays.asList(list.get(0).getImageUrlList().split(","));
                                    ViewPhotoAdapter photoAdapter = new ViewPhotoAdapter(ProductDetailActivity.this, strList);
                                    rcvPhoto.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
                                    rcvPhoto.setAdapter(photoAdapter);
                                }
                            }
                        }
                    }
                }, new MyErrorResponseListener(ProductDetailActivity.this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        });
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    /**
     * Must run before onResume, because both fetches read selectedGoods. selected_goods is
     * required: the log line below already dereferences it.
     */
    private void init() {
        selectedGoods = getIntent().getParcelableExtra("selected_goods");
        scoreImage = new ScoreImage(ivScoreFirst, ivScoreSecond, ivScoreThird, ivScoreForth, ivScoreFifth);

        Log.d(TAG, selectedGoods + "    " + selectedGoods.getStoreGoodsId());
        toolbar.setNavigationIcon(R.drawable.ic_left_black);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Inflating against the decor view with attachToRoot false gives the panel root its layout
        // params without adding it to the window. The bottom sheet attaches it later.
        popView = LayoutInflater.from(ProductDetailActivity.this).inflate(R.layout.view_buy_immediately, (ViewGroup) getWindow().getDecorView(),false);
        // holder must be set before initPopViewClickEvent, which reads its views.
        holder = new ViewHolder(popView);
        initPopViewClickEvent();
    }

    /**
     * Wires the panel's plus, minus and confirm buttons. Plus and minus go through the same add
     * and remove paths as the page buttons, so both counts stay equal.
     */
    private void initPopViewClickEvent() {
        holder.ivAddPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For type 0 the count shown on the page must be below total stock. For example,
                // count 3 with stock 3 shows a toast and sends no request. Other types skip the
                // check.
                if (goodsType == 0) {
                    if (Integer.valueOf(tvNum.getText().toString()) < selectedGoods.getTotalStock()) {
                        addToCart();
                    } else {
                        ToastUtils.showShort(ProductDetailActivity.this, "库存不足");
                    }
                } else {
                    addToCart();
                }
            }
        });
        holder.ivDecreasePop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFromCart();
            }
        });
        holder.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only closes the sheet, since each plus or minus has already changed the
                // cart.
                bsl.dismissSheet();
            }
        });
    }

    /**
     * Sets the count controls from the local cart count. Details come from the server copy, or
     * from the intent's good when the server sent no data.
     */
    private void initView(StoreGood storeGood) {
        // At zero the count and minus become INVISIBLE rather than GONE, so they keep their place
        // in the layout.
        if (selectedGoods.getNumber() == 0) {
            tvNum.setVisibility(View.INVISIBLE);
            ivDecrease.setVisibility(View.INVISIBLE);
        } else {
            ivDecrease.setVisibility(View.VISIBLE);
            tvNum.setVisibility(View.VISIBLE);
        }
        tvNum.setText(selectedGoods.getNumber() + "");
        holder.tvNumPop.setText(selectedGoods.getNumber() + "");
        if (storeGood != null) {
            initStoreGoodDetail(storeGood);
        } else {
            initStoreGoodDetail(selectedGoods);
        }
    }

    /**
     * Fills the panel, the collapsing title, the page text, price, banner, tags and HTML
     * description from one good.
     */
    private void initStoreGoodDetail(final StoreGood storeGood) {
        holder.tvNamePop.setText(storeGood.getName());
        if (goodsType == 0) {
            holder.tvCountPop.setText(storeGood.getTotalStock() + storeGood.getUnits());
        }else {
            holder.tvCountPop.setVisibility(View.GONE);
            holder.tvCountTitlePop.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(storeGood.getImageUrl())) {
            // Only the first of the comma-separated image paths is used as the panel thumbnail.
            ImageLoader.getInstance().displayImage(ApplicationParams.BASE_IMAGE_URL + storeGood.getImageUrl().split(",")[0], holder.ivProductPop);
        }
        // This runs on each detail reply, so the old listener is removed first and only one stays
        // attached.
        if (offsetListener != null) {
            appBar.removeOnOffsetChangedListener(offsetListener);
        }
        offsetListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Log.d("verticalOffset", verticalOffset + "   " + appBar.getHeight() + "   " + toolbar.getHeight() + "   " + ViewUtils.getStatusBarHeight(ProductDetailActivity.this));
                // verticalOffset is 0 when expanded and grows more negative while collapsing. The
                // threshold is two thirds of the collapsible distance. For example, app bar 600,
                // toolbar 112 and status bar 48 give (160 - 600) * 2 / 3 = -293 in integer math,
                // so the title shows past -293 and clears above it.
                if (verticalOffset < (toolbar.getHeight() + ViewUtils.getStatusBarHeight(ProductDetailActivity.this) - appBar.getHeight()) * 2 / 3) {
                    toolbarLayout.setTitle(storeGood.getName());
                    toolbarLayout.setCollapsedTitleTextColor(Color.BLACK);
                } else {
                    toolbarLayout.setTitle("");
                }
            }
        };
        appBar.addOnOffsetChangedListener(offsetListener);
        tvName.setText(storeGood.getName());
        tvNo.setText(storeGood.getStockNum() + "");
        if (goodsType == 0) {
            tvStock.setText(storeGood.getTotalStock() + "");
        }else {
            tvStock.setVisibility(View.GONE);
            tvStockTitle.setVisibility(View.GONE);
        }
        // Type 2 shows the activity price as the main price; every other type shows the reference
        // price.
        tvPrice.setText(ViewUtils.setDoubleValue(2 == goodsType ? storeGood.getActivityPrice() : storeGood.getReferencePrice()));
        if (2 == goodsType) {
            // Only for type 2 is the reference price shown as well, struck through.
            tvOriginPrice.setText("¥" + storeGood.getReferencePrice());
            tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // The banner hands each full url it holds to the shared image loader.
        banner.setImageLoader(new BannerLayout.ImageLoader() {
            @Override
            public void displayImage(Context context, String url, ImageView imageView) {
                ImageLoader.getInstance().displayImage(url, imageView);
            }
        });
        if (!TextUtils.isEmpty(storeGood.getImageUrl())) {
            // Each comma-separated path gets the image base url; for example, "a.jpg,b.jpg" gives
            // two banner pages.
            String[] imageArr = storeGood.getImageUrl().split(",");
            List<String> imageUrlList = new ArrayList<>();
            for (int i = 0; i < imageArr.length; i++) {
                imageUrlList.add(ApplicationParams.BASE_IMAGE_URL + imageArr[i]);
            }
            banner.setViewUrls(imageUrlList);
        }
        // Labels and colors pair up by position. Colors are split only when a label exists, and an
        // empty string is appended after them.
        if (!TextUtils.isEmpty(storeGood.getLabel())) {
            tagList = Arrays.asList(storeGood.getLabel().split(","));
            List<String> list2 = Arrays.asList(storeGood.getColors().split(","));
            colorList.addAll(list2);
            colorList.add("");
        }
        // The adapter is rebuilt on every call. With no label it receives whatever tag and color
        // lists are already held.
        adapter = new StoreTagAdapter(this, tagList, colorList);
        tclTag.setAdapter(adapter);
        // The base url is null, so relative paths inside the HTML have no server to resolve
        // against.
        tvDetail.loadDataWithBaseURL(null, storeGood.getDetails(), "text/html", "UTF-8",null);
    }

    /**
     * Opens the comment list for the same good.
     */
    @OnClick(R.id.tv_view_comment)
    void tvViewCommentClick() {
        Intent intent = new Intent(ProductDetailActivity.this, ViewCommentActivity.class);
        intent.putExtra("selected_goods", selectedGoods);
        startActivity(intent);
    }

    /**
     * 添加到购物车：显示或隐藏购买面板
     */
    @OnClick(R.id.tv_add_to_cart)
    void tvAddToCartClick() {
        if (bsl.isSheetShowing()) {
            bsl.dismissSheet();
        } else {
            bsl.showWithSheetView(popView);
        }
    }

    /**
     * 立即购买
     */
    @OnClick(R.id.tv_buy_immediately)
    void tvBuyImmediatelyClick() {
        // Buying needs at least one in the cart. The order screen receives a one-item list, the
        // store id and the goods type.
        if (selectedGoods.getNumber() > 0) {
            Intent intent = new Intent(ProductDetailActivity.this, ConfirmOrderActivity.class);
            ArrayList<StoreGood> storeGoodList = new ArrayList<>();
            storeGoodList.add(selectedGoods);
            intent.putParcelableArrayListExtra("selected_goods_list", storeGoodList);
            intent.putExtra("selected_store_id", selectedGoods.getStoreId());
            intent.putExtra("goods_type", goodsType);
            startActivity(intent);
        } else {
            ToastUtils.showShort(ProductDetailActivity.this, "请先选择商品数量再结算");
        }
    }

    /**
     * 添加商品
     */
    @OnClick(R.id.iv_add)
    void ivAddClick() {
        // Same stock rule as the panel's plus: for type 0 the shown count must stay below total
        // stock.
        if (goodsType == 0) {
            Log.d(TAG, "totalStock   " + selectedGoods.getTotalStock() + "  " + tvNum.getText().toString());
            if (Integer.valueOf(tvNum.getText().toString()) < selectedGoods.getTotalStock()) {
                addToCart();
            } else {
                ToastUtils.showShort(ProductDetailActivity.this, "库存不足");
            }
        } else {
            addToCart();
        }
    }

    /**
     * Sends one add for this good. The type and storeId keys depend on goodsType, and type 2 sends
     * the promotion id as storeId. A goodsType outside 0 to 2 sends only goodsId.
     */
    private void addToCart() {
        final Map<String, String> map = new HashMap<>();
        map.put("goodsId", selectedGoods.getGoodsId() + "");
        if (goodsType == 0) {
            map.put("type", 0 + "");
            map.put("storeId", selectedGoods.getStoreId() + "");
        } else if (2 == goodsType) {
            map.put("type", 2 + "");
            map.put("storeId", selectedClassify.getPromotionId() + "");
        } else if (1 == goodsType) {
            map.put("type", 1 + "");
            map.put("storeId", selectedGoods.getStoreId() + "");
        }
        // The PUT carries the map as its form body through the getParams override below, not in
        // the url.
        MyStringRequest request = new MyStringRequest(Request.Method.PUT,
                ApplicationParams.ADD_TO_CART, new MyResponseListener<TBModel<String>>(ProductDetailActivity.this) {
            @Override
            public void onMyResponse(String response) {
                TBModel tbModel = MyApplication.getGson().fromJson(response, TBModel.class);
                if ("0".equals(tbModel.getCode())) {
                    // The count rises by one only after the server confirms, so a failed request
                    // leaves both page and panel unchanged.
                    selectedGoods.setNumber(selectedGoods.getNumber() + 1);
                    tvNum.setText(selectedGoods.getNumber() + "");
                    holder.tvNumPop.setText(selectedGoods.getNumber() + "");
                    // Going from 0 to 1 reveals the count and the minus button, with the minus
                    // playing the entry animation.
                    if (selectedGoods.getNumber() == 1) {
                        Animation showAnimation = getShowAnimation();
                        ivDecrease.setAnimation(showAnimation);
                        showAnimation.start();
                        tvNum.setVisibility(View.VISIBLE);
                        ivDecrease.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, new MyErrorResponseListener(ProductDetailActivity.this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    /**
     * 删除商品
     */
    @OnClick(R.id.iv_decrease)
    void removeFromCart() {
        // Nothing is sent at zero, so the local count never drops below zero.
        if (selectedGoods.getNumber() > 0) {
            final Map<String, String> map = new HashMap<>();
            map.put("goodsId", selectedGoods.getGoodsId() + "");
            if (goodsType == 0) {
                map.put("type", 0 + "");
                map.put("storeId", selectedGoods.getStoreId() + "");
            } else if (2 == goodsType) {
                map.put("type", 2 + "");
                map.put("storeId", selectedClassify.getPromotionId() + "");
            } else if (1 == goodsType) {
                map.put("type", 1 + "");
                map.put("storeId", selectedGoods.getStoreId() + "");
            }
            MyStringRequest request = new MyStringRequest(Request.Method.PUT,
                    ApplicationParams.REDUCE_FROM_CART, new MyResponseListener<TBModel<String>>(ProductDetailActivity.this) {
                @Override
                public void onMyResponse(String response) {
                    Log.d(TAG, "response   " + response);
                    TBModel tbModel = MyApplication.getGson().fromJson(response, TBModel.class);
                    if ("0".equals(tbModel.getCode())) {
                        // Mirrors addToCart: decrement only after success, and at zero hide the
                        // count and the minus with the exit animation.
                        selectedGoods.setNumber(selectedGoods.getNumber() - 1);
                        tvNum.setText(selectedGoods.getNumber() + "");
                        holder.tvNumPop.setText(selectedGoods.getNumber() + "");
                        if (selectedGoods.getNumber() == 0) {
                            Animation hiddenAnimation = getHiddenAnimation();
                            ivDecrease.setAnimation(hiddenAnimation);
                            tvNum.setVisibility(View.INVISIBLE);
                            hiddenAnimation.start();
                            ivDecrease.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }, new MyErrorResponseListener(ProductDetailActivity.this, TAG) {
                @Override
                public void onMyErrorResponse(VolleyError error) {
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    return map;
                }
            };
            request.setTag(TAG);
            MyApplication.getQueue().add(request);
        }
    }


    /**
     * 商品详情
     */
    private void getProductDetailFromServer() {
        // Fetches by storeGoodsId. A reply with code "0" refills the whole page through initView,
        // and any other code leaves the page unchanged.
        Log.d(TAG, ApplicationParams.GET_GOODS_DETAIL + selectedGoods.getStoreGoodsId());
        MyStringRequest request = new MyStringRequest(
                Request.Method.GET, ApplicationParams.GET_GOODS_DETAIL + selectedGoods.getStoreGoodsId(),
                new MyResponseListener<TBModel<StoreGood>>(ProductDetailActivity.this) {
                    @Override
                    public void onMyResponse(String response) {
                        TBModel<StoreGood> tbModel = MyApplication.getGson().fromJson(response, new TypeToken<TBModel<StoreGood>>() {
                        }.getType());
                        if ("0".equals(tbModel.getCode())) {
                            StoreGood storeGood = tbModel.getData();
                            initView(storeGood);
                        }
                    }
                }, new MyErrorResponseListener(ProductDetailActivity.this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {
            }
        });
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request still queued under TAG, so no reply reaches this screen's views
        // once it is destroyed.
        MyApplication.getQueue().cancelAll(TAG);
    }

    /**
     * Holds the buy panel's views, bound to popView in init. Every count change writes tvNumPop
     * together with tvNum.
     */
    static class ViewHolder {
        @BindView(R.id.iv_product_pop)
        ImageView ivProductPop;
        @BindView(R.id.tv_name_pop)
        TextView tvNamePop;
        @BindView(R.id.tv_count_title_pop)
        TextView tvCountTitlePop;
        @BindView(R.id.tv_count_pop)
        TextView tvCountPop;
        @BindView(R.id.iv_decrease_pop)
        ImageView ivDecreasePop;
        @BindView(R.id.tv_num_pop)
        TextView tvNumPop;
        @BindView(R.id.iv_add_pop)
        ImageView ivAddPop;
        @BindView(R.id.tv_confirm)
        TextView tvConfirm;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Entry for the minus button: two full turns about its centre while sliding from two of its
     * own widths to the right back into place and fading in. The whole set runs over 500 ms with
     * one shared interpolator.
     */
    private Animation getShowAnimation(){
        AnimationSet animationSet = new AnimationSet(true);
        RotateAnimation rotateAnimation = new RotateAnimation(0, 720, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animationSet.addAnimation(rotateAnimation);
        TranslateAnimation translateAnimation = new TranslateAnimation(RotateAnimation.RELATIVE_TO_SELF, 2, RotateAnimation.RELATIVE_TO_SELF, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0, RotateAnimation.RELATIVE_TO_SELF, 0);
        animationSet.addAnimation(translateAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(500);
        return animationSet;
    }
    /**
     * Reverse of getShowAnimation: two turns while sliding two widths to the right and fading out,
     * over 500 ms.
     */
    private Animation getHiddenAnimation(){
        AnimationSet animationSet = new AnimationSet(true);
        RotateAnimation rotateAnimation = new RotateAnimation(0, 720, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animationSet.addAnimation(rotateAnimation);
        TranslateAnimation translateAnimation = new TranslateAnimation(RotateAnimation.RELATIVE_TO_SELF, 0, RotateAnimation.RELATIVE_TO_SELF, 2,
                RotateAnimation.RELATIVE_TO_SELF, 0, RotateAnimation.RELATIVE_TO_SELF, 0);
        animationSet.addAnimation(translateAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(500);
        return animationSet;
    }

}
