/*
 * Binds each level entry to a row showing its level with an "LV." prefix, next to the value
 * returned by getLevelUp.
 */
package com.zalsalix.cokelive.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.StaticLevelEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PrivilegeAdapter3 extends BaseQuickAdapter<StaticLevelEntity, BaseViewHolder> {

    public PrivilegeAdapter3(int layoutResId, @Nullable List<StaticLevelEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, StaticLevelEntity item) {
        // Level 7 shows as "LV.7", with an upper-case prefix unlike the "Lv." used elsewhere.
        helper.setText(R.id.tv_name, "LV." + item.getLevel());
        helper.setText(R.id.tv_value, item.getLevelUp());




    }

}
