/*
 * A task record combined with the contact fields of the person it involves, parcelable so it can
 * be handed between Android components. The Parcel constructor and writeToParcel must list fields
 * in the same order and with the same types, since a Parcel holds only values. Task fields come
 * first, then contact fields. getFullName joins the two name parts and replaces a null part with
 * an empty string on the object itself.
 */
package com.lorrenex.pojo.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorrenex.utility.Constants;

import java.util.ArrayList;
import java.util.List;

public class ItemsAndContact implements Parcelable {

    public String taskId;
    public String status;
    public String referenceId;
    public String senderId;
    public String assignedId;
    public String listId;
    public String receiverId;
    public String description;
    public String priority;
    public String fadeDate;
    public String userId;
    public String reminderId;
    public String dueDate;
    public String note;
    public String createDate;
    public List<ReminderPojo> reminder;
    public List<AttachmentPojo> attachment;
    /**
     * Both taskStatus and requestStatus hold Constants.Status ordinals, so reordering that enum
     * changes the meaning of stored numbers.
     */
    public int taskStatus = Constants.Status.DEFAULT.ordinal();

    public String lastName;
    public String contactStatus;
    public String contactRequestId;
    public String refContactId;
    public String firstName;
    public String contactType;
    public int requestStatus = Constants.Status.DEFAULT.ordinal();
    public String email;
    public String contactUserId;
    public String task_email;


    public ItemsAndContact() {

    }


    /**
     * Must mirror writeToParcel exactly; unlike Items, taskStatus comes right after the attachment
     * list, and there is no orStatus or lastUpdateTime in the stream.
     */
    protected ItemsAndContact(Parcel in) {
        taskId = in.readString();
        status = in.readString();
        referenceId = in.readString();
        senderId = in.readString();
        assignedId = in.readString();
        listId = in.readString();
        receiverId = in.readString();
        description = in.readString();
        priority = in.readString();
        fadeDate = in.readString();
        userId = in.readString();
        reminderId = in.readString();
        dueDate = in.readString();
        note = in.readString();
        createDate = in.readString();
        // Lists are filled in place by readList; a list written as null leaves an empty list here.
        reminder = new ArrayList<ReminderPojo>();
        in.readList(reminder, ReminderPojo.class.getClassLoader());
        attachment = new ArrayList<>();
        in.readList(attachment, AttachmentPojo.class.getClassLoader());
        taskStatus = in.readInt();
        lastName = in.readString();
        contactStatus = in.readString();
        contactRequestId = in.readString();
        refContactId = in.readString();
        firstName = in.readString();
        contactType = in.readString();
        requestStatus = in.readInt();
        email = in.readString();
        contactUserId = in.readString();
        task_email = in.readString();
    }

    /**
     * Returns firstName, a space, then lastName; a null part becomes "" and is stored back into
     * the field. Example: firstName "Ann" and lastName null give "Ann " and leave lastName as "";
     * both null give a single space.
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(taskId);
        dest.writeString(status);
        dest.writeString(referenceId);
        dest.writeString(senderId);
        dest.writeString(assignedId);
        dest.writeString(listId);
        dest.writeString(receiverId);
        dest.writeString(description);
        dest.writeString(priority);
        dest.writeString(fadeDate);
        dest.writeString(userId);
        dest.writeString(reminderId);
        dest.writeString(dueDate);
        dest.writeString(note);
        dest.writeString(createDate);
        dest.writeList(reminder);
        dest.writeList(attachment);
        dest.writeInt(taskStatus);
        dest.writeString(lastName);
        dest.writeString(contactStatus);
        dest.writeString(contactRequestId);
        dest.writeString(refContactId);
        dest.writeString(firstName);
        dest.writeString(contactType);
        dest.writeInt(requestStatus);
        dest.writeString(email);
        dest.writeString(contactUserId);
        dest.writeString(task_email);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild instances from a Parcel.
     */
    public static final Creator<ItemsAndContact> CREATOR = new Creator<ItemsAndContact>() {
        @Override
        public ItemsAndContact createFromParcel(Parcel in) {
            return new ItemsAndContact(in);
        }

        @Override
        public ItemsAndContact[] newArray(int size) {
            return new ItemsAndContact[size];
        }
    };
}
