/*
 * Lets the user write either a plain message to a contact or a contact request with an optional
 * message, depending on the launching intent. onCreate reads a parcelable Requests and an
 * isRequestType flag from the intent extras, then sets the title, hint and recipient name. The
 * send menu item goes through sendMessage(), which picks one of two network calls. Both calls use
 * the contactUserId of the stored Requests, and on success show an OK dialog whose dismissal
 * leaves the screen.
 */
package com.lorrenex;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.LorreNex.R;
import com.LorreNex.databinding.MessageActivityBinding;
import com.android.volley.Response;
import com.lorrenex.custom.activities.BaseAppCompactActivity;
import com.lorrenex.fragments.contactmanagement.MyContactsFragment;
import com.lorrenex.model.RequestModel;
import com.lorrenex.pojo.home.BasicPojo;
import com.lorrenex.pojo.home.Requests;
import com.lorrenex.utility.Utils;
import com.lorrenex.utility.dialog.DialogUtil;
import com.lorrenex.volley.CustomErrorListener;

import java.util.HashMap;
import java.util.Map;

public class ContactMessageActivity extends BaseAppCompactActivity{


    Context mContext;
    private final String TAG = MyContactsFragment.class.getSimpleName();
    /**
     * Recipient record from the "requests" extra; the name label and both send calls read it, so
     * they depend on onCreate having set it.
     */
    private Requests requests;
    /**
     * Stays false unless the extra says otherwise; true selects the contact-request flow instead
     * of a plain message.
     */
    boolean isRequestType = false;
    private CustomErrorListener customErrorListener;
    private MessageActivityBinding messageActivityBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        messageActivityBinding = DataBindingUtil.setContentView(this,R.layout.activity_message);

        setSupportActionBar(messageActivityBinding.toolbar);

        Intent intent = getIntent();
        if(intent!=null){
            Bundle bundle = intent.getExtras();
            if(bundle!=null){
            requests = bundle.getParcelable("requests");
            isRequestType = bundle.getBoolean("isRequestType");
            // Request mode gets its own title and a hint marking the message as optional, because
            // a request may be sent without one.
            if(isRequestType){
                messageActivityBinding.toolbarTitle.setText(R.string.contact_request);
                messageActivityBinding.editMessage.setHint("OPTIONAL: Message to further contact");
            }
            else
                messageActivityBinding.toolbarTitle.setText(R.string.send_message);
               // Runs in both modes, because only the line above belongs to the else.
               messageActivityBinding.txtToName.setText(requests.getFullName());

            }
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {

            // The up button shows a cancel icon and the default title is cleared, because the
            // binding's toolbarTitle view carries the title.
            actionBar.setHomeAsUpIndicator(R.drawable.ic_cancel_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(null);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.message_send_menu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
            case R.id.action_msg_send:
                sendMessage();
                break;
             default:
                 break;
        }
        // The superclass still runs after a handled item, and its result is what gets returned.
        return super.onOptionsItemSelected(item);
    }

    public void sendMessage(){
        String message = messageActivityBinding.editMessage.getText().toString().trim();
        // A plain message must be non-empty after trimming, or a toast asks for one; a contact
        // request is sent even when the text is empty.
        if(!isRequestType) {

           if(message.length()>0)

            sendMessage(message);
           else
               Utils.makeShortToast(this,getString(R.string.please_enter_message));
        }
        else {

          send_contact_request(requests.contactUserId, message);

        }
    }

    public void sendMessage(String msg) {
        // A fresh error listener is built for each send and handed to the request helper along
        // with the fragment manager.
        customErrorListener = new CustomErrorListener(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("msg", msg);
        params.put("contactUserId", requests.contactUserId);
        RequestModel.callNetworkRequest(mContext, TAG, new Response.Listener() {
            @Override
            public void onResponse(Object genericResponse) {
                DialogUtil.ShowOKDialogBox(ContactMessageActivity.this, "Message sent successfully", new DialogUtil.CallBack() {
                    @Override
                    public void onDismiss(boolean isOkClick) {
                        onBackPressed();
                    }
                });
            }
        }, false, getSupportFragmentManager(), customErrorListener, params, "https://api.example/service/v16/restapi.php?contactMessageSend", BasicPojo.class);
    }






    public void send_contact_request(final String contactUserId, final String msg) {

        customErrorListener = new CustomErrorListener(mContext);

            Map<String, String> params = new HashMap<>();
            params.put("contactUserId", contactUserId);
        // The msg key is left out entirely for empty text; for example, an input of "   " trims to
        // "" and the request carries only contactUserId.
        if(msg.length()>0)
            params.put("msg", msg);

        RequestModel.callNetworkRequest(this, TAG, new Response.Listener() {
                @Override
                public void onResponse(Object genericResponse) {
                    DialogUtil.ShowOKDialogBox(ContactMessageActivity.this, "Contact request sent successfully.", new DialogUtil.CallBack() {
                        @Override
                        public void onDismiss(boolean isOkClick) {
                            onBackPressed();
                        }
                    });
                }
            }, false, getSupportFragmentManager(), customErrorListener, params, "https://api.example/service/v16/restapi.php?contactRequestSend", BasicPojo.class);
    }



}
