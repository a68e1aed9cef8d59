// Stand-in for the game-centre SDK (not rebuilt): the product's ids, as the application builds them.
package com.qtt.gcenter.sdk;

public class GCParams {
    public String appId;
    public String accountId;
    public String clientId;
    public String nativeId;
    public String versionId;
    public String appNameEn;
    public String umAppKey;
    public String buglyAppId;
    public boolean debug;

    public static class Builder {
        private final GCParams params = new GCParams();

        public Builder setAppId(String appId) {
            params.appId = appId;
            return this;
        }

        public Builder setAccountId(String accountId) {
            params.accountId = accountId;
            return this;
        }

        public Builder setClientId(String clientId) {
            params.clientId = clientId;
            return this;
        }

        public Builder setNativeId(String nativeId) {
            params.nativeId = nativeId;
            return this;
        }

        public Builder setVersionId(String versionId) {
            params.versionId = versionId;
            return this;
        }

        public Builder setAppNameEn(String appNameEn) {
            params.appNameEn = appNameEn;
            return this;
        }

        public Builder setUMAppKey(String umAppKey) {
            params.umAppKey = umAppKey;
            return this;
        }

        public Builder setBugLyAppId(String buglyAppId) {
            params.buglyAppId = buglyAppId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            params.debug = debug;
            return this;
        }

        public GCParams build() {
            return params;
        }
    }
}
