/*
 * Declares the binding for item_update: a LinearLayout root, an image view and three text views
 * for the date, the instructions and the message, plus the bound Update. The factories without a
 * component pass the library's default component to the deprecated overloads, which give
 * R.layout.item_update to ViewDataBinding. ItemUpdateBindingImpl resolves the views and fills the
 * text views from the update.
 */
package com.calsatro.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calsatro.purchase.R;
import com.calsatro.purchase.ui.updates.updatedata.Update;

/**
 * The abstract class ItemUpdateBinding.
 *
 * <p>This class mainly holds binding objects related to specific layouts and
 * do a fast access to the views without using findViewById(). It will be
 * auto-generated using dataBinding.
 */
public abstract class ItemUpdateBinding extends ViewDataBinding {
    @NonNull
    public final TextView updateDate;
    @NonNull
    public final ImageView updateDrawable;
    @NonNull
    public final TextView updateInstructions;
    @NonNull
    public final TextView updateMessage;
    @NonNull
    public final LinearLayout updateRoot;
    /**
     * Null until setItem is called.
     */
    @Bindable
    protected Update mItem;

    /**
     * The concrete binding calls this with the views it found, in this parameter order. The final
     * fields then point at those views for the binding's whole life.
     */
    protected ItemUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView updateDate
        , ImageView updateDrawable
        , TextView updateInstructions
        , TextView updateMessage
        , LinearLayout updateRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.updateDate = updateDate;
        this.updateDrawable = updateDrawable;
        this.updateInstructions = updateInstructions;
        this.updateMessage = updateMessage;
        this.updateRoot = updateRoot;
    }

    public abstract void setItem(@Nullable Update Item);

    @Nullable
    public Update getItem() {
        // Returns the update that setItem last stored, or null if setItem has not yet been called
        // or was called with null.
        return mItem;
    }

    @NonNull
    public static ItemUpdateBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemUpdateBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent,
        @Nullable final Object component) {
        // inflateInternal inflates item_update and builds its binding. A true attachToParent adds
        // the root to parent, and a null parent means the flag is ignored and no parent layout
        // params are used.
        return ViewDataBinding.<ItemUpdateBinding>inflateInternal(inflater, R.layout.item_update,
            parent, attachToParent, component);
    }

    public static ItemUpdateBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUpdateBinding bind(@NonNull final View view,
        @Nullable final Object component) {
        // Builds the binding over a view that is already an item_update root instead of inflating
        // a new one.
        return (ItemUpdateBinding) bind(component, view, R.layout.item_update);
    }
}
