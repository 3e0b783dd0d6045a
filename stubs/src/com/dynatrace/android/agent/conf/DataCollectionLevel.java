// Stand-in for the Dynatrace OneAgent SDK (monitoring service, not served).
package com.dynatrace.android.agent.conf;

public enum DataCollectionLevel {
    OFF, PERFORMANCE, USER_BEHAVIOR
}
