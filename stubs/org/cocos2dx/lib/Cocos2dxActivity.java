// Stand-in for the Cocos2d-x engine's activity, not the engine: it keeps the context and runs GL work at once.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    private static Context sContext = null;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
    }

    // There is no GL thread here, so the task runs on the calling thread.
    public void runOnGLThread(Runnable runnable) {
        // Cocos2d-x instead queues it to run later on its GL surface view's thread.
        runnable.run();
    }
}
