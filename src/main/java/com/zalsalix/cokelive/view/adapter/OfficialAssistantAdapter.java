/*
 * Shows each official assistant message as HTML-rendered content, with its timestamp formatted to
 * the second.
 */
package com.zalsalix.cokelive.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.OfficialAssistantBean;
import com.zalsalix.cokelive.html.HtmlTextView;
import com.zalsalix.cokelive.util.DateUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OfficialAssistantAdapter extends BaseQuickAdapter<OfficialAssistantBean, BaseViewHolder> implements LoadMoreModule {

    public OfficialAssistantAdapter(int layoutResId, @Nullable List<OfficialAssistantBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, OfficialAssistantBean item) {
        // The content view is cast to HtmlTextView, so the layout passed to the constructor must
        // declare tv_content with that type or binding throws a ClassCastException.
        HtmlTextView tv_content = (HtmlTextView) helper.getView(R.id.tv_content);
        tv_content.setHtml(item.getContent());
        helper.setText(R.id.tv_time, DateUtils.formatTimestamp(item.getTime(), "yyyy-MM-dd HH:mm:ss"));
    }
}
