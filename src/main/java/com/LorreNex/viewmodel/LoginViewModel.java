/*
 * Static checks for login input: the email must be non-empty and match Android's email pattern,
 * and the password must only be non-empty.
 */
package com.lorrenex.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

public class LoginViewModel {

    public static boolean validate(Context mContext, String userEmail, String userPwd){
        // Because && short-circuits, the password is checked only once the email has passed.
        if (validateEmail(mContext, userEmail)
                && validatePwd(mContext, userPwd))
            return true;
        return false;
    }

    public static boolean validateEmail(Context mContext, String userEmail) {
        if (!TextUtils.isEmpty(userEmail)
                && Patterns.EMAIL_ADDRESS.matcher(userEmail).matches())
            return true;
        return false;
    }

    public static boolean validatePwd(Context mContext, String userPwd) {
        if (!TextUtils.isEmpty(userPwd))
            return true;
        return false;
    }
}
