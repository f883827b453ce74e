/*
 * Runs the home screen: a navigation drawer whose items set navigationItem, and showSection, which
 * swaps in that section's fragment and rebuilds the toolbar title, its actions, the sort
 * preference keys and the add-task button. The toolbar's sort action writes a pair of sort
 * preferences and asks the current fragment to re-sort. The list action opens a bottom sheet from
 * which the add, rename, colour, delete and share dialogs are reached. All of these act on
 * selectedTab, which fragments set through HomeInterface, and end in SQLManager writes followed by
 * showSection. Two local broadcast receivers rebuild the section or refresh the drawer header.
 */
package com.lorrenex;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.LorreNex.R;
import com.LorreNex.databinding.ColorBinding;
import com.LorreNex.databinding.DialogProjectBinding;
import com.LorreNex.databinding.DialogShoppingBinding;
import com.LorreNex.databinding.DialogSortByBinding;
import com.LorreNex.databinding.HeaderBinding;
import com.LorreNex.databinding.HomeActivityBinding;
import com.LorreNex.databinding.NameBinding;
import com.LorreNex.databinding.ShareListBinding;
import com.LorreNex.databinding.ShareTabListBinding;
import com.LorreNex.databinding.SharedShoppingListViewModeBinding;
import com.lorrenex.adapter.ColorListAdapter;
import com.lorrenex.adapter.SharedListAdapter;
import com.lorrenex.custom.activities.BaseAppCompactActivity;
import com.lorrenex.custom.binders.BindingUtils;
import com.lorrenex.custom.dialogs.BottomDialog;
import com.lorrenex.custom.dialogs.CustomDialogDataBind;
import com.lorrenex.custom.fragment.BaseFragmentSortList;
import com.lorrenex.fragments.contactmanagement.ContactMasterFragment;
import com.lorrenex.fragments.duedate.DueDateFragment;
import com.lorrenex.fragments.home.DoNowFragment;
import com.lorrenex.fragments.home.ProjectListFragment;
import com.lorrenex.fragments.home.ShoppingFragment;
import com.lorrenex.fragments.inbox.InboxFragment;
import com.lorrenex.fragments.priority.PriorityFragment;
import com.lorrenex.fragments.profile.ProfileFragment;
import com.lorrenex.fragments.settings.SettingsFragment;
import com.lorrenex.fragments.sharedbyme.SharedByMeFragment;
import com.lorrenex.interfaces.HomeInterface;
import com.lorrenex.model.database.SQLManager;
import com.lorrenex.pojo.home.Requests;
import com.lorrenex.pojo.home.SharedShoppingTabPojo;
import com.lorrenex.pojo.home.SharedTabPojo;
import com.lorrenex.pojo.home.TabsDetail;
import com.lorrenex.task.CreateNewTaskActivity;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.utility.OrganisemeeUtils;
import com.lorrenex.utility.Utils;
import com.lorrenex.utility.dialog.DialogUtil;
import com.lorrenex.viewmodel.ColorListModel;
import com.lorrenex.viewmodel.ShareListModel;
import com.lorrenex.viewmodel.ShareShoppingListModel;
import com.lorrenex.viewmodel.SharedTabViewModel;
import com.lorrenex.viewmodel.ShoppingViewModel;

/**
 * Home screen: a drawer of sections, each shown as a fragment under the toolbar, and the dialogs
 * that sort a section and add, rename, colour, share or delete lists and shopping lists.
 */
