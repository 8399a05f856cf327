package com.zalsalix.cokelive.widget;

/**
 * Callback for a click on a child view, receiving its position and associated data.
 */
public interface OnChildViewClickListener {
    void onChildViewClick(int pos, Object data);
}
