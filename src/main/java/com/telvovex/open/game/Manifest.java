/*
 * Holds two custom permission name strings as constants inside a nested permission class.
 */
package com.telvovex.open.game;

public final class Manifest {
  public static final class permission {
    public static final String KW_SDK_BROADCAST = "com.yx.fktjn.game.permission.KW_SDK_BROADCAST";
    public static final String TT_PANGOLIN = "com.yx.fktjn.game.openadsdk.permission.TT_PANGOLIN";
  }
}
