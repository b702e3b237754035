/*
 * Shows one remote image and lets the user save it to storage as a JPEG. initView reads the
 * "imageUrl" extra, displays it with Glide, and separately asks WallpaperPresenterImpl to fetch
 * the same URL as a stream, which getBitmapSuccess decodes into the bitmap field. Tapping tv_down
 * first goes through CoreManager.beforeAction, then a storage permission request, and only then
 * hands a freshly encoded JPEG copy of that bitmap to DownUtils, whose listener reports the result
 * in a toast. Saving therefore depends on getBitmapSuccess having run with a decodable stream;
 * until then the save path only shows a failure toast.
 */
package com.renrovan.popchat.ui.mime.two;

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
import com.viterbi.common.utils.PermissionUtil;
import com.viterbi.common.utils.ToastUtil;
import com.renrovan.popchat.databinding.ActivityHeadIconShowBinding;
import com.renrovan.popchat.ui.mime.wallpaperdetails.WallpaperPresenter;
import com.renrovan.popchat.ui.mime.wallpaperdetails.WallpaperPresenterImpl;
import com.renrovan.popchat.ui.mime.wallpaperdetails.WallpaperView;
import com.renrovan.popchat.utils.DownUtils;
import com.renrovan.popchat.utils.VTBStringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 头像详情
 */
public class HeadIconShowActivity extends BaseActivity<ActivityHeadIconShowBinding, WallpaperPresenter> implements WallpaperView {


    /**
     * Created in initView together with its result listener; down() uses it without a null check,
     * so it must be set before any save.
     */
    DownUtils downUtils;
    /**
     * Holds the image that will be saved; it stays null until getBitmapSuccess gets a non-null
     * stream, and down() checks for that.
     */
    Bitmap bitmap;

    /**
     * The URL travels under the "imageUrl" key, which initView reads back, so the two keys must
     * stay the same.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, HeadIconShowActivity.class);
        intent.putExtra("imageUrl", url);
        context.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void getBitmapSuccess(InputStream inputStream) {

        if (inputStream != null) {
            // If the bytes cannot be decoded as an image, decodeStream returns null, so bitmap
            // stays null and a later save shows the failure toast.
            bitmap = BitmapFactory.decodeStream(inputStream);

        } else {
            ToastUtil.show("图片下载失败,请重新打开");
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        String url = getIntent().getStringExtra("imageUrl");
        binding.includeTitle.toolbarTitle.setText("");
        // Glide only fills the on-screen view; the bitmap used for saving comes from the presenter
        // request below, so the image can be visible before saving works.
        Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.imageView);
        downUtils = new DownUtils();
        downUtils.setReturnListen(new DownUtils.ReturnDownListen() {
            @Override
            public void fail(String msg) {
                ToastUtil.show(msg);
            }

            @Override
            public void successful(String path) {
                ToastUtil.show("图片保存成功");
            }
        });

        createPresenter(new WallpaperPresenterImpl(this));
        presenter.loadBitmap(url);

        CoreManager.getInstance().attach(this);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_back) {
            finish();
        } else if (id == R.id.tv_down) {
            // The save runs only from onContinue, so if beforeAction never calls back, nothing is
            // saved.
            CoreManager.getInstance().beforeAction(this, new CoreManager.ActionCallback() {
                @Override
                public void onContinue() {
                    down();
                }
            });
        }
    }

    private void down() {
        // Both storage permissions are requested; when they are refused the callback's false
        // branch is empty, so the user gets no toast.
        PermissionUtil.requestPermissions(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext),
                new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onResult(boolean isSuccess) {
                        if (isSuccess) {
                            if (bitmap != null) {
                                // The file is named after the current epoch milliseconds plus
                                // ".jpg", matching the image/jpeg type passed alongside it.
                                String name = System.currentTimeMillis() + ".jpg";
                                downUtils.getPath(mContext, name, "image/jpeg", getInputStreamFromBitmap(bitmap));
                            } else {
                                ToastUtil.show("图片下载失败,请重新打开");
                            }


                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);//获取权限
    }

    /**
     * Encodes the whole image in memory as JPEG, to match the .jpg name it is saved under. The
     * returned stream only wraps a byte array, so leaving it unclosed holds no system resource.
     */
    public InputStream getInputStreamFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);  // 100表示压缩品质，0-100
        // 将 byte[] 转换为 InputStream
        return new ByteArrayInputStream(outputStream.toByteArray());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_head_icon_show);
    }
}
