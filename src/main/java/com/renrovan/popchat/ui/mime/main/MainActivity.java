/*
 * Shows the main screen as three fragments in a ViewPager2, with a tab strip labelled from TITLES.
 * initView builds the adapter, turns off swiping, sets the adapter and then attaches the mediator
 * that names each tab. The activity handles no events itself.
 */
package com.renrovan.popchat.ui.mime.main;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.tabs.TabLayoutMediator;
import com.max.xyltjq.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.renrovan.popchat.databinding.ActivityMainBinding;
import com.renrovan.popchat.ui.mime.main.fra.OneMainFragment;
import com.renrovan.popchat.ui.mime.main.fra.ThreeMainFragment;
import com.renrovan.popchat.ui.mime.main.fra.TwoMainFragment;

/**
 * 主页: words, avatars and wallpapers, emoticons, one tab each.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> {
    /**
     * Indexed by page position, so its order must match the order in which initView adds the
     * fragments.
     */
    private static final String[] TITLES = {"话术", "头像", "表情"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout that the binding is built from, so it must run before initView uses
        // binding.
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        ViewPager2Adapter adapter = new ViewPager2Adapter(this);
        adapter.addFragment(new OneMainFragment());
        adapter.addFragment(TwoMainFragment.newInstance());
        adapter.addFragment(new ThreeMainFragment());
        // The second tab holds its own swiping pager, so the main pager changes only by its tabs.
        binding.viewpager.setUserInputEnabled(false);
        binding.viewpager.setAdapter(adapter);
        // TabLayoutMediator needs the pager's adapter at attach time, which is why setAdapter
        // comes first. Each tab's text is TITLES[position].
        new TabLayoutMediator(binding.tabs, binding.viewpager, (tab, position) -> tab.setText(TITLES[position])).attach();
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {

    }
}
