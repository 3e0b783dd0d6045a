/*
 * Base binding for the item_document layout. It holds final references to the card, the date and
 * title texts and the image view, plus the bindable Document in mItem. ItemDocumentBindingImpl
 * below implements setItem by storing the item, raising a dirty bit and scheduling a rebind;
 * getItem only returns what was last set. All static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_document, using DataBindingUtil's
 * default component when none is passed.
 */
package com.calsatro.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calsatro.purchase.R;
import com.calsatro.purchase.ui.documents.documentdata.Document;

/**
 * The abstract class ItemDocumentBinding.
 *
 * <p>This class mainly holds binding objects related to specific layouts and
 * do a fast access to the views without using findViewById(). It will be
 * auto-generated using dataBinding.
 */
public abstract class ItemDocumentBinding extends ViewDataBinding {
    /**
     * The view fields are assigned once in the constructor from the subclass's bindings array and
     * never change.
     */
    @NonNull
    public final CardView documentCard;
    @NonNull
    public final TextView documentDate;
    @NonNull
    public final ImageView documentImage;
    @NonNull
    public final TextView documentTitle;
    @Bindable
    protected Document mItem;

    protected ItemDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView documentCard
        , TextView documentDate
        , ImageView documentImage
        , TextView documentTitle
    ) {
        // The shown subclass passes 0 for _localFieldCount because no observable field is watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.documentCard = documentCard;
        this.documentDate = documentDate;
        this.documentImage = documentImage;
        this.documentTitle = documentTitle;
    }

    /**
     * Implementations decide how a new item reaches the views; the one below rewrites the date and
     * the title.
     */
    public abstract void setItem(@Nullable Document Item);

    @Nullable
    public Document getItem() {
        return mItem;
    }

    @NonNull
    public static ItemDocumentBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDocumentBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent,
        @Nullable final Object component) {
        // inflateInternal inflates R.layout.item_document and returns the binding tied to its
        // root, attaching the root to parent only when attachToParent is true.
        return ViewDataBinding.<ItemDocumentBinding>inflateInternal(inflater, R.layout.item_document,
            parent, attachToParent, component);
    }

    @NonNull
    public static ItemDocumentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDocumentBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final Object component) {
        // Detached form: null parent and no attach.
        return ViewDataBinding.<ItemDocumentBinding>inflateInternal(inflater, R.layout.item_document,
            null, false, component);
    }

    public static ItemDocumentBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDocumentBinding bind(@NonNull final View view,
        @Nullable final Object component) {
        // The cast holds only for views inflated from item_document, because bind finds the
        // binding by this layout id.
        return (ItemDocumentBinding) bind(component, view, R.layout.item_document);
    }
}
