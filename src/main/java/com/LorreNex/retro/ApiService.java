/*
 * Declares the Retrofit endpoint that posts a profile picture and a user id as two multipart
 * parts, the image part sent with filename image.png.
 */
package com.lorrenex.retro;

import com.lorrenex.pojo.home.UploadPicPojo;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {

    @Multipart
    @POST("restapi.php?updateProfilePicture_t")
    Call<UploadPicPojo> uploadProfilePicture(
            @Part("image\"; filename=\"image.png\"") RequestBody imgFile, @Part("userId") RequestBody userId);
}
