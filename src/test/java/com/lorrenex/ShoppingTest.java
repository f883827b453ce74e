package com.lorrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.fragments.home.ShoppingFragment;
import com.lorrenex.model.database.SQLManager;
import com.lorrenex.pojo.home.ShoppingListPojo;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.OrganisemeePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShoppingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void oneTabPerListProposalsLastEachInItsColour() throws Exception {
        App.signIn(context, "Sam", "tabs@shop.test");
        SQLManager manager = SQLManager.getInstance(context);
        // A second recommendation list (as a shared one may be) before an ordinary list.
        manager.insertShoppingList(Arrays.asList(
                new ShoppingListPojo("901", "Shared proposals", "#9C27B0", 1, "7", 2, "", 1, "0", "0", "1"),
                new ShoppingListPojo("902", "Party", "#4CAF50", 0, "7", 2, "", 1, "0", "1", "0")), manager.openDatabase());
        manager.closeDatabase();
        HomeActivity home = openShopping();
        TabLayout tabs = home.findViewById(R.id.tabsList);
        assertEquals(3, tabs.getTabCount());
        String[] names = {"Shopping", "Party", "Proposals"};
        String[] colours = {"#03A9F4", "#4CAF50", "#03A9F4"};
        for (int i = 0; i < 3; i++) {
            tabs.getTabAt(i).select();
            assertEquals(names[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.txt_tab_name)).getText().toString());
            assertEquals(Color.parseColor(colours[i]), indicatorColour(tabs));
            assertEquals(i == 2, home.isFavouriteList());
        }
    }

    private HomeActivity openShopping() {
        OrganisemeePreference.setUserDetails(context, "settingsAccessShopping", "1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavigationView nav = home.findViewById(R.id.nav_view);
        home.onNavigationItemSelected(nav.getMenu().findItem(Constants.NavigationItem.SHOPPING_LISTS.ordinal()));
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static int indicatorColour(TabLayout tabs) throws Exception {
        Object strip = ((ViewGroup) tabs).getChildAt(0);
        Field paint = strip.getClass().getDeclaredField("selectedIndicatorPaint");
        paint.setAccessible(true);
        return ((Paint) paint.get(strip)).getColor();
    }
}
