// Stand-in for the Cocos2d-x JS bridge: there is no JS engine here, so a script is only logged.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        // In Cocos2d-x, evalString is a native method that runs the script in the JS engine.
        Log.i("evalString", script);
    }
}
