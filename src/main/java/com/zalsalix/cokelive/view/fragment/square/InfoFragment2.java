/*
 * Shows a user's city, signature and gifts from data passed in fragment arguments, with nothing
 * loaded from elsewhere. newInstance packs the bean and gift list into a Bundle; initView reads
 * them back, fills the texts and switches between the gift list and an empty placeholder.
 */
package com.zalsalix.cokelive.view.fragment.square;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseMvpFragment;
import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.entity.UserHomePageBean;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.adapter.GiftAdapter;

import java.util.ArrayList;
import java.util.List;

/*
 *用户个人信息展示
 */
public class InfoFragment2 extends BaseMvpFragment {
    RecyclerView rvGift;
    TextView tvNativeLand;
    TextView tvSignature;
    LinearLayout llGiftEmpty;
    private List<UserHomePageBean.GiftBean> giftList = new ArrayList<>();

    private UserHomePageBean userHomeBean;
    private GiftAdapter giftAdapter;

    /**
     * giftList must be an ArrayList at runtime or the cast throws ClassCastException; the bean and
     * gifts travel as Parcelables under the keys "userHomeBean" and "data" that initView reads.
     */
    public static Fragment newInstance(List<UserHomePageBean.GiftBean> giftList,UserHomePageBean responseBean) {
        Bundle args = new Bundle();
        args.putParcelable("userHomeBean",responseBean);
        args.putParcelableArrayList("data", (ArrayList) giftList);
        Fragment fragment = new InfoFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_info;
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle args = getArguments();
        // Without arguments giftList keeps its initial empty list, so the empty placeholder is
        // shown.
        if (args != null) {
            userHomeBean = args.getParcelable("userHomeBean");
            giftList = args.getParcelableArrayList("data");
        }
        //用户常住地
        if(userHomeBean!=null){
            // For a city of 杭州 this shows 城市：杭州; a null value is formatted as the text null.
            tvNativeLand.setText(String.format("城市：%s", userHomeBean.getCity()));
            tvSignature.setText(String.format("交友宣言：%s", userHomeBean.getSignature()));
        }
        // An empty list hides the RecyclerView and shows llGiftEmpty; the adapter is only created
        // when there is at least one gift.
        if(giftList.size()==0){
            llGiftEmpty.setVisibility(View.VISIBLE);
            rvGift.setVisibility(View.GONE);
        }else {
            llGiftEmpty.setVisibility(View.GONE);
            rvGift.setVisibility(View.VISIBLE);
            giftAdapter = new GiftAdapter(R.layout.item_gift,giftList);
            giftAdapter.setEmptyView(Utils.inflate2(R.layout.layout_empty));
            rvGift.setAdapter(giftAdapter);
        }
    }


    @Override
    protected void loadData() {

    }
}
