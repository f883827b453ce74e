/*
 * Shows the signed-in user's name, email and avatar, read from OrganisemeePreference, and opens
 * the screens that change them. The fragment hands itself to the layout through setProfile, and
 * its View-taking methods have the shape of click handlers for it. Changing the picture runs in
 * order. openPhotoDialog offers camera or gallery, and onActivityResult turns the reply into a
 * Bitmap, caches it and asks ParsingMenager to upload it. onResponse, reached because this
 * fragment is the ResponseListner, then stores and shows the new avatar URL and refreshes
 * HomeActivity's navigation header.
 */
package com.lorrenex.fragments.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.LorreNex.R;
import com.LorreNex.databinding.PhotoDialogBinding;
import com.LorreNex.databinding.ProfileFragmentBinding;
import com.lorrenex.HomeActivity;
import com.lorrenex.custom.dialogs.BottomDialog;
import com.lorrenex.custom.fragment.BaseFragment;
import com.lorrenex.pojo.home.UploadPicPojo;
import com.lorrenex.profile.AboutActivity;
import com.lorrenex.profile.ChangeEmailActivity;
import com.lorrenex.profile.ChangeNameActivity;
import com.lorrenex.profile.ChangePwdActivity;
import com.lorrenex.profile.FreeVersionActivity;
import com.lorrenex.retro.ParsingMenager;
import com.lorrenex.retro.ResponseListner;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.utility.Utils;
import com.lorrenex.utility.dialog.DialogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The profile section: the user's picture, email and name, and the screens that change them. A
 * new picture is taken or picked, then uploaded.
 */
public class ProfileFragment extends BaseFragment implements ResponseListner {

    /**
     * These request codes go to startActivityForResult; onActivityResult treats 1 as the camera
     * and any other code as a gallery reply.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;
    private ProfileFragmentBinding binding;
    /**
     * Kept in a field so both row listeners can dismiss it; each openPhotoDialog call replaces it.
     */
    private Dialog photoDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        binding.setProfile(this);
        return binding.getRoot();
    }

    /**
     * Read on every return, since the name and email are changed on their own screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Each part passes through checkForNullValue, so a missing name part leaves just the
        // space: first "A" and no last name gives "A ".
        binding.setName(Utils.checkForNullValue(OrganisemeePreference.getUserDetails(getActivity(), "first_name"))
                + " " + Utils.checkForNullValue(OrganisemeePreference.getUserDetails(getActivity(), "last_name")));
        binding.setEmail(OrganisemeePreference.getUserDetails(getActivity(), "user_email"));
        binding.setUrl(OrganisemeePreference.getUserDetails(getActivity(), "userProfileAvatarURL"));
    }

    /**
     * These launchers pass no extras; the changed values come back through the preferences that
     * onResume reads again.
     */
    public void openChangeName(View view) {
        startActivity(new Intent(getActivity(), ChangeNameActivity.class));
    }

    public void openChangeEmail(View view) {
        startActivity(new Intent(getActivity(), ChangeEmailActivity.class));
    }

    public void openChangePwd(View view) {
        startActivity(new Intent(getActivity(), ChangePwdActivity.class));
    }

    public void openFreeVersion(View view) {
        startActivity(new Intent(getActivity(), FreeVersionActivity.class));
    }

    public void openAbout(View view) {
        startActivity(new Intent(getActivity(), AboutActivity.class));
    }

    public void openPhotoDialog(View view) {
        PhotoDialogBinding photoDialogBinding = PhotoDialogBinding.inflate(getLayoutInflater());
        photoDialog = new BottomDialog(getActivity(), R.style.DialogSlideAnim, photoDialogBinding);
        photoDialogBinding.relCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the launch so the sheet is gone when the picker returns.
                photoDialog.dismiss();
                // No EXTRA_OUTPUT is given, which is why the camera's result arrives in the
                // intent's extras rather than in a file.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            }
        });
        photoDialogBinding.relGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY);
            }
        });
        photoDialog.show();
    }

    /**
     * The camera hands back a small bitmap, the gallery a content uri. Either is written to
     * image.png in the cache and uploaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a reply without an intent uploads nothing and shows no message.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        try {
            Bitmap bitmap = requestCode == REQUEST_CAMERA ? (Bitmap) data.getExtras().get("data")
                    : MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData());
            File file = new File(getActivity().getCacheDir(), "image.png");
            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            // Closed before addImage so the written bytes are flushed to the file it reads.
            outputStream.close();
            new ParsingMenager(this).addImage(file, OrganisemeePreference.getUserDetails(getActivity(), "user_id"));
        } catch (IOException e) {
            e.printStackTrace();
            DialogUtil.ShowOKDialogBox(getActivity(), "The picture could not be read, so it was not uploaded.", null);
        }
    }

    @Override
    public void onResponse(Object response) {
        // The upload can finish after the fragment is detached, when getActivity would return
        // null.
        if (!isAdded()) {
            return;
        }
        UploadPicPojo uploadPicPojo = (UploadPicPojo) response;
        // The error code arrives as a string and is parsed to an int, then compared with the
        // ordinal of Constants.ErrorCode.ZERO, which marks success.
        if (Integer.valueOf(uploadPicPojo.error.errorCode) == Constants.ErrorCode.ZERO.ordinal()) {
            // Saved before it is shown, so onResume on later returns rebinds the new URL rather
            // than the old one.
            OrganisemeePreference.setUserDetails(getActivity(), "userProfileAvatarURL", uploadPicPojo.restOut.userProfileAvatarURL);
            binding.setUrl(uploadPicPojo.restOut.userProfileAvatarURL);
            ((HomeActivity) getActivity()).setNavigationHeader();
        } else {
            DialogUtil.ShowOKDialogBox(getActivity(), uploadPicPojo.error.errorLongDesc, null);
        }
    }
}
