// Replacement for the game-centre SDK's bitmap helper: decodes a file with BitmapFactory.
package com.qtt.gcenter.sdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class GCBitmapUtils {
    public static Bitmap decodeFile(File file) {
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }
}
