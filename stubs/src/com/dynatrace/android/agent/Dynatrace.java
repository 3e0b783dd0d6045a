// Stand-in for the Dynatrace OneAgent SDK (monitoring service, not served): the calls the app makes, recording nothing.
package com.dynatrace.android.agent;

import com.dynatrace.android.agent.conf.UserPrivacyOptions;

public final class Dynatrace {
    private Dynatrace() {
    }

    public static void applyUserPrivacyOptions(UserPrivacyOptions options) {
    }

    public static void identifyUser(String user) {
    }
}
