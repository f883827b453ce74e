package com.lorrenex.interfaces;

import com.LorreNex.databinding.HomeActivityBinding;
import com.lorrenex.pojo.home.TabsDetail;

/**
 * Lets fragments read and change state held by the home activity. SharedByMeFragment uses it to
 * restore and store its inner tab index and to clear the filter flag.
 */
public interface HomeInterface {
    void setSelectedTab(TabsDetail tabsDetail);

    boolean isDefaultList();

    void setDefaultList(Boolean isDefaultList);

    int getInnerTabPosition();

    void setInnerTabPosition(int postion);

    HomeActivityBinding getHomeActivityBinding();

    boolean isFilterClicked();

    void setFilterClicked(boolean isFilterClicked);

    int getTotalPages();

    void setTotalPages(int totalPages);

    boolean isFavouriteList();

    void setFavouriteList(boolean isFavourite);
}
