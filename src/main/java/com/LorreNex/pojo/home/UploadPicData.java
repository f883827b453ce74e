/*
 * Holds a single userProfileAvatarURL string, used as the restOut of UploadPicPojo.
 */
package com.lorrenex.pojo.home;

public class UploadPicData {
    public String userProfileAvatarURL;
}
