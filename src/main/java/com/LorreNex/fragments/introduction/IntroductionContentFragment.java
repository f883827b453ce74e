package com.lorrenex.fragments.introduction;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.LorreNex.R;
import com.LorreNex.databinding.VpFragmentBinding;
import com.lorrenex.custom.fragment.BaseFragment;

/**
 * this class handle fragment of the introduction screen contain title
 * and content details.
 *
 */
public class IntroductionContentFragment extends BaseFragment {
    private String content;
    private String title;
    private VpFragmentBinding vpFragmentBinding;

     /**
      * Title and content come only from the arguments, so the keys must match those used by
      * whoever creates this fragment.
      */
     @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         /*
         setup the binding.
         */
        vpFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_vp_intro, container, false);
        /*
         get argument(bundle data) in a bundle
         */
        Bundle bundle = getArguments();
        // Without arguments the text views keep whatever the layout sets.
        if (bundle != null) {
            this.content = bundle.getString("intro_content");
            this.title = bundle.getString("title_of_intro");
            //set title and content.
            vpFragmentBinding.tvIntroContent.setText(content);
            vpFragmentBinding.tvTitle.setText(title);
        }
        return vpFragmentBinding.getRoot();
    }

}
