/*
 * Shows one emoticon image from a URL, lists stored emoticons beneath it, and saves the image to
 * the device on request. initView reads the "imageUrl" extra, displays it with Glide, fills a
 * three-column grid from the local database, and asks the presenter to download the same URL. The
 * presenter passes the response stream to getBitmapSuccess, which fills data and bitmap. Tapping
 * download asks for storage permission and then hands DownUtils either the raw bytes (for a ".gif"
 * URL) or a JPEG re-encoding; DownUtils reports back through the listener set in initView, which
 * shows a toast. Tapping a grid item opens another instance of this screen for that item's URL.
 */
package com.renrovan.popchat.ui.mime.emoticondetails;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.max.xyltjq.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.FileUtil;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.PermissionUtil;
import com.viterbi.common.utils.ToastUtil;
import com.renrovan.popchat.dao.DatabaseManager;
import com.renrovan.popchat.databinding.ActivityEmoticonShowBinding;
import com.renrovan.popchat.entitys.EmoticonBean;
import com.renrovan.popchat.ui.adapter.EmoticonAdapter;
import com.renrovan.popchat.ui.mime.three.EmoticonListActivity;
import com.renrovan.popchat.utils.DownUtils;
import com.renrovan.popchat.utils.VTBStringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class EmoticonShowActivity extends BaseActivity<ActivityEmoticonShowBinding, EmoticonShowPresenter>
        implements EmoticonShowView{
    /**
     * Set from the "imageUrl" extra in initView. It is used both for the on-screen display and for
     * the download, and its ".gif" suffix picks the save format in down().
     */
    private String url;
    EmoticonAdapter adapter;
    /**
     * Stays null until getBitmapSuccess decodes the downloaded bytes. While it is null, down()
     * refuses to save.
     */
    private  Bitmap bitmap ;
    /** The downloaded file as it came, saved unchanged for a gif so that it keeps its frames. */
    private byte[] data;

    /**
     * initView reads the URL back under the same "imageUrl" key, so the two keys must match.
     */
    public static void start(Context context, String imageUrl){
        Intent intent=new Intent(context,EmoticonShowActivity.class);
        intent.putExtra("imageUrl",imageUrl);
        context.startActivity(intent);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.tv_more:
                // Opens the full emoticon list with two fixed string arguments.
                EmoticonListActivity.start(this,"查看全部","全部");
                break;
            case R.id.tv_down:
                down();
                break;
            case R.id.toolbar_back:
                finish();
                break;
        }
    }
    /**
     * Created in initView after the download request has started. down() dereferences it, so it
     * must only run after initView.
     */
    DownUtils downUtils;
    /**
     * Nothing happens if any permission is refused; the save runs only when isAllGranted is true.
     */
    private void down() {
        PermissionUtil.requestPermissions(this, true, true, "",
                "当前功能需要使用存储权限,点击确定获取", true
                , VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onResult(boolean isAllGranted) {
                        if (isAllGranted){

                            // A press before the download response has arrived also lands in the
                            // failure branch, because bitmap is still null.
                            if (bitmap!=null){

                                String fileName = null;
                                // The check is on the URL text, not on the bytes. For example,
                                // "x/a.gif" saves data unchanged, while "x/a.gif?s=1" and
                                // "x/a.png" both take the JPEG branch.
                                if(url.endsWith(".gif")){
                                    // The name is the current time in milliseconds, so a save made
                                    // in the same millisecond would get the same name.
                                    fileName = System.currentTimeMillis()+".gif";
                                    // The outcome arrives asynchronously through the listener set
                                    // in initView, not as a return value here.
                                    downUtils.getPath(mContext, fileName, "image/gif", new ByteArrayInputStream(data));

                                }else{
                                    fileName = System.currentTimeMillis()+".jpg";
                                    downUtils.getPath(mContext, fileName, "image/jpeg", getInputStreamFromBitmap(bitmap));
                                }

                            }else{
                                ToastUtil.show("图片下载失败,请重新打开");

                            }
                            // 已拥有全部权限,执行指定操作
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
    }

    /**
     * Writes the stream to a file and then has the media scanner index it so galleries can list
     * it. The toast appears only when the file was written.
     */
    public void saveGifAndRefreshGallery(Context context, InputStream inputStream, String fileName) {
        File gifFile = saveGifToExternalStorage(inputStream, fileName);
        if (gifFile != null) {
            scanFile(context, gifFile);
            ToastUtil.show("图片保存成功");
        }
    }

    private File saveGifToExternalStorage(InputStream inputStream, String fileName) {
        // The folder is resolved by FileUtil under the "dearxy" name; mkdirs also creates any
        // missing parent directories.
        String file = FileUtil.getFolderPath(mContext, "dearxy");
        File appDir = new File(file);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }


        // An existing file with the same name is overwritten when the output stream opens it.
        File gifFile = new File(appDir, fileName);

        try {
            FileOutputStream fos = new FileOutputStream(gifFile);
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1024-byte chunks until read returns -1 at end of stream. For example, a
            // 2500-byte stream is written as 1024, 1024 and then 452 bytes.
            while ((length = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, length);
            }

            fos.flush();
            fos.close();

            return gifFile;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    private void scanFile(Context context, File file) {
        LogUtil.log("--------------------------",file.getAbsolutePath());
        try {
            // Passing null MIME types lets the scanner infer the type from the file extension. The
            // callback fires after scanning and only logs the path.
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null,
                    (path, uri) -> Log.d("MediaScanner", "File scanned: " + path));
        }catch (Exception e){
            LogUtil.log("--------------------------",e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * The presenter calls this with the raw response body. Its bytes are kept and decoded; data
     * that cannot be read or decoded leaves bitmap null and makes down() refuse to save.
     */
    @Override
    public void getBitmapSuccess(InputStream inputStream) {
        //              inputStream 转 bitmap
        if (inputStream!=null) {
            // Reads the whole body into memory here, because the presenter closes the body as soon
            // as this method returns.
            ByteArrayOutputStream read = ConvertUtils.input2OutputStream(inputStream);
            data = read == null ? null : read.toByteArray();
            bitmap = ImageUtils.bytes2Bitmap(data);
        } else {
            ToastUtil.show("图片下载失败,请重新打开");
        }
    }

    /**
     * Re-encodes the bitmap as JPEG at quality 100 in memory, to match the .jpg name it is saved
     * under.
     */
    public InputStream getInputStreamFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        // The complete JPEG is held in memory before the stream is returned.
        return new ByteArrayInputStream(bos.toByteArray());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_emoticon_show);

    }

    @Override
    public void bindEvent() {
        // One listener serves every clickable view in the layout; onClickCallback dispatches on
        // the view id.
        binding.setOnClickListener(this::onClickCallback);

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        url=getIntent().getStringExtra("imageUrl");

        // The same drawable serves as both placeholder and error image. DiskCacheStrategy.ALL
        // caches both the source data and the transformed result.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                ;
        // This display load runs separately from the presenter's download, so the saved bytes come
        // from the presenter's own request and not from Glide.
        Glide.with(this).load(url)
                .apply(options)
                .into(binding.imageView);
        binding.includeTitle.toolbarTitle.setText("查看全部");

        binding.dataRecycle.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        adapter = new EmoticonAdapter(this, new ArrayList<>(), R.layout.item_emotion_image);
        binding.dataRecycle.setAdapter(adapter);
        // Each tap pushes a new activity on top of this one rather than reusing it.
        adapter.setOnItemClickLitener((view, position, item) -> {
            EmoticonShowActivity.start(this,adapter.getItem(position).getUrl());
        });
        List<EmoticonBean> list = DatabaseManager.getInstance(this).getEmoticonDao().getEmoticonList(6);
        // Replaces the empty list the adapter was built with by the rows read from the database.
        adapter.addAllAndClear(list);

        // The presenter must exist before loadBitmap, which shows the loading dialog and starts
        // the request.
        createPresenter(new EmoticonShowPresenterImpl(this));
        presenter.loadBitmap(url);

        downUtils=new DownUtils();
        downUtils.setReturnListen(new DownUtils.ReturnDownListen() {
            @Override
            public void fail(String msg) {
                ToastUtil.show(msg);
            }

            @Override
            public void successful(String msg) {
                ToastUtil.show("图片保存成功");
            }
        });


        // Typeface.createFromAsset throws if the asset is missing, so the font file must ship in
        // assets.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/fanghua_aigei_com.ttf");
        binding.tvTwoTitle.setTypeface(typeface);
    }
}
