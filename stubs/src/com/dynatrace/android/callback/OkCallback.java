// Stand-in for the Dynatrace OneAgent's OkHttp hook (monitoring service, not served): runs the call it is given.
package com.dynatrace.android.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class OkCallback {
    private OkCallback() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
