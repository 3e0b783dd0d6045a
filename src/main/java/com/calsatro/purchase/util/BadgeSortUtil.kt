/*
 * Orders badges so completed ones come first, newest completion date first, followed by
 * uncompleted ones in their original order.
 */
package com.calsatro.purchase.util

import io.swagger.client.models.TaskInfo

fun sortBadges(badges: Array<TaskInfo>): ArrayList<TaskInfo> {
    val completedBadges = arrayListOf<TaskInfo>()
    val uncompletedBadges = arrayListOf<TaskInfo>()
    badges.forEach { badge ->
        if (badge.completedDate != null) {
            completedBadges.add(badge)
        } else {
            uncompletedBadges.add(badge)
        }
    }
    if (completedBadges.size > 1) {
        // Nulls were already split off. Swapping t2 and t1 makes the order descending, and this
        // stable sort keeps equal dates in input order.
        completedBadges.sortWith(Comparator { t1, t2 -> compareValues(t2.completedDate, t1.completedDate) })
    }
    completedBadges.addAll(uncompletedBadges)
    return completedBadges
}
