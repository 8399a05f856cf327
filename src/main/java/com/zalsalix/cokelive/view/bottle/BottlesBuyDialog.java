/*
 * Corkscrew purchase sheet. The caller supplies the data and listener through the chained setters,
 * then calls showDialog. initView copies the pack list into a three-column grid and shows the
 * price of the currently selected pack. Each tap on a pack moves the adapter's selection and
 * refreshes the price line. The close icon and a successful buy both end in dismiss, while buy
 * with no selection leaves the sheet open.
 */
package com.zalsalix.cokelive.view.bottle;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseDialogFragment;
import com.zalsalix.cokelive.entity.CorkscrewsBean;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.adapter.CorkscrewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet to buy corkscrews for one bottle: pick a pack, then buy hands the pack's count and
 * the bottle id to the listener.
 */
public class BottlesBuyDialog extends BaseDialogFragment {

    private static final String TAG = BottlesBuyDialog.class.getSimpleName();

    ImageView ivClose;
    RecyclerView rvCorkscrew;
    TextView tvPrice;
    TextView tvBuy;

    /**
     * Must be set before the dialog is shown, because initView reads it once to fill the grid. It
     * is read again on buy for the bottle id.
     */
    private CorkscrewsBean corkscrewsBean;
    private OnBuyListener buyListener;
    private CorkscrewAdapter corkscrewAdapter;

    public static BottlesBuyDialog newInstance() {
        return new BottlesBuyDialog();
    }

    @Override
    protected void initView() {
        // A fresh list, so null data or a null pack list gives an empty grid instead of a crash.
        List<CorkscrewsBean.CorkscrewBean> corkscrews = new ArrayList<>();
        if (corkscrewsBean != null && corkscrewsBean.getList() != null) {
            corkscrews.addAll(corkscrewsBean.getList());
        }
        corkscrewAdapter = new CorkscrewAdapter(R.layout.item_corkscrew, corkscrews);
        corkscrewAdapter.setOnItemClickListener((adapter, view, position) -> {
            corkscrewAdapter.setSelectedPosition(position);
            showPrice();
        });
        rvCorkscrew.setLayoutManager(new GridLayoutManager(activity, 3));
        rvCorkscrew.setAdapter(corkscrewAdapter);
        // Initial call reflects whatever the adapter reports as selected at start, or blank text
        // if nothing is.
        showPrice();
    }

    /**
     * Price text follows the adapter's selection. With no selection it is blanked rather than left
     * showing an old price.
     */
    private void showPrice() {
        CorkscrewsBean.CorkscrewBean selected = corkscrewAdapter.getSelectedItem();
        tvPrice.setText(selected == null ? "" : String.format("需支付：%s钻", selected.getPrice()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottles_buy;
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

    public BottlesBuyDialog setCorkscrewsBean(CorkscrewsBean corkscrewsBean) {
        this.corkscrewsBean = corkscrewsBean;
        return this;
    }

    public BottlesBuyDialog setOnBuyListener(OnBuyListener buyListener) {
        this.buyListener = buyListener;
        return this;
    }

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

    /**
     * Buy with nothing selected returns early and keeps the sheet open. Any other routed view,
     * which here is the close icon, goes straight to dismiss.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_buy) {
            CorkscrewsBean.CorkscrewBean selected = corkscrewAdapter.getSelectedItem();
            if (selected == null) {
                return;
            }
            // The listener is optional; without one the sheet still closes after buy.
            if (buyListener != null) {
                buyListener.onBuy(selected.getCorkscrew(), corkscrewsBean.getBottleId());
            }
        }
        dismiss();
    }

    public interface OnBuyListener {
        void onBuy(String number, String bottleId);
    }
}
