// Stand-in for AHBottomNavigation (com.aurelhubert:ahbottomnavigation, not served for AndroidX): a row of
// tabs; tapping one selects it and tells the listener, which moves the pager.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigation extends LinearLayout {
    public enum TitleState { SHOW_WHEN_ACTIVE, ALWAYS_SHOW, ALWAYS_HIDE }

    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final List<TextView> tabs = new ArrayList<>();
    private final List<String> notifications = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int currentItem = 0;
    private int accentColor = Color.BLUE;
    private int inactiveColor = Color.GRAY;
    private TitleState titleState = TitleState.SHOW_WHEN_ACTIVE;

    public AHBottomNavigation(Context context) {
        this(context, null);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addItem(AHBottomNavigationItem item) {
        final int position = items.size();
        items.add(item);
        notifications.add("");
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setCompoundDrawablesWithIntrinsicBounds(0, item.drawableRes, 0, 0);
        tab.setOnClickListener(v -> selectTab(position));
        tabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        refresh();
    }

    private void selectTab(int position) {
        boolean wasSelected = position == currentItem;
        currentItem = position;
        refresh();
        if (listener != null) {
            // The listener's return value is ignored and the tab is already selected before the
            // call, unlike the library, where a false return keeps the old tab.
            listener.onTabSelected(position, wasSelected);
        }
    }

    private void refresh() {
        for (int i = 0; i < tabs.size(); i++) {
            boolean selected = i == currentItem;
            boolean showTitle = titleState == TitleState.ALWAYS_SHOW || (selected && titleState == TitleState.SHOW_WHEN_ACTIVE);
            String notification = notifications.get(i);
            tabs.get(i).setText((showTitle ? items.get(i).title : "") + (notification.isEmpty() ? "" : " (" + notification + ")"));
            tabs.get(i).setTextColor(selected ? accentColor : inactiveColor);
        }
    }

    public void setDefaultBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public int getAccentColor() {
        return accentColor;
    }

    public void setAccentColor(int color) {
        accentColor = color;
        refresh();
    }

    public TitleState getTitleState() {
        return titleState;
    }

    public void setTitleState(TitleState state) {
        titleState = state;
        refresh();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /** Shows the title next to the tab at itemPosition; an empty title clears it. */
    public void setNotification(String title, int itemPosition) {
        // Here the notification is text in brackets after the title, unlike the library, which
        // draws it as a badge on the tab.
        notifications.set(itemPosition, title == null ? "" : title);
        refresh();
    }
}
