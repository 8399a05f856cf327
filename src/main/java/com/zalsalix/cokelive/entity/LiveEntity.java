/*
 * Row model for a multi-type list built on BaseRecyclerViewAdapterHelper's MultiItemEntity. Each
 * instance carries an item type, a span size and one payload: banners plus headlines, a category,
 * or a live room. The adapter reads getItemType to pick the layout and getSpanSize for the row
 * width, and the payload fields that the chosen constructor does not set stay null.
 */
package com.zalsalix.cokelive.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalsalix.cokelive.db.entity.LiveClazzEntity;

import java.util.List;

public class LiveEntity implements MultiItemEntity {
    private List<Banner> banners;
    private List<HeadlineBean> headerLine;
    private LiveClazzEntity liveClazz;
    private LiveRoomBean liveRoom;
    private int itemType;
    private int spanSize;

    /**
     * Item type codes returned by getItemType. The constructors do not check that a type matches
     * its payload.
     */
    public static final int BANNER = 1;
    public static final int HEADER_LINES = 2;
    public static final int TAB = 3;
    public static final int LIVE = 4;
    /**
     * Span widths: BANNER and HEADER_LINES take 6 spans, twice a LIVE item's 3. In a 6-span grid,
     * two live rooms therefore share a row and a tab takes one span.
     */
    public static final int TAB_SPAN_SIZE = 1;
    public static final int BANNER_SPAN_SIZE = 6;
    public static final int HEADER_LINES_SPAN_SIZE = 6;
    public static final int LIVE_SPAN_SIZE = 3;

    /**
     * Used for the banner and headline rows; liveClazz and liveRoom stay null.
     */
    public LiveEntity(int itemType, int spanSize, List<Banner> banners, List<HeadlineBean> headerLine) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.headerLine = headerLine;
        this.banners = banners;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public List<HeadlineBean> getHeaderLine() {
        return headerLine;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public void setHeaderLine(List<HeadlineBean> headerLine) {
        this.headerLine = headerLine;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    public LiveEntity(int itemType, int spanSize, LiveClazzEntity liveClazz) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.liveClazz = liveClazz;
    }

    public LiveEntity(int itemType, int spanSize, LiveRoomBean liveRoom) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.liveRoom = liveRoom;
    }

    public LiveClazzEntity getLiveClazz() {
        return liveClazz;
    }

    public LiveRoomBean getLiveRoom() {
        return liveRoom;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setLiveClazz(LiveClazzEntity liveClazz) {
        this.liveClazz = liveClazz;
    }

    public void setLiveRoom(LiveRoomBean liveRoom) {
        this.liveRoom = liveRoom;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }
}
