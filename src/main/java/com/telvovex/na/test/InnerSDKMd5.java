/*
 * Holds one fixed hex string as a public constant.
 */
package com.telvovex.na.test;

public class InnerSDKMd5 {
    public final static String md5 = "e623fe69206e801fc32bc3189897bac7";
}
