/*
 * Looks up every view of the product detail screen by id under a root view and stores each one in
 * the matching ProductDetailActivity field. It also wires five of them to the activity's click
 * methods through debounced listeners. The views that carry listeners are kept in this object's
 * own fields as well, because unbind nulls the activity's fields first and then needs these copies
 * to detach the listeners. The one-argument constructor searches the window's decor view, so the
 * activity's layout must already be set when it runs. unbind may be called only once.
 */
package com.garrilia.wine36519.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.view.TagCloudLayout;
import com.yyydjk.library.BannerLayout;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ProductDetailActivity target;

  /**
   * Raw view behind tvViewComment, kept so unbind can remove its click listener after the activity
   * field is nulled.
   */
  private View tvViewCommentView;

  /**
   * Raw view behind ivDecrease, whose clicks call removeFromCart; kept for listener removal.
   */
  private View ivDecreaseView;

  /**
   * Raw view behind ivAdd, kept for listener removal in unbind.
   */
  private View ivAddView;

  /**
   * Raw view behind tvBuyImmediately, kept for listener removal in unbind.
   */
  private View tvBuyImmediatelyView;

  /**
   * Raw view behind tvAddToCart, kept for listener removal in unbind.
   */
  private View tvAddToCartView;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity field, saved here,
    // and then given a listener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
    target.tvNoTitle = Utils.findRequiredViewAsType(source, R.id.tv_no_title, "field 'tvNoTitle'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.guideline1 = Utils.findRequiredViewAsType(source, R.id.guideline1, "field 'guideline1'", Guideline.class);
    target.tvStockTitle = Utils.findRequiredViewAsType(source, R.id.tv_stock_title, "field 'tvStockTitle'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tvPriceTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.tclTag = Utils.findRequiredViewAsType(source, R.id.tcl_tag, "field 'tclTag'", TagCloudLayout.class);
    // Stored as a plain View, so no type check is made for this divider.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_view_comment, "field 'tvViewComment' and method 'tvViewCommentClick'");
    // castView checks the already found view against TextView. The same instance then gets the
    // listener below.
    target.tvViewComment = Utils.castView(view, R.id.tv_view_comment, "field 'tvViewComment'", TextView.class);
    tvViewCommentView = view;
    // The debounced listener drops rapid repeat taps rather than letting each one call
    // tvViewCommentClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvViewCommentClick();
      }
    });
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    // The five score icons are bound from fifth down to first, and each id maps to its own field.
    target.ivScoreFifth = Utils.findRequiredViewAsType(source, R.id.iv_score_fifth, "field 'ivScoreFifth'", ImageView.class);
    target.ivScoreForth = Utils.findRequiredViewAsType(source, R.id.iv_score_forth, "field 'ivScoreForth'", ImageView.class);
    target.ivScoreThird = Utils.findRequiredViewAsType(source, R.id.iv_score_third, "field 'ivScoreThird'", ImageView.class);
    target.ivScoreSecond = Utils.findRequiredViewAsType(source, R.id.iv_score_second, "field 'ivScoreSecond'", ImageView.class);
    target.ivScoreFirst = Utils.findRequiredViewAsType(source, R.id.iv_score_first, "field 'ivScoreFirst'", ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.rcvPhoto = Utils.findRequiredViewAsType(source, R.id.rcv_photo, "field 'rcvPhoto'", RecyclerView.class);
    target.clComment = Utils.findRequiredViewAsType(source, R.id.cl_comment, "field 'clComment'", ConstraintLayout.class);
    target.viewDivider2 = Utils.findRequiredView(source, R.id.view_divider2, "field 'viewDivider2'");
    target.tvProductDetail = Utils.findRequiredViewAsType(source, R.id.tv_product_detail, "field 'tvProductDetail'", TextView.class);
    // tvDetail is read as a WebView here, so the activity field must accept a WebView.
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", WebView.class);
    target.tvBuyTitle = Utils.findRequiredViewAsType(source, R.id.tv_buy_title, "field 'tvBuyTitle'", TextView.class);
    // A click on ivDecrease calls removeFromCart, not a method named after the view.
    view = Utils.findRequiredView(source, R.id.iv_decrease, "field 'ivDecrease' and method 'removeFromCart'");
    target.ivDecrease = Utils.castView(view, R.id.iv_decrease, "field 'ivDecrease'", ImageView.class);
    ivDecreaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeFromCart();
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // ivAdd is bound the same way, and its clicks call ivAddClick.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'ivAddClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivAddClick();
      }
    });
    // tvBuyImmediately and tvAddToCart follow the same order: find, cast, save, then listen.
    view = Utils.findRequiredView(source, R.id.tv_buy_immediately, "field 'tvBuyImmediately' and method 'tvBuyImmediatelyClick'");
    target.tvBuyImmediately = Utils.castView(view, R.id.tv_buy_immediately, "field 'tvBuyImmediately'", TextView.class);
    tvBuyImmediatelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvBuyImmediatelyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_to_cart, "field 'tvAddToCart' and method 'tvAddToCartClick'");
    target.tvAddToCart = Utils.castView(view, R.id.tv_add_to_cart, "field 'tvAddToCart'", TextView.class);
    tvAddToCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAddToCartClick();
      }
    });
    // bsl is bound last and has no click handling.
    target.bsl = Utils.findRequiredViewAsType(source, R.id.bsl, "field 'bsl'", BottomSheetLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All activity fields are nulled, so the activity no longer holds the views after unbind.
    target.banner = null;
    target.tvName = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.guideline = null;
    target.tvNoTitle = null;
    target.tvNo = null;
    target.guideline1 = null;
    target.tvStockTitle = null;
    target.tvStock = null;
    target.tvPriceTitle = null;
    target.tvPrice = null;
    target.tvOriginPrice = null;
    target.tclTag = null;
    target.viewDivider = null;
    target.tvCommentCount = null;
    target.tvViewComment = null;
    target.rivHead = null;
    target.tvCommentName = null;
    target.ivScoreFifth = null;
    target.ivScoreForth = null;
    target.ivScoreThird = null;
    target.ivScoreSecond = null;
    target.ivScoreFirst = null;
    target.tvComment = null;
    target.rcvPhoto = null;
    target.clComment = null;
    target.viewDivider2 = null;
    target.tvProductDetail = null;
    target.tvDetail = null;
    target.tvBuyTitle = null;
    target.ivDecrease = null;
    target.tvNum = null;
    target.ivAdd = null;
    target.tvBuyImmediately = null;
    target.tvAddToCart = null;
    target.bsl = null;

    // Listeners are removed through the saved views, because the activity fields above are already
    // null. Each saved reference is then dropped.
    tvViewCommentView.setOnClickListener(null);
    tvViewCommentView = null;
    ivDecreaseView.setOnClickListener(null);
    ivDecreaseView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvBuyImmediatelyView.setOnClickListener(null);
    tvBuyImmediatelyView = null;
    tvAddToCartView.setOnClickListener(null);
    tvAddToCartView = null;
  }
}
