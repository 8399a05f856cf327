/*
 * Holds two unread counters as Strings with plain accessors and no annotations, so callers parse
 * them before any arithmetic and handle null when a counter is unset.
 */
package com.zalsalix.cokelive.entity.square;

public class UnreadNumBean {

    private String unReadCommentNum;
    private String unMsgPostReadNum;

    public String getUnMsgPostReadNum() {
        return unMsgPostReadNum;
    }

    public void setUnMsgPostReadNum(String unMsgPostReadNum) {
        this.unMsgPostReadNum = unMsgPostReadNum;
    }

    public String getUnReadCommentNum() {
        return unReadCommentNum;
    }

    public void setUnReadCommentNum(String unReadCommentNum) {
        this.unReadCommentNum = unReadCommentNum;
    }
}
