/*
 * Shows a centered, cancelable dialog that is 85% of the screen width and 65% of its height. Its
 * body is an article loaded through a PArticle presenter and rendered as HTML. The load starts in
 * initStatusBar, and the presenter answers through showArticle, which fills tvContent;
 * URLImageParser resolves images in the HTML against that same view.
 */
package com.zalsalix.cokelive.view.dialog;

import android.text.Html;
import android.view.Gravity;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseDialogFragment;
import com.zalsalix.cokelive.base.fragment.BaseMvpDialogFragment;
import com.zalsalix.cokelive.contract.ICArticle;
import com.zalsalix.cokelive.entity.ArticleBean;
import com.zalsalix.cokelive.presenter.PArticle;
import com.zalsalix.cokelive.util.ScreenUtils;
import com.zalsalix.cokelive.util.html.URLImageParser;

public class RankIntroDialog extends BaseMvpDialogFragment<PArticle> implements ICArticle.View {

    /**
     * Package-private rather than private so RankIntroDialog_ViewBinding can assign it; it stays
     * null until binding has run.
     */
    TextView tvContent;

    private static final String tag = RankIntroDialog.class.getSimpleName();

    public static RankIntroDialog newInstance() {
        return new RankIntroDialog();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected BaseDialogFragment.AnimStartPosition getAnimStartPosition() {
        return BaseDialogFragment.AnimStartPosition.SCALE;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_rank_intro;
    }

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, tag);
    }

    @Override
    protected boolean isCancelableDialog() {
        return true;
    }

    @Override
    protected int getWidth() {
        // On a 1080-pixel-wide screen this gives 918 pixels; the cast drops any fraction.
        return (int) (ScreenUtils.getScreenWidth(activity) * 0.85);
    }

    @Override
    protected int getHeight() {
        return (int) (ScreenUtils.getScreenHeight(activity) * 0.65);
    }

    @Override
    protected void initStatusBar() {
        // The content load starts here, and showArticle later receives the result; the string
        // argument goes to the presenter unchanged.
        presenter.loadArticle("30");
    }

    @Override
    public void showArticle(ArticleBean data) {
        tvContent.setText(Html.fromHtml(data.getContent(), new URLImageParser(tvContent), null));
    }

    @Override
    protected PArticle createPresenter() {
        return new PArticle(this);
    }
}
