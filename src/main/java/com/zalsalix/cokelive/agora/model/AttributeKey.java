/*
 * String names for two attribute keys, user info and anchor id.
 */
package com.zalsalix.cokelive.agora.model;

public class AttributeKey {
    public static final String KEY_USER_INFO = "user_info";
    public static final String KEY_ANCHOR_ID = "anchor_id";
}
