/*
 * A bottom sheet that shows the room's music list, play controls and a volume bar, and forwards
 * playback actions to an IMusic listener supplied by the caller. The caller configures it through
 * chained setters and then feeds rows through onMusicListLoaded. That method builds or refills the
 * adapter, locates the current song, and attaches the row listeners. Button clicks pass through
 * onViewClicked into handleClick, and row taps pass through the two listener classes. All of these
 * share currentIndex, currentMusicId, isPlaying and playMode. Without a listener, most actions
 * only change the dialog's own views.
 */
package com.zalsalix.cokelive.view.dialog;

import android.media.AudioManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.agora.manager.ChatRoomManager;
import com.zalsalix.cokelive.base.fragment.BaseDialogFragment;
import com.zalsalix.cokelive.base.fragment.BaseMvpDialogFragment;
import com.zalsalix.cokelive.contract.IMusic;
import com.zalsalix.cokelive.entity.MusicBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.presenter.PMyMusic;
import com.zalsalix.cokelive.util.LogUtil;
import com.zalsalix.cokelive.util.ScreenUtils;
import com.zalsalix.cokelive.util.SystemUtils;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;
import com.zalsalix.cokelive.view.adapter.MusicAdapter;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MyMusicDialog extends BaseMvpDialogFragment implements IMusic {

    /**
     * Static caches for onViewClicked: the JSingleClick annotation, which is filled on the first
     * click, and the join point description built in the static initializer.
     */
    private static Annotation ajc$anno$0;
    private static JoinPoint.StaticPart ajc$tjp_0;

    ConstraintLayout clPlay;
    ImageView ivPrevious;
    ImageView ivPlayOrPause;
    ImageView ivNext;
    ImageView ivAdd;
    ImageView ivVoiceMin;
    SeekBar sbMusic;
    ImageView ivVoiceMax;
    ImageView ivPlayMode;
    RecyclerView rvMusic;
    /**
     * Row index of the current song. next and previous keep it within 0 to musicCount minus 1, and
     * findMusicIndex resets it on every list load.
     */
    int currentIndex = 0;
    MusicAdapter musicAdapter;
    /**
     * Id of the song to highlight. Each list load uses it to find that song's row again.
     */
    String currentMusicId;
    /**
     * Set only by the child-click confirm callback, and -1 until then.
     */
    int removeIndex = -1;
    private IMusic musicListener;
    /**
     * Starts as true, so the first list load highlights the current row unless setPlaying(false)
     * was called before it.
     */
    private boolean isPlaying = true;
    private View emptyView;
    private BaseViewHolder emptyViewHolder;
    // 是否恢复上次的播放进度
    private boolean restoreSelection = false;
    /**
     * Size of the last loaded list. next and previous do nothing while it is 0.
     */
    private int musicCount = 0;

    // 播放模式列表
    private List<Integer> playModes = null;
    // 当前播放模式
    private int playMode = 0;
    /**
     * Incremented on every mode tap and reduced modulo 3 only when read, so it is never reset to
     * 0.
     */
    private int playModeIndex = 0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyMusicDialog.java", MyMusicDialog.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.zalsalix.cokelive.view.dialog.MyMusicDialog",
                        "android.view.View", "view", "", "void"), 367);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_my_music;
    }

    @Override
    protected boolean isCancelableDialog() {
        return true;
    }

    @Override
    protected PMyMusic createPresenter() {
        // Returns no presenter; data arrives through onMusicListLoaded instead.
        return null;
    }

    public static MyMusicDialog newInstance() {
        return new MyMusicDialog();
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        // The dialog is 61.2% of the screen height; for example, a 2000 px screen gives (int)
        // 1224.0 = 1224.
        return (int) (ScreenUtils.getScreenHeight(activity) * 0.612);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected BaseDialogFragment.AnimStartPosition getAnimStartPosition() {
        return BaseDialogFragment.AnimStartPosition.BOTTOM;
    }

    @Override
    protected void initStatusBar() {
        // Only asks the listener to pause. The event observers call it as well.
        pause();
    }

    @Override
    protected void initView() {
        super.initView();
        // The empty view is inflated once per instance. initListeners wires its button, and
        // onMusicListLoaded attaches it to the adapter, so initView must run before either of
        // them.
        if (emptyViewHolder == null) {
            emptyView = Utils.inflate2(R.layout.layout_music_empty);
            emptyViewHolder = new BaseViewHolder(emptyView);
        }

        // The current volume is pushed to the listener once here, because the seek bar listener is
        // not attached until initListeners.
        switchTo(SystemUtils.getVolume());
        sbMusic.setProgress(SystemUtils.getVolume());
        // 3 is the value of AudioManager.STREAM_MUSIC, so the bar's range is the music stream's
        // volume range.
        sbMusic.setMax(SystemUtils.getMaxVolume(3));

        // 设置播放模式
        playModes = new ArrayList<>();
        // Modes 0, 1 and 2 map to the list-loop, random and single-loop icons in setProgress.
        playModes.add(0);
        playModes.add(1);
        playModes.add(2);
        // Shows the icon for the mode set through setPlayMode and sends playMode to the listener.
        setProgress(playMode);

        initListeners();
        observeEvents();
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    // 订阅事件
    private void observeEvents() {
        // The observers are bound to this dialog's lifecycle, and null events are ignored.
        LiveEventBusHelper.getInstance().observeAgreementAccepted().observe(this, integer -> {
            if (integer == null) {
                return;
            }
            initStatusBar();
        });
        LiveEventBusHelper.getInstance().observeSexOn().observe(this, liveMusicEvent -> {
            if (liveMusicEvent == null) {
                return;
            }
            // Asks the next list load to re-highlight currentMusicId before pausing.
            restoreSelection = true;
            initStatusBar();
        });

        LiveEventBusHelper.getInstance().observeLevel().observe(this, liveMusicChangeEvent -> {
            if (liveMusicChangeEvent != null) {
                // The event's integer is used directly as the row index to play.
                currentIndex = liveMusicChangeEvent;
                playMusicAt(currentIndex);
            }
        });
    }

    @JSingleClick(300)
    public void onViewClicked(View view) {
        try {
            // Wraps the click in a closure, so handleClick runs only if
            // SingleClickAspect.aroundClick proceeds with it, under the JSingleClick(300)
            // annotation.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            Object[] state = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new MyMusicDialog$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = MyMusicDialog.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(JSingleClick.class);
                ajc$anno$0 = annotation;
            }
            aspect.aroundClick(proceedingJoinPoint, (JSingleClick) annotation);
        } catch (Throwable undeclared$) {
            // Rethrows any throwable unchanged, without a declaration.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Dispatches on the clicked view's id. Ids without a case do nothing.
     */
    static final void handleClick(MyMusicDialog dialog, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            // 添加音乐
            case R.id.iv_add:
                dialog.openAddMusic();
                break;
            // 播放上一首
            case R.id.iv_previous:
                dialog.previous();
                break;
            // 播放或暂停
            case R.id.iv_play_or_pause:
                // Toggles on isPlaying. Resuming replays the row at currentIndex through
                // playMusicAt rather than continuing from a saved position.
                if (dialog.isPlaying) {
                    dialog.pendingAutoPlay = false;
                    dialog.pause2();
                } else {
                    dialog.playMusicAt(dialog.currentIndex);
                }
                break;
            // 播放下一首
            case R.id.iv_next:
                dialog.next();
                break;
            // 模式切换
            case R.id.iv_play_type:
                // For example, taps move playModeIndex from 0 to 1 (mode 1, random), then to 2
                // (mode 2), then to 3, which gives index 0 and list loop again.
                int index = ++dialog.playModeIndex % 3;
                dialog.playMode = dialog.playModes.get(index);
                dialog.setProgress(dialog.playMode);
                break;
            default:
                break;
        }
    }

    // 选中某一项
    private void selectItem(int position) {
        // Does nothing when no adapter exists yet or the list is empty.
        if (musicAdapter == null || musicAdapter.getData().size() <= 0) {
            return;
        }
        // Highlights and scrolls to the row, then records its id as currentMusicId.
        musicAdapter.setPlayingPosition(position);
        rvMusic.scrollToPosition(position);
        MusicBean musicBean = musicAdapter.getItem(position);
        currentMusicId = musicBean.getMusicId();
    }

    private void initListeners() {
        emptyViewHolder.getView(R.id.btn_add_music).setOnClickListener(v -> {
            openAddMusic();
        });

        sbMusic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every change, whether by the user or from code, sets the music stream volume
                // with flags 0 and then informs the listener.
                SystemUtils.setVolume(AudioManager.STREAM_MUSIC, progress, 0);
                switchTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    // 下一首
    @Override
    public void next() {
        if (musicCount <= 0) {
            return;
        }
        // Releases the current song before stepping. The listener's next decides what plays,
        // because selectMusic is not called here.
        release();
        // Wraps to the first row; for example, with 5 songs, index 4 becomes 5 % 5 = 0.
        currentIndex = ++currentIndex % musicCount;
        selectItem(currentIndex);
        if (musicListener != null) {
            musicListener.next();
        }
    }

    // 上一首
    @Override
    public void previous() {
        if (musicCount <= 0) {
            return;
        }
        release();
        // Wraps to the last row; for example, with 5 songs, index 0 becomes -1 and then 4.
        currentIndex = --currentIndex;
        if (currentIndex < 0) {
            currentIndex = musicCount - 1;
        }

        selectItem(currentIndex);
        if (musicListener != null) {
            musicListener.previous();
        }
    }

    private boolean pendingAutoPlay;

    // 暂停播放
    public void pause2() {
        // Clears the playing flag, releases the song, removes the adapter's highlight, and keeps
        // the id of the row at currentIndex.
        isPlaying = false;
        release();
        if (musicAdapter != null) {
            musicAdapter.stopPlaying();
            currentMusicId = musicAdapter.getItem(currentIndex).getMusicId();
        }
        ivPlayOrPause.setImageResource(R.mipmap.ic_play);
    }

    private void openAddMusic() {

        // Sets two static LiveRoomActivity flags before ActivityHelper opens the official music
        // page.
        LiveRoomActivity.awaitingOverlayPermission = true;
        LiveRoomActivity.isFloatingActive = false;

        ActivityHelper.getInstance().openOfficialMusic(activity);
    }


    // 选择播放音乐
    final void playMusicAt(int selectIndex) {

        // 选中某一项
        selectItem(selectIndex);
        // 播放指定音乐
        selectMusic(selectIndex);
        // The icon and flag change after selectItem and selectMusic, even when no listener is set.
        ivPlayOrPause.setImageResource(R.mipmap.ic_pause);
        isPlaying = true;
    }

    /**
     * Like the other setters, this returns the dialog so calls can be chained before show5.
     */
    public MyMusicDialog setCurrentMusicId(String musicId) {
        currentMusicId = musicId;
        return this;
    }


    public void show5(FragmentManager fragmentManager) {
        // Shows the dialog under the class's simple name as its fragment tag.
        show(fragmentManager, MyMusicDialog.class.getSimpleName());
    }

    @Override
    public void playMusic(String musicId, int index) {
        // Like the other IMusic methods below, this only forwards the call when a listener is set,
        // and otherwise does nothing.
        if (musicListener != null) {
            musicListener.playMusic(musicId, index);
        }

    }

    @Override
    public void pause() {
        if (musicListener != null) {
            musicListener.pause();
        }
    }

    @Override
    public void selectMusic(int index) {
        if (musicListener != null) {
            musicListener.selectMusic(index);
        }
    }

    @Override
    public void release() {
        if (musicListener != null) {
            musicListener.release();
        }
    }

    @Override
    public void switchTo(int progress) {
        LogUtil.log("canyd:" + progress);

        if (musicListener != null) {
            musicListener.switchTo(progress);
        }
    }

    @Override
    public void setProgress(int progress) {
        // The argument is a play mode. Values other than 0, 1 and 2 leave the icon unchanged, and
        // the playMode field, not the argument, is what gets forwarded.
        switch (progress) {
            case 0:
                ivPlayMode.setImageResource(R.mipmap.ic_list_loop);
                break;
            case 1:
                ivPlayMode.setImageResource(R.mipmap.ic_random_play);
                break;
            case 2:
                ivPlayMode.setImageResource(R.mipmap.ic_single_loop);
                break;
            default:
                break;
        }

        if (musicListener != null) {
            musicListener.setProgress(playMode);
        }
    }

    /**
     * Returns the index of the first row whose id equals musicId and also stores it in
     * currentIndex. Returns and stores 0 when nothing matches or when a null row is reached first.
     */
    private int findMusicIndex(List<MusicBean> musicBeanList, String musicId) {
        int count = musicBeanList.size();
        currentIndex = 0;
        for (int i = 0; i < count; i++) {
            MusicBean musicBean = musicBeanList.get(i);
            if (musicBean == null) {
                return 0;
            }
            // TextUtils.equals treats two nulls as equal, so a null musicId matches the first row
            // whose id is null.
            if (TextUtils.equals(musicId, musicBean.getMusicId())) {
                currentIndex = i;
                return currentIndex;
            }
        }

        return 0;
    }

    public MyMusicDialog setPlayMode(int playMode) {
        // Only stores the mode. Its icon is applied when initView calls setProgress.
        this.playMode = playMode;
        return this;
    }

    public MyMusicDialog setPlaying(boolean playing) {
        isPlaying = playing;
        return this;
    }


    public MyMusicDialog setMusicListener(IMusic musicListener) {
        this.musicListener = musicListener;
        return this;
    }

    public MyMusicDialog setChatRoomManager(ChatRoomManager chatRoomManager) {
        // Ignores its argument and only returns the dialog.
        return this;
    }

    public void onMusicListLoaded(List<MusicBean> songBeanList) {
        musicCount = songBeanList.size();
        // The play controls are hidden while the list is empty.
        clPlay.setVisibility(songBeanList.size() > 0 ? View.VISIBLE : View.GONE);
        // The adapter is created on the first load, using the empty view from initView, and later
        // loads only replace its data.
        if (musicAdapter == null) {
            musicAdapter = new MusicAdapter(R.layout.item_music, songBeanList, true);
            // 设置空布局
            musicAdapter.setEmptyView(emptyView);
            rvMusic.setAdapter(musicAdapter);
        } else {
            musicAdapter.replaceData(songBeanList);
        }


        // 播放中
        if (isPlaying) {
            // When playing, the matched row (or row 0) is highlighted. When paused, findMusicIndex
            // only updates currentIndex.
            int index = findMusicIndex(songBeanList, currentMusicId);
            // 设置选中某项
            selectItem(index);
            // 设置正在播放
            ivPlayOrPause.setImageResource(R.mipmap.ic_pause);

        }
        // 非播放中
        else {
            findMusicIndex(songBeanList, currentMusicId);
            // 设置暂停
            ivPlayOrPause.setImageResource(R.mipmap.ic_play);
        }

        // 恢复选中
        if (restoreSelection) {
            restoreSelection = false;
            // When restoring, a null currentMusicId ends the method early, and the row listeners
            // below are not attached on that load.
            if (currentMusicId == null) {
                return;
            }
            // Scans every row, so if several rows share the id, the last match becomes current.
            for (int i = 0; i < musicCount; i++) {
                MusicBean musicBean = musicAdapter.getItem(i);
                if (currentMusicId.equals(musicBean.getMusicId())) {
                    currentIndex = i;
                    musicAdapter.setPlayingPosition(currentIndex);
                }
            }
        }
        // 设置item点击事件
        musicAdapter.setOnItemClickListener(new MyMusicDialog$2(this));
        musicAdapter.setOnItemChildClickListener(new MyMusicDialog$3(this));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The generic cast lets a checked throwable leave without being declared.
        throw (T) thrown;
    }
}
