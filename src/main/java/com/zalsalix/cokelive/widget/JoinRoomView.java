/*
 * Inflates layout_join_room into itself from each constructor. The ivLevel and tvName fields are
 * filled by JoinRoomView_ViewBinding, not by this class.
 */
package com.zalsalix.cokelive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalsalix.cokelive.R;

public class JoinRoomView extends FrameLayout {
    ImageView ivLevel;
    TextView tvName;

    public JoinRoomView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public JoinRoomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public JoinRoomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_join_room, this);
    }


}
