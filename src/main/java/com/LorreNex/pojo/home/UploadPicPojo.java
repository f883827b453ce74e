/*
 * Response wrapper whose restOut is an UploadPicData, plus the inherited error field.
 */
package com.lorrenex.pojo.home;

public class UploadPicPojo extends BasicPojo {

    public UploadPicData restOut;
}
