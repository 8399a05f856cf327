/*
 * Bottom-anchored dialog that lists the moderation actions available against another user in a
 * live room. Callers set entity, strategy, targetUserId, micPosition, micId and ownerId through
 * the chained setters before showDialog, because initView reads them to build the list. Which
 * entries appear depends on the strategy's class and on whether the target equals ownerId. Each
 * entry's tag is what ManagerDialog$1 switches on when the entry is tapped.
 */
package com.zalsalix.cokelive.view.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseDialogFragment;
import com.zalsalix.cokelive.entity.ManagerBean;
import com.zalsalix.cokelive.entity.MgrButtonEntity;
import com.zalsalix.cokelive.util.ScreenUtils;
import com.zalsalix.cokelive.view.activity.live.holder.AdminStrategy;
import com.zalsalix.cokelive.view.activity.live.holder.AnchorStrategy;
import com.zalsalix.cokelive.view.activity.live.holder.IUserStrategy;
import com.zalsalix.cokelive.view.adapter.ManagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ManagerDialog extends BaseDialogFragment {


    RecyclerView rvManager;
    TextView tvCancel;

    private String ownerId;

    /**
     * micId is passed only to the put-on-mic call. micPosition decides whether the mic entry
     * appears and is also passed when taking a user off mic.
     */
    String micId,targetUserId,micPosition;

    /**
     * Its runtime class (AnchorStrategy, AdminStrategy or another) selects the offered actions,
     * and it carries out every confirmed action.
     */
    IUserStrategy strategy;

    ManagerAdapter adapter;

    /**
     * Its flags choose the wording of the mic, admin and mute entries. It must be non-null
     * whenever the strategy is an anchor or admin and the target is not ownerId.
     */
    MgrButtonEntity entity;


    public static ManagerDialog newInstance() {
        return new ManagerDialog();
    }

    /**
     * TextUtils.equals treats two nulls as equal, so if both ids are unset, only the block entry
     * is offered.
     */
    private boolean isSameUser(String targetId) {
        return TextUtils.equals(ownerId, targetId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_manager;
    }


    @Override
    protected int getWidth() {
        // Takes 92% of the screen width, truncated: a 1080-pixel screen gives 993.6, which becomes
        // 993.
        return (int) (ScreenUtils.getScreenWidth(activity) * 0.92);
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected AnimStartPosition getAnimStartPosition() {
        return AnimStartPosition.BOTTOM;
    }

    @Override
    protected boolean isCancelableDialog() {
        return true;
    }



    @Override
    protected void initView() {

        List<ManagerBean> list = new ArrayList<>();

        /**
         * 如果是主播身份，则必须有管理员列表和拉黑的功能
         * 如果是自己，则只有拉黑功能
         * 管理员：上下麦、踢出、禁言和拉黑的功能
         * 普通用户：只有拉黑的功能
         */
        if (isSameUser(targetUserId)) {
            list.add(new ManagerBean("拉黑", 5)); // 只有拉黑功能
        } else {

            // Examples: micPosition "3" parses to 3 and the mic entry is shown; "0" hides it; null
            // or "abc" make valueOf throw, fall back to -1, and the entry is shown.
            int micIdLong = -1;
            try {
                micIdLong = Integer.valueOf(micPosition);
            } catch (Exception e) {
                micIdLong = -1;
            }
            if (strategy instanceof AnchorStrategy) { // 主播的列表
                if (micIdLong != 0) // 麦位为 0 时不添加上下麦的功能
                    list.add(new ManagerBean(entity.isTopMic() ? "抱 Ta 上麦" : "抱 Ta 下麦", 0));
                list.add(new ManagerBean(entity.isSetAdmin() ? "设为管理员" : "取消管理员", 1));
                list.add(new ManagerBean("管理员列表", 2));
                list.add(new ManagerBean("踢出直播间", 3));
                list.add(new ManagerBean(entity.isShutUp() ? "禁言" : "取消禁言", 4));
                list.add(new ManagerBean("拉黑", 5));
            } else if (strategy instanceof AdminStrategy) { // 管理员
                if (micIdLong != 0) // 麦位为 0 时不添加上下麦的功能
                    list.add(new ManagerBean(entity.isTopMic() ? "抱 Ta 上麦" : "抱 Ta 下麦", 0));
                list.add(new ManagerBean("踢出直播间", 3));
                list.add(new ManagerBean(entity.isShutUp() ? "禁言" : "取消禁言", 4));
                list.add(new ManagerBean("拉黑", 5));
            } else { // 普通用户
                list.add(new ManagerBean("拉黑", 5));
            }
        }
        // When initView runs again, the existing adapter is kept and only its data is swapped.
        if (adapter == null) {
            adapter = new ManagerAdapter(R.layout.item_manager, list);
            rvManager.setAdapter(adapter);
        } else {
            adapter.replaceData(list);
        }
        // A new listener is created on each call and replaces any earlier one.
        adapter.setOnItemClickListener(new ManagerDialog$1(this));
    }

    @Override
    protected void initStatusBar() {

    }


    /**
     * Closes the dialog without taking any action.
     */
    public void onViewClicked() {
        dismiss();
    }


    public void showDialog(FragmentManager fm) {
        // ManagerDialog2 also uses the "ManagerDialog" tag.
        show(fm, "ManagerDialog");
    }

    /**
     * Each setter returns this so that calls can be chained before showDialog.
     */
    public ManagerDialog setEntity(MgrButtonEntity entity) {
        this.entity = entity;
        return this;
    }

    public ManagerDialog setStrategy(IUserStrategy strategy) {
        this.strategy = strategy;
        return this;
    }

    public ManagerDialog setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
        return this;
    }

    public ManagerDialog setMicPosition(String micPosition) {
        this.micPosition = micPosition;
        return this;
    }

    public ManagerDialog setMicId(String micId) {
        this.micId = micId;
        return this;
    }

    public ManagerDialog setOwnerId(String ownerId) {
        this.ownerId = ownerId;
        return this;
    }
}
