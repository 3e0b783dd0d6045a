package com.calsatro.purchase.ui.orderdetails

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.calsatro.purchase.ui.contacts.ContactsFragment
import com.calsatro.purchase.ui.documents.DocumentsFragment
import com.calsatro.purchase.ui.orders.orderdata.Order
import com.calsatro.purchase.ui.tasks.TasksFragment
import com.calsatro.purchase.ui.updates.UpdatesFragment

/**
 * This adapter has the lists of the fragments which are shown in OrderDetailsFragment.
 * The [FragmentStatePagerAdapter] recycles the fragment's instances. Any state required for these
 * fragments need to be saved outside them.
 */
class OrderDetailsViewPagerAdaptor(
    fm: FragmentManager,
    order: Order
) : FragmentStatePagerAdapter(fm) {

    /**
     * There are four fixed pages, built once per adapter. Their order must match the tab positions
     * in OrderDetailsFragment.
     */
    private val fragments = ArrayList<Fragment>()

    /**
     * This holds the page most recently made primary by the pager. It is null until the first
     * setPrimaryItem call.
     */
    var currentFragment: Fragment? = null

    init {
        fragments.clear()
        fragments.add(
            TasksFragment.newInstance(
                order
            )
        )
        fragments.add(
            DocumentsFragment.newInstance(
                order
            )
        )
        fragments.add(
            ContactsFragment.newInstance(
                order
            )
        )
        fragments.add(
            UpdatesFragment.newInstance(
                order
            )
        )
    }

    /**
     * Return the Fragment associated with a specified position.
     *
     * @param position represent the position which has to pick up from the fragmentList.
     * @return the Fragment associated with a specified position.
     */
    override fun getItem(position: Int): Fragment {
        // This returns the prebuilt instance instead of creating a new one. Positions outside 0 to
        // 3 throw.
        return fragments[position]
    }

    /**
     * Return the number of views available.
     */
    override fun getCount(): Int {
        return fragments.size
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        // The current page is tracked so OrderDetailsFragment can read which fragment is visible.
        if (currentFragment != item) {
            currentFragment = item as Fragment
        }
        super.setPrimaryItem(container, position, item)
    }

}
