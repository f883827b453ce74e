package com.lorrenex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.model.database.SQLManager;
import com.lorrenex.pojo.home.Items;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.utility.OrganisemeeUtils;
import com.lorrenex.utility.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void smoke() throws Exception {
        App.signIn(context, "Vera", "vera1@views.test");
        String list = lists().get(0);
        String today = Utils.getTodaysDate(OrganisemeeUtils.selectedDateFormat(context));
        task("1", list, "today low", "0", today);
        task("2", list, "high none", "2", "");
        task("3", list, "medium none", "1", "");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (Constants.NavigationItem item : new Constants.NavigationItem[]{Constants.NavigationItem.DO_NOW,
                Constants.NavigationItem.LISTS_PROJECTS, Constants.NavigationItem.PRIORITY, Constants.NavigationItem.DUE_DATE,
                Constants.NavigationItem.INBOX, Constants.NavigationItem.SHARED_BY_ME}) {
            show(home, item);
            System.out.println("SECTION " + item + " " + texts(rows(home)));
        }
    }

    private List<String> lists() {
        SQLManager sql = SQLManager.getInstance(context);
        sql.openDatabase();
        List<String> ids = new ArrayList<>();
        for (com.lorrenex.pojo.home.TabsDetail t : sql.getLists()) {
            ids.add(t.id);
        }
        sql.closeDatabase();
        return ids;
    }

    private Items task(String id, String list, String description, String priority, String dueDate) {
        Items items = new Items();
        items.taskId = id;
        items.listId = list;
        items.description = description;
        items.priority = priority;
        items.dueDate = dueDate;
        items.reminderId = "0";
        items.senderId = "0";
        items.receiverId = "0";
        items.fadeDate = "";
        items.assignedId = "0";
        items.status = "0";
        items.referenceId = "0";
        items.note = "";
        items.userId = OrganisemeePreference.getUserDetails(context, "user_id");
        items.createDate = "";
        items.taskStatus = Constants.Status.DEFAULT.ordinal();
        SQLManager sql = SQLManager.getInstance(context);
        sql.openDatabase();
        sql.insertNewTask(items);
        sql.closeDatabase();
        return items;
    }

    private void show(HomeActivity home, Constants.NavigationItem item) {
        home.onNavigationItemSelected(home.getHomeActivityBinding().navView.getMenu().findItem(item.ordinal()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of the shown page of the shown section. */
    private RecyclerView rows(HomeActivity home) {
        Fragment section = home.getSupportFragmentManager().findFragmentById(R.id.relHomeContent);
        View view = section.getView();
        ViewPager pager = view.findViewById(R.id.viewPagerList);
        if (pager != null) {
            view = ((com.lorrenex.adapter.HomePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        }
        RecyclerView recycler = view.findViewById(R.id.recyclerProjects);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 2000);
        return recycler;
    }

    private List<String> texts(RecyclerView recycler) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            texts.add(((TextView) recycler.getChildAt(i).findViewById(R.id.txtProjectTitle)).getText().toString());
        }
        return texts;
    }
}
