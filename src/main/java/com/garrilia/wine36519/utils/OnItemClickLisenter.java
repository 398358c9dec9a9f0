/*
 * Callback for a click on a list item, given the item's position.
 */
package com.garrilia.wine36519.utils;

public interface OnItemClickLisenter {
    void onItemClick(int position);
}
