// Stand-in for the Agora RTM SDK's io.agora.rtm.RtmMessage: a text message.
package io.agora.rtm;

public class RtmMessage {
    private final String text;

    /**
     * The text is fixed at creation here; the SDK's RtmMessage also has setText.
     */
    RtmMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
