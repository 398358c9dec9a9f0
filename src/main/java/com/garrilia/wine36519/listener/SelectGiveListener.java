package com.garrilia.wine36519.listener;

import android.widget.ImageView;

import com.garrilia.wine36519.bean.StoreGood;

/**
 * Same callbacks as SelectGoodsListener, but for StoreGood items.
 */
public interface SelectGiveListener {
    /*从购物车添加*/
    void addFromCart(StoreGood item);

    /*从购物车减少*/
    void subFromCart(StoreGood item);

    /*从商品列表添加 参数为加号图片，购物车图标，当前商品*/
    void addFromGoods(ImageView imgIcons, ImageView cartIcon, StoreGood item, int position);

    /*从商品列表减少*/
    void subFromGoods(ImageView subBtnView, StoreGood item, int position);

    /**
     * Opens the details of the item at this list position.
     */
    void viewDetail(int position, StoreGood giveProduct);
}
