/*
 * Loads avatar and wallpaper lists, fetching them from the network on first use and from the local
 * database after that. initData checks the "initWallpaper" preference: while it is unset, it
 * downloads the avatar list, stores and shows it, then chains fetchWallpapers, which does the same
 * for wallpapers and finally sets the flag to 1. Otherwise it reads both tables and pushes them to
 * the view on the main thread after a delay. Every download is a two-step request: fetchOssUrl
 * asks the API for a data ID's real URL, and downloadFromUrl fetches that URL with the caller's
 * callback.
 */
package com.renrovan.popchat.ui.mime.two;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.viterbi.common.base.BasePresenterImpl;
import com.viterbi.common.error.ErrorInfo;
import com.viterbi.common.network.ResponseCallback;
import com.renrovan.popchat.dao.DatabaseManager;
import com.renrovan.popchat.entitys.HeadImageEntity;
import com.renrovan.popchat.entitys.VtbBaseResult;
import com.renrovan.popchat.entitys.WallpaperEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 头像和壁纸列表的 Presenter
 * HeadListPresenter 继承自 BasePresenterImpl，持有 HeadListView 的引用。
 */
public class HeadListPresenter extends BasePresenterImpl<HeadListView> implements HeadDataLoader {

    // 构造函数，初始化 HeadListView 的实例
    public HeadListPresenter(HeadListView view) {
        super(view);
    }

    // 实现 HeadDataLoader 接口中的 loadData 方法，用于加载数据
    @Override
    public void loadData(Context context) {
        initData(context);
    }

    // 获取壁纸数据的方法
    public void fetchWallpapers(Context context) {
        // 获取 OSS URL 并下载壁纸数据
        fetchOssUrl("NKAGKAYW977192117669736448", new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                // 解析返回的 JSON 数据为 WallpaperEntity 列表
                List<WallpaperEntity> wallpaperList = gson.fromJson(gson.toJson(data), new TypeToken<List<WallpaperEntity>>() {
                }.getType());
                // 遍历壁纸列表，设置 ID 为 null
                for (WallpaperEntity entity : wallpaperList) {
                    // Ids that arrive in the downloaded JSON are cleared before the rows are
                    // inserted.
                    entity.setId(null);
                }
                // 插入数据库中的壁纸数据
                DatabaseManager.getInstance(context).getWallpaperDao().insert(wallpaperList);
                // 存储壁纸初始化标志到 SharedPreferences
                SPUtils.getInstance().put("initWallpaper", 1);

                // hideLoading is called only on this first-run wallpaper path; the database path
                // in initData does not call it.
                view.hideLoading();
                // 通知 View 设置壁纸列表
                view.setWallperList(wallpaperList);
            }
        });
    }

    // 根据 URL 下载数据的方法
    public void downloadFromUrl(String url, ResponseCallback callback) {
        doRequest(apiService.getData(url), callback);
    }

    // 获取 OSS URL 的方法
    public void fetchOssUrl(String dataId, ResponseCallback callback) {
        // The data ID is appended to the query unencoded; the IDs passed in here are plain letters
        // and digits.
        String url = "http://api.example/data/getOssUrlByDataId?dataId=" + dataId;
        // 发起网络请求以获取 OSS URL
        doRequest(apiService.getData(url), new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                // 解析返回的 JSON 数据为 VtbBaseResult
                VtbBaseResult vtbBaseResult = gson.fromJson(gson.toJson(data), VtbBaseResult.class);
                // 判断是否请求成功
                if (vtbBaseResult.getCode() == 10000) {

                    // 如果返回的状态码为成功，则使用 URL 下载数据
                    downloadFromUrl(vtbBaseResult.getData().toString(), callback);

                } else {
                    // 否则显示错误消息
                    ToastUtils.showShort(StringUtils.isEmpty(vtbBaseResult.getMsg()) ? "数据请求失败,请重新打开app" : vtbBaseResult.getMsg());
                }
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                // Errors get only ResponseCallback's default handling; the caller's callback is
                // not told about them.
                super.onError(errorInfo);
            }
        });
    }

    // 初始化数据的方法
    public void initData(Context context) {
        // 检查是否需要初始化壁纸数据
        if (SPUtils.getInstance().getInt("initWallpaper") == -1) {

            // 如果是首次运行，则获取 OSS URL 并下载头像图像列表
            fetchOssUrl("XWNZWTQE1054094350373629952", new ResponseCallback() {
                @Override
                public void onSuccess(Object data) {
                    // 解析返回的 JSON 数据为 HeadImageEntity 列表
                    List<HeadImageEntity> headIconList = gson.fromJson(gson.toJson(data), new TypeToken<List<HeadImageEntity>>() {
                    }.getType());
                    // 插入数据库中的头像图像数据
                    DatabaseManager.getInstance(context).getHeadImageDao().insert(headIconList);
                    // 通知 View 设置头像图像列表
                    view.setHeadIconList(headIconList);
                    // 获取壁纸数据
                    fetchWallpapers(context);
                }
            });
        } else {
            // 如果已经初始化过壁纸数据，则从数据库中获取头像图像和壁纸数据并通知 View
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            // Both tables are read inside this Runnable, which runs on the main thread after the
            // delay given below.
            @Override
            public void run() {
                List<HeadImageEntity> headIconList = DatabaseManager.getInstance(context).getHeadImageDao().getAll();
                List<WallpaperEntity> wallperList = DatabaseManager.getInstance(context).getWallpaperDao().getAll();
                // 通知 View 设置头像图像列表和壁纸列表
                view.setHeadIconList(headIconList);
                view.setWallperList(wallperList);
            }
        }, 500L, TimeUnit.MICROSECONDS);
        }
    }
}
