// Stand-in for com.tencent.cos.xml.CosXmlServiceConfig (Tencent COS Android SDK 5.x): region and
// protocol of the object store.
package com.tencent.cos.xml;

public class CosXmlServiceConfig {

    private final String region;
    private final boolean https;

    private CosXmlServiceConfig(Builder builder) {
        region = builder.region;
        https = builder.https;
    }

    public String getRegion() {
        return region;
    }

    public boolean isHttps() {
        return https;
    }

    public static class Builder {
        private String region;
        private boolean https = true;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
