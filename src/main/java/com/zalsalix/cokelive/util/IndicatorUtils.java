/*
 * Builds a tab strip for a ViewPager2 from a list of titles using MagicIndicator's
 * CommonNavigator. The constructor stores the context, pager and indicator view. The line width
 * and text size from the setters are read inside the adapter callbacks, not copied when
 * showIndicator runs. Every showIndicator overload funnels into the seven-argument one, which
 * installs an adapter making clip-colored title views and an underline indicator, then sets the
 * navigator on the MagicIndicator. On API 23 and above it also registers a page callback so pager
 * scrolling drives the strip, while a tap on a title moves the pager.
 */
package com.zalsalix.cokelive.util;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class IndicatorUtils {

    private ViewPager2 viewPager;
    private MagicIndicator magicIndicator;
    private Context context;
    /**
     * -1 means unset; only a positive value gives the default line indicator a fixed width.
     */
    private float lineWidth = -1;
    /**
     * -1 means unset, leaving the title view's own text size.
     */
    private float textSize = -1;

    public IndicatorUtils(Context context, ViewPager2 viewPager, MagicIndicator magicIndicator) {
        this.context = context;
        this.viewPager = viewPager;
        this.magicIndicator = magicIndicator;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setTextSize2(float textSize) {
        this.textSize = textSize;
    }

    public void showIndicator(@NonNull List<String> titles,
                              int selectTexColor, int normalTexColor, boolean adjust) {
        // Passes -1 as the line color, which later makes the line reuse the selected text color.
        showIndicator(titles, selectTexColor, normalTexColor, -1, adjust);
    }

    public void showIndicator(@NonNull List<String> titles,
                              int selectTexColor, int normalTexColor, boolean adjust, boolean isShowIndicator) {
        // Also uses -1 for the line color, so a shown indicator takes the selected text color.
        showIndicator(titles, selectTexColor, normalTexColor, -1, adjust, isShowIndicator);
    }

    /**
     * @param titles         标题集合
     * @param selectTexColor 选中字符色
     * @param normalTexColor 未选中字符色
     * @param lineColor      指示器颜色
     * @param adjust         是否自动调节大小
     * @param isShowIndicator 是否显示指示器
     */
    public void showIndicator(@NonNull List<String> titles,
                              int selectTexColor, int normalTexColor,
                              int lineColor, boolean adjust, boolean isShowIndicator) {
        // A null custom indicator selects the default line indicator.
        showIndicator(titles, selectTexColor, normalTexColor, lineColor, adjust, null, isShowIndicator);
    }
    /**
     * @param titles         标题集合
     * @param selectTexColor 选中字符色
     * @param normalTexColor 未选中字符色
     * @param lineColor      指示器颜色
     * @param adjust         是否自动调节大小
     */
    public void showIndicator(@NonNull List<String> titles,
                              int selectTexColor, int normalTexColor,
                              int lineColor, boolean adjust) {
        // The indicator is always shown here, using the default line.
        showIndicator(titles, selectTexColor, normalTexColor, lineColor, adjust, null, true);
    }

    /**
     * @param titles          标题集合
     * @param selectTexColor  选中字符色
     * @param normalTexColor  未选中字符色
     * @param lineColor       指示器颜色
     * @param adjust          是否自动调节大小
     * @param myIPagerIndicat 自定义指示器，不传就使用默认的
     */
   public void showIndicator(@NonNull List<String> titles, int selectTexColor, int normalTexColor,
                              int lineColor, boolean adjust, IPagerIndicator myIPagerIndicat, boolean isShowIndicator) {
        // A null or empty list is rejected with a NullPointerException before anything is attached
        // to the view.
        if (titles == null || titles.size() == 0) {
            throw new NullPointerException("指示器标题不能为空");
        }
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // In adjust mode the navigator sizes titles to share the available width.
        commonNavigator.setAdjustMode(adjust);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MyClipPagerTitleView clipPagerTitleView = new MyClipPagerTitleView(context);
                clipPagerTitleView.setText(titles.get(index));
                // The clip color paints the part of the title the selection covers, and the text
                // color paints the rest.
                clipPagerTitleView.setClipColor(selectTexColor);//选中颜色
                clipPagerTitleView.setTextColor(normalTexColor); //未选中字体颜色
                clipPagerTitleView.setDuplicateParentStateEnabled(true);
                // Applied only after setTextSize2 was called; onEnter and onLeave in
                // MyClipPagerTitleView reset the size again while paging.
                if (textSize != -1) {
                    clipPagerTitleView.setTextSize(textSize);
                }
                // The lambda captures index, so each title selects its own page; the pager
                // callback then moves the strip.
                clipPagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return clipPagerTitleView;
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null leaves the navigator with no indicator at all.
                if (!isShowIndicator) {
                    return null;
                }
                if (myIPagerIndicat != null) {
                    return myIPagerIndicat;
                }
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Both branches use MODE_EXACTLY; only a positive lineWidth replaces the library's
                // default width.
                if (lineWidth > 0) {
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setLineWidth(lineWidth);
                } else {
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                }
                // A 4dp line height and 2dp corner radius, converted to pixels for the screen
                // density.
                indicator.setLineHeight(ScreenUtils.dp2px(context, 4));
                indicator.setRoundRadius(ScreenUtils.dp2px(context, 2));
                // -1 marks no line color, so the selected text color is reused; an opaque white
                // color, whose int value is also -1, is read the same way.
                indicator.setColors(lineColor == -1 ? selectTexColor : lineColor);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Below API 23 nothing is bound, so the strip does not follow swipes and only title taps
        // move the pager.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            ViewPagerHelper.bindViewPager(magicIndicator, viewPager);
        }
    }

    /**
     * Forwards each ViewPager2 page event, with its arguments unchanged, to the MagicIndicator so
     * scroll offsets animate the navigator.
     */
    public static class ViewPagerHelper {

        @RequiresApi(api = Build.VERSION_CODES.M)
        private static void bindViewPager(final MagicIndicator magicIndicator, ViewPager2 viewPager2) {
            // The callback is registered and never removed here, so each showIndicator call on the
            // same pager adds another one.
            viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                    magicIndicator.onPageScrollStateChanged(state);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    magicIndicator.onPageScrolled(position, positionOffset,positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    magicIndicator.onPageSelected(position);
                }
            });
        }
    }

    /**
     * Title view whose text size is set from sp2px of 18 when its page is entered and of 14 when
     * it is left, overriding any size from setTextSize2 once paging starts.
     */
    public static class MyClipPagerTitleView extends ClipPagerTitleView {


        public MyClipPagerTitleView(Context context) {
            super(context);
        }

        @Override
        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            super.onEnter(index, totalCount, enterPercent, leftToRight);
            setTextSize(ScreenUtils.sp2px(getContext(), 18));
        }

        @Override
        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            super.onLeave(index, totalCount, leavePercent, leftToRight);
            setTextSize(ScreenUtils.sp2px(getContext(), 14));
        }
    }
}
