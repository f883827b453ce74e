/*
 * Orders items by due date, earliest first. Each dueDate string is split into parts according to
 * the user's date format setting, rebuilt through Calendar into a Date, and the two Dates are
 * compared. Any failure ends in 0.
 */
package com.lorrenex.custom.comparators;

import android.content.Context;

import com.lorrenex.pojo.home.ItemsAndContact;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.utility.OrganisemeeUtils;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;

public class DueDateComparator implements Comparator<ItemsAndContact>
{
    /**
     * Needed both to split the dates and to read the date format setting.
     */
    private Context context;

    public DueDateComparator(Context context)
    {
        this.context = context;
    }

    @Override
    public int compare(ItemsAndContact first, ItemsAndContact second) {

        try
        {
            String date1 = first.dueDate;
            String date2 = second.dueDate;

            // Each result is read at indexes 0 to 2, so a date with fewer parts throws and lands
            // in the catch.
            String[] splitDate1 = OrganisemeeUtils.splitDateBasedOnFormat(context, date1);
            String[] splitDate2 = OrganisemeeUtils.splitDateBasedOnFormat(context, date2);

            Date d1 = null;
            Date d2 = null;


            String dateFormat = OrganisemeePreference.getUserDetails(context, "settingsDateFormat");

            // "1": month first, "0": day first; the year is always the third part
            if (dateFormat.equals(Constants.DATE_DOT_FORMAT))
            {
                Calendar cal1 = Calendar.getInstance();
                // clear() zeroes the time fields so only the calendar day is compared, and two
                // items due on the same day return 0.
                cal1.clear();
                // Calendar.set takes year, 0-based month, day, so the parts are reordered here for
                // month-first input.
                cal1.set(Integer.parseInt(splitDate1[2]), Integer.parseInt(splitDate1[0]) - 1, Integer.parseInt(splitDate1[1]));
                d1 = cal1.getTime();

                Calendar cal2 = Calendar.getInstance();
                cal2.clear();
                cal2.set(Integer.parseInt(splitDate2[2]), Integer.parseInt(splitDate2[0]) - 1, Integer.parseInt(splitDate2[1]));
                d2 = cal2.getTime();
            }
            else if (dateFormat.equals(Constants.DATE_SLASH_FORMAT))
            {
                Calendar cal1 = Calendar.getInstance();
                cal1.clear();
                // Day-first input, for example: parts {"25", "12", "2020"} become set(2020, 11,
                // 25).
                cal1.set(Integer.parseInt(splitDate1[2]), Integer.parseInt(splitDate1[1]) - 1, Integer.parseInt(splitDate1[0]));
                d1 = cal1.getTime();

                Calendar cal2 = Calendar.getInstance();
                cal2.clear();
                cal2.set(Integer.parseInt(splitDate2[2]), Integer.parseInt(splitDate2[1]) - 1, Integer.parseInt(splitDate2[0]));
                d2 = cal2.getTime();
            }

            // If the setting matches neither format, both Dates stay null and the items compare
            // equal.
            if (d1 != null && d2 != null)
                return d1.compareTo(d2);
        }
        catch (Exception e)
        {
            // A parse error is only logged, and the method then returns 0.
            e.printStackTrace();
        }

        return 0;
    }
}
