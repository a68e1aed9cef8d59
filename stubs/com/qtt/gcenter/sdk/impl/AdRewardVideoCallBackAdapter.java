// Stand-in for the game-centre SDK (not rebuilt): reward video events, each with an empty body to override.
package com.qtt.gcenter.sdk.impl;

public class AdRewardVideoCallBackAdapter {
    public void onAdLoadStart() {
    }

    public void onAdLoadSuccess() {
    }

    public void onAdLoadSuccess(double price) {
    }

    public void onAdLoadFailure(String msg) {
    }

    public void onAdComplete() {
    }

    public void onAdShow() {
    }

    public void onAdClose(boolean rewardVerify) {
    }

    public void onAdError(String error) {
    }

    public void onReward() {
    }
}
