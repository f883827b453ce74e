package com.lorrenex.pojo.home;

import com.lorrenex.utility.Constants;

public class AttachmentPojo {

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
