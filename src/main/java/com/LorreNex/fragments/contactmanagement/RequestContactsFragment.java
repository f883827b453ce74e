/*
 * Shows incoming contact requests that are still pending, using the same contactList endpoint as
 * the my-contacts page. Each reply is filtered on the device against the user id stored in
 * preferences. Matches feed a RequestContactListAdapter and the view model, and updateList then
 * picks the list or the empty-state layout. accept_reject_delete_request posts an action for one
 * request, and the fragment acts as the Volley listener for both calls.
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
import com.LorreNex.databinding.RequestContactBinding;
import com.android.volley.Response;
import com.lorrenex.adapter.RequestContactListAdapter;
import com.lorrenex.custom.fragment.BaseFragment;
import com.lorrenex.model.RequestModel;
import com.lorrenex.pojo.home.BasicPojo;
import com.lorrenex.pojo.home.ContactListPojo;
import com.lorrenex.pojo.home.Requests;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.utility.dialog.DialogUtil;
import com.lorrenex.viewmodel.MyContactViewModel;
import com.lorrenex.volley.CustomErrorListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RequestContactsFragment extends BaseFragment implements Response.Listener {

    private final String TAG = RequestContactsFragment.class.getSimpleName();
    Context mContext;
    RequestContactBinding binding;
    MyContactViewModel myContactViewModel;
    RequestContactListAdapter adapter;
    private CustomErrorListener customErrorListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_request_contacts, container, false);
        View view = binding.getRoot();
        initList();
        return view;
    }

    private void initList() {
        mContext = getActivity();
        fetchRequests();
        // Flushes the binding right away; the request is asynchronous, so the list contents arrive
        // later through onResponse.
        binding.executePendingBindings();
    }

    private void fetchRequests() {
        customErrorListener = new CustomErrorListener(mContext);
        binding.progressBar.setVisibility(View.VISIBLE);
        String URL = "https://www.planner.example/service/v16/restapi.php?contactList";
        RequestModel.callNetworkRequest(mContext, TAG, this,
                false, getChildFragmentManager(),
                customErrorListener, null, URL, ContactListPojo.class);

    }

    /**
     * Same action request as on the my-contacts page; the BasicPojo reply only hides the progress
     * bar, so the pending list is not refreshed here.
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

    /**
     * Assumes onResponse has already created myContactViewModel; there is no null check here.
     */
    public void updateList() {
        if (myContactViewModel.getContacts().size() > 0) {
            binding.layoutNoContacts.setVisibility(View.GONE);
            binding.rvContactList.setVisibility(View.VISIBLE);

        } else {
            binding.rvContactList.setVisibility(View.GONE);
            binding.layoutNoContacts.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Object response) {
        binding.progressBar.setVisibility(View.GONE);
        if (response instanceof ContactListPojo) {
            ContactListPojo contactListPojo = (ContactListPojo) response;
            // A fresh, empty view model is made on every list reply, so updateList still has a
            // list to count after an error or when nothing matches.
            myContactViewModel = new MyContactViewModel(new ArrayList<Requests>());
            if (Integer.valueOf(contactListPojo.error.errorCode) == Constants.ErrorCode.ZERO.ordinal()) {
                if (contactListPojo.getRestOut().getRequests() != null && contactListPojo.getRestOut().getRequests().size() > 0) {
                    // Keep only pending requests addressed to the current user
                    ArrayList<Requests> recievedList = new ArrayList<>();
                    for (Requests requests : contactListPojo.getRestOut().getRequests()) {
                        // A request is kept only when its receiverId equals the stored user_id and
                        // its contactStatus is the string "0"; for example, 5 requests with none
                        // matching leave the list empty.
                        if (requests.receiverId.equals(OrganisemeePreference.getUserDetails(mContext, "user_id"))
                                && requests.contactStatus.equals("0")) {
                            recievedList.add(requests);
                        }
                    }
                    // The adapter is replaced only when there are matches; otherwise the previous
                    // adapter stays bound, and updateList hides it.
                    if (recievedList.size() > 0) {
                        adapter = new RequestContactListAdapter(recievedList, this);
                        binding.setRequestContactAdapter(adapter);
                        myContactViewModel.setContacts(recievedList);
                    }
                }
            } else {
                DialogUtil.ShowOKDialogBox(mContext, contactListPojo.error.errorLongDesc, null);
            }
            // Runs after both success and error replies, so an error shows the empty-state layout
            // behind the dialog.
            updateList();
        }
    }
}
