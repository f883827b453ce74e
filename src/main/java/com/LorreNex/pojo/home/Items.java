/*
 * A task record that can be passed between Android components as a Parcelable. The protected
 * Parcel constructor and writeToParcel must touch fields in exactly the same order and with the
 * same types, because a Parcel stores only values and no field names. CREATOR is the entry point
 * Android uses to rebuild an instance. Reminders and attachments travel as lists, and the status
 * travels as an int.
 */
package com.lorrenex.pojo.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorrenex.utility.Constants;

import java.util.ArrayList;
import java.util.List;

public class Items implements Parcelable {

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
    public String orStatus;
    public String lastUpdateTime;
    public List<ReminderPojo> reminder;
    public List<AttachmentPojo> attachment;
    public String taskEmail;

    public String oldtaskId;
    /**
     * Holds an enum ordinal, so reordering the constants of Constants.Status changes what a stored
     * number means.
     */
    public int taskStatus = Constants.Status.DEFAULT.ordinal();

    public List<MessagePojo> messagePojoList;

    public Items() {

    }


    /**
     * Reads back in writeToParcel's order; oldtaskId and messagePojoList are not in the stream, so
     * they stay null after a round trip.
     */
    protected Items(Parcel in) {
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
        // A fresh list is filled in place by readList; if the list was written as null, nothing is
        // added and the field ends up empty rather than null.
        reminder = new ArrayList<ReminderPojo>();
        in.readList(reminder, ReminderPojo.class.getClassLoader());
        attachment = new ArrayList<>();
        in.readList(attachment, AttachmentPojo.class.getClassLoader());
        // orStatus follows the two lists here, not createDate as in the field declarations,
        // because that is where writeToParcel puts it.
        orStatus = in.readString();
        taskStatus = in.readInt();
        lastUpdateTime = in.readString();
        taskEmail = in.readString();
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
        dest.writeString(orStatus);
        dest.writeInt(taskStatus);
        dest.writeString(lastUpdateTime);
        dest.writeString(taskEmail);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this static field up by the name CREATOR to unparcel Items; newArray backs
     * creation of typed arrays.
     */
    public static final Creator<Items> CREATOR = new Creator<Items>() {
        @Override
        public Items createFromParcel(Parcel in) {
            return new Items(in);
        }

        @Override
        public Items[] newArray(int size) {
            return new Items[size];
        }
    };
}
