/*
 * Full-screen search dialog. Until a keyword is submitted, it fills a list with history rows from
 * DbHelper. After that it hides the history and shows a two-page pager of SearchFragment results.
 * search() is the single entry for the keyboard search key, the search button and a history tap.
 * It checks the keyword, stores it as history, switches the panels and posts the keyword on the
 * LiveEventBusHelper searchKeyword channel, which both result pages observe. The tab labels and
 * the pager stay in step both ways: a tab tap sets the pager page, and each page change recolours
 * the tabs.
 */
package com.zalsalix.cokelive.view.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseDialogFragment;
import com.zalsalix.cokelive.db.DbHelper;
import com.zalsalix.cokelive.db.entity.SearchHistoryEntity;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.util.InputUtil;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.adapter.SearchHistoryAdapter;
import com.zalsalix.cokelive.view.adapter.ViewPageAdapter;
import com.zalsalix.cokelive.view.fragment.home.SearchFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索：输入关键字搜索房间和用户，结果分两页显示；保存并显示搜索历史
 */
public class SearchDialog extends BaseDialogFragment {

    private static final String TAG = SearchDialog.class.getSimpleName();

    /**
     * These views are assigned by SearchDialog_ViewBinding, so they are null before binding and
     * after unbind.
     */
    ImageView ivBack;
    EditText etSearch;
    TextView tvSearch;
    LinearLayout llHistory;
    TextView tvClear;
    RecyclerView rvHistory;
    LinearLayout llResult;
    TextView tvRoom;
    TextView tvUser;
    ViewPager2 vpSearch;

    private SearchHistoryAdapter historyAdapter;

    public static SearchDialog newInstance() {
        return new SearchDialog();
    }

    public void showDialog(FragmentManager manager) {
        show(manager, TAG);
    }

    @Override
    protected void initView() {
        // The adapter starts with an empty list; showHistory fills it from the table just below.
        historyAdapter = new SearchHistoryAdapter(R.layout.item_search_history, new ArrayList<>());
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Setting the text first lets search() read the keyword from etSearch exactly as it
            // would a typed one, so trimming and checks apply to history taps too.
            etSearch.setText(historyAdapter.getItem(position).getContent());
            search();
        });
        rvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        rvHistory.setAdapter(historyAdapter);
        showHistory();

        List<Fragment> fragments = new ArrayList<>();
        // Page 0 is built with true and belongs to the room tab, page 1 with false to the user
        // tab, matching the indices used by selectTab and onClick.
        fragments.add(SearchFragment.newInstance(true));
        fragments.add(SearchFragment.newInstance(false));
        vpSearch.setAdapter(new ViewPageAdapter(this, fragments));
        vpSearch.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Results stay hidden until the first accepted search, so at first only the history panel
        // can show.
        llResult.setVisibility(View.GONE);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is consumed; returning false for any other action
            // leaves the default handling in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    private void showHistory() {
        // emptyIfNull turns a null query result into an empty list, so an empty table hides the
        // whole history panel, for example right after clearing.
        historyAdapter.setList(Utils.emptyIfNull(DbHelper.querySearchHistory()));
        llHistory.setVisibility(historyAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void selectTab(int position) {
        // Exactly one label is purple for a valid page: position 0 colours the room tab, 1 the
        // user tab, and the other stays gray.
        tvRoom.setTextColor(Utils.getColor2(position == 0 ? R.color.colorTextPurple : R.color.colorTextGray));
        tvUser.setTextColor(Utils.getColor2(position == 1 ? R.color.colorTextPurple : R.color.colorTextGray));
    }

    private void search() {
        // The keyword is trimmed, so input of only spaces counts as empty and is refused.
        String keyword = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            showMessage("请输入搜索内容");
            return;
        }
        if (!InputUtil.isSafeInput(keyword)) {
            showMessage("非法字符");
            return;
        }
        // The keyword is stored only after both checks pass, so refused input never reaches the
        // history table.
        DbHelper.insertSearchHistory(new SearchHistoryEntity(keyword));
        llHistory.setVisibility(View.GONE);
        llResult.setVisibility(View.VISIBLE);
        // This is also called here because onPageSelected may not have fired yet when results
        // first appear, so the tabs match the current page.
        selectTab(vpSearch.getCurrentItem());
        // 两个结果页都监听这个关键字
        LiveEventBusHelper.getInstance().searchKeyword().post(keyword);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                dismiss();
                break;
            case R.id.tv_search:
                search();
                break;
            case R.id.tv_clear:
                // After clearing, showHistory reloads from the table, and the panel hides because
                // nothing remains.
                DbHelper.clearSearchHistory();
                showHistory();
                break;
            case R.id.tv_room:
                vpSearch.setCurrentItem(0);
                break;
            case R.id.tv_user:
                vpSearch.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_search;
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected boolean isCancelableDialog() {
        return true;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.TOP;
    }

    @Override
    protected AnimStartPosition getAnimStartPosition() {
        return AnimStartPosition.END;
    }
}
