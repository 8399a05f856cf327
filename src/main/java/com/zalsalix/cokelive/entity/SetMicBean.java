/*
 * Holds a mic switch result parsed by Gson: the seat from "site_id" and the close flag as a
 * string.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

/**
 * <p>描述：麦克风开关实体<p>
 */
public class SetMicBean {
    // 是否关闭麦克风（1：关闭）
    @SerializedName("is_close_mic")
    private String isCloseMic;
    @SerializedName("site_id")
    private String seatId;

    public String getIsCloseMic() {
        return isCloseMic;
    }

    public String getSeatId() {
        return seatId;
    }

    /**
     * Returns true only for the exact string "1". A null or missing flag gives false, so the mic
     * does not count as off.
     */
    public boolean isOffMic() {
        return "1".equals(isCloseMic);
    }

    public void setIsCloseMic(String isCloseMic) {
        this.isCloseMic = isCloseMic;
    }

    public void setSeatId(String seatId) {
        this.seatId = seatId;
    }
}
