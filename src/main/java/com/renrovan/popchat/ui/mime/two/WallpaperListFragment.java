/*
 * Shows a given list of wallpapers in a two-column staggered grid and opens WallpaperShowActivity
 * with the tapped item's URL. The list is fixed when the fragment is constructed and loaded into
 * the adapter once, in initView.
 */
package com.renrovan.popchat.ui.mime.two;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.max.xyltjq.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.renrovan.popchat.databinding.FragmentWallpaperListBinding;
import com.renrovan.popchat.entitys.WallpaperEntity;
import com.renrovan.popchat.ui.adapter.WallpaperAdapter;
import com.renrovan.popchat.ui.mime.wallpaperdetails.WallpaperShowActivity;

import java.util.ArrayList;
import java.util.List;

public class WallpaperListFragment extends BaseFragment<FragmentWallpaperListBinding, BasePresenter> {

    /**
     * Set only by the constructors and read in initView, so an empty list simply gives an empty
     * grid.
     */
    List<WallpaperEntity> list;

    WallpaperAdapter adapter;

    public WallpaperListFragment(List<WallpaperEntity> list) {
        this.list = list;
    }

    /** Used when the system recreates the fragment; TwoMainFragment then hands in its lists again. */
    public WallpaperListFragment() {
        this(new ArrayList<>());
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        binding.listRecycle.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The adapter starts empty and receives the list just after it is attached to the
        // RecyclerView.
        adapter = new WallpaperAdapter(requireActivity(), new ArrayList<>(), R.layout.item_wallpaper);
        binding.listRecycle.setAdapter(adapter);
        adapter.addAllAndClear(list);

        // The URL is looked up through the adapter by position, and requireActivity assumes the
        // fragment is still attached when the tap arrives.
        adapter.setOnItemClickLitener((v, position, item) -> WallpaperShowActivity.start(requireActivity(), adapter.getItem(position).getUrl()));

    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_wallpaper_list;
    }
}
