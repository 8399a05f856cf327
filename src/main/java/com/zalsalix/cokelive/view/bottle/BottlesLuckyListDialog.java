/*
 * Shows a bottom-anchored, cancelable dialog with two ranking pages in a ViewPager2, switched by a
 * tab indicator. initView pairs two title strings with two BottlesLuckyListFragment pages, one
 * built with true and one with false. The base dialog class receives a width of -1 and a height
 * derived from the screen width.
 */
package com.zalsalix.cokelive.view.bottle;

import android.view.Gravity;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseDialogFragment;
import com.zalsalix.cokelive.util.IndicatorUtils;
import com.zalsalix.cokelive.util.ScreenUtils;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.adapter.ViewPageAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BottlesLuckyListDialog extends BaseDialogFragment {

    /**
     * The simple class name, used as the fragment tag in showDialog.
     */
    private static final String TAG = BottlesLuckyListDialog.class.getSimpleName();

    ImageView ivClose;
    MagicIndicator indicator;
    ViewPager2 vpRanking;

    public static BottlesLuckyListDialog newInstance() {
        BottlesLuckyListDialog dialog = new BottlesLuckyListDialog();
        return dialog;
    }

    @Override
    protected void initView() {
        // Titles and fragments are matched by position, so adding a tab means adding to both lists
        // in the same order.
        List<String> titleList = new ArrayList<>();
        titleList.add("今日榜单");
        titleList.add("周榜");

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(BottlesLuckyListFragment.newInstance(true));
        fragmentList.add(BottlesLuckyListFragment.newInstance(false));

        ViewPageAdapter viewPageAdapter = new ViewPageAdapter(this, fragmentList);
        vpRanking.setAdapter(viewPageAdapter);
        IndicatorUtils commonIndicator = new IndicatorUtils(activity, vpRanking, indicator);
        // The indicator line width is 60 dp converted to pixels for this activity's display.
        commonIndicator.setLineWidth(ScreenUtils.dp2px(activity, 60.0F));
        commonIndicator.showIndicator(titleList, Utils.getColor2(R.color.colorTextBlack), Utils.getColor2(R.color.colorTextGray), Utils.getColor2(R.color.colorTextPurple), true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottles_lucky_list;
    }

    @Override
    protected int getWidth() {
        // -1 has the same value as ViewGroup.LayoutParams.MATCH_PARENT.
        return -1;
    }

    @Override
    protected int getHeight() {
        // Height follows screen width, not screen height: a 1080 px wide screen gives 1080 * 0.612
        // = 660.96, which the int cast truncates to 660 px.
        return (int) (ScreenUtils.getScreenWidth(activity) * 0.612);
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

    public void showDialog(FragmentManager fragmentManager) {
        this.show(fragmentManager, TAG);
    }

    /**
     * An empty override, so this dialog does nothing at the base class's status-bar step.
     */
    @Override
    protected void initStatusBar() {
    }

    /**
     * Dismisses the dialog.
     */
    public void onClick() {
        dismiss();
    }
}
