// Stand-in for the game-centre SDK (not rebuilt): told when the splash ad shows and hides.
package com.qtt.gcenter.sdk.interfaces;

import android.view.View;

public interface IGCViewStateListener {
    void show(View view, String msg);

    void hide(View view, String msg);
}
