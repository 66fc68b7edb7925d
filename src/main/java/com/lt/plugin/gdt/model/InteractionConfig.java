/*
 * Holds the ad position id read from an interaction call's JSON.
 */
package com.lt.plugin.gdt.model;

public class InteractionConfig {
    public String codeId;
}