public class HomeActivity extends BaseAppCompactActivity implements HomeInterface,
        NavigationView.OnNavigationItemSelectedListener {

    /**
     * Toolbar item ids: onMenuItemClick sends MENU_SORT to the sort sheet and any other id to the
     * list sheet.
     */
    private static final int MENU_SORT = 1;
    private static final int MENU_LIST = 2;
    /**
     * Title of each Constants.NavigationItem, by ordinal.
     */
    private static final int[] NAVIGATION_TITLES = {R.string.do_now, R.string.lists, R.string.priorities,
            R.string.due_dates, R.string.inbox, R.string.shared_by_me, R.string.contacts, R.string.shopping_lists,
            R.string.profile, R.string.settings, R.string.logout};
    /**
     * Prefix of the sort preferences of each section, by ordinal; null where a section has no sort.
     */
    private static final String[] SORT_KEYS = {"doNow", "lists", "priority", "dueDate", null, "assignedOther"};

    /**
     * Set by showSharedContacts; updateDialog rebinds it, so it throws a NullPointerException if
     * called before that.
     */
    public ShareTabListBinding myShareTabListBinding;
    /**
     * Set by showSharedShoppingContacts; updateShoppingDialog needs it to be set already.
     */
    public SharedShoppingListViewModeBinding myShareShoppingListBinding;
    private HomeActivityBinding homeActivityBinding;
    private HeaderBinding headerBinding;
    /**
     * Section shown. Its ordinal indexes NAVIGATION_TITLES and SORT_KEYS and is also the drawer
     * item id. It is null only until onCreate picks the start page.
     */
    private Constants.NavigationItem navigationItem;
    /**
     * Fragment placed by the last showSection; openSortDialog casts it to BaseFragmentSortList
     * when a sort row is tapped.
     */
    private Fragment currentFragment;
    /**
     * List the fragment reports through setSelectedTab. Every list action reads it, and
     * openListDialog treats null as no list selected.
     */
    private TabsDetail selectedTab;
    /**
     * Set by the fragment; while true, the list sheet hides rename, colour and delete. showSection
     * clears it, together with isFavouriteList.
     */
    private boolean isDefaultList;
    /**
     * Only stored and returned here, for the fragments through HomeInterface.
     */
    private boolean isFilterClicked;
    /**
     * While true, the share row is hidden and showSharedShoppingContacts does nothing.
     */
    private boolean isFavouriteList;
    /**
     * Held for the fragment across reloads. It is reset to 0 when the section changes or a list is
     * deleted, since the old tab may no longer exist.
     */
    private int innerTabPosition;
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private int totalPages;
    /**
     * Preference names for the sort of the shown section. It is null after showSection for a
     * section without sort, which also leaves out the sort action.
     */
    private String sortByKey;
    private String sortOrderKey;
    /**
     * Last list sheet opened. The colour and share rows, openRenameDialog and openDeleteDialog
     * dismiss it before opening their own dialog.
     */
    private Dialog bottomDialog;
    /**
     * Last members sheet opened; removeSharedTab closes it when the list stops being shared.
     */
    private Dialog shareDialog;

    /**
     * The sync service sends this when it has stored new data from the service.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Fires only while home is resumed, because onResume registers this receiver and
            // onPause removes it. A fresh fragment replaces the current one, and the default and
            // favourite flags are cleared.
            showSection();
        }
    };

    /**
     * ChangeNameActivity sends this, while home waits below it, when the user's name was changed.
     */
    private BroadcastReceiver changeNameReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Registered from onCreate to onDestroy, so it also runs while another screen covers
            // home.
            setNavigationHeader();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The drawer header is not inside the activity layout's binding, so it gets its own
        // binding from the navigation view's first header.
        homeActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        headerBinding = DataBindingUtil.bind(homeActivityBinding.navView.getHeaderView(0));
        Toolbar toolbar = homeActivityBinding.appBarHome.toolbar.toolbar;
        // The same string is used for the toggle's open and close accessibility descriptions.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, homeActivityBinding.drawerLayout, toolbar,
                R.string.app_name, R.string.app_name);
        homeActivityBinding.drawerLayout.addDrawerListener(toggle);
        // Makes the toolbar's drawer icon match the drawer's current open or closed state.
        toggle.syncState();
        homeActivityBinding.navView.setNavigationItemSelectedListener(this);
        // showSection rebuilds the toolbar menu for each section, so this one listener serves
        // every section.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == MENU_SORT) {
                    openSortDialog();
                } else {
                    openListDialog();
                }
                // Returning true marks the click as handled.
                return true;
            }
        });
        homeActivityBinding.appBarHome.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, CreateNewTaskActivity.class));
            }
        });
        // The header and the menu are filled before the first showSection, which checks the
        // section's item in the drawer.
        setNavigationHeader();
        setNavigationMenu();
        // Paired with the unregister in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(changeNameReceiver,
                new IntentFilter(Constants.CHANGE_NAME_BROADCAST));

        // Opens at the start page chosen in the settings, the lists when none is stored.
        String startPage = OrganisemeePreference.getUserDetails(this, "isStartPage");
        // Calling equals on the constant tolerates a null preference, which falls through to the
        // lists.
        if (Constants.DO_NOW.equals(startPage)) {
            navigationItem = Constants.NavigationItem.DO_NOW;
        } else if (Constants.DUE_DATES.equals(startPage)) {
            navigationItem = Constants.NavigationItem.DUE_DATE;
        } else if (Constants.PRIORITY.equals(startPage)) {
            navigationItem = Constants.NavigationItem.PRIORITY;
        } else {
            navigationItem = Constants.NavigationItem.LISTS_PROJECTS;
        }
        // Runs on every create, and navigationItem is not saved. A recreated activity therefore
        // replaces any restored fragment and returns to the start page.
        showSection();
    }

    /**
     * Back from another screen, where tasks, the name or the customised menu may have changed. The
     * profile keeps its fragment, which waits for a picked photo.
     */
    @Override
    protected void onRestart() {
        // The menu is rebuilt before any section is shown, so items turned on or off in the
        // settings appear at once.
        super.onRestart();
        setNavigationHeader();
        setNavigationMenu();
        // Sections up to SHARED_BY_ME in enum order (do now, lists, priorities, due dates, inbox,
        // shared) are rebuilt with fresh data. Contacts, shopping, profile and settings keep their
        // fragment and its state.
        if (navigationItem.ordinal() <= Constants.NavigationItem.SHARED_BY_ME.ordinal()) {
            showSection();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause, so refreshes sent while another screen is in front are not received
        // here; onRestart rebuilds the task sections instead.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver,
                new IntentFilter(Constants.REFRESH_DATA_BROADCAST));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, matching the register in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(changeNameReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the screen only when the drawer is closed.
        if (homeActivityBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            homeActivityBinding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    public void setNavigationHeader() {
        // Reads the preferences on every call, so the name receiver and onRestart show changes
        // made on other screens.
        headerBinding.txtName.setText(Utils.checkForNullValue(OrganisemeePreference.getUserDetails(this, "first_name"))
                + " " + Utils.checkForNullValue(OrganisemeePreference.getUserDetails(this, "last_name")));
        headerBinding.txtEmail.setText(OrganisemeePreference.getUserDetails(this, "user_email"));
        BindingUtils.setImage(headerBinding.imgProfile, OrganisemeePreference.getUserDetails(this, "userProfileAvatarURL"));
    }

    /**
     * One item per section, its id the NavigationItem ordinal. Sharing and shopping show only when
     * enabled under Customize app.
     */
    private void setNavigationMenu() {
        Menu menu = homeActivityBinding.navView.getMenu();
        // Cleared first, because onRestart calls this again and add would otherwise duplicate
        // every item.
        menu.clear();
        for (Constants.NavigationItem item : Constants.NavigationItem.values()) {
            // Items are skipped, not renumbered, so the remaining ids stay equal to ordinals and
            // onNavigationItemSelected can map them back directly.
            if ((item == Constants.NavigationItem.SHARED_BY_ME && !isCollaborating())
                    || (item == Constants.NavigationItem.SHOPPING_LISTS && !"1".equals(OrganisemeePreference.getUserDetails(this, "settingsAccessShopping")))) {
                continue;
            }
            // Using the ordinal as the order keeps the drawer in enum order.
            menu.add(0, item.ordinal(), item.ordinal(), NAVIGATION_TITLES[item.ordinal()]).setCheckable(true);
        }
        // Null during onCreate, which calls this before choosing the start section; showSection
        // checks the item later.
        if (navigationItem != null) {
            homeActivityBinding.navView.setCheckedItem(navigationItem.ordinal());
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer closes on every pick, including logout and the section already shown.
        homeActivityBinding.drawerLayout.closeDrawer(GravityCompat.START);
        // Example: the inbox item has id 4, so values()[4] gives INBOX.
        Constants.NavigationItem selected = Constants.NavigationItem.values()[item.getItemId()];
        if (selected == Constants.NavigationItem.LOGOUT) {
            OrganisemeeUtils.logOutUser(this);
            Intent intent = new Intent(this, LoginActivity.class);
            // Clears the task so Back cannot return to home after logging out.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            // Returning false leaves the item unchecked, since the screen is closing.
            return false;
        }
        // Picking the section already shown does nothing, so its fragment and inner tab stay as
        // they are.
        if (selected != navigationItem) {
            navigationItem = selected;
            // A new section starts at its first inner tab.
            innerTabPosition = 0;
            showSection();
        }
        return true;
    }

    /**
     * Shows the current section afresh, with its title, its toolbar actions and its sort keys.
     */
    private void showSection() {
        Fragment fragment;
        switch (navigationItem) {
            case DO_NOW:
                fragment = new DoNowFragment();
                break;
            case LISTS_PROJECTS:
                fragment = new ProjectListFragment();
                break;
            case PRIORITY:
                fragment = new PriorityFragment();
                break;
            case DUE_DATE:
                fragment = new DueDateFragment();
                break;
            case INBOX:
                fragment = new InboxFragment();
                break;
            case SHARED_BY_ME:
                fragment = new SharedByMeFragment();
                break;
            case CONTACTS:
                fragment = new ContactMasterFragment();
                break;
            case SHOPPING_LISTS:
                fragment = new ShoppingFragment();
                break;
            case PROFILE:
                fragment = new ProfileFragment();
                break;
            // Covers SETTINGS. LOGOUT never gets here, because onNavigationItemSelected handles it
            // first.
            default:
                fragment = new SettingsFragment();
                break;
        }
        // Example: PRIORITY has ordinal 2, so its keys become prioritySortBy and
        // prioritySortByOrder, defaulting to priority, descending. INBOX has null, and sections
        // past the six entries of SORT_KEYS get no sort.
        int section = navigationItem.ordinal();
        // Cleared first, so a section without sort leaves it null and the sort action is left out
        // below.
        sortByKey = null;
        if (section < SORT_KEYS.length && SORT_KEYS[section] != null) {
            setSortAndOrder(SORT_KEYS[section] + "SortBy", SORT_KEYS[section] + "SortByOrder",
                    String.valueOf(Constants.SortBy.PRIORITY.ordinal()), String.valueOf(Constants.OrderBy.DESCENDING.ordinal()));
        }
        // The new fragment reports its own list state. Flags left from the previous section would
        // otherwise hide rows in the list sheet.
        isDefaultList = false;
        isFavouriteList = false;
        currentFragment = fragment;
        // onRestart comes before the fragment state counts as unsaved again.
        getSupportFragmentManager().beginTransaction().replace(R.id.relHomeContent, fragment).commitAllowingStateLoss();

        homeActivityBinding.appBarHome.toolbar.toolbarTitle.setText(NAVIGATION_TITLES[section]);
        // Checks the drawer item here too, since this also runs from receivers and dialogs, not
        // only from drawer picks.
        homeActivityBinding.navView.setCheckedItem(section);
        Menu menu = homeActivityBinding.appBarHome.toolbar.toolbar.getMenu();
        // Cleared so that actions from the previous section do not remain or get added twice.
        menu.clear();
        if (sortByKey != null) {
            menu.add(0, MENU_SORT, 0, R.string.sort_by).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        // The list options action exists only for project lists and shopping lists.
        if (navigationItem == Constants.NavigationItem.LISTS_PROJECTS || isShopping()) {
            menu.add(0, MENU_LIST, 1, R.string.list_options).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        // New tasks belong to the task sections.
        homeActivityBinding.appBarHome.fab.setVisibility(section <= Constants.NavigationItem.DUE_DATE.ordinal() ? View.VISIBLE : View.GONE);
    }

    /**
     * Project lists and shopping lists share the list dialogs; this choice selects the table, the
     * column names and the layouts.
     */
    private boolean isShopping() {
        return navigationItem == Constants.NavigationItem.SHOPPING_LISTS;
    }

    /**
     * Names the preferences the sort dialog writes for the section shown, and stores the defaults
     * where nothing is stored yet.
     */
    public void setSortAndOrder(String sortByKey, String sortOrderKey, String defaultSortBy, String defaultOrder) {
        this.sortByKey = sortByKey;
        this.sortOrderKey = sortOrderKey;
        // Defaults are written only when the sort-by key is absent, so a choice made in the sort
        // dialog survives every later showSection.
        if (OrganisemeePreference.getUserDetails(this, sortByKey) == null) {
            OrganisemeePreference.setUserDetails(this, sortByKey, defaultSortBy);
            OrganisemeePreference.setUserDetails(this, sortOrderKey, defaultOrder);
        }
    }

    private void openSortDialog() {
        DialogSortByBinding binding = DialogSortByBinding.inflate(getLayoutInflater());
        final Dialog dialog = new BottomDialog(this, R.style.DialogSlideAnim, binding);
        // Both preferences hold ordinals as text, written by setSortAndOrder or by the row
        // handlers below.
        final int sortBy = Integer.parseInt(OrganisemeePreference.getUserDetails(this, sortByKey));
        final int order = Integer.parseInt(OrganisemeePreference.getUserDetails(this, sortOrderKey));
        // Rows in Constants.SortBy order; the mark shows the current sort.
        View[] rows = {binding.relDescription, binding.relDueDate, binding.relPriority};
        ImageView[] marks = {binding.imgRightDesc, binding.imgRightDate, binding.imgRightPriority};
        // Index i is the SortBy ordinal that row i selects.
        for (int i = 0; i < rows.length; i++) {
            final int newSortBy = i;
            marks[i].setImageResource(R.drawable.ic_right_accept);
            // Only the current sort's mark is visible; INVISIBLE keeps the space, so the rows stay
            // aligned.
            marks[i].setVisibility(i == sortBy ? View.VISIBLE : View.INVISIBLE);
            rows[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current sort picked again reverses its order; a new one starts with the
                    // highest priority, or the earliest date or letter.
                    int newOrder = newSortBy == sortBy ? 1 - order : (newSortBy == Constants.SortBy.PRIORITY.ordinal()
                            ? Constants.OrderBy.DESCENDING : Constants.OrderBy.ASCENDING).ordinal();
                    // Example: with the current order stored as 0, tapping the current row stores
                    // 1, and tapping it again stores 0.
                    OrganisemeePreference.setUserDetails(HomeActivity.this, sortByKey, String.valueOf(newSortBy));
                    OrganisemeePreference.setUserDetails(HomeActivity.this, sortOrderKey, String.valueOf(newOrder));
                    // The preferences are written before sortList, so the fragment sorts by the
                    // new choice.
                    dialog.dismiss();
                    ((BaseFragmentSortList) currentFragment).sortList(HomeActivity.this);
                }
            });
        }
        dialog.show();
    }

    /**
     * The bottom sheet of the selected list. With no list only adding is offered; the owner
     * deletes a list, a member gives it back; default shopping lists keep their name and colour.
     */
    private void openListDialog() {
        ViewDataBinding binding;
        View[] rows;
        // Null selectedTab means no list, which hides every row below.
        boolean hasList = selectedTab != null;
        // Any value other than "0", including null, counts as owner.
        boolean isOwner = hasList && !"0".equals(selectedTab.isOwner);
        if (isShopping()) {
            DialogShoppingBinding shoppingBinding = DialogShoppingBinding.inflate(getLayoutInflater());
            shoppingBinding.setHomeDialog(this);
            binding = shoppingBinding;
            // Both layouts list their rows in the same order: name, colour, delete, share. The
            // index rules below rely on that.
            rows = new View[]{shoppingBinding.relName, shoppingBinding.relColor, shoppingBinding.relDelete, shoppingBinding.relShareList};
        } else {
            DialogProjectBinding projectBinding = DialogProjectBinding.inflate(getLayoutInflater());
            projectBinding.setHomeDialog(this);
            binding = projectBinding;
            rows = new View[]{projectBinding.relName, projectBinding.relColor, projectBinding.relDelete, projectBinding.relShareList};
            // The give-back row shows only for a member who does not own the list; the shopping
            // layout has no such row.
            projectBinding.relListBack.setVisibility(hasList && !isOwner ? View.VISIBLE : View.GONE);
        }
        // Example: an owned custom list with collaboration on shows all four rows. A default list
        // shows only share. A null list shows none of them.
        boolean isEditable = hasList && !isDefaultList;
        rows[0].setVisibility(isEditable ? View.VISIBLE : View.GONE);
        rows[1].setVisibility(isEditable ? View.VISIBLE : View.GONE);
        rows[2].setVisibility(isEditable && isOwner ? View.VISIBLE : View.GONE);
        // Sharing needs a list that is not a favourite, and collaboration turned on in the
        // settings.
        rows[3].setVisibility(hasList && !isFavouriteList && isCollaborating() ? View.VISIBLE : View.GONE);
        // Rows 0 and 2 get no listener here; both layouts receive this activity through
        // setHomeDialog.
        rows[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                openColorDialog();
            }
        });
        rows[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                // A list not yet shared, including one whose flag is null, goes to picking
                // contacts. A shared list shows its members in the shopping or the list form.
                if (!"1".equals(selectedTab.isShared)) {
                    openShareListDialog();
                } else if (isShopping()) {
                    showSharedShoppingContacts();
                } else {
                    showSharedContacts();
                }
            }
        });
        // Kept in the field so the row handlers, openRenameDialog and openDeleteDialog can dismiss
        // it.
        bottomDialog = new BottomDialog(this, R.style.DialogSlideAnim, binding);
        bottomDialog.show();
    }

    /**
     * Adds a list, or renames the selected one, whichever the title names.
     */
    public void openRenameDialog(View view, String title) {
        // Requires openListDialog to have run, because it dismisses bottomDialog.
        bottomDialog.dismiss();
        // The title selects the mode: only the exact add_list string adds, and any other title
        // renames selectedTab.
        final boolean isAdd = title.equals(getString(R.string.add_list));
        final NameBinding nameBinding = NameBinding.inflate(getLayoutInflater());
        if (!isAdd) {
            // A rename starts from the current name; an add starts empty.
            nameBinding.editName.setText(selectedTab.tabName);
        }
        CustomDialogDataBind dialog = new CustomDialogDataBind();
        dialog.initializeVariable(title, null, getString(android.R.string.ok), getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // A name that is empty after trimming changes nothing.
                        String name = nameBinding.editName.getText().toString().trim();
                        if (name.isEmpty()) {
                            return;
                        }
                        if (isAdd) {
                            addList(name);
                        } else {
                            ContentValues values = new ContentValues();
                            // The name column is shoplistName in the shopping table and tabName in
                            // the lists table.
                            values.put(isShopping() ? "shoplistName" : "tabName", name);
                            storeListChange(values, Constants.Status.UPDATED);
                        }
                    }
                }, null, nameBinding);
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Deletes the selected list, or gives it back, whichever the title names.
     */
    public void openDeleteDialog(View view, String title) {
        bottomDialog.dismiss();
        DialogUtil.ShowOkCancelDialogBox(this, title, selectedTab.tabName, getString(R.string.yes), getString(R.string.no),
                new DialogUtil.CallBack() {
                    @Override
                    public void onDismiss(boolean dialog_result) {
                        if (!dialog_result) {
                            return;
                        }
                        // The deleted list's tab may have been the current one, so the fragment
                        // goes back to the first tab.
                        innerTabPosition = 0;
                        // A list still CREATED is removed outright; any other list is marked
                        // DELETED for sync to send.
                        if (selectedTab.tabStatus == Constants.Status.CREATED.ordinal()) {
                            // Never synced, so the service has nothing to hear of it.
                            SQLManager sqlManager = SQLManager.getInstance(HomeActivity.this);
                            sqlManager.openDatabase();
                            if (isShopping()) {
                                sqlManager.removeShoppingListData(selectedTab.id);
                            } else {
                                sqlManager.removeListData(selectedTab.id);
                            }
                            sqlManager.closeDatabase();
                            // storeListChange shows the section itself, so only this branch calls
                            // showSection.
                            showSection();
                        } else {
                            storeListChange(new ContentValues(), Constants.Status.DELETED);
                        }
                    }
                });
    }

    private void openColorDialog() {
        final ColorBinding colorBinding = ColorBinding.inflate(getLayoutInflater());
        colorBinding.setColorList(new ColorListModel());
        // Preselects the list's current colour.
        colorBinding.setColorName(selectedTab.tabActiveColor);
        CustomDialogDataBind dialog = new CustomDialogDataBind();
        dialog.initializeVariable(null, null, getString(android.R.string.ok), getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ContentValues values = new ContentValues();
                        // The recycler's adapter must be a ColorListAdapter, or the cast throws a
                        // ClassCastException. The colour is read only when OK is pressed.
                        values.put(isShopping() ? "shoplistColor" : "tabActiveColor",
                                ((ColorListAdapter) colorBinding.recyclerColors.getAdapter()).getSelectedColor());
                        storeListChange(values, Constants.Status.UPDATED);
                    }
                }, null, colorBinding);
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    private void addList(String name) {
        TabsDetail tabsDetail = new TabsDetail();
        // Local id taken from the clock in milliseconds, stored as text.
        tabsDetail.id = String.valueOf(System.currentTimeMillis());
        tabsDetail.tabName = name;
        tabsDetail.tabActiveColor = "#03A9F4";
        tabsDetail.tabType = "1";
        tabsDetail.eShowTab = "1";
        // CREATED marks the list as not yet synced. storeListChange keeps later edits CREATED, and
        // openDeleteDialog removes such a list directly.
        tabsDetail.tabStatus = Constants.Status.CREATED.ordinal();
        // The creator owns the list, so the list sheet offers delete for it.
        tabsDetail.isOwner = "1";
        tabsDetail.shopListEdit = Constants.SHOP_LIST_EDIT;
        tabsDetail.shopListType = Constants.ShopListType.CUSTOM.ordinal();
        SQLManager sqlManager = SQLManager.getInstance(this);
        sqlManager.openDatabase();
        // The same record goes to the shopping table or the lists table, depending on the section.
        if (isShopping()) {
            sqlManager.insertShopListData(tabsDetail, "tb_shop_list");
        } else {
            sqlManager.insertListData(tabsDetail, "tb_lists");
        }
        sqlManager.closeDatabase();
        // Rebuilds the section so the new list appears.
        showSection();
    }

    /**
     * Stores a change of the selected list with the status that sync sends; a list not synced yet
     * stays CREATED unless deleted. Then shows the lists again.
     */
    private void storeListChange(ContentValues values, Constants.Status status) {
        // Example: renaming a list still CREATED keeps it CREATED, so sync still sends it as new.
        // DELETED always passes through unchanged.
        if (status == Constants.Status.UPDATED && selectedTab.tabStatus == Constants.Status.CREATED.ordinal()) {
            status = Constants.Status.CREATED;
        }
        // Every change stamps the list with the current GMT time.
        values.put("lastUpdateTime", Utils.getGMTTimeStamp());
        SQLManager sqlManager = SQLManager.getInstance(this);
        sqlManager.openDatabase();
        if (isShopping()) {
            // Shopping lists keep their status in shopListStatus and are keyed by shoplistId.
            values.put("shopListStatus", status.ordinal());
            // Only the row whose shoplistId equals selectedTab.id is updated.
            sqlManager.updateShopListData("shoplistId=?", selectedTab.id, values, "tb_shop_list");
        } else {
            values.put("tabStatus", status.ordinal());
            sqlManager.updateListData("id=?", selectedTab.id, values, "tb_lists");
        }
        sqlManager.closeDatabase();
        showSection();
    }

    /**
     * Members of the selected list, and the contacts it can be shared further with.
     */
    public void showSharedContacts() {
        myShareTabListBinding = ShareTabListBinding.inflate(getLayoutInflater());
        myShareTabListBinding.setSharedTabList(new SharedTabViewModel(this, selectedTab.id));
        myShareTabListBinding.setShareList(new ShareListModel(this, selectedTab));
        myShareTabListBinding.executePendingBindings();
        // Sharing with further contacts is offered only while collaboration is on.
        myShareTabListBinding.layoutShareFurther.setVisibility(isCollaborating() ? View.VISIBLE : View.GONE);
        // Kept so removeSharedTab can close this sheet.
        shareDialog = openShareDialog(myShareTabListBinding, myShareTabListBinding.btnCancel, myShareTabListBinding.btnOk, myShareTabListBinding.rvShareFurther);
    }

    public void showSharedShoppingContacts() {
        // A favourite shopping list opens no members sheet.
        if (isFavouriteList) {
            return;
        }
        myShareShoppingListBinding = SharedShoppingListViewModeBinding.inflate(getLayoutInflater());
        myShareShoppingListBinding.setSharedTabList(new ShoppingViewModel(this, selectedTab.id));
        myShareShoppingListBinding.setShareList(new ShareShoppingListModel(this, selectedTab));
        myShareShoppingListBinding.executePendingBindings();
        myShareShoppingListBinding.layoutShareFurther.setVisibility(isCollaborating() ? View.VISIBLE : View.GONE);
        shareDialog = openShareDialog(myShareShoppingListBinding, myShareShoppingListBinding.btnCancel, myShareShoppingListBinding.btnOk, myShareShoppingListBinding.rvShareFurther);
    }

    /**
     * Contacts to share a list with that is not shared yet.
     */
    private void openShareListDialog() {
        ShareListBinding shareListBinding = ShareListBinding.inflate(getLayoutInflater());
        ShareListModel shareListModel = new ShareListModel(this);
        shareListBinding.setShareList(shareListModel);
        shareListBinding.executePendingBindings();
        // With no contacts to offer, a notice replaces the empty list.
        shareListBinding.txtNoContacts.setVisibility(shareListModel.user_list.isEmpty() ? View.VISIBLE : View.GONE);
        // The returned dialog is not kept, because removeSharedTab closes only a members sheet.
        openShareDialog(shareListBinding, shareListBinding.btnCancel, shareListBinding.btnShare, shareListBinding.recyclerUserList);
    }

    private boolean isCollaborating() {
        return "1".equals(OrganisemeePreference.getUserDetails(this, "settingsCollaborateOthers"));
    }

    /**
     * Shared by all three share sheets. The OK button reads the picked contacts from
     * rvShareFurther, whose adapter must be a SharedListAdapter.
     */
    private Dialog openShareDialog(ViewDataBinding binding, View btnCancel, View btnOk, final RecyclerView rvShareFurther) {
        final Dialog dialog = new BottomDialog(this, R.style.DialogSlideAnim, binding);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // OK closes the sheet before sharing, because shareList ends in showSection.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ObservableArrayList<Requests> users = ((SharedListAdapter) rvShareFurther.getAdapter()).getSharedItems();
                // With nobody picked, nothing is stored and the list stays as it is.
                if (!users.isEmpty()) {
                    shareList(users);
                }
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Shares the selected list with the picked contacts. The first share also stores the user as
     * its owner.
     */
    private void shareList(ObservableArrayList<Requests> users) {
        Requests owner = new Requests();
        owner.contactUserId = OrganisemeePreference.getUserDetails(this, "user_id");
        owner.firstName = OrganisemeePreference.getUserDetails(this, "first_name");
        owner.lastName = OrganisemeePreference.getUserDetails(this, "last_name");
        owner.email = OrganisemeePreference.getUserDetails(this, "user_email");
        owner.profilePicture = OrganisemeePreference.getUserDetails(this, "userProfileAvatarURL");
        // For shopping lists, the owner is added only when no member row exists yet; project lists
        // always pass the owner to insertSharedTabItems.
        boolean hasMembers = isShopping() && !new ShoppingViewModel(this, selectedTab.id).tab_wise_shared_list.isEmpty();
        SQLManager sqlManager = SQLManager.getInstance(this);
        sqlManager.openDatabase();
        if (isShopping()) {
            // Example: the first share of a shopping list stores the owner plus the picked
            // contacts; a later share stores only the new contacts.
            if (!hasMembers) {
                sqlManager.insertOrUpdateSharedShoppingTabsCreate(getShoppingMember(owner, "1"));
            }
            for (Requests user : users) {
                sqlManager.insertOrUpdateSharedShoppingTabsCreate(getShoppingMember(user, "0"));
            }
        } else {
            // The owner row is written with isOwner "1"; every picked contact below gets "0".
            sqlManager.insertSharedTabItems(getMember(owner, "1"));
            for (Requests user : users) {
                sqlManager.insertOrUpdateSharedTabsCreate(getMember(user, "0"));
            }
        }
        sqlManager.closeDatabase();
        ContentValues values = new ContentValues();
        // Marks the list as shared. A list still CREATED stays CREATED through storeListChange.
        values.put("isShared", "1");
        storeListChange(values, Constants.Status.UPDATED);
    }

    /**
     * Copies a contact into a member row of selectedTab with CREATE status, so sync sends the new
     * membership.
     */
    private SharedTabPojo getMember(Requests user, String isOwner) {
        SharedTabPojo pojo = new SharedTabPojo();
        pojo.tabId = selectedTab.id;
        pojo.contactUserId = user.contactUserId;
        pojo.isOwner = isOwner;
        pojo.firstName = user.firstName;
        pojo.lastName = user.lastName;
        pojo.email = user.email;
        pojo.profilePicture = user.profilePicture;
        pojo.orStatus = Constants.CREATE;
        return pojo;
    }

    private SharedShoppingTabPojo getShoppingMember(Requests user, String isOwner) {
        SharedShoppingTabPojo pojo = new SharedShoppingTabPojo();
        // Same as getMember, but for the shopping members, keyed by shopListId.
        pojo.shopListId = selectedTab.id;
        pojo.contactUserId = user.contactUserId;
        pojo.isOwner = isOwner;
        pojo.firstName = user.firstName;
        pojo.lastName = user.lastName;
        pojo.email = user.email;
        pojo.profilePicture = user.profilePicture;
        pojo.orStatus = Constants.CREATE;
        return pojo;
    }

    /**
     * Reloads the members after one was removed from the shared list.
     */
    public void updateDialog() {
        // Fresh models rebuild both parts of the open sheet; this needs showSharedContacts to have
        // set the binding.
        myShareTabListBinding.setSharedTabList(new SharedTabViewModel(this, selectedTab.id));
        myShareTabListBinding.setShareList(new ShareListModel(this, selectedTab));
    }

    /**
     * Shopping counterpart of updateDialog; this needs showSharedShoppingContacts to have run
     * first.
     */
    public void updateShoppingDialog() {
        myShareShoppingListBinding.setSharedTabList(new ShoppingViewModel(this, selectedTab.id));
        myShareShoppingListBinding.setShareList(new ShareShoppingListModel(this, selectedTab));
    }

    /**
     * SharedTabViewModel calls this when the list has no member but its owner: a shared list then
     * stops being shared.
     */
    public void removeSharedTab(ObservableArrayList<SharedTabPojo> sharedTabPojos) {
        // Acts only on a list that is still shared, so repeated calls store nothing more.
        if (!"1".equals(selectedTab.isShared)) {
            return;
        }
        // Null until a members sheet has been opened.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        // Set on the object too, so later checks of isShared see the change before the fragment
        // reports the list again.
        selectedTab.isShared = "0";
        ContentValues values = new ContentValues();
        values.put("isShared", "0");
        storeListChange(values, Constants.Status.UPDATED);
    }

    @Override
    public void setSelectedTab(TabsDetail tabsDetail) {
        // May be null; openListDialog then offers only adding.
        selectedTab = tabsDetail;
    }

    @Override
    public boolean isDefaultList() {
        return isDefaultList;
    }

    @Override
    public void setDefaultList(Boolean isDefaultList) {
        // showSection resets this to false for each new fragment.
        this.isDefaultList = isDefaultList;
    }

    @Override
    public int getInnerTabPosition() {
        return innerTabPosition;
    }

    @Override
    public void setInnerTabPosition(int postion) {
        // Stored as given, without checking its range.
        innerTabPosition = postion;
    }

    @Override
    public HomeActivityBinding getHomeActivityBinding() {
        // Gives callers the whole activity binding, including the toolbar and button that
        // showSection sets up.
        return homeActivityBinding;
    }

    @Override
    public boolean isFilterClicked() {
        return isFilterClicked;
    }

    @Override
    public void setFilterClicked(boolean isFilterClicked) {
        this.isFilterClicked = isFilterClicked;
    }

    @Override
    public int getTotalPages() {
        // Held only for the fragments; this class never reads it.
        return totalPages;
    }

    @Override
    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    @Override
    public boolean isFavouriteList() {
        return isFavouriteList;
    }

    @Override
    public void setFavouriteList(boolean isFavourite) {
        isFavouriteList = isFavourite;
    }
}
