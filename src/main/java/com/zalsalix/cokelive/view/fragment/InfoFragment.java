/*
 * Shows a user's city, signature and received gifts, taken from the arguments that newInstance
 * sets. The city and signature text update whenever the event bus publishes new user info. When
 * built with a MyViewpager, it registers its root view with that pager at position 1 in
 * onCreateView. It has no presenter and loadData does nothing.
 */
package com.zalsalix.cokelive.view.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseMvpFragment;
import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.entity.UserHomePageBean;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.adapter.GiftAdapter;
import com.zalsalix.cokelive.widget.MyViewpager;

import java.util.ArrayList;
import java.util.List;

public class InfoFragment extends BaseMvpFragment {

    RecyclerView rvGift;
    LinearLayout llGiftEmpty;
    TextView tvNativeLand;
    TextView tvSignature;
    private GiftAdapter giftAdapter;
    private List<UserHomePageBean.GiftBean> giftList = new ArrayList<>();
    private UserHomePageBean userHomeBean;
    /**
     * Passed only through the constructor and not stored in the arguments bundle. A fragment
     * recreated through the no-arg constructor has it null and skips the pager registration.
     */
    private MyViewpager viewpager;

    public InfoFragment() {
    }

    public InfoFragment(MyViewpager viewpager) {
        this.viewpager = viewpager;
    }

    public static Fragment newInstance(List<UserHomePageBean.GiftBean> list, UserHomePageBean userHomeBean, MyViewpager viewpager) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("userHomeBean", userHomeBean);
        // The cast requires list to be an ArrayList at runtime; any other List type throws
        // ClassCastException.
        bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) list);
        InfoFragment infoFragment = new InfoFragment(viewpager);
        infoFragment.setArguments(bundle);
        return infoFragment;
    }

    private void observeUserInfo() {
        // The observer is bound to this fragment's lifecycle. Each event overwrites both lines
        // using the same formats as initView.
        LiveEventBusHelper.getInstance().observeUserInfo()
                .observe(this, event -> {
                    tvNativeLand.setText(String.format("城市：%s",event.getCity()));
                    tvSignature.setText(String.format("交友宣言：%s",event.getSignature()));
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_info;
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            userHomeBean = bundle.getParcelable("userHomeBean");
            // Arguments replace the field defaults. Without a bundle, the initial empty list stays
            // and the empty layout is shown.
            giftList = bundle.getParcelableArrayList("data");
        }
        if (userHomeBean != null) {
            tvNativeLand.setText(String.format("城市：%s",userHomeBean.getCity()));
            tvSignature.setText(String.format("交友宣言：%s", userHomeBean.getSignature()));
        }
        // Zero gifts shows the empty layout and hides the list. The adapter is created only when
        // there is at least one gift, so giftAdapter stays null otherwise.
        if (giftList.size() == 0) {
            llGiftEmpty.setVisibility(View.VISIBLE);
            rvGift.setVisibility(View.GONE);
        } else {
            llGiftEmpty.setVisibility(View.GONE);
            rvGift.setVisibility(View.VISIBLE);
            giftAdapter = new GiftAdapter(R.layout.item_gift, giftList);
            giftAdapter.setEmptyView(Utils.inflate2(R.layout.layout_empty));
            rvGift.setAdapter(giftAdapter);
        }
        observeUserInfo();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the view; this override only adds the pager registration.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (viewpager != null) {
            viewpager.setObjectForPosition(view, 1);
        }
        return view;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected IPresenter createPresenter() {
        // There is no presenter, so nothing is created here.
        return null;
    }
}
