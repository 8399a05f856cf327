/*
 * Shows one article as HTML text. initPresenter reads the article type, id and title from the
 * launching intent and settles the title and id. initData then asks the presenter to load the
 * article by that id, and the presenter hands the result to showArticle, which renders the HTML
 * with images into the content view. The back arrow calls onViewClicked through the generated
 * binding class and closes the page.
 */
package com.zalsalix.cokelive.view.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.ICArticle;
import com.zalsalix.cokelive.entity.ArticleBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.presenter.PArticle;
import com.zalsalix.cokelive.util.html.URLImageParser;

public class ArticleActivity extends BaseMvpActivity<PArticle> implements ICArticle.View {

    /**
     * Package-private so ArticleActivity_ViewBinding can assign them; they are null before binding
     * and again after unbind.
     */
    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;
    TextView tvContent;

    private String id;
    private String title;
    private ActivityHelper.ArticleType articleType=null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article;
    }

    @Override
    protected void initData() {
        // Relies on id already having been set by initPresenter; with no extras and no article
        // type, id is still null here.
        presenter.loadArticle(id);
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void showArticle(ArticleBean articles) {
        // 使用ImageGetter实现HTML文字中的图片显示
        Html.ImageGetter imgGetter = new URLImageParser(tvContent);
        Spanned span_html = Html.fromHtml(articles.getContent(), imgGetter, null);
        tvContent.setText(span_html);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            articleType = (ActivityHelper.ArticleType) extras.getSerializable("ARTICLE_TYPE");
            // Missing keys fall back to empty strings, so title and id are non-null whenever
            // extras exist.
            id = extras.getString("ID", "");
            title = extras.getString("TITLE", "");;
        }

        // A known type replaces the passed title with a fixed one, so HELP shows 帮助 whatever TITLE
        // held; any other type keeps the intent's title.
        if (articleType!=null){
            switch (articleType){
                case HELP:
                    title="帮助";
                    break;
                case USER_PROTOCOL:
                    title="用户协议";
                    break;
                case LIVE_ROOM_RULES:
                    title="聊天室规则";
                    break;
                case PRIVACY_AGREEMENT:
                    title="隐私协议";
                    break;
                case PRIZE_POOL_RULES:
                    title="可乐奖池规则";
                    break;
                case MINOR_PROTECTION_PLAN:
                    title="未成年人保护计划";
                    break;
                case PLATFORM_SPECIFICATIONS:
                    title="可乐语音平台规范";
                    break;
                case CONTRIBUTION_LIST:
                    title="贡献榜";
                    break;
                case UPGRADE_GUIDE:
                    title="如何快速升级";
                    break;
                case RECHARGE_AGREEMENT:
                    title="用户充值协议";
                    break;
                default:break;
            }
        }
        // A type also overrides the ID extra with the type's code, so typed articles load by code
        // and untyped ones by the passed id.
        if (articleType!=null)
            id = articleType.getCode();
        // Needs tvTopBarTitle to be bound already; a null title leaves the bar empty.
        tvTopBarTitle.setText(title);
    }

    @Override
    protected PArticle createPresenter() {
        return new PArticle(this);
    }
}
