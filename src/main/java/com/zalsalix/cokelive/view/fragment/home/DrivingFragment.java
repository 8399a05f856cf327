/*
 * Shows a list of shop items in one of two modes: mode "1" lists catalogue items from
 * presenter.loadShops, and any other mode lists owned items from presenter.loadMyShops and
 * switches them on or off. initView reads the mode and source strings from the arguments, and
 * loadData, the row-click handlers and the confirm button all branch on them. Tapping a row
 * records selectedPosition, fills the bottom bar and may post a preview on an event-bus channel.
 * The button then asks for confirmation and sends the selected id to the presenter. The presenter
 * callbacks showToast and showFailure update the button label and reload the list.
 */
package com.zalsalix.cokelive.view.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseMvpFragment;
import com.zalsalix.cokelive.contract.ICMakeUp;
import com.zalsalix.cokelive.entity.mine.ShopBean;
import com.zalsalix.cokelive.entity.mine.ShopMyBean;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.presenter.PMakeUp;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.adapter.DrivingAdapter;
import com.zalsalix.cokelive.view.adapter.ShopMyAdapter;
import com.zalsalix.cokelive.view.dialog.TipsDialog;
import com.zalsalix.cokelive.widget.GifView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DrivingFragment extends BaseMvpFragment<PMakeUp> implements ICMakeUp.View {

    RecyclerView rvList;
    RelativeLayout rlBottom;
    Button btn;
    TextView tvPrice;
    LinearLayout llPrice;
    TextView tvTopTitle;

    /**
     * Each list is replaced as a whole by showShops or showMyShops and is never edited in place.
     */
    private List<ShopBean> shopList = new ArrayList<>();
    private List<ShopMyBean> shopMyList = new ArrayList<>();
    private String mode;
    private String source;
    private String thumb;
    /**
     * Only one of the two adapters is attached to rvList at a time, as chosen by mode in loadData,
     * and each is rebuilt on every result.
     */
    private DrivingAdapter drivingAdapter;
    private ShopMyAdapter shopMyAdapter;
    /**
     * Index of the last tapped row in whichever adapter is attached; onClick reads it to find the
     * item id, and it holds Java's default 0 until a row is tapped.
     */
    private int selectedPosition;

    public DrivingFragment() {
    }

    /**
     * Mode and source go into the arguments, so a fragment the system restores gets them too.
     */
    public DrivingFragment(String mode, String source) {
        Bundle bundle = new Bundle();
        bundle.putString("mode", mode);
        bundle.putString("source", source);
        setArguments(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driving;
    }

    @Override
    protected void initView() {
        super.initView();
        // requireArguments throws IllegalStateException when no Bundle was set, so the no-argument
        // constructor needs setArguments first; both values must be non-null for the later
        // mode.equals and source.equals calls.
        mode = requireArguments().getString("mode");
        source = requireArguments().getString("source");
        // thumb stays empty until a row tap in mode "1"/source "2" or mode "2"/source "2" fills
        // it; showToast saves whatever it holds as the avatar frame.
        thumb = "";
    }

    protected void onClick(View view) {
        if(view.getId() == R.id.btn){
            // In mode "1", confirming passes the selected catalogue item's id to
            // presenter.deleteShop; any other mode passes the selected owned item's id to
            // presenter.updateShop.
            if(mode.equals("1")){
                TipsDialog.newInstance()
                        .setContent("是否确定购买？")
                        .setOnConfirmCallback(new TipsDialog.OnConfirmCallback() {
                            @Override
                            public void callback() {
                                // The id is read when the dialog is confirmed rather than when it
                                // opens, so it uses selectedPosition as it stands at that moment.
                                presenter.deleteShop(drivingAdapter.getData().get(selectedPosition).getId());
                            }
                        }).showDialog(getFragmentManager());
            }else{
                TipsDialog.newInstance()
                        .setContent("是否确定启用？")
                        .setOnConfirmCallback(new TipsDialog.OnConfirmCallback() {
                            @Override
                            public void callback() {
                                presenter.updateShop(shopMyAdapter.getData().get(selectedPosition).getId());
                            }
                        }).showDialog(getFragmentManager());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the owned-items list with source "2" drops its highlighted row on resume;
        // shopMyAdapter stays null until the first showMyShops call, hence the check.
        if(mode.equals("2") && source.equals("2")){
            if(shopMyAdapter != null){
                shopMyAdapter.setSelectedPosition(-1);
            }
        }
    }

    @Override
    public void showToast(String result) {
        showMessage(result);
        // A success while the button reads 启用 relabels it 禁用, saves thumb as the avatar frame and
        // posts it. Any other label flips the button back and clears both by saving and posting an
        // empty string.
        if(btn.getText().toString().equals("启用")){
            btn.setText("禁用");
            SPHelper.setAvatarFrame(thumb);
            LiveEventBusHelper.getInstance().observeUserAgreement().post(thumb);
        }else{
            btn.setText("启用");
            SPHelper.setAvatarFrame("");
            LiveEventBusHelper.getInstance().observeUserAgreement().post("");
        }
        // The reload goes through showMyShops, which builds a new shopMyAdapter with its selection
        // reset to -1.
        presenter.loadMyShops(source);
    }

    @Override
    protected void loadData() {
        // Nothing loads if mode or source is null or empty, or if the presenter does not exist
        // yet.
        if(!TextUtils.isEmpty(mode) && !TextUtils.isEmpty(source) && presenter != null){
            if(mode.equals("1")){
                presenter.loadShops(source);
            }else{
                presenter.loadMyShops(source);
                // The top title is hidden only for the owned-items view.
                tvTopTitle.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showFailure(String message) {
        showMessage(message);
        // The button is relabelled 已购买 and the catalogue is fetched again, whatever the mode.
        btn.setText("已购买");
        presenter.loadShops(source);
    }

    @Override
    protected PMakeUp createPresenter() {
        return new PMakeUp(this);
    }

    @Override
    public void showShops(ShopBean[] shops) {
        // A null array is passed to Utils.emptyIfNull as null, and the result is copied into a
        // fresh list that the new adapter holds.
        shopList = new ArrayList<>(Utils.emptyIfNull(shops == null ? null : Arrays.asList(shops)));
        drivingAdapter = new DrivingAdapter(R.layout.item_driving, shopList);
        drivingAdapter.setEmptyView(Utils.inflate2(R.layout.layout_empty));
        rvList.setAdapter(drivingAdapter);
        // No row starts highlighted; the bottom bar is left as it was until a row is tapped.
        drivingAdapter.setSelectedPosition(-1);
        drivingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                drivingAdapter.setSelectedPosition(position);
                drivingAdapter.notifyDataSetChanged();
                rlBottom.setVisibility(View.VISIBLE);
                // An ifbuy of "0" labels the button 购买 and any other value 已购买. The price shows
                // needcoin followed by 钻石, so a needcoin of 100 reads 100钻石.
                btn.setText(drivingAdapter.getData().get(position).getIfbuy().equals("0") ? "购买" : "已购买");
                llPrice.setVisibility(View.VISIBLE);
                tvPrice.setText(drivingAdapter.getData().get(position).getNeedcoin() + "钻石");
                selectedPosition = position;
                // With mode "1" and source "2", the item's thumb is kept for showToast and posted
                // on the observeChatServer channel.
                if(mode.equals("1") && source.equals("2")){
                    thumb = drivingAdapter.getData().get(position).getThumb();
                    LiveEventBusHelper.getInstance().observeChatServer().post(thumb);
                }
                // With source "1", the item's swf and swftime go into a GiftEntity that is posted
                // on the gift channel, whatever the mode.
                if(source.equals("1")){
                    GifView.GiftEntity entity = new GifView.GiftEntity(drivingAdapter.getData().get(position).getSwf());
                    entity.setDuration(drivingAdapter.getData().get(position).getSwftime());
                    LiveEventBusHelper.getInstance().observeGift().post(entity);
                }
            }
        });
    }

    @Override
    public void showMyShops(ShopMyBean[] shops) {
        shopMyList = new ArrayList<>(Utils.emptyIfNull(shops == null ? null : Arrays.asList(shops)));
        shopMyAdapter = new ShopMyAdapter(R.layout.item_driving, shopMyList);
        shopMyAdapter.setEmptyView(Utils.inflate2(R.layout.layout_empty));
        rvList.setAdapter(shopMyAdapter);
        shopMyAdapter.setSelectedPosition(-1);
        shopMyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                shopMyAdapter.setSelectedPosition(position);
                shopMyAdapter.notifyDataSetChanged();
                rlBottom.setVisibility(View.VISIBLE);
                // A status of "0" labels the button 启用 and any other status 禁用; owned items show
                // no price.
                btn.setText(shopMyAdapter.getData().get(position).getStatus().equals("0") ? "启用" : "禁用");
                llPrice.setVisibility(View.GONE);
                selectedPosition = position;
                if(mode.equals("2") && source.equals("2")){
                    // Owned rows keep their details under getInfo(). With mode "2" and source "2",
                    // its thumb is kept for showToast and posted on the observeUserAgreement
                    // channel, the same channel showToast posts to.
                    thumb = shopMyAdapter.getData().get(position).getInfo().getThumb();
                    LiveEventBusHelper.getInstance().observeUserAgreement().post(thumb);
                }
                if(source.equals("1")){
                    GifView.GiftEntity entity = new GifView.GiftEntity(shopMyAdapter.getData().get(position).getInfo().getSwf());
                    entity.setDuration(shopMyAdapter.getData().get(position).getInfo().getSwftime());
                    LiveEventBusHelper.getInstance().observeGift().post(entity);
                }
            }
        });
    }

}
