/*
 * A contact or contact-request record that can be passed between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel share one field order, which starts with
 * lastName, receiverId and userId rather than following the declaration order, so both must change
 * together. The isChecked flag, reached through isChecked and setChecked, also travels through the
 * parcel as a single byte.
 */
package com.lorrenex.pojo.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorrenex.utility.Constants;

public class Requests implements Parcelable {

    public String userId;
    public String lastName;
    public String receiverId;
    public String contactStatus;
    public String senderId;
    public String contactRequestId;
    public String refContactId;
    public String firstName;
    public String contactType;
    public String email;
    public String contactUserId;
    /**
     * Stores a Constants.Status ordinal, so reordering that enum changes the meaning of stored
     * values.
     */
    public int requestStatus = Constants.Status.DEFAULT.ordinal();
    boolean isChecked = false;
    public String profilePicture;

    public String orStatus;
    public String lastUpdateTime;

    public Requests() {
    }

    /**
     * The whole name goes into firstName and lastName stays null, so getFullName later returns it
     * with a trailing space: "Ann Lee" becomes "Ann Lee ".
     */
    public Requests(String fullName, String userId) {
        this.firstName = fullName;
        this.userId = userId;
    }

    protected Requests(Parcel in) {
        lastName = in.readString();
        receiverId = in.readString();
        userId = in.readString();
        contactStatus = in.readString();
        senderId = in.readString();
        contactRequestId = in.readString();
        refContactId = in.readString();
        firstName = in.readString();
        contactType = in.readString();
        requestStatus = in.readInt();
        email = in.readString();
        contactUserId = in.readString();
        lastUpdateTime = in.readString();
        orStatus = in.readString();
        profilePicture = in.readString();
        // Any non-zero byte reads as true; writeToParcel writes only 1 or 0.
        isChecked = in.readByte() != 0;
    }

    /**
     * Null name parts are replaced by "" on the object before the parts are joined with a space,
     * so two null parts yield " ".
     */
    public String getFullName() {
        if (firstName == null) {
            firstName = "";
        }

        if (lastName == null) {
            lastName = "";
        }

        return firstName + " " + lastName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lastName);
        dest.writeString(receiverId);
        dest.writeString(userId);
        dest.writeString(contactStatus);
        dest.writeString(senderId);
        dest.writeString(contactRequestId);
        dest.writeString(refContactId);
        dest.writeString(firstName);
        dest.writeString(contactType);
        dest.writeInt(requestStatus);
        dest.writeString(email);
        dest.writeString(contactUserId);
        dest.writeString(lastUpdateTime);
        dest.writeString(orStatus);
        dest.writeString(profilePicture);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Requests> CREATOR = new Creator<Requests>() {
        @Override
        public Requests createFromParcel(Parcel in) {
            return new Requests(in);
        }

        @Override
        public Requests[] newArray(int size) {
            return new Requests[size];
        }
    };
}
