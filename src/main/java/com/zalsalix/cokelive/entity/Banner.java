package com.zalsalix.cokelive.entity;

public class Banner {

    private String pic;
    private String url;

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }
}
