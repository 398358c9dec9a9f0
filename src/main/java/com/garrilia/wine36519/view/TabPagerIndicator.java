/*
 * Adds no behaviour to the library's TabPageIndicator; it only passes the inflation constructor
 * through.
 */
package com.garrilia.wine36519.view;

import android.content.Context;
import android.util.AttributeSet;

import com.viewpagerindicator.TabPageIndicator;

/**
 * 订单、促销页顶部的标签栏，即 viewpagerindicator 的 TabPageIndicator
 */
public class TabPagerIndicator extends TabPageIndicator {

    public TabPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
