package com.lorrenex.pojo.home;

import com.lorrenex.utility.Constants;

import java.io.Serializable;

/**
 * Serializable, so a task that holds its attachments can be parcelled.
 */
public class AttachmentPojo implements Serializable {

    public String fileId;
    public String taskId;
    public String userId;
    public String fileName;
    public String orStatus;
    public String lastUpdateTime;

    public String fileLink;
    public String attachmentId;
    /**
     * Holds an enum ordinal, so reordering Constants.Status changes what this default means.
     */
    public int attachmentStatus = Constants.Status.DEFAULT.ordinal();
}
