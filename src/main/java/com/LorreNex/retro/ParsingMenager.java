/*
 * Uploads a profile picture through Retrofit and reports the result to a single ResponseListner as
 * an UploadPicPojo. addImage wraps the file and user id as request bodies and enqueues the call.
 * HTTP errors and transport failures are turned into an UploadPicPojo with its error field filled,
 * so the listener gets the same type in every branch. The listener given to the constructor is
 * kept for the life of the instance.
 */
package com.lorrenex.retro;

import com.lorrenex.pojo.home.ErrorPojo;
import com.lorrenex.pojo.home.UploadPicPojo;
import com.lorrenex.utility.logs.Logcat;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ParsingMenager {

	private ResponseListner responseListner;

	public ParsingMenager( ResponseListner response ) {
		this.responseListner = response;
	}

	public void addImage( File file, String userId ) {

		// Both parts use the same multipart/form-data media type; the part names and the image
		// filename come from the ApiService annotations.
		RequestBody requestFile =
				RequestBody.create( MediaType.parse( "multipart/form-data" ), file );

		RequestBody userIdPart = RequestBody.create( MediaType.parse( "multipart/form-data" ), userId );

		Call<UploadPicPojo> req = RetrofitClient.getInstance().getApiInterface().uploadProfilePicture( requestFile, userIdPart );
		// Runs asynchronously. A successful HTTP response reaches the listener with its body; any
		// other status is logged and reported as an UploadPicPojo carrying the status code.
		req.enqueue( new Callback<UploadPicPojo>() {
			@Override
			public void onResponse( Call<UploadPicPojo> call, Response<UploadPicPojo> response ) {
				Logcat.showLog( "onResponse", call.toString() );
				if (response.isSuccessful()) {
					responseListner.onResponse( response.body() );
				} else {
					UploadPicPojo uploadPicPojo = new UploadPicPojo();
					uploadPicPojo.error = new ErrorPojo();
					// The HTTP status becomes a string, so a 500 reply gives errorCode "500".
					uploadPicPojo.error.errorCode = String.valueOf( response.code() );
					uploadPicPojo.error.errorLongDesc = response.message();
					responseListner.onResponse( uploadPicPojo );
				}
			}

			@Override
			public void onFailure( Call<UploadPicPojo> call, Throwable t ) {
				Logcat.showLog( "onResponse", t.toString() );
				// The try wraps the listener call, so an exception thrown by the listener is
				// printed instead of escaping the callback.
				try {
					UploadPicPojo uploadPicPojo = new UploadPicPojo();
					uploadPicPojo.error = new ErrorPojo();
					// The fixed code "101" is used when no HTTP response exists, such as a
					// connection or conversion failure.
					uploadPicPojo.error.errorCode = "101";
					uploadPicPojo.error.errorLongDesc = t.toString();
					responseListner.onResponse( uploadPicPojo );
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} );
	}
}
