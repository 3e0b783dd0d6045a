/*
 * Declares the binding for item_ordersheader: a LinearLayout root and a title view, both fixed at
 * construction, plus the bound OrdersHeader. Static factories either inflate the layout or attach
 * to a view that is already inflated. The overloads without a component pass the library's default
 * component to the deprecated ones, which give the layout id to ViewDataBinding. The concrete
 * binding supplies setItem and the view lookup.
 */
package com.calsatro.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calsatro.purchase.R;
import com.calsatro.purchase.ui.orders.orderdata.OrdersHeader;

/**
 * The abstract class ItemOrdersheaderBinding.
 *
 * <p>This class mainly holds binding objects related to specific layouts and
 * do a fast access to the views without using findViewById(). It will be
 * auto-generated using dataBinding.
 */
public abstract class ItemOrdersheaderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout ordersHeaderRoot;
    @NonNull
    public final TextView ordersHeaderTitle;
    /**
     * Null until setItem is called.
     */
    @Bindable
    protected OrdersHeader mItem;

    /**
     * The concrete binding calls this with views it has already found. The fields are final, so
     * they point at the same views for the binding's whole life.
     */
    protected ItemOrdersheaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout ordersHeaderRoot
        , TextView ordersHeaderTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ordersHeaderRoot = ordersHeaderRoot;
        this.ordersHeaderTitle = ordersHeaderTitle;
    }

    public abstract void setItem(@Nullable OrdersHeader Item);

    @Nullable
    public OrdersHeader getItem() {
        // Returns whatever setItem last stored, or null before the first call.
        return mItem;
    }

    @NonNull
    public static ItemOrdersheaderBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOrdersheaderBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent,
        @Nullable final Object component) {
        // With attachToParent true, the inflated root is added to parent. When parent is null,
        // LayoutInflater ignores that flag and takes no layout params from a parent.
        return ViewDataBinding.<ItemOrdersheaderBinding>inflateInternal(inflater, R.layout.item_ordersheader,
            parent, attachToParent, component);
    }

    public static ItemOrdersheaderBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOrdersheaderBinding bind(@NonNull final View view,
        @Nullable final Object component) {
        // Attaches to a view that is already the root of item_ordersheader instead of inflating a
        // new one, and casts the result to this type.
        return (ItemOrdersheaderBinding) bind(component, view, R.layout.item_ordersheader);
    }
}
