/*
 * A shopping list record that can be passed between Android components as a Parcelable. It can be
 * built empty, from its main fields at once, or from a Parcel. The Parcel constructor and
 * writeToParcel move the same twelve fields in the same order and with the same types, three of
 * them as ints. Keep both in step when adding a field, since a Parcel has no field names.
 */
package com.lorrenex.pojo.home;

import android.os.Parcel;
import android.os.Parcelable;

public class ShoppingListPojo implements Parcelable {

    public String shopListId;
    public String shopListName;
    public String shopListColor;
    public int isRecommendationList;
    public String userId;
    public int shopListStatus;
    public String lastUpdateTime;
    public int shopListType;
    public String shopListEdit;

    public String oldshoppingListId;
    public String isOwner;
    /**
     * Defaults to "0" only for the no-arg constructor; the other two constructors overwrite it,
     * possibly with null.
     */
    public String isShared = "0";


    protected ShoppingListPojo(Parcel in) {
        shopListId = in.readString();
        shopListName = in.readString();
        shopListColor = in.readString();
        isRecommendationList = in.readInt();
        userId = in.readString();
        shopListStatus = in.readInt();
        lastUpdateTime = in.readString();
        shopListType = in.readInt();
        shopListEdit = in.readString();
        oldshoppingListId = in.readString();
        isOwner = in.readString();
        isShared = in.readString();
    }

    /**
     * Sets every field except oldshoppingListId, which stays null.
     */
    public ShoppingListPojo(String shopListId, String shopListName, String shopListColor,
                            int isRecommendationList, String userId, int shopListStatus,
                            String lastUpdateTime, int shopListType, String shopListEdit, String isOwner, String isShared) {
        this.shopListId = shopListId;
        this.shopListName = shopListName;
        this.shopListColor = shopListColor;
        this.isRecommendationList = isRecommendationList;
        this.userId = userId;
        this.shopListStatus = shopListStatus;
        this.lastUpdateTime = lastUpdateTime;
        this.shopListType = shopListType;
        this.shopListEdit = shopListEdit;
        this.isOwner = isOwner;
        this.isShared = isShared;
    }

    public ShoppingListPojo() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shopListId);
        dest.writeString(shopListName);
        dest.writeString(shopListColor);
        dest.writeInt(isRecommendationList);
        dest.writeString(userId);
        dest.writeInt(shopListStatus);
        dest.writeString(lastUpdateTime);
        dest.writeInt(shopListType);
        dest.writeString(shopListEdit);
        dest.writeString(oldshoppingListId);
        dest.writeString(isOwner);
        dest.writeString(isShared);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR when unparcelling.
     */
    public static final Creator<ShoppingListPojo> CREATOR = new Creator<ShoppingListPojo>() {
        @Override
        public ShoppingListPojo createFromParcel(Parcel in) {
            return new ShoppingListPojo(in);
        }

        @Override
        public ShoppingListPojo[] newArray(int size) {
            return new ShoppingListPojo[size];
        }
    };
}
