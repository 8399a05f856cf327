/*
 * Mutable pair of an int frequency and a string value, both set by the constructor and changeable
 * through setters.
 */
package com.zalsalix.cokelive.entity;

public class FrequencyEntity {
    private int frequency;
    private String value;

    public FrequencyEntity(int fre, String v) {
        frequency = fre;
        value = v;
    }

    public int getFrequency() {
        return frequency;
    }

    public String getValue() {
        return value;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
