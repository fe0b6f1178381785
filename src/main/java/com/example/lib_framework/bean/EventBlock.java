/*
 * Plain event object carrying a block change and the affected user. It has no setters, so its
 * values are fixed at construction.
 */
package com.example.lib_framework.bean;

//拉黑消息
public class EventBlock {
    private boolean isBlock;
    private String userId;

    /**
     * @param isBlock true when the user was just blocked
     * @param userId  id of the blocked user; may be null
     */
    public EventBlock(boolean isBlock, String userId) {
        this.isBlock = isBlock;
        this.userId = userId;
    }

    public boolean isBlock() {
        return isBlock;
    }

    public String getUserId() {
        return userId;
    }
}
