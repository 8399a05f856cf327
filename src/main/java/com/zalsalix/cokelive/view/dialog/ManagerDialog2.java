/*
 * Bottom-anchored dialog that offers charm-value resets in a live room. setCharmValue, setStrategy
 * and setTargetUserId must be called before showDialog. initView adds the two reset entries only
 * when charmValue is not "0", and ManagerDialog2$1 carries out the entry that is tapped.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseDialogFragment;
import com.zalsalix.cokelive.entity.ManagerBean;
import com.zalsalix.cokelive.util.ScreenUtils;
import com.zalsalix.cokelive.view.activity.live.holder.IUserStrategy;
import com.zalsalix.cokelive.view.adapter.ManagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ManagerDialog2 extends BaseDialogFragment {


    RecyclerView rvManager;
    TextView tvCancel;

    /**
     * Must be non-null when initView runs, because equals is called on it.
     */
    private String charmValue;




    ManagerAdapter adapter;

    IUserStrategy strategy;


    public static ManagerDialog2 newInstance() {
        return new ManagerDialog2();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_manager;
    }

    String targetUserId;

    @Override
    protected int getWidth() {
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
        // With "0" the list is empty and the dialog shows no actions. Any other string, such as
        // "15", adds both entries with tags 1 and 2.
        if (!charmValue.equals("0")) {
            list.add(new ManagerBean("重置所有魅力值", 1));

            list.add(new ManagerBean("重置当前用户魅力值", 2));
        }

        // When initView runs again, the existing adapter is kept and only its data is replaced.
        if (adapter == null) {
            adapter = new ManagerAdapter(R.layout.item_manager, list);
            rvManager.setAdapter(adapter);
        } else {
            adapter.replaceData(list);
        }
        // A new listener on each call replaces any earlier one.
        adapter.setOnItemClickListener(new ManagerDialog2$1(this));
    }

    @Override
    protected void initStatusBar() {

    }


    public void onViewClicked() {
        dismiss();
    }


    public void showDialog(FragmentManager fm) {
        // Uses the same "ManagerDialog" tag as ManagerDialog.
        show(fm, "ManagerDialog");
    }

    /**
     * Each setter returns this so that calls can be chained before showDialog.
     */
    public ManagerDialog2 setStrategy(IUserStrategy strategy) {
        this.strategy = strategy;
        return this;
    }

    public ManagerDialog2 setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
        return this;
    }

    public ManagerDialog2 setCharmValue(String charmValue) {
        this.charmValue = charmValue;
        return this;
    }
}
