/*
 * Orders items by numeric priority, lowest first.
 */
package com.lorrenex.custom.comparators;

import com.lorrenex.pojo.home.ItemsAndContact;

import java.util.Comparator;

public class PriorityComparator implements Comparator<ItemsAndContact>
{
    @Override
    public int compare(ItemsAndContact first, ItemsAndContact second) {
        // Priorities are parsed as numbers, so "2" comes before "10"; a non-numeric value throws
        // NumberFormatException out to the sorter.
        int priorityOne = Integer.parseInt(first.priority);
        int priorityTwo = Integer.parseInt(second.priority);

        if (priorityOne == priorityTwo)
            return 0;

        return priorityOne > priorityTwo ? 1 : -1;
    }
}
