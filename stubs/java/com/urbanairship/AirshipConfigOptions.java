// Stand-in for the Urban Airship SDK's config (not served by Maven Central): called members only.
package com.urbanairship;

public class AirshipConfigOptions {
    public final String gcmSender;
    public final String developmentAppKey;
    public final String developmentAppSecret;
    public final String productionAppKey;
    public final String productionAppSecret;
    public final boolean inProduction;
    public final boolean analyticsEnabled;
    public final boolean channelCreationDelayEnabled;
    public final int developmentLogLevel;

    private AirshipConfigOptions(Builder builder) {
        gcmSender = builder.gcmSender;
        developmentAppKey = builder.developmentAppKey;
        developmentAppSecret = builder.developmentAppSecret;
        productionAppKey = builder.productionAppKey;
        productionAppSecret = builder.productionAppSecret;
        inProduction = builder.inProduction;
        analyticsEnabled = builder.analyticsEnabled;
        channelCreationDelayEnabled = builder.channelCreationDelayEnabled;
        developmentLogLevel = builder.developmentLogLevel;
    }

    public String getAppKey() {
        return inProduction ? productionAppKey : developmentAppKey;
    }

    public static class Builder {
        private String gcmSender;
        private String developmentAppKey;
        private String developmentAppSecret;
        private String productionAppKey;
        private String productionAppSecret;
        private boolean inProduction;
        private boolean analyticsEnabled = true;
        private boolean channelCreationDelayEnabled;
        /**
         * Starts at 0 in this stub, while the SDK's builder starts the development log level at
         * Log.DEBUG.
         */
        private int developmentLogLevel;

        public Builder setGcmSender(String gcmSender) { this.gcmSender = gcmSender; return this; }
        public Builder setDevelopmentAppKey(String key) { this.developmentAppKey = key; return this; }
        public Builder setDevelopmentAppSecret(String secret) { this.developmentAppSecret = secret; return this; }
        public Builder setProductionAppKey(String key) { this.productionAppKey = key; return this; }
        public Builder setProductionAppSecret(String secret) { this.productionAppSecret = secret; return this; }
        public Builder setInProduction(boolean inProduction) { this.inProduction = inProduction; return this; }
        public Builder setAnalyticsEnabled(boolean enabled) { this.analyticsEnabled = enabled; return this; }
        public Builder setChannelCreationDelayEnabled(boolean enabled) { this.channelCreationDelayEnabled = enabled; return this; }
        public Builder setDevelopmentLogLevel(int level) { this.developmentLogLevel = level; return this; }

        public AirshipConfigOptions build() {
            return new AirshipConfigOptions(this);
        }
    }
}
