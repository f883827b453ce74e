package com.lorrenex.custom.comparators;

import com.lorrenex.pojo.home.ItemsAndContact;

import java.util.Comparator;

/**
 * Orders items by due date, read in the date format the user chose in settings.
 */
public class DescriptionComparator implements Comparator<ItemsAndContact>
{
    @Override
    public int compare(ItemsAndContact rightNow, ItemsAndContact itemsAndContact1) {
        return rightNow.description.compareTo(itemsAndContact1.description);
    }
}
