/*
 * Shows the official music list for picking a song, with keyword search and paged loading.
 * initData requests the current keyword and page from the presenter. showOfficialMusics renders a
 * returned page, and showSelectedMusic marks the chosen row and notes that a song was added.
 * Clicks on list items and on the back and confirm views go through SingleClickAspect by way of
 * around-closures before they reach handleItemClick or handleViewClick. Leaving the screen always
 * goes through exitActivity, and onStop posts an event once music has been added.
 */
package com.zalsalix.cokelive.view.activity.live;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.AppManager;
import com.zalsalix.cokelive.base.MyLoadMoreView;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.ICOfficialMusic;
import com.zalsalix.cokelive.entity.MusicBean;
import com.zalsalix.cokelive.entity.SetMusicBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.presenter.POfficialMusic;
import com.zalsalix.cokelive.util.InputUtil;
import com.zalsalix.cokelive.util.KeyboardUtils;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.adapter.MusicAdapter;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Description: 官方音乐列表页面（点歌用）
 */
public class OfficialMusicActivity extends BaseMvpActivity<POfficialMusic> implements ICOfficialMusic.View {
    /**
     * Join point and annotation cache for onViewClicked, set up once per class in the same way as
     * in the item listener.
     */
    private static JoinPoint.StaticPart onViewClickedPoint;
    private static Annotation onViewClickedAnnotation;
    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;
    EditText etSearch;
    TextView tvConfirm;
    RecyclerView rvMusic;
    /**
     * Created when the first page is rendered and reused after that; it stays null until then.
     */
    MusicAdapter musicAdapter;
    protected BaseLoadMoreModule loadMoreModule;
    /**
     * Page number, starting at 1; a new search resets it to 1 and the load-more listener raises
     * it.
     */
    private int page = 1;
    /**
     * Row of the last song requested; -1 until an item is clicked.
     */
    int selectedIndex = -1;
    /**
     * Search term sent with every page request; it stays empty until a search input is accepted.
     */
    private String keyword = "";
    private boolean musicAdded = false; // 用于标记是否点歌过

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("OfficialMusicActivity.java", OfficialMusicActivity.class);
        onViewClickedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked",
                "com.zalsalix.cokelive.view.activity.live.OfficialMusicActivity", "android.view.View", "view", "", "void"), 167);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        tvTopBarTitle.setText("添加音乐");
        setupSearchListener();
    }

    @Override
    protected POfficialMusic createPresenter() {
        return new POfficialMusic(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_official_music;
    }

    @Override
    protected void initData() {
        // keyword and page are read at call time, so callers must update them before calling
        // initData.
        presenter.loadOfficialMusic(keyword, String.valueOf(page));
    }

    @Override
    public void onBackPressed() {
        // Back opens the live room through exitActivity instead of using the default back
        // behaviour.
        exitActivity();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // musicAdded is only ever set to true here, so once a song is added the event is posted on
        // every later onStop.
        if (musicAdded) {
            LiveEventBusHelper.getInstance().observeSexOn().post(true);
        }
    }

    @Override
    public void showSelectedMusic(SetMusicBean bean) {
        // The row to mark comes from selectedIndex, set by the last item click; musicAdded becomes
        // true even when isAdd is false.
        if (bean.isAdd()) {
            musicAdapter.markCollected(selectedIndex);
        }
        musicAdded = true;
    }

    @Override
    public void showOfficialMusics(MusicBean[] list) {
        // 初始化列表
        List<MusicBean> musicBeans = new ArrayList<>(Utils.emptyIfNull(list == null ? null : Arrays.asList(list)));
        // renderList uses this list's size to decide whether more pages exist.
        renderList(musicBeans);
    }

    /**
     * Also re-sets the item-click and load-more listeners on every call, so each listener works
     * from the most recent page.
     */
    private void renderList(List<MusicBean> list) {
        // On first creation the load-more view is styled before it is made; only later loads
        // complete the load-more state.
        if (musicAdapter == null) {
            musicAdapter = new MusicAdapter(R.layout.item_music, list, false);
            musicAdapter.setEmptyView(Utils.inflate2(R.layout.layout_empty));
            rvMusic.setAdapter(musicAdapter);
            loadMoreModule = musicAdapter.getLoadMoreModule();
            // 设置加载更多view的样式
            loadMoreModule.setLoadMoreView(new MyLoadMoreView());
        } else {
            // Example: after a search, page is 1 and the results replace the old rows; after a
            // load-more raises page to 2, the new rows are appended.
            if (page == 1) {
                musicAdapter.replaceData(list);
            } else {
                musicAdapter.addData(list);
            }
            // 必须调用这句以关闭加载动画
            loadMoreModule.loadMoreComplete();
        }
        // 设置子view点击事件
        musicAdapter.setOnItemChildClickListener(new OfficialMusicActivity$1(this));
        // 设置加载更多事件
        boolean hasMore = list.size() >= 50;
        // The listener captures this page's hasMore; a page of 50 or more rows lets the next
        // load-more fetch page + 1, while 49 rows ends loading. The threshold is compared with the
        // rows returned, not with any total.
        loadMoreModule.setOnLoadMoreListener(() -> {
            if (hasMore) {
                page++;
                // initData reuses the current keyword, so paging continues the last accepted
                // search.
                initData();
            } else {    // 加载完成
                loadMoreModule.loadMoreEnd();
            }
        });
    }

    /**
     * Click entry for the back and confirm views; it hands a join point and a closure to
     * SingleClickAspect together with this method's JSingleClick annotation, and the closure's run
     * is what calls handleViewClick.
     */
    @JSingleClick
    public void onViewClicked(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onViewClickedPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            Object[] args = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new OfficialMusicActivity$AjcClosure1(
                    args).linkClosureAndJoinPoint(69648);
            Annotation annotation = onViewClickedAnnotation;
            if (annotation == null) {
                // Reflection runs only on the first click; later clicks reuse the cached
                // annotation.
                annotation = OfficialMusicActivity.class
                        .getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(JSingleClick.class);
                onViewClickedAnnotation = annotation;
            }
            aspect.aroundClick(proceedingJoinPoint, (JSingleClick) annotation);
        } catch (Throwable throwable) {
            // Any failure, including the reflection lookup, is rethrown without wrapping.
            throw rethrow(throwable);
        }
    }

    static final void handleViewClick(OfficialMusicActivity activity, View view, JoinPoint joinPoint) {
        // The keyboard is hidden for any id; ids other than the two cases do nothing more.
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.iv_top_bar_left:
                activity.exitActivity();
                break;
            case R.id.tv_confirm:
                activity.searchMusic();
                break;
        }
    }

    private void setupSearchListener() {
        // 软键盘搜索
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            KeyboardUtils.hideSoftInput(v);
            // The keyboard is hidden for every editor action, but only the search action starts a
            // search; returning false does not consume the event.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchMusic();
            }
            return false;
        });
    }

    private void searchMusic() {
        String input = etSearch.getText().toString();
        // Only input accepted by isSafeInput replaces keyword, so a later load-more keeps the
        // last accepted search with its page.
        if (InputUtil.isSafeInput(input)) {
            keyword = input;
            // Resetting page makes renderList replace the rows rather than append to them.
            page = 1;
            initData();
        }
    }

    @Override
    public void exitActivity() {
        // 跳转回开播
        ActivityHelper.getInstance().openLiveRoom(this);
        AppManager.getInstance().finishActivity(this);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The generic cast lets any Throwable, checked or not, leave a method that declares none.
        throw (T) throwable;
    }
}
