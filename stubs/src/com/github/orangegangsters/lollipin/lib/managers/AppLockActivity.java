// Stand-in for LolliPin's AppLockActivity (com.github.orangegangsters:lollipin, not served): the pin
// views the app hides, the callbacks it overrides, and fingerprint listening through
// FingerprintManagerCompat, which calls onAuthenticated when a fingerprint is accepted.
package com.github.orangegangsters.lollipin.lib.managers;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

public abstract class AppLockActivity extends Activity {
    protected TextView mStepTextView;
    protected View mPinCodeRoundView;
    protected TextView mForgotTextView;
    protected View mKeyboardView;
    private CancellationSignal mCancellationSignal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These views are never added to a layout, so no pin screen shows in this stub, unlike
        // LolliPin, which sets its pin layout as content here.
        mStepTextView = new TextView(this);
        mPinCodeRoundView = new View(this);
        mForgotTextView = new TextView(this);
        mKeyboardView = new View(this);
    }

    public void setFingerPrintListening(boolean listen) {
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
        if (!listen) {
            return;
        }
        mCancellationSignal = new CancellationSignal();
        FingerprintManagerCompat.from(this).authenticate(null, 0, mCancellationSignal,
                new FingerprintManagerCompat.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                        mCancellationSignal = null;
                        onAuthenticated();
                    }
                }, null);
    }

    @Override
    protected void onPause() {
        setFingerPrintListening(false);
        super.onPause();
    }

    public abstract void showForgotDialog();

    public abstract void onPinFailure(int attempts, int maxAttempts);

    public abstract void onPinSuccess(int attempts);

    public abstract void onAuthenticated();
}
