/*
 * Declares the binding for item_task: a CardView root named days and three text views for the
 * date, the day and the title, plus the bound Task. The inflate and bind factories without a
 * component pass the library's default component to the deprecated overloads, which give
 * R.layout.item_task to ViewDataBinding. ItemTaskBindingImpl resolves the views and writes the
 * task's texts into them.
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
import com.calsatro.purchase.ui.tasks.data.Task;

/**
 * The abstract class ItemTaskBinding.
 *
 * <p>This class mainly holds binding objects related to specific layouts and
 * do a fast access to the views without using findViewById(). It will be
 * auto-generated using dataBinding.
 */
public abstract class ItemTaskBinding extends ViewDataBinding {
    @NonNull
    public final CardView days;
    @NonNull
    public final TextView taskDate;
    @NonNull
    public final TextView taskDay;
    @NonNull
    public final TextView taskTitle;
    /**
     * Null until setItem is called.
     */
    @Bindable
    protected Task mItem;

    /**
     * ItemTaskBindingImpl calls this with the views it has already resolved. Each final field then
     * keeps its view for as long as the binding exists.
     */
    protected ItemTaskBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView days
        , TextView taskDate
        , TextView taskDay
        , TextView taskTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.days = days;
        this.taskDate = taskDate;
        this.taskDay = taskDay;
        this.taskTitle = taskTitle;
    }

    public abstract void setItem(@Nullable Task Item);

    @Nullable
    public Task getItem() {
        // Null until setItem stores a task. Clearing it also goes through setItem with null.
        return mItem;
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTaskBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent,
        @Nullable final Object component) {
        // inflateInternal inflates item_task and returns its binding. When attachToParent is true
        // the new root is added to parent, and a null parent means no parent layout params are
        // used.
        return ViewDataBinding.<ItemTaskBinding>inflateInternal(inflater, R.layout.item_task,
            parent, attachToParent, component);
    }

    public static ItemTaskBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTaskBinding bind(@NonNull final View view,
        @Nullable final Object component) {
        // Wraps a view that is already an item_task root, for example a recycled one, instead of
        // inflating again.
        return (ItemTaskBinding) bind(component, view, R.layout.item_task);
    }
}
