/*
 * Shows one list screen in two modes chosen by the "flag" extra. In "official" mode,
 * official-assistant announcements are loaded from the presenter. In other modes, system messages
 * arrive either as a parcelable list in the extras or page by page from the presenter. The
 * presenter callbacks showAssistants and showSysMessages both feed showList, which turns system
 * messages into the same bean type so one adapter serves both. page is shared state: refresh
 * resets it to 1, load-more increments it, and showList uses it to choose between appending and
 * replacing rows.
 */
package com.zalsalix.cokelive.view.fragment.chat;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.MyLoadMoreView;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.IMsg;
import com.zalsalix.cokelive.entity.OfficialAssistantBean;
import com.zalsalix.cokelive.entity.SysMsgBean;
import com.zalsalix.cokelive.presenter.PMsg;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.adapter.OfficialAssistantAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OfficialAssistantActivity extends BaseMvpActivity<PMsg> implements IMsg.View {

    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;

    RecyclerView rvAnnouncement;

    SmartRefreshLayout refresh;

    private OfficialAssistantAdapter adapter;
    private BaseLoadMoreModule loadMoreModule;
    /**
     * 1 means the first page. Any value above 1 makes showList append rows instead of replacing
     * them.
     */
    private int page = 1;
    /**
     * Compared with "official" when loading and refreshing, and with "sysmsg" in showList to
     * decide whether load-more paging is attached.
     */
    private String flag;
    /**
     * Starts as an empty list, so initData has something to show when no extras were given.
     */
    private List<OfficialAssistantBean> assistants = new ArrayList<>();

    private void setUpRefresh() {
        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            // If the activity started without extras, flag stays null and system messages are loaded.
            if("official".equals(flag))
            presenter.loadOfficialAssistants();
            else
                presenter.loadSysMsgs(page);
            // The refresh header closes after 500 ms, whether or not the request has finished.
            refresh.finishRefresh(500);
        });
    }

    @Override
    protected void initData() {
        // Can be null when the extras had no list under the expected key, and then nothing is
        // shown yet.
        if(assistants != null)
            showList(assistants);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_official_assistant;
    }

    /**
     * Bound to the top-bar left icon, and closes the screen.
     */
    public void onClick() {
        finish();
    }

    @Override
    protected PMsg createPresenter() {
        return new PMsg(this);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        Bundle bundle = getIntent().getExtras();
        tvTopBarTitle.setText("官方小助手");
        if(bundle != null) {
            flag = bundle.getString("flag");

            if(flag.equals("official")) {
                tvTopBarTitle.setText("官方小助手");
                presenter.loadOfficialAssistants();
                // clearMessages is called right after the official list is requested.
                presenter.clearMessages();
            }
            else {
                // In any non-official mode the rows come from the extras rather than from a
                // request.
                assistants = bundle.getParcelableArrayList("OFFICIAL_ASSISTANT");
                tvTopBarTitle.setText("系统消息");
            }


        }
        setUpRefresh();
    }

    @Override
    public void showMessage(String message) {

    }

    private void showList(List<OfficialAssistantBean> announcements) {
        announcements = Utils.emptyIfNull(announcements);
        // The first call creates the adapter. Later calls either append a page (page > 1) or
        // replace everything (page 1, as after a refresh).
        if(adapter == null) {
            adapter = new OfficialAssistantAdapter(R.layout.item_official_announcement, announcements);
            rvAnnouncement.setAdapter(adapter);
            if("sysmsg".equals(flag)) {
                loadMoreModule = adapter.getLoadMoreModule();
                loadMoreModule.setLoadMoreView(new MyLoadMoreView());
                List<OfficialAssistantBean> finalAnnouncements = announcements;
                // Further pages are requested only when the first page came back full.
                final boolean loadMoreEnabled  = finalAnnouncements.size()>=10;
                loadMoreModule.setOnLoadMoreListener(() -> {
                    if (loadMoreEnabled) {
                        page++;
                        presenter.loadSysMsgs(page);
                    } else {
                        loadMoreModule.loadMoreEnd();
                    }
                });
            }
        }else if(page > 1) {
            // For a returned page, rows are appended even if empty, and load-more is ended
            // when the page is empty, otherwise marked complete.
            adapter.addData(announcements);
            if("sysmsg".equals(flag)) {
                if (announcements.isEmpty()) {
                    loadMoreModule.loadMoreEnd();
                } else {
                    loadMoreModule.loadMoreComplete();
                }
            }
        }else {
            // page is 1 here, so the new rows replace the current ones.
            adapter.replaceData(announcements);
        }
    }

    @Override
    public void showAssistants(OfficialAssistantBean[] officialAssistantBeans) {
        // The array is copied into a modifiable list and kept, replacing any list from the extras.
        this.assistants = new ArrayList<>(Arrays.asList(officialAssistantBeans));
        showList(assistants);
    }

    @Override
    public void showSysMessages(SysMsgBean[] sysMsgBeans) {
        List<SysMsgBean> sysMsgList = new ArrayList<>(Arrays.asList(sysMsgBeans));
        List<OfficialAssistantBean> msgList = new ArrayList<>();
        for (SysMsgBean item : sysMsgList) {
            // Only the message text and add time carry over into the shared bean type.
            msgList.add(new OfficialAssistantBean(item.getMsg(), item.getAddtime()));
        }
        showList(msgList);
    }
}
