/*
 * Shows a swipeable four-page introduction that leads to the login screen. onCreate builds one
 * content fragment per page, choosing its title and text by page number. It then gives the
 * fragments to the pager adapter and registers this activity for page changes. A row of bullet
 * dots mirrors the pager: the selected page's dot is blue and the others grey. Starting a drag
 * while the last page is shown opens login.
 */
package com.lorrenex;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.LorreNex.R;
import com.LorreNex.databinding.IntroActivityBinding;
import com.lorrenex.adapter.HomePagerAdapter;
import com.lorrenex.custom.activities.BaseAppCompactActivity;
import com.lorrenex.fragments.introduction.IntroductionContentFragment;
import com.lorrenex.utility.Utils;

public class IntroductionActivity extends BaseAppCompactActivity implements ViewPager.OnPageChangeListener {

    /**
     * Sizes the dot array and bounds the dot loops, so it must equal the number of fragments added
     * in onCreate, or changeDots will index past the array.
     */
    private static final int TOTAL_PAGES = 4;

    private HomePagerAdapter adapter;
    private TextView[] dots;
    private int otherDotsColor = -1;
    private int currentPosition = 0;
    private IntroActivityBinding introActivityBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        introActivityBinding = DataBindingUtil.setContentView(this,R.layout.activity_introduction);
        adapter = new HomePagerAdapter(getSupportFragmentManager());


        // Page numbers run from 1 to 4 here, while pager positions run from 0 to 3; number 4 falls
        // through to the final else.
        for (int iIndex = 1; iIndex <= 4; iIndex++) {

            IntroductionContentFragment fragment = new IntroductionContentFragment();
            Bundle bundle = new Bundle();
            String title;
            String content;
            if (iIndex == 1) {
                title = getString(R.string.intro_title_one);
                content = getString(R.string.intro_one);
            } else if (iIndex == 2) {
                title = getString(R.string.intro_title_two);
                content = getString(R.string.intro_two);
            } else if (iIndex == 3) {
                title = getString(R.string.intro_title_three);
                content = getString(R.string.intro_three);
            } else {
                title = getString(R.string.intro_title_four);
                content = getString(R.string.intro_four);
            }
            bundle.putString("intro_content", content);
            bundle.putString("title_of_intro", title);
            fragment.setArguments(bundle);
            adapter.addFragment(fragment, null);

        }

        introActivityBinding.vpIntro.setAdapter(adapter);
        introActivityBinding.vpIntro.addOnPageChangeListener(this);
        // The array has to exist before setUiPageViewController fills it.
        dots = new TextView[TOTAL_PAGES];
        setUiPageViewController();

    }

    /**
     * Finishing after starting login takes the introduction off the back stack, so Back does not
     * return to it.
     */
    public void openLoginScreen(View v) {
        Intent intent = new Intent(IntroductionActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    private void setUiPageViewController() {

        for (int index = 0; index < TOTAL_PAGES; index++) {
            try {
                // A failure while building one dot is printed and the loop goes on, but dot 0 is
                // still read afterwards to mark the first page.
                dots[index] = new TextView(this);
                // The HTML entity &#8226; renders as a bullet character.
                dots[index].setText(Utils.fromHtml("&#8226;"));
                dots[index].setTextSize(30);
                dots[index].setTextColor(Utils.getColor(this, R.color.intro_dot_grey_color));
                introActivityBinding.llDots.addView(dots[index]);

            }catch (Exception e){
                e.printStackTrace();
            }
        }
        dots[0].setTextColor(Utils.getColor(this, R.color.intro_dot_blue_color));
    }

    /**
     * Every dot goes grey before the selected one turns blue, so exactly one dot is blue; for
     * example, moving to position 2 greys dots 0 to 3, then colours dot 2.
     */
    public void changeDots(int position) {
        for (int i = 0; i < TOTAL_PAGES; i++) {
            dots[i].setTextColor(Utils.getColor(this, (R.color.intro_dot_grey_color)));
        }
        dots[position].setTextColor(Utils.getColor(this, R.color.intro_dot_blue_color));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        changeDots(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Position 3 is the last page, and state 1 is ViewPager's dragging state, so any drag
        // started on that page, in either direction, opens login.
        if (currentPosition == 3) {
            if (state == 1)
                openLoginScreen(null);
        }
    }
}
