/*
 * Shows the second main tab: a three-column grid with up to three head images, and a tabbed pager
 * with one tab per wallpaper class. initView builds the grid and hands this fragment to a
 * HeadListPresenter as its HeadListView before calling loadData. setHeadIconList fills the grid,
 * and setWallperList groups the wallpapers into pager pages and tab titles. Both callbacks also
 * keep the full lists in allHead and allWallpaper. The two "more" buttons send those full lists on
 * as JSON.
 */
package com.renrovan.popchat.ui.mime.main.fra;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.max.xyltjq.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageType;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.renrovan.popchat.databinding.FraMain02Binding;
import com.renrovan.popchat.entitys.HeadImageEntity;
import com.renrovan.popchat.entitys.WallpaperEntity;
import com.renrovan.popchat.ui.adapter.HeadImageAdapter;
import com.renrovan.popchat.ui.mime.two.HeadIconShowActivity;
import com.renrovan.popchat.ui.mime.two.HeadDataLoader;
import com.renrovan.popchat.ui.mime.two.HeadListActivity;
import com.renrovan.popchat.ui.mime.two.HeadListView;
import com.renrovan.popchat.ui.mime.two.HeadListPresenter;
import com.renrovan.popchat.ui.mime.two.WallpaperListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TwoMainFragment extends BaseFragment<FraMain02Binding, HeadDataLoader> implements HeadListView {
    public static TwoMainFragment newInstance(){
        return new TwoMainFragment();
    }

    @Override
    public void initView() {
        // Three columns with vertical scrolling; the staggered layout packs items of different
        // heights without forcing aligned rows.
        binding.dataRecycle.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL));
        // The adapter starts empty, and setHeadIconList later replaces its contents.
        adapter = new HeadImageAdapter(requireContext(),new ArrayList<>(),R.layout.item_head_image);
        binding.dataRecycle.setAdapter(adapter);
        adapter.setOnItemClickLitener((view, position, item) -> {
            // The item is looked up by clicked position in the adapter, so the URL is that of the
            // tile actually shown.
            HeadIconShowActivity.start(requireActivity(),adapter.getItem(position).getImgUrl());
        });

        // The presenter receives this fragment as its view, and only then is loadData called on
        // it.
        createPresenter(new HeadListPresenter(this));
        presenter.loadData(requireActivity());

        // The typeface is loaded once here and applied to both section titles.
        Typeface typeFace =Typeface.createFromAsset(requireActivity().getAssets(),"fonts/fanghua_aigei_com.ttf");
        //设置字体
        binding.tvOneTitle.setTypeface(typeFace);
        binding.tvTwoTitle.setTypeface(typeFace);

        CoreManager.getInstance().showInContainer(getActivity(), binding.container);
    }

    HeadImageAdapter adapter;

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not just on creation, so each return to this tab is reported
        // as another page show.
        CoreManager.getInstance().onPageShow(getActivity(),PageType.SECOND_TAB);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // Swaps between the two tab styles: selected is white text on the red shape, unselected is
        // red text on the white shape. The cast relies on each tab's custom view being the
        // TextView set in onConfigureTab.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextColor(getResources().getColor(R.color.colorWhiteFFF,null));    //选中字体颜色
                textView.setGravity(Gravity.CENTER);//Tab居中显示
                textView.setTextSize(16);//设置tab字体的大小
                textView.setBackgroundResource(R.drawable.shape_red_28); //设置tab的背景
                textView.setPadding(30,3,30,3);//设置tab的上下左右的内间距
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextColor(getResources().getColor(R.color.colorRedEC7,null));    //未选中字体颜色
                textView.setGravity(Gravity.CENTER);//Tab居中显示
                textView.setTextSize(16);//设置tab字体的大小
                textView.setBackgroundResource(R.drawable.shape_white_28);//设置tab的背景
                textView.setPadding(30,3,30,3);//设置tab的上下左右的内间距
                tab.setCustomView(textView);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tv_more) {
            // The full saved head list goes out as JSON, not only the three entries in the grid.
            HeadListActivity.start(requireActivity(),"情侣头像",new Gson().toJson(allHead));
        } else if (view.getId() == R.id.tv_more_wallper) {
            // Wallpapers also open HeadListActivity, with every wallpaper from all classes
            // serialized to JSON.
            HeadListActivity.start(requireActivity(),"查看全部",new Gson().toJson(allWallpaper));
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_02;
    }

    List<HeadImageEntity> allHead = new ArrayList<>();
    @Override
    public void setHeadIconList(List<HeadImageEntity> data) {
        // The list is cleared first, so a repeated callback replaces the saved heads instead of
        // appending to them.
        allHead.clear();
        allHead.addAll(data);
        // The grid shows at most the first three entries; the rest are reached through tv_more.
        List<HeadImageEntity> subList = data.subList(0,Math.min(3,data.size()));
        adapter.addAllAndClear(subList);
    }

    /**
     * Holds every wallpaper from the latest setWallperList call, for the second "more" button.
     */
    List<WallpaperEntity> allWallpaper = new ArrayList<>();
    //构建Adapter适配器
    private ViewPager2Adapter v2Adapter;
    //实例化TabLayoutMediator
    private TabLayoutMediator mMediator;

    @Override
    public void setWallperList(List<WallpaperEntity> list) {
        allWallpaper.clear();
        allWallpaper.addAll(list);

        // Groups wallpapers by class; for example, classes A, B, A give A → first and third, B →
        // second, so two pages. Because HashMap keeps no insertion order, tab order may differ
        // from the order in which classes first appear.
        HashMap<String, List<WallpaperEntity>> wallpapersByClass = new HashMap<>();
        for (WallpaperEntity e : list) {
            List<WallpaperEntity> classList = wallpapersByClass.get(e.getClasses());
            if (classList == null) {
                classList = new ArrayList<>();
            }
            classList.add(e);
            wallpapersByClass.put(e.getClasses(), classList);
        }

        // The pager adapter and offscreen limit are set only on the first call, and later calls
        // reuse the adapter after clearing its fragments; a limit of 4 keeps up to four pages on
        // each side alive.
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            binding.viewpage.setOffscreenPageLimit(4);
            binding.viewpage.setAdapter(v2Adapter);
        }
        v2Adapter.clearAllFragment();

        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        // Titles and fragments are added in the same loop, so titles.get(position) in
        // onConfigureTab names the matching page.
        for (Map.Entry<String, List<WallpaperEntity>> entry : wallpapersByClass.entrySet()) {
            titles.add(entry.getKey());
            v2Adapter.addFragment(new WallpaperListFragment(entry.getValue()));
        }

        // The previous mediator is detached so the TabLayout stops following the old title list
        // before the new mediator rebuilds the tabs.
        if (mMediator != null) {
            mMediator.detach();
        }
        //实例化TabLayoutMediator
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpage,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        // Every tab starts in the unselected style; the listener from bindEvent
                        // restyles it when it is selected or deselected.
                        String text = titles.get(position);
                        TextView textView = new TextView(mContext);
                        textView.setText(text);
                        textView.setTextColor(getResources().getColor(R.color.colorRedEC7,null));    //未选中字体颜色
                        textView.setGravity(Gravity.CENTER);//Tab居中显示
                        textView.setTextSize(16);//设置tab字体的大小
                        textView.setBackgroundResource(R.drawable.shape_white_28);//设置tab的背景
                        textView.setPadding(30,3,30,3);//设置tab的上下左右的内间距
                        tab.setCustomView(textView);
                    }
                });
        // TabLayoutMediator.attach needs the pager to already have an adapter, which the block
        // above ensures; it then creates one tab per page.
        mMediator.attach();

        // While attached, the mediator also rebuilds the tabs when the adapter reports this
        // change.
        v2Adapter.notifyDataSetChanged();

    }

    @Override
    public void hideLoading() {

    }
}
