/*
 * Holds a reward video call's position id, sound, user id and extra info.
 */
package com.lt.plugin.gdt.model;

public class RewardVideoConfig {
    public String codeId;
    public boolean volumeOn;
    public String userId;
    public String extraInfo;
}
