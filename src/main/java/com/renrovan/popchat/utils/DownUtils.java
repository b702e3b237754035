/*
 * Saves content into shared storage: HTTP downloads into Downloads, local files or streams into
 * the image, audio or video collections under a popchat folder, and bitmaps into DCIM. save,
 * getPath and, on Android 10 and above, downloadUrl first insert a MediaStore row through
 * getSaveUri or getDownUri. Each then opens an output stream and hands it to fileWriteIn, which
 * copies and reports through a ReturnDownListen. The instance holds the display name and the
 * listener, so both must be set before any method that reads them.
 */
package com.renrovan.popchat.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载或保存文件到本地目录
 */
public class DownUtils {

    // 下载回调
    ReturnDownListen returnListen;
    /**
     * Display name read by getSaveUri, getDownUri and the download path used below Android 10.
     * getPath overwrites it.
     */
    private String name;

    /**
     * Leaves name and listener null, so setReturnListen must be called before any method that
     * reports to the listener.
     */
    public DownUtils() {}

    public DownUtils(String name, ReturnDownListen returnListen) {
        this.returnListen = returnListen;
        this.name = name;
    }

    /**
     * 类型，对应系统的媒体库
     **/
    public static final String TYPE_PNG = "image/png";
    public static final String TYPE_MP3 = "audio/mpeg";
    public static final String TYPE_MP4 = "video/mp4";

    /**
     * Media kinds taken by save and getSaveUri: 1 selects Pictures and the image collection, 2
     * selects Music and audio, and 3 selects Movies and video.
     */
    public static int TYPE_IMAGE = 1;
    public static int TYPE_AUDIO = 2;
    public static int TYPE_VIDEO = 3;

    // 设置文件夹
    static String APP_FOLDER_NAME = "popchat";

