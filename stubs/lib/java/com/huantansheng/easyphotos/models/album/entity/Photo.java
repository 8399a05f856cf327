// Stand-in for EasyPhotos' Photo: one picked or captured item.
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {
    /** A content:// URI string for media-store items, or a file path. */
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
