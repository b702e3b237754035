/*
 * Shows a wallpaper image and lets the user set it as the lock screen or home screen wallpaper.
 * The URL arrives as an intent extra. Glide displays it, while the presenter downloads the same
 * URL separately and returns its stream, which is decoded into the bitmap field. Each action
 * button goes through CoreManager before calling down. On the first use, down saves the bitmap
 * after a storage permission request and caches the saved path. It then applies that file to the
 * chosen screen.
 */
package com.renrovan.popchat.ui.mime.wallpaperdetails;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.max.xyltjq.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.ImageSaveUtils;
import com.viterbi.common.utils.PermissionUtil;
import com.viterbi.common.utils.ToastUtil;
import com.renrovan.popchat.databinding.ActivityWallpaperShowBinding;
import com.renrovan.popchat.utils.VTBStringUtils;
import com.renrovan.popchat.utils.WallpaperUtils;

import java.io.InputStream;

public class WallpaperShowActivity extends BaseActivity<ActivityWallpaperShowBinding, WallpaperPresenter> implements WallpaperView {

    /**
     * Path of the saved copy. Once it is set, later button presses reuse it and skip both saving
     * and the permission request.
     */
    String savePath;
    /**
     * Stays null until the download has been decoded, and also stays null if decoding fails; in
     * either case down only shows the failure toast.
     */
    Bitmap bitmap;

    /**
     * Mode 1 targets the lock screen and any other value targets the home screen. For example,
     * down(2) with a cached savePath goes straight to setHomeScreen.
     */
    private void down(int mode) {
        if (savePath == null) {
            if (bitmap == null) {
                ToastUtil.show("图片下载失败,请重新打开");
            } else {
                requestPermissionsAndSave(mode);
            }
        } else {
            setWallpaper(mode);
        }
    }

    private void requestPermissionsAndSave(int mode) {
        PermissionUtil.requestPermissions(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtil.PermissionCallback() {
            @Override
            public void onResult(boolean isAllGranted) {
                if (isAllGranted) {
                    saveAndSetWallpaper(mode);
                } else {
                    ToastUtil.show("图片下载失败,请重新打开");
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void saveAndSetWallpaper(int mode) {
        // The file name carries the current time in milliseconds, so repeated saves get distinct
        // names.
        savePath = ImageSaveUtils.saveBitmap(mContext, bitmap, "popchat", "壁纸" + System.currentTimeMillis() + ".jpg", true);
        setWallpaper(mode);
    }

    private void setWallpaper(int mode) {
        boolean success = mode == 1 ? WallpaperUtils.setLockScreen(this, savePath) : WallpaperUtils.setHomeScreen(this, savePath);
        ToastUtil.show(success ? "设置壁纸成功" : "设置壁纸失败");
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WallpaperShowActivity.class);
        intent.putExtra("imageUrl", url);
        context.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void getBitmapSuccess(InputStream inputStream) {
        // decodeStream returns null for data it cannot decode, which leaves bitmap null, just as a
        // failed download does.
        if (null != inputStream) {
            bitmap = BitmapFactory.decodeStream(inputStream);
        }else {
            ToastUtil.show("图片下载失败,请重新打开");
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        // Reads the extra that start writes under the same key. The URL feeds both the on-screen
        // Glide load and the presenter's separate download.
        String url = getIntent().getStringExtra("imageUrl");
        binding.includeTitle.toolbarTitle.setText("");
        Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.image);
        createPresenter(new WallpaperPresenterImpl(this));
        presenter.loadBitmap(url);
        CoreManager.getInstance().init(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_one:
                CoreManager.getInstance().runAction(this, new CoreManager.OnActionListener() {
                    @Override
                    public void onAction() {
                        down(1);
                    }
                });
                break;
            case R.id.tv_two:
                CoreManager.getInstance().runAction(this, new CoreManager.OnActionListener() {
                    @Override
                    public void onAction() {
                        down(2);
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_wallpaper_show);
    }

}
