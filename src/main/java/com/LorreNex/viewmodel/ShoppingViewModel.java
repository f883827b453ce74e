/*
 * Reads shopping lists, their items, favourite items and one list's share rows from the local
 * database into bindable lists. Each fetch opens the shared SQLManager, runs one query, closes it
 * and then post-processes the result. The recommendation list is moved last, a blank item is
 * appended after the items, and favourite results are de-duplicated in place. Fetches overwrite
 * the matching public fields, so callers should use the returned lists.
 */
package com.lorrenex.viewmodel;

import android.content.Context;
import android.database.DatabaseUtils;
import android.databinding.ObservableArrayList;

import com.lorrenex.model.database.SQLManager;
import com.lorrenex.pojo.home.SharedShoppingTabPojo;
import com.lorrenex.pojo.home.ShoppingFavouriteItem;
import com.lorrenex.pojo.home.ShoppingItemPojo;
import com.lorrenex.pojo.home.ShoppingListPojo;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.OrganisemeePreference;

import java.util.LinkedHashSet;
import java.util.Set;

public class ShoppingViewModel {
    public Context context;
    public ObservableArrayList<ShoppingListPojo> shoppingListPojos = new ObservableArrayList<>();
    public ObservableArrayList<ShoppingItemPojo> shoppingItemPojos = new ObservableArrayList<>();
    public ObservableArrayList<SharedShoppingTabPojo> tab_wise_shared_list = new ObservableArrayList<>();
    public ObservableArrayList<SharedShoppingTabPojo> sharedTabPojos = new ObservableArrayList<>();
    String selected_tab_id;

    public ShoppingViewModel(Context context) {
        this.context = context;
    }

    /**
     * Loads the share rows for the given shopping list id when the object is built.
     */
    public ShoppingViewModel(Context context, String selected_tab_id) {
        this.context = context;
        this.selected_tab_id = selected_tab_id;

        tab_wise_shared_list = fetch_tab_wise_shared_user_list();

        int ownerZeroCount = 0;
        if (sharedTabPojos != null) {
            for (SharedShoppingTabPojo element : sharedTabPojos) {
                if (element.isOwner.equalsIgnoreCase("0")) {
                    ownerZeroCount++;
                }
            }
        }

    }

    /**
     * Stores the raw result in sharedTabPojos and returns it, or a new empty list if the result is
     * null or empty.
     */
    public ObservableArrayList<SharedShoppingTabPojo> fetch_tab_wise_shared_user_list() {

        String sql = "Select * from tb_shared_shopping_tab where shoplistId = " + DatabaseUtils.sqlEscapeString(selected_tab_id) + " and status != " + Constants.Status.DELETED.ordinal();
        SQLManager manager = SQLManager.getInstance(context);
        manager.openDatabase();
        sharedTabPojos = manager.getSharedShoppingList(sql);
        manager.closeDatabase();

        if (sharedTabPojos != null && sharedTabPojos.size() > 0) {
            return sharedTabPojos;
        } else {
            return new ObservableArrayList<>();
        }
    }

    /**
     * method to fetch all the shopping lists, with the recommendation list moved to the end
     */
    public ObservableArrayList<ShoppingListPojo> fetchShoppingListsTabs() {
        String sql = "Select * from tb_shop_list where shopListStatus != " + Constants.Status.DELETED.ordinal();
        SQLManager manager = SQLManager.getInstance(context);
        manager.openDatabase();
        shoppingListPojos = manager.getShoppingListTabsDetail(sql);
        manager.closeDatabase();

        // Starts as a new empty pojo, so the remove and add below still run when no list is
        // flagged as the recommendation list.
        ShoppingListPojo defaultShoppingList = new ShoppingListPojo();
        for (ShoppingListPojo pojo : shoppingListPojos) {
            // Only the first flagged list is moved.
            if (pojo.isRecommendationList == Constants.IS_RECOMMENDATION_LIST) {
                defaultShoppingList = pojo;
                break;
            }
        }
        // Removing and then adding puts the list at the end, so [Rec, A, B] becomes [A, B, Rec].
        // With no flagged list, a new empty ShoppingListPojo is appended.
        shoppingListPojos.remove(defaultShoppingList);
        shoppingListPojos.add(defaultShoppingList);
        return shoppingListPojos;
    }

