/*
 * Base binding for the item_order layout. It holds the order card, the order id, closing date and
 * property address texts with their header texts, and the bindable Order in mItem. It declares
 * setItem for subclasses to implement, and getItem returns the stored item. The static inflate and
 * bind overloads all end in ViewDataBinding.inflateInternal or bind with R.layout.item_order,
 * supplying DataBindingUtil's default component when none is passed.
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
import com.calsatro.purchase.ui.orders.orderdata.Order;

/**
 * The abstract class ItemOrderBinding.
 *
 * <p>This class mainly holds binding objects related to specific layouts and
 * do a fast access to the views without using findViewById(). It will be
 * auto-generated using dataBinding.
 */
public abstract class ItemOrderBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor, so it stays bound to the view
     * tree this binding was created for.
     */
    @NonNull
    public final TextView closingDate;
    @NonNull
    public final TextView closingDateHeader;
    @NonNull
    public final CardView order;
    @NonNull
    public final TextView orderId;
    @NonNull
    public final TextView orderIdHeader;
    @NonNull
    public final TextView propertyAddress;
    @NonNull
    public final TextView properyHeader;
    /**
     * Null until setItem runs; changes are reported under BR.item.
     */
    @Bindable
    protected Order mItem;

    protected ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView closingDate
        , TextView closingDateHeader
        , CardView order
        , TextView orderId
        , TextView orderIdHeader
        , TextView propertyAddress
        , TextView properyHeader
    ) {
        // _localFieldCount is the number of observable fields the subclass watches. The seven
        // views arrive in the order the fields are declared and are each stored as passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.closingDate = closingDate;
        this.closingDateHeader = closingDateHeader;
        this.order = order;
        this.orderId = orderId;
        this.orderIdHeader = orderIdHeader;
        this.propertyAddress = propertyAddress;
        this.properyHeader = properyHeader;
    }

    /**
     * Subclasses decide how a new Order reaches the views.
     */
    public abstract void setItem(@Nullable Order Item);

    @Nullable
    public Order getItem() {
        return mItem;
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOrderBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent,
        @Nullable final Object component) {
        // Inflates R.layout.item_order, adding the root to parent only when attachToParent is
        // true.
        return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order,
            parent, attachToParent, component);
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOrderBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final Object component) {
        // Detached form: null parent and no attach.
        return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order,
            null, false, component);
    }

    public static ItemOrderBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOrderBinding bind(@NonNull final View view,
        @Nullable final Object component) {
        // The cast holds only for a view inflated from item_order, because bind finds its binding
        // by that layout id.
        return (ItemOrderBinding) bind(component, view, R.layout.item_order);
    }
}
