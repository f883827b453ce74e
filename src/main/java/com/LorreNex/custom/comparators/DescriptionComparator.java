/*
 * Sorts items alphabetically by their description text, ascending.
 */
package com.lorrenex.custom.comparators;

import com.lorrenex.pojo.home.ItemsAndContact;

import java.util.Comparator;

/**
 * Orders items by description.
 */
public class DescriptionComparator implements Comparator<ItemsAndContact>
{
    @Override
    public int compare(ItemsAndContact first, ItemsAndContact second) {
        // String.compareTo compares by character code, so it is case-sensitive and "Zebra" sorts
        // before "apple"; a null description throws.
        return first.description.compareTo(second.description);
    }
}
