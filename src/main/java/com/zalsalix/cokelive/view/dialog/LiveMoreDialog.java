/*
 * Builds the menu row in initView from an invite entry followed by whatever
 * DataModel.getShareMenus returns for the strategy given in setUserStrategy. It lays the row out
 * as a single grid row. Taps on the row report the tapped entry's tag, while the three text
 * actions call their own listener methods. Either way the dialog dismisses itself after notifying,
 * and it notifies nothing when no listener is set. The strategy must be set before showDialog,
 * since initView reads it once; the listener is read at tap time.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseDialogFragment;
import com.zalsalix.cokelive.entity.MenuBean;
import com.zalsalix.cokelive.model.DataModel;
import com.zalsalix.cokelive.view.activity.live.holder.IUserStrategy;
import com.zalsalix.cokelive.view.adapter.MenuAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's "more" bottom sheet: a row of invite and share entries, then password settings,
 * report and leaving the room. Entries report their menu tag (0 invite fans, 1 WeChat, 2 share
 * screen, 3 WeChat Moments) through onItemSelected.
 */
public class LiveMoreDialog extends BaseDialogFragment {

    private static final String TAG = LiveMoreDialog.class.getSimpleName();

    RecyclerView rvMenu;
    TextView tvSettings;
    TextView tvReport;
    TextView tvClose;

    private IUserStrategy userStrategy;
    private OnItemClickListener listener;

    public static LiveMoreDialog newInstance() {
        return new LiveMoreDialog();
    }

    @Override
    protected void initView() {
        // Built fresh each time the view is created. The click lambda captures this list, so
        // adapter positions index straight into it.
        List<MenuBean> menus = new ArrayList<>();
        menus.add(new MenuBean(R.mipmap.ic_invite_fans, "邀请粉丝", 0));
        menus.addAll(DataModel.getShareMenus(userStrategy));
        MenuAdapter adapter = new MenuAdapter(R.layout.item_menu, menus);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            if (listener != null) {
                // Passes the entry's tag, not the adapter position. For the invite entry at
                // position 0 both are 0, but share entries report their own tag.
                listener.onItemSelected(menus.get(position).getTag());
            }
            // Dismisses even when no listener is set.
            dismiss();
        });
        // The span count equals the entry count, so every entry sits in one row. The invite entry
        // guarantees at least one span, which GridLayoutManager requires. For example, invite plus
        // three share entries gives four columns.
        rvMenu.setLayoutManager(new GridLayoutManager(activity, menus.size()));
        rvMenu.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_more;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected boolean isCancelableDialog() {
        return true;
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected AnimStartPosition getAnimStartPosition() {
        return AnimStartPosition.BOTTOM;
    }

    public LiveMoreDialog setUserStrategy(IUserStrategy userStrategy) {
        this.userStrategy = userStrategy;
        return this;
    }

    public LiveMoreDialog setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

    /**
     * Called for settings, report and close; any other id only dismisses.
     */
    public void onViewClicked(View view) {
        if (listener != null) {
            switch (view.getId()) {
                case R.id.tv_settings:
                    listener.onSettingsClick();
                    break;
                case R.id.tv_report:
                    listener.onReport();
                    break;
                case R.id.tv_close:
                    listener.onClose();
                    break;
            }
        }
        // Runs after the listener call, and also when no listener is set.
        dismiss();
    }

    public interface OnItemClickListener {
        void onSettingsClick();

        void onClose();

        void onReport();

        /**
         * Receives a menu tag, despite the parameter name.
         */
        void onItemSelected(int position);
    }
}
