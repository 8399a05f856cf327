/*
 * Carries the eight values of a post being published, all set at once through the constructor and
 * each replaceable through a setter. It holds no logic and no serialized-name annotations, so any
 * mapper matching by field name uses these names, show_area included, as keys.
 */
package com.zalsalix.cokelive.entity.square;

public class PublishRequestBean {

    private String type;
    private String link;
    private String describe;
    private String area;
    /**
     * lat and lon are doubles here, while SquareListEntity keeps them as Strings.
     */
    private double lat;
    private double lon;
    private String show_area;
    private String img;

    /**
     * Arguments are positional and six of them are Strings, so swapping, say, link and describe
     * compiles but stores each in the other field.
     */
    public PublishRequestBean(String type, String link, String describe,
                                String area, double lat, double lon,String show_area, String img) {
        this.type = type;
        this.link = link;
        this.describe = describe;
        this.area = area;
        this.lat = lat;
        this.lon = lon;
        this.show_area = show_area;
        this.img = img;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getShow_area() {
        return show_area;
    }

    public void setShow_area(String show_area) {
        this.show_area = show_area;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
