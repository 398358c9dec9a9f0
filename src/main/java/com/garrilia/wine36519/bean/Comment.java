/*
 * A product review that serves both to send and to show. The two-argument constructor starts one
 * with goodsId and score, and setters add content and images, while nickName and avatarUrl have
 * only getters.
 */
package com.garrilia.wine36519.bean;

/**
 * A review of a product.
 */
public class Comment {
    private int goodsId;
    private int score;
    private String content;
    /**
     * imageUrlList is one String, not a list, and this class does not split it.
     */
    private String imageUrlList;
    private String nickName;
    private String avatarUrl;

    /**
     * Leaves every field at its default: ints 0 and Strings null.
     */
    public Comment() {
    }

    public Comment(int goodsId, int score) {
        this.goodsId = goodsId;
        this.score = score;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrlList() {
        return imageUrlList;
    }

    public void setImageUrlList(String imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
