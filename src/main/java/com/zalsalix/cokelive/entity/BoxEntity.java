/*
 * Holds a button type and two strings, all set only by the constructor. With no setters, an
 * instance cannot change after it is built.
 */
package com.zalsalix.cokelive.entity;

public class BoxEntity {

    private int buttonType;
    private String swf;
    private String swfTime;

    public BoxEntity(int buttonType, String swf, String swfTime) {
        this.buttonType = buttonType;
        this.swf = swf;
        this.swfTime = swfTime;
    }

    public int getButtonType() {
        return buttonType;
    }

    public String getSwf() {
        return swf;
    }

    public String getSwfTime() {
        return swfTime;
    }
}
