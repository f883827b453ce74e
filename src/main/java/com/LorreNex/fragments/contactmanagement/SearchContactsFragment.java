/*
 * A contact search page whose layout calls back into the fragment. searchContacts hides the
 * keyboard and, when the search box is not empty, posts its text as "data" to the contactSearch
 * endpoint. onResponse binds the results to a SearchContactListAdapter and updateList switches
 * between the result list and the empty-state layout. No request is made until the user searches.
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
import com.LorreNex.databinding.SearchContactsBinding;
import com.android.volley.Response;
import com.lorrenex.adapter.SearchContactListAdapter;
import com.lorrenex.custom.fragment.BaseFragment;
import com.lorrenex.model.RequestModel;
import com.lorrenex.pojo.home.ContactListPojo;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.Utils;
import com.lorrenex.utility.dialog.DialogUtil;
import com.lorrenex.viewmodel.MyContactViewModel;
import com.lorrenex.volley.CustomErrorListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchContactsFragment extends BaseFragment implements Response.Listener {

    private final String TAG = MyContactsFragment.class.getSimpleName();
    SearchContactsBinding binding;
    Context mContext;
    MyContactViewModel myContactViewModel;
    SearchContactListAdapter adapter;
    private CustomErrorListener customErrorListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_contacts,
                container, false);
        View view = binding.getRoot();
        // Exposes this fragment to the layout so binding expressions can reach searchContacts.
        binding.setFragment(this);
        // The context is captured here because, unlike the other pages, nothing is requested when
        // the view is created.
        mContext = getActivity();
        return view;
    }

    private void callAPI() {
        // The view model is reset to empty before each search, so a failed or empty search shows
        // the empty-state layout rather than stale results.
        myContactViewModel = new MyContactViewModel(new ArrayList<>());
        customErrorListener = new CustomErrorListener(mContext);
        binding.progressBar.setVisibility(View.VISIBLE);
        Map<String, String> input = new HashMap<>();
        input.put("data", binding.edtSearch.getText().toString());
        String URL = "https://www.planner.example/service/v16/restapi.php?contactSearch";
        RequestModel.callNetworkRequest(mContext, TAG, this,
                false, getChildFragmentManager(),
                customErrorListener, input, URL, ContactListPojo.class);


    }


    public void searchContacts(View view) {
        Utils.hideKeypad(view);
        // With an empty search box no request is sent, and the current results and visibility stay
        // as they are.
        if (!binding.edtSearch.getText().toString().isEmpty()) {
            callAPI();
        }
    }

    @Override
    public void onResponse(Object response) {
        if (response instanceof ContactListPojo) {
            // The progress bar is hidden only for ContactListPojo replies.
            binding.progressBar.setVisibility(View.GONE);
            ContactListPojo contactListPojo = (ContactListPojo) response;
            if (Integer.valueOf(contactListPojo.error.errorCode) == Constants.ErrorCode.ZERO.ordinal()) {
                // When there are no results the previous adapter stays bound, but updateList hides
                // the list.
                if (contactListPojo.getRestOut().getRequests() != null && contactListPojo.getRestOut().getRequests().size() > 0) {
                    myContactViewModel = new MyContactViewModel(contactListPojo.getRestOut().getRequests());
                    adapter = new SearchContactListAdapter(contactListPojo.getRestOut().getRequests(), this);
                    binding.setSearchAdapter(adapter);
                }
            } else {
                DialogUtil.ShowOKDialogBox(mContext, contactListPojo.error.errorLongDesc, null);
            }
            updateList();
        }
    }

    /**
     * Relies on callAPI having created myContactViewModel, which holds because updateList is
     * reached only through a search reply.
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
}
