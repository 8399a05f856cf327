/*
 * Payload of LiveEvents.observeSendGift: giftId, count and type, fixed by the constructor. All
 * three are text, so observers parse count themselves and compare type as a string.
 */
package com.zalsalix.cokelive.model.event_bus.event;

public class SendGiftEntity {

    private String giftId;
    private String count;
    private String type;

    public SendGiftEntity(String giftId, String count, String type) {
        this.giftId = giftId;
        this.count = count;
        this.type = type;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getCount() {
        return count;
    }

    public String getType() {
        return type;
    }
}
