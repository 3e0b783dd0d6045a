/*
 * Base binding for the item_documentheader layout. It holds the days card, the date, header and
 * related-task texts, and the bindable DocumentHeader in mItem. ItemDocumentheaderBindingImpl
 * below implements setItem and decides which of these views are written; getItem returns the last
 * item set. Every static inflate and bind overload resolves to ViewDataBinding.inflateInternal or
 * bind with R.layout.item_documentheader, using DataBindingUtil's default component when none is
 * passed.
 */
package com.calsatro.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calsatro.purchase.R;
import com.calsatro.purchase.ui.documents.documentdata.DocumentHeader;

/**
 * The abstract class ItemDocumentheaderBinding.
 *
 * <p>This class mainly holds binding objects related to specific layouts and
 * do a fast access to the views without using findViewById(). It will be
 * auto-generated using dataBinding.
 */
public abstract class ItemDocumentheaderBinding extends ViewDataBinding {
    /**
     * The view references are final and set once in the constructor, so they stay tied to the view
     * tree they were created with.
     */
    @NonNull
    public final CardView days;
    @NonNull
    public final TextView documentDate;
    @NonNull
    public final TextView documentHeader;
    @NonNull
    public final TextView relatedTask;
    /**
     * Null until setItem runs; changes are reported under BR.item.
     */
    @Bindable
    protected DocumentHeader mItem;

    protected ItemDocumentheaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView days
        , TextView documentDate
        , TextView documentHeader
        , TextView relatedTask
    ) {
        // _localFieldCount is the number of observed fields; the shown subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.days = days;
        this.documentDate = documentDate;
        this.documentHeader = documentHeader;
        this.relatedTask = relatedTask;
    }

    /**
     * The shown implementation stores the item, marks it dirty and schedules a rebind.
     */
    public abstract void setItem(@Nullable DocumentHeader Item);

    @Nullable
    public DocumentHeader getItem() {
        return mItem;
    }

    @NonNull
    public static ItemDocumentheaderBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDocumentheaderBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent,
        @Nullable final Object component) {
        // Inflates R.layout.item_documentheader, attaching the root to parent only when
        // attachToParent is true.
        return ViewDataBinding.<ItemDocumentheaderBinding>inflateInternal(inflater, R.layout.item_documentheader,
            parent, attachToParent, component);
    }

    @NonNull
    public static ItemDocumentheaderBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDocumentheaderBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final Object component) {
        // Detached form: null parent and no attach.
        return ViewDataBinding.<ItemDocumentheaderBinding>inflateInternal(inflater, R.layout.item_documentheader,
            null, false, component);
    }

    public static ItemDocumentheaderBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDocumentheaderBinding bind(@NonNull final View view,
        @Nullable final Object component) {
        // The cast holds only for a view inflated from item_documentheader, whose binding bind
        // locates by that layout id.
        return (ItemDocumentheaderBinding) bind(component, view, R.layout.item_documentheader);
    }
}
