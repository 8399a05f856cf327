/*
 * initData restores or creates the tabs, starts the session services and posts the parental
 * control flag. After that, the counter event drives the unread badge and the people-related event
 * switches tabs. The presenter's results come back through showConfiguration, which stores the
 * server settings that ShareActivity later reads, and through showParentalControlMode. selectTab
 * is the only code that changes the shown tab, and it keeps fragments, tags and tab labels in step
 * by index.
 */
package com.zalsalix.cokelive.view.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hyphenate.chat.EMClient;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.ICMain;
import com.zalsalix.cokelive.db.DbHelper;
import com.zalsalix.cokelive.db.entity.ConfigurationEntity;
import com.zalsalix.cokelive.em.EMHelper;
import com.zalsalix.cokelive.entity.IsParentalControlModeBean;
import com.zalsalix.cokelive.entity.LoginBean;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.presenter.PMain;
import com.zalsalix.cokelive.service.DownloadService;
import com.zalsalix.cokelive.socket.SocketManager;
import com.zalsalix.cokelive.util.StatusBarUtil.StatusBarUtil;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.fragment.HomeFragment2;
import com.zalsalix.cokelive.view.fragment.MessageFragment2;
import com.zalsalix.cokelive.view.fragment.MineFragment;
import com.zalsalix.cokelive.view.fragment.square.SquareFragment;

/**
 * Main screen after login: four bottom tabs (home, square, messages, mine) shown and hidden in one
 * container, the unread badge on the messages tab, and what runs for the whole session: the chat
 * socket, the chat message listener and the gift animation download.
 */
public class MainActivity extends BaseMvpActivity<PMain> implements ICMain.View {

    /**
     * These indexes line up with the fragments array, the tags from tabTag and the label order in
     * selectTab, so adding a tab means changing all of them.
     */
    private static final int TAB_HOME = 0;
    private static final int TAB_SQUARE = 1;
    private static final int TAB_MESSAGE = 2;
    private static final int TAB_MINE = 3;
    /**
     * Values posted on the counter channel from this one up are refresh signals (push message,
     * comment list opened, chat read), not unread counts.
     */
    private static final int COUNTER_SIGNAL = 100000;

    FrameLayout flMain;
    TextView tvHome;
    TextView tvSquare;
    TextView tvMessage;
    TextView tvMine;
    TextView tvUnread;

    private final Fragment[] fragments = new Fragment[4];
    /**
     * Starts at -1 so the first selectTab(TAB_HOME) always runs instead of returning early.
     */
    private int currentTab = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected PMain createPresenter() {
        return new PMain(this);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        StatusBarUtil.setStatusBarTransparent(this);
    }

    @Override
    protected void initData() {
        LoginBean loginBean = getIntent().getParcelableExtra("LOGIN_DATA");
        // Fragments kept by the system across a recreation are found again by their tags.
        FragmentManager manager = getSupportFragmentManager();
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = manager.findFragmentByTag(tabTag(i));
        }
        // Runs after the lookup so restored fragments are hidden or shown, rather than a second
        // Home being added over them.
        selectTab(TAB_HOME);

        SocketManager.getInstance().connect();
        EMHelper.getInstance().addMessageListener2();
        // Gift and mount animations are fetched once per session for the live rooms.
        DownloadService.start(this);
        observeEvents();
        // The badge starts from the chat SDK's own count and is then kept current by the counter
        // event.
        showUnread(EMClient.getInstance().chatManager().getUnreadMessageCount());

