/*
 * Loads the user's contacts from the contactList endpoint as soon as the view is created and acts
 * as its own Volley response listener, while failures go to a CustomErrorListener. A successful,
 * non-empty reply builds the view model and adapter and replaces the locally stored contacts with
 * the fetched list. updateList then switches between the list and the empty-state layout.
 * accept_reject_delete_request sends an action for one contact request, but onResponse handles
 * only ContactListPojo results.
 */
package com.lorrenex.fragments.contactmanagement;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.LorreNex.R;
import com.LorreNex.databinding.MyContactsBinding;
import com.android.volley.Response;
import com.lorrenex.adapter.MyContactListAdapter;
import com.lorrenex.custom.fragment.BaseFragment;
import com.lorrenex.model.RequestModel;
import com.lorrenex.model.database.SQLManager;
import com.lorrenex.pojo.home.BasicPojo;
import com.lorrenex.pojo.home.ContactListPojo;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.dialog.DialogUtil;
import com.lorrenex.viewmodel.MyContactViewModel;
import com.lorrenex.volley.CustomErrorListener;

import java.util.HashMap;
import java.util.Map;

public class MyContactsFragment extends BaseFragment implements Response.Listener {

    /**
     * Passed to RequestModel with every request this fragment makes.
     */
    private final String TAG = MyContactsFragment.class.getSimpleName();
    MyContactsBinding binding;
    Context mContext;
    MyContactViewModel myContactViewModel;
    MyContactListAdapter adapter;
    private CustomErrorListener customErrorListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_contacts, container, false);
        View view = binding.getRoot();
        initList();
        return view;
    }

    private void initList() {
        // mContext has to be set before callAPI, because the error listener and the request both
        // take it.
        mContext = getActivity();
        callAPI();
    }

    private void callAPI() {
        customErrorListener = new CustomErrorListener(mContext);
        binding.progressBar.setVisibility(View.VISIBLE);
        String URL = "https://www.planner.example/service/v16/restapi.php?contactList";
        // A null input map means the contact list request carries no parameters.
        RequestModel.callNetworkRequest(mContext, TAG, this,
                false, getChildFragmentManager(),
                customErrorListener, null, URL, ContactListPojo.class);

    }

    /**
     * A null view model counts as having no contacts, so the empty-state layout is shown; this is
     * the case after an empty reply.
     */
    public void updateList() {
        if (myContactViewModel != null && myContactViewModel.getContacts().size() > 0) {
            binding.layoutNoContacts.setVisibility(View.GONE);
            binding.rvContactList.setVisibility(View.VISIBLE);

        } else {
            binding.rvContactList.setVisibility(View.GONE);
            binding.layoutNoContacts.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Sends the action type and request id to contactAcceptReject; the BasicPojo reply only hides
     * the progress bar here, so the contact list is not reloaded afterwards.
     */
    public void accept_reject_delete_request(String request_type, String contactRequestId) {
        customErrorListener = new CustomErrorListener(mContext);
        binding.progressBar.setVisibility(View.VISIBLE);

        Map<String, String> input = new HashMap<>();
        input.put("requestType", request_type);
        input.put("contactRequestId", contactRequestId);

        String URL = "https://www.planner.example/service/v16/restapi.php?contactAcceptReject";
        RequestModel.callNetworkRequest(mContext, TAG, this,
                false, getChildFragmentManager(),
                customErrorListener, input, URL, BasicPojo.class);

    }

    @Override
    public void onResponse(Object response) {
        // The progress bar is hidden for every response type, including BasicPojo replies to
        // accept/reject/delete actions.
        binding.progressBar.setVisibility(View.GONE);
        if (response instanceof ContactListPojo) {
            ContactListPojo contactListPojo = (ContactListPojo) response;
            // The server's error code string is parsed as an integer, and the reply counts as a
            // success only when that value equals the ordinal of ErrorCode.ZERO.
            if (Integer.valueOf(contactListPojo.error.errorCode) == Constants.ErrorCode.ZERO.ordinal()) {
                if (contactListPojo.getRestOut().getRequests() != null && contactListPojo.getRestOut().getRequests().size() > 0) {
                    myContactViewModel = new MyContactViewModel(contactListPojo.getRestOut().getRequests());
                    adapter = new MyContactListAdapter(contactListPojo.getRestOut().getRequests(), this);
                    binding.setContactAdapter(adapter);
                    // The database is opened, its contacts are deleted, the new list is inserted
                    // and the database is closed, in that order, so the stored contacts mirror the
                    // latest server list.
                    SQLManager sqlManager =SQLManager.getInstance(mContext);
                    sqlManager.openDatabase();
                    sqlManager.deleteContacts();
                    sqlManager.insertRequests(contactListPojo.getRestOut().getRequests());
                    sqlManager.closeDatabase();
                    updateList();
                } else {
                    // A null or empty list clears the view model so the empty-state layout
                    // appears; the stored contacts are left untouched in this case.
                    myContactViewModel = null;
                    updateList();
                }
            } else {
                // On a server error only a dialog with the long description is shown; the list
                // visibility stays as it was.
                DialogUtil.ShowOKDialogBox(mContext, contactListPojo.error.errorLongDesc, null);
            }
        }
    }
}