    /**
     * method to fetch all the shopping lists items
     */
    public ObservableArrayList<ShoppingItemPojo> fetchShoppingListItems(String listId) {
        String sql = "";
        String orderByClause = "";


        // The setting picks which two-digit part of fadeDate is the month. The year, starting at
        // offset 7, comes first, so text order is ascending date order.
        String getDateFormat = OrganisemeePreference.getUserDetails(context, "settingsDateFormat");

        if (getDateFormat.equals(Constants.DATE_DOT_FORMAT)) {
            orderByClause = " order by substr(fadeDate,7,4) || '-' || substr(fadeDate,1,2) || '-' || substr(fadeDate,4,2) ";
        } else {
            orderByClause = " order by substr(fadeDate,7,4) || '-' || substr(fadeDate,4,2) || '-' || substr(fadeDate,1,2) ";
        }

        sql = "SELECT * from tb_shop_item where shoplistId = " +
                DatabaseUtils.sqlEscapeString(listId) + " and shopItemStatus != " +
                Constants.Status.DELETED.ordinal() + orderByClause;
        SQLManager manager = SQLManager.getInstance(context);
        manager.openDatabase();
        shoppingItemPojos = manager.getShoppingListItemDetail(sql);
        // Appends one blank item after the query results, even when there are none.
        shoppingItemPojos.add(new ShoppingItemPojo());
        manager.closeDatabase();
        return shoppingItemPojos;
    }


    public ObservableArrayList<ShoppingFavouriteItem> fetchShoppingProposalListNames() {

        // Skips favourites with shopShowInFav 1 and lists the most frequent first.
        String sql = "Select * from tb_shop_favourite where shopItemStatus != " + Constants.Status.DELETED.ordinal() +
                " and shopShowInFav != 1 order by shopFrequency desc";
        SQLManager manager = SQLManager.getInstance(context);
        manager.openDatabase();
        ObservableArrayList<ShoppingFavouriteItem> shopFavouriteItems = manager.getFavouriteItems(sql);
        manager.closeDatabase();

        //prevent duplicate
        Set<ShoppingFavouriteItem> set = new LinkedHashSet<>();
        // The LinkedHashSet keeps the first occurrence in query order, so the most frequent copy
        // survives; equality comes from ShoppingFavouriteItem's equals and hashCode. Clearing and
        // refilling keeps the same list object.
        set.addAll(shopFavouriteItems);
        shopFavouriteItems.clear();
        shopFavouriteItems.addAll(set);


        return shopFavouriteItems;
    }


    /**
     * method to fetch all favorite shopping items except deleted
     */
    public ObservableArrayList<ShoppingFavouriteItem> fetchAllShoppingProposalListNames() {
        String sql = "Select * from tb_shop_favourite where shopItemStatus != " + Constants.Status.DELETED.ordinal();
        SQLManager manager = SQLManager.getInstance(context);
        manager.openDatabase();
        ObservableArrayList<ShoppingFavouriteItem> shopFavouriteItems = manager.getFavouriteItems(sql);
        manager.closeDatabase();

        //prevent duplicate
        Set<ShoppingFavouriteItem> set = new LinkedHashSet<>();
        // Applies the same de-duplication over all non-deleted favourites, keeping the order the
        // database returned.
        set.addAll(shopFavouriteItems);
        shopFavouriteItems.clear();
        shopFavouriteItems.addAll(set);
        return shopFavouriteItems;
    }

    /**
     * method to fetch all the shopping lists except the recommendation list
     */
    public ObservableArrayList<ShoppingListPojo> fetchShoppingTabs() {
        // Leaves out the recommendation list and replaces shoppingListPojos with the result.
        String sql = "Select * from tb_shop_list where shopListStatus != " + Constants.Status.DELETED.ordinal() +
                " and isRecommendationList != 1";
        SQLManager manager = SQLManager.getInstance(context);
        manager.openDatabase();
        shoppingListPojos = manager.getShoppingListTabsDetail(sql);
        manager.closeDatabase();
        return shoppingListPojos;
    }


}