    /**
     * 按类型从媒体库中删除同名文件
     */
    private void deleteFileByMiniType(Context context, String type, String displayName) {
        if (type.equals(TYPE_IMAGE)) {
            context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DISPLAY_NAME + "=?", new String[]{displayName});
        } else if (type.equals(TYPE_AUDIO)) {
            context.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DISPLAY_NAME + "=?", new String[]{displayName});
        } else if (type.equals(TYPE_VIDEO)) {
            context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DISPLAY_NAME + "=?", new String[]{displayName});
        }
    }

    /**
     * 删除文件
     */
    public void delFile(Context context, Uri uri, String type, ReturnDownListen listen) {
        // The path is read before the row is deleted, because a query afterwards would find no
        // row.
        String pathUrl = getUriToPath(context, uri);
        context.getContentResolver().delete(uri, null, null);
        try {
            File file = new File(pathUrl);
            // Success once the file is gone from disk, whether deleted here or already with its row.
            if (!file.exists() || file.delete()) {
                listen.successful("");
            } else {
                listen.fail("");
            }
        } catch (Exception e) {
            listen.fail("");
        }
    }

    /**
     * 设置回调函数
     *
     * @param listen 回调接口
     */
    public void setReturnListen(ReturnDownListen listen) {
        returnListen = listen;
    }


    /**
     * 下载文件
     *
     * @param context 上下文
     * @param netUrl  URL地址
     */
    public void downloadUrl(Context context, String netUrl) {
        // Runs on a new thread, so both listener callbacks arrive off the main thread, and the
        // caller must switch threads before touching views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 创建连接
                    URL url = new URL(netUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    // Connect and read timeouts are 8000 ms each. A timeout surfaces as an
                    // IOException and is reported as a failure.
                    conn.setConnectTimeout(8000);
                    conn.setReadTimeout(8000);

                    OutputStream out;
                    // 创建输入流. It is opened first, so a failed request leaves no empty file or row.
                    InputStream is = conn.getInputStream();
                    // 创建输出流
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // On Android 10 and above the file goes into Download/popchat through a
                        // MediaStore row. Below that version it is written directly to the public
                        // Download directory.
                        Uri uri = getDownUri(context);
                        if (uri == null) {
                            is.close();
                            returnListen.fail("文件不存在");
                            return;
                        }
                        out = context.getContentResolver().openOutputStream(uri);
                        // 文件写入
                        fileWriteIn(out, is, returnListen, "");
                    } else {
                        // Builds the path from the external storage root plus /Download/, and
                        // creates the directory if it is missing before the file is opened.
                        String filePath = Environment.getExternalStorageDirectory().getPath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/"; //获取系统下载目录
                        File file = new File(filePath, name);
                        File dirPath = new File(filePath);
                        if (!dirPath.exists()) {
                            dirPath.mkdirs();
                        }
                        // FileOutputStream truncates an existing file that has the same name.
                        out = new FileOutputStream(file);
                        // 文件写入
                        fileWriteIn(out, is, returnListen, "");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    returnListen.fail("文件不存在");
                }
            }
        }).start();

    }

    //写入模块
    private static boolean fileWriteIn(OutputStream out, InputStream is, ReturnDownListen returnListen, String path) {
        // Reports to returnListen itself, with the given path on success, and closes both streams
        // on every path, so callers must not reuse them afterwards.
        boolean success = false;
        try {
            // Copies in 4096-byte chunks and writes only the count read. For example, a 10000-byte
            // body goes out as 4096, 4096 and 1808 bytes.
            byte[] bytes = new byte[4096];
            int count;
            while ((count = is.read(bytes)) != -1) {
                out.write(bytes, 0, count);
            }
            success = true;
            // Success is reported before the streams are closed in finally, so a failure on close
            // is only logged.
            returnListen.successful(path);
        } catch (IOException e) {
            e.printStackTrace();
            returnListen.fail(e.getMessage());
        } finally {
            // 释放资源
            try {
                out.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return success;

    }

    /**
     * Android 10及以上：在下载目录中插入数据项，获取 Uri
     */
    private Uri getDownUri(Context context) {
        // Returns null below Android 10 or when the insert fails. downloadUrl only calls it on
        // Android 10 and above.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Downloads.DISPLAY_NAME, name);
        ContentResolver resolver = context.getContentResolver();
        Uri insertUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + File.separator + APP_FOLDER_NAME);
            insertUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
        }
        return insertUri;
    }

    /**
     * 保存文件
     * @param context    上下文
     * @param name    文件名
     */
    public void getPath(Context context, String name, String mime_type, InputStream is) {
        // Stores the name on the instance because getSaveUri reads it from the field.
        this.name = name;
        OutputStream out;
        Uri uri;
        try {
            // Always inserts into the image collection under Pictures, whatever mime_type is
            // given.
            uri = getSaveUri(context, TYPE_IMAGE, mime_type);
            if (uri == null) {
                returnListen.fail("文件不存在");
                return;
            }
            out = context.getContentResolver().openOutputStream(uri);
            fileWriteIn(out, is, returnListen, "");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            returnListen.fail("文件不存在");
        }

    }

    /**
     * Reads filepath as a local file and copies it into a new row of the given media type. On
     * success the listener receives the row's file path from getUriToPath.
     */
    public void save(Context context, String filepath,int type, String mime_type) {
        Uri uri = getSaveUri(context, type, mime_type);
        if (uri != null) {
            try {
                InputStream is = new FileInputStream(filepath);
                OutputStream out = context.getContentResolver().openOutputStream(uri);
                fileWriteIn(out, is, returnListen, getUriToPath(context, uri));
            } catch (FileNotFoundException e) {
                // The row inserted above would otherwise stay behind with no file.
                context.getContentResolver().delete(uri, null, null);
                returnListen.fail(e.getMessage());
            }

        } else {
            returnListen.fail("文件不存在");
        }

    }

    /**
     * 根据媒体库类型、MimeType和APP_FOLDER_NAME插入数据项，返回存储的uri
     *
     * @param mediaType 媒体库类型 image audio video
     */
    private Uri getSaveUri(Context context, int mediaType, String mimeType) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        Uri insertUri = null;
        String pathStr = null;
        String keyStr = null;
        // Picks the directory by media type. Any value other than 1, 2 or 3 returns null before
        // anything is inserted.
        if (TYPE_AUDIO == mediaType) {
            pathStr = Environment.DIRECTORY_MUSIC;
        } else if (TYPE_VIDEO == mediaType) {
            pathStr = Environment.DIRECTORY_MOVIES;
        } else if (TYPE_IMAGE == mediaType) {
            pathStr = Environment.DIRECTORY_PICTURES;
        } else {
            return insertUri;
        }
        // Android 10 and above take a relative path such as Pictures/popchat. Older versions need
        // the absolute file path in DATA, for example root/Music/popchat/ plus name, with the
        // directory created up front.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            keyStr = MediaStore.MediaColumns.RELATIVE_PATH;
            pathStr = pathStr + "/" + APP_FOLDER_NAME;
        } else {
            keyStr = MediaStore.MediaColumns.DATA;
            String path = Environment.getExternalStorageDirectory().getPath() + "/" + pathStr + "/" + APP_FOLDER_NAME + "/";
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            pathStr = path + name;
        }
        values.put(keyStr, pathStr);
        Uri uri = null;
        if (TYPE_AUDIO == mediaType) {
            uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        } else if (TYPE_VIDEO == mediaType) {
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            // Reached only for TYPE_IMAGE, since every other type either matched above or returned
            // earlier.
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        // The insert may return null, which save and getPath report as a failure.
        insertUri = context.getContentResolver().insert(uri, values);
        return insertUri;
    }

    /**
     * 将Bitmap保存至相册
     *
     * @param context  上下文
     * @param bitmap   Bitmap对象
     * @param filename 文件名称
     * @param mimeType 文件类型
     * @param format   图片格式
     */
    public void addBitmapToAlbum(Context context, Bitmap bitmap, String filename, String mimeType, Bitmap.CompressFormat format) {
        // Inserts an image row under DCIM, compresses the bitmap at quality 100 straight into it,
        // and reports success. If the insert returns null, neither callback runs.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        String keyStr = null;
        String pathStr = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            keyStr = MediaStore.MediaColumns.RELATIVE_PATH;
            pathStr = Environment.DIRECTORY_DCIM;
        } else {
            keyStr = MediaStore.MediaColumns.DATA;
            // Below Android 10, DATA holds the full file path: the root, then /DCIM/, then
            // filename.
            pathStr = Environment.getExternalStorageDirectory().getPath() + "/" + Environment.DIRECTORY_DCIM + "/" + filename;
        }
        values.put(keyStr, pathStr);
        ContentResolver resolver = context.getContentResolver();
        Uri insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (insertUri != null) {
            try {
                OutputStream out = resolver.openOutputStream(insertUri);
                if (out != null) {
                    bitmap.compress(format, 100, out);
                }
                if (out != null) {
                    out.close();
                }
                returnListen.successful("");
            } catch (IOException e) {
                returnListen.fail("保存失败");
            }
        }
    }

    /**
     * 获取文件的真实路径
     *
     * @param context 上下文
     * @param uri     uri路径
     * @return 文件的真实路径
     */
    public String getUriToPath(Context context, Uri uri) {
        // Returns an empty string for a non-content scheme, a missing cursor or an empty result.
        // Otherwise it returns the DATA column of the first row.
        String path = "";
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = new String[]{MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws IllegalArgumentException when the column is
                    // absent, rather than returning -1.
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    if (column_index > -1) {
                        path = cursor.getString(column_index);
                    }
                }
                cursor.close();
            }
        }
        return path;
    }

    /**
     * 回调函数
     **/
    public interface ReturnDownListen {
        /**
         * @param path 保存后的文件路径，可能为空字符串
         */
        void successful(String path);

        /**
         * Receives either a short message or, from fileWriteIn, the exception message, which may
         * be null.
         */
        void fail(String message);
    }

}
