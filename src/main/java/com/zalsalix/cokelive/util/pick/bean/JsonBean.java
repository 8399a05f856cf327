/*
 * Holds one province entry for a region picker: a name plus a list of cities, each city with its
 * own name and a list of area names, matching the JSON shape in the comment below; the picker
 * shows the province through getPickerViewText.
 */
package com.zalsalix.cokelive.util.pick.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class JsonBean implements IPickerViewData {

    /**
     * name : 省份
     * city : [{"name":"北京","area":["东城","西城","崇文","宣武","朝阳"]}]
     */

    private String name;
    /**
     * Null until set; getCityList returns this stored list itself, so changes made by a caller
     * show up here.
     */
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // 实现 IPickerViewData 接口，
    // 这个用来显示在PickerView上面的字符串，
    // PickerView会通过IPickerViewData获取getPickerViewText方法显示出来。
    @Override
    public String getPickerViewText() {
        return this.name;
    }

    /**
     * One city inside a province; it is a plain holder and is not a picker item, so it supplies no
     * picker text.
     */
    public static class CityBean{
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
