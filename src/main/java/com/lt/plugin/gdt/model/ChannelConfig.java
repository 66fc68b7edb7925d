/*
 * Holds the channel number read from a setChannel call's JSON argument.
 */
package com.lt.plugin.gdt.model;

public class ChannelConfig {
    public int channel;
}
