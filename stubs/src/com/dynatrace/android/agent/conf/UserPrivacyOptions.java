// Stand-in for the Dynatrace OneAgent SDK (monitoring service, not served): the privacy options the splash screen builds.
package com.dynatrace.android.agent.conf;

public final class UserPrivacyOptions {
    /**
     * The stub has no getters for these fields, while the SDK's class exposes them.
     */
    private final DataCollectionLevel dataCollectionLevel;
    private final boolean crashReportingOptedIn;

    private UserPrivacyOptions(DataCollectionLevel dataCollectionLevel, boolean crashReportingOptedIn) {
        this.dataCollectionLevel = dataCollectionLevel;
        this.crashReportingOptedIn = crashReportingOptedIn;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private DataCollectionLevel dataCollectionLevel = DataCollectionLevel.OFF;
        private boolean crashReportingOptedIn;

        public Builder withDataCollectionLevel(DataCollectionLevel level) {
            dataCollectionLevel = level;
            return this;
        }

        public Builder withCrashReportingOptedIn(boolean optedIn) {
            crashReportingOptedIn = optedIn;
            return this;
        }

        public UserPrivacyOptions build() {
            return new UserPrivacyOptions(dataCollectionLevel, crashReportingOptedIn);
        }
    }
}
