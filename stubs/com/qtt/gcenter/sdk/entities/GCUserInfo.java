// Stand-in for the game-centre SDK (not rebuilt): the signed-in user.
package com.qtt.gcenter.sdk.entities;

public class GCUserInfo {
    public String platform;
    public String ticket;
    public String appId;
    public boolean isGuest;
}
