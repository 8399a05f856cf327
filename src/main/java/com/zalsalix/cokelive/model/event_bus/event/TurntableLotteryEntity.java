/*
 * Payload of LiveEvents.observeLotteryResult; since it has no fields, a post conveys only that the
 * event happened.
 */
package com.zalsalix.cokelive.model.event_bus.event;

public class TurntableLotteryEntity {
}
