// Stand-in for com.tencent.cos.xml.transfer.TransferConfig (Tencent COS Android SDK 5.x). The
// stand-in sends every file in one PUT, so the multipart threshold is kept but not used.
package com.tencent.cos.xml.transfer;

public class TransferConfig {

    private final long divisionForUpload;

    private TransferConfig(Builder builder) {
        divisionForUpload = builder.divisionForUpload;
    }

    public long getDivisionForUpload() {
        return divisionForUpload;
    }

    public static class Builder {
        private long divisionForUpload = 2 * 1024 * 1024;

        /** Size above which the real SDK switches to multipart upload. */
        public Builder setDivisionForUpload(long size) {
            divisionForUpload = size;
            return this;
        }

        public TransferConfig build() {
            return new TransferConfig(this);
        }
    }
}
