/*
 * Binds the contact-us screen layout to typed view references. Either inflate variant inflates
 * R.layout.activity_contact_us and hands the root to bind. bind looks up each required child by id
 * in a fixed order and calls the private constructor only when all twelve are found. The first
 * lookup that returns null ends the search and becomes a NullPointerException naming that
 * resource, so a partly filled binding is never returned. The root must be a ConstraintLayout,
 * because bind casts it.
 */
package com.calsatro.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calsatro.purchase.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * All references are final and set at construction, and the private constructor means instances
 * come only from bind.
 */
public final class ActivityContactUsBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Button backButton;
    /**
     * Both divider references are typed as plain View, so widget-specific calls on them need a
     * cast.
     */
    @NonNull
    public final View contactUsDiv2;
    @NonNull
    public final View contactUsDiv3;
    @NonNull
    public final FrameLayout frameLayoutMobileSupport;
    @NonNull
    public final RelativeLayout relativeLayoutMobileCall;
    @NonNull
    public final RelativeLayout relativeLayoutMobileEmail;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView txtMobileCall;
    @NonNull
    public final TextView txtMobileCallNumber;
    @NonNull
    public final TextView txtMobileEmail;
    @NonNull
    public final TextView txtMobileEmailAddr;
    /**
     * Kept private and reached through getRoot, which returns it as a ConstraintLayout, a narrower
     * type than the ViewBinding interface asks for.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Stores the arguments unchanged; bind has already checked each lookup against null before
     * calling this.
     */
    private ActivityContactUsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
                                     @NonNull Button backButton, @NonNull View contactUsDiv2, @NonNull View contactUsDiv3,
                                     @NonNull FrameLayout frameLayoutMobileSupport, @NonNull RelativeLayout relativeLayoutMobileCall,
                                     @NonNull RelativeLayout relativeLayoutMobileEmail, @NonNull Toolbar toolbar,
                                     @NonNull TextView txtMobileCall, @NonNull TextView txtMobileCallNumber,
                                     @NonNull TextView txtMobileEmail, @NonNull TextView txtMobileEmailAddr) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.backButton = backButton;
        this.contactUsDiv2 = contactUsDiv2;
        this.contactUsDiv3 = contactUsDiv3;
        this.frameLayoutMobileSupport = frameLayoutMobileSupport;
        this.relativeLayoutMobileCall = relativeLayoutMobileCall;
        this.relativeLayoutMobileEmail = relativeLayoutMobileEmail;
        this.toolbar = toolbar;
        this.txtMobileCall = txtMobileCall;
        this.txtMobileCallNumber = txtMobileCallNumber;
        this.txtMobileEmail = txtMobileEmail;
        this.txtMobileEmailAddr = txtMobileEmailAddr;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout_ attributes are not turned
     * into LayoutParams and the caller must add the view itself.
     */
    @NonNull
    public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent is passed while attach stays false, so the parent can build LayoutParams from
        // the root's layout_ attributes and the add is done separately below.
        View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
        // Passing attachToParent as true with a null parent makes addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContactUsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break leaves this block past the return, and id still holds the resource that was last
        // looked up, which is the one that came back null.
        missingId:
        {
            id = R.id.app_bar;
            AppBarLayout appBar = rootView.findViewById(R.id.app_bar);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.backButton;
            Button backButton = rootView.findViewById(R.id.backButton);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.contactUsDiv2;
            View contactUsDiv2 = rootView.findViewById(R.id.contactUsDiv2);
            if (contactUsDiv2 == null) {
                break missingId;
            }

            id = R.id.contactUsDiv3;
            View contactUsDiv3 = rootView.findViewById(R.id.contactUsDiv3);
            if (contactUsDiv3 == null) {
                break missingId;
            }

            id = R.id.frameLayoutMobileSupport;
            FrameLayout frameLayoutMobileSupport = rootView.findViewById(R.id.frameLayoutMobileSupport);
            if (frameLayoutMobileSupport == null) {
                break missingId;
            }

            id = R.id.relativeLayoutMobileCall;
            RelativeLayout relativeLayoutMobileCall = rootView.findViewById(R.id.relativeLayoutMobileCall);
            if (relativeLayoutMobileCall == null) {
                break missingId;
            }

            id = R.id.relativeLayoutMobileEmail;
            RelativeLayout relativeLayoutMobileEmail = rootView.findViewById(R.id.relativeLayoutMobileEmail);
            if (relativeLayoutMobileEmail == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txtMobileCall;
            TextView txtMobileCall = rootView.findViewById(R.id.txtMobileCall);
            if (txtMobileCall == null) {
                break missingId;
            }

            id = R.id.txtMobileCallNumber;
            TextView txtMobileCallNumber = rootView.findViewById(R.id.txtMobileCallNumber);
            if (txtMobileCallNumber == null) {
                break missingId;
            }

            id = R.id.txtMobileEmail;
            TextView txtMobileEmail = rootView.findViewById(R.id.txtMobileEmail);
            if (txtMobileEmail == null) {
                break missingId;
            }

            id = R.id.txtMobileEmailAddr;
            TextView txtMobileEmailAddr = rootView.findViewById(R.id.txtMobileEmailAddr);
            if (txtMobileEmailAddr == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a ConstraintLayout;
            // it is reached only after all twelve lookups succeed.
            return new ActivityContactUsBinding((ConstraintLayout) rootView, appBar, backButton, contactUsDiv2,
                    contactUsDiv3, frameLayoutMobileSupport, relativeLayoutMobileCall, relativeLayoutMobileEmail,
                    toolbar, txtMobileCall, txtMobileCallNumber, txtMobileEmail, txtMobileEmailAddr);
        }
        // getResourceName gives a full name of the form package:id/backButton, so a missing
        // backButton is reported as the prefix below followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
