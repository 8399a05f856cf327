/*
 * Province and city picker. initJsonData parses the asset with Gson into the province list on the
 * calling thread and sets isLoaded. showPickerView then builds two NumberPickers side by side in a
 * dialog. Changing the province reloads the city column from that province's list and resets it to
 * the first city. initJsonData must succeed before showPickerView does anything.
 */
package com.zalsalix.cokelive.util.pick;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalsalix.cokelive.util.pick.bean.JsonBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市选择器：省份与城市数据来自 assets/province.json，界面为两列系统 NumberPicker
 */
public class ProvinceUtil {

    private static final String ASSET_NAME = "province.json";

    private final Context context;
    /**
     * Stays as it was when the asset is missing or unreadable, or parses to nothing.
     */
    private List<JsonBean> provinces = new ArrayList<>();
    /** 数据已读取，可以显示选择器 */
    public boolean isLoaded;

    public interface OnCitySelectListener {
        void onCitySelect(String province, String city);
    }

    public ProvinceUtil(Context context) {
        this.context = context;
    }

    /**
     * 读取省市数据
     */
    public void initJsonData() {
        try (Reader reader = new InputStreamReader(context.getAssets().open(ASSET_NAME), StandardCharsets.UTF_8)) {
            List<JsonBean> list = new Gson().fromJson(reader, new TypeToken<List<JsonBean>>() {
            }.getType());
            // A null or empty result leaves isLoaded false.
            if (list != null && !list.isEmpty()) {
                provinces = list;
                isLoaded = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示选择器，点击确定后回调所选省份和城市
     */
    public void showPickerView(OnCitySelectListener listener) {
        // Returns with no dialog and no callback while the data is not loaded.
        if (!isLoaded) return;
        final NumberPicker provincePicker = new NumberPicker(context);
        final NumberPicker cityPicker = new NumberPicker(context);
        String[] provinceNames = new String[provinces.size()];
        for (int i = 0; i < provinceNames.length; i++) provinceNames[i] = provinces.get(i).getName();
        setValues(provincePicker, provinceNames);
        // Starts on province 0 to match the province column's initial value.
        setValues(cityPicker, cityNames(0));
        provincePicker.setOnValueChangedListener((picker, oldVal, newVal) -> setValues(cityPicker, cityNames(newVal)));

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        // A width of 0 with weight 1 gives each column half of the row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        layout.addView(provincePicker, params);
        // Each child gets its own params object, hence the copy.
        layout.addView(cityPicker, new LinearLayout.LayoutParams(params));

        new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String province = provinceNames[provincePicker.getValue()];
                    String[] cities = cityNames(provincePicker.getValue());
                    // The city list is rebuilt for the chosen province. A province without cities
                    // reports "" as the city.
                    String city = cities.length == 0 ? "" : cities[cityPicker.getValue()];
                    if (listener != null) listener.onCitySelect(province, city);
                })
                .show();
    }

    private String[] cityNames(int provinceIndex) {
        List<JsonBean.CityBean> cities = provinces.get(provinceIndex).getCityList();
        // A province whose JSON has no city list gets an empty column, not an error.
        if (cities == null) return new String[0];
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) names[i] = cities.get(i).getName();
        return names;
    }

    private static void setValues(NumberPicker picker, String[] values) {
        // The displayed values must be cleared before the range shrinks below their length.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // The range is 0..length-1, so 3 cities give 0..2. An empty list still gets 0..0, shown as
        // one blank entry below.
        picker.setMaxValue(Math.max(values.length - 1, 0));
        picker.setDisplayedValues(values.length == 0 ? new String[]{""} : values);
        picker.setValue(0);
        // No wrapping, so scrolling stops at the first and the last entry.
        picker.setWrapSelectorWheel(false);
    }
}
