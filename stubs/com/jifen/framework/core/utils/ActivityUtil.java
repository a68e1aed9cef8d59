// Replacement for the framework's ActivityUtil: only the check that ShareActivity calls.
package com.jifen.framework.core.utils;

import android.app.Activity;

public class ActivityUtil {
    public static boolean checkActivityExist(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
