/*
 * Holds the ad position id read from a full-screen interaction call.
 */
package com.lt.plugin.gdt.model;

public class InteractionFullScreenConfig {
    public String codeId;
}