        // The result arrives in showConfiguration.
        presenter.getConfiguration();
        // A fresh login already carries the parental control flag; otherwise it is asked for.
        if (loginBean != null) {
            LiveEventBusHelper.getInstance().observeParentalControl().post(loginBean.isParentalControlModel());
        } else {
            presenter.loadParentalControlMode();
        }
    }

    private void observeEvents() {
        LiveEventBusHelper.getInstance().observeCounter().observe(this, count -> {
            if (count == null) {
                return;
            }
            // Example: 100001 makes the badge re-read the SDK count, while 5 is shown as is.
            int unread = count >= COUNTER_SIGNAL
                    ? EMClient.getInstance().chatManager().getUnreadMessageCount() : count;
            showUnread(unread);
        });
        // The friends, follows and fans counts on the mine tab lead to the messages tab, which
        // picks its own page from the same event.
        LiveEventBusHelper.getInstance().observePeopleRelatedToMe().observe(this, event -> {
            if (event != null) {
                selectTab(TAB_MESSAGE);
            }
        });
    }

    private void showUnread(int unread) {
        // Zero or a negative count hides the badge, and 150 shows "99+".
        if (unread <= 0) {
            tvUnread.setVisibility(View.GONE);
        } else {
            tvUnread.setVisibility(View.VISIBLE);
            tvUnread.setText(unread > 99 ? "99+" : String.valueOf(unread));
        }
    }

    private static String tabTag(int index) {
        return "MAIN_TAB_" + index;
    }

    private Fragment createTab(int index) {
        switch (index) {
            case TAB_SQUARE:
                return new SquareFragment();
            case TAB_MESSAGE:
                return new MessageFragment2();
            case TAB_MINE:
                return new MineFragment();
            default:
                return new HomeFragment2();
        }
    }

    private void selectTab(int index) {
        // Tapping the current tab again does nothing: no transaction and no visibility hint.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i != index && fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        // Tabs are created lazily on their first visit and are never removed, only hidden.
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            transaction.add(R.id.fl_main, fragments[index], tabTag(index));
        } else {
            transaction.show(fragments[index]);
            // The shown tab is told, as a pager would: the Mine tab reloads on it.
            fragments[index].setUserVisibleHint(true);
        }
        // Allows state loss so that a switch triggered by an event after the state is saved does
        // not throw.
        transaction.commitAllowingStateLoss();
        currentTab = index;
        TextView[] tabs = {tvHome, tvSquare, tvMessage, tvMine};
        for (int i = 0; i < tabs.length; i++) {
            // Label i belongs to tab i, so the selected label is purple and the rest are gray.
            tabs[i].setTextColor(Utils.getColor2(i == index ? R.color.colorDarkPurple : R.color.colorGray_66));
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home:
                selectTab(TAB_HOME);
                break;
            case R.id.tv_square:
                selectTab(TAB_SQUARE);
                break;
            case R.id.tv_message:
                selectTab(TAB_MESSAGE);
                break;
            case R.id.tv_mine:
                selectTab(TAB_MINE);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.handleBackKey(keyCode, event);
    }

    @Override
    public void showParentalControlMode(IsParentalControlModeBean bean) {
        // Stored for later screens, then posted to this session's observers.
        SPHelper.setParentalControl(bean.isParentalControlMode());
        LiveEventBusHelper.getInstance().observeParentalControl().post(bean.isParentalControlMode());
    }

    @Override
    public void showConfiguration(ConfigurationEntity entity) {
        // The share link, title and description stored here are what ShareActivity sends when
        // sharing.
        SPHelper.setUserAgreement(entity.getUserAgreement());
        SPHelper.setPrivacyAgreement(entity.getPrivacyAgreement());
        SPHelper.setChatServer(entity.getChatServer());
        SPHelper.setAgoraAppid(entity.getAgoraAppid());
        SPHelper.setShareTitle(entity.getShareTitle());
        SPHelper.setShareDes(entity.getShareDes());
        SPHelper.setShareLink(entity.getAppAndroid());
        SPHelper.setTurntableSwitch(entity.isTurntableOpen());
        // Also kept in the database, in addition to the preferences above.
        DbHelper.insertConfiguration(entity);
    }

    @Override
    public void showError(String text) {
        showMessage(text);
    }
}
