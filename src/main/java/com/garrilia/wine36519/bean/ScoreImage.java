/*
 * Bundles five ImageView references in a fixed order, first to fifth, so code can pass them around
 * as a single object. The constructor takes all five by position, and each setter can replace one
 * of them later.
 */
package com.garrilia.wine36519.bean;

import android.widget.ImageView;

public class ScoreImage {
    /**
     * Package-private, so classes in this package can read or replace these fields directly
     * without the setters; the object holds strong references to the views.
     */
    ImageView ivScoreFirst;
    ImageView ivScoreSecond;
    ImageView ivScoreThird;
    ImageView ivScoreForth;
    ImageView ivScoreFifth;

    public ImageView getIvScoreFirst() {
        return ivScoreFirst;
    }

    public void setIvScoreFirst(ImageView ivScoreFirst) {
        this.ivScoreFirst = ivScoreFirst;
    }

    public ImageView getIvScoreSecond() {
        return ivScoreSecond;
    }

    public void setIvScoreSecond(ImageView ivScoreSecond) {
        this.ivScoreSecond = ivScoreSecond;
    }

    public ImageView getIvScoreThird() {
        return ivScoreThird;
    }

    public void setIvScoreThird(ImageView ivScoreThird) {
        this.ivScoreThird = ivScoreThird;
    }

    public ImageView getIvScoreForth() {
        return ivScoreForth;
    }

    public void setIvScoreForth(ImageView ivScoreForth) {
        this.ivScoreForth = ivScoreForth;
    }

    public ImageView getIvScoreFifth() {
        return ivScoreFifth;
    }

    public void setIvScoreFifth(ImageView ivScoreFifth) {
        this.ivScoreFifth = ivScoreFifth;
    }

    /**
     * Stores the arguments in parameter order, so swapping two arguments also swaps which view the
     * matching getters return.
     */
    public ScoreImage(ImageView ivScoreFirst, ImageView ivScoreSecond, ImageView ivScoreThird, ImageView ivScoreForth, ImageView ivScoreFifth) {
        this.ivScoreFirst = ivScoreFirst;
        this.ivScoreSecond = ivScoreSecond;
        this.ivScoreThird = ivScoreThird;
        this.ivScoreForth = ivScoreForth;
        this.ivScoreFifth = ivScoreFifth;
    }
}
