/*
 * Small static helpers for the soft keyboard, the clipboard and permission explanation texts.
 */
package com.renrovan.popchat.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.viterbi.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class VTBStringUtils {


    /**
     * context must be an Activity because it is cast to one. Nothing happens when no view has
     * focus.
     */
    public static void closeSoftKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        if (imm != null) {
            Activity activity = (Activity) context;
            if (activity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public static void copyText(Context context, String content) {
        // Null or empty content returns without touching the clipboard or showing a toast.
        if (TextUtils.isEmpty(content)) return;
        //剪切板Manager
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", content));
        ToastUtil.show("复制成功");
    }

    /**
     * Builds a new map on each call, keyed by permission name, with the explanation text the
     * wallpaper screen passes to PermissionUtil. Both storage permissions share the same text.
     */
    public static Map<String, String> getPersmissionsPrompt(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put(Manifest.permission.MANAGE_EXTERNAL_STORAGE, "存储权限--\n  用于在视频和图片编辑等场景中读取和写入相册和文件内容\n\n\n");
        map.put(Manifest.permission.READ_EXTERNAL_STORAGE, "存储权限--\n  用于在视频和图片编辑等场景中读取和写入相册和文件内容\n\n\n");
        map.put(Manifest.permission.ACCESS_FINE_LOCATION, "定位权限--\n  用于获取定位\n\n\n");
        map.put(Manifest.permission.CAMERA, "相机权限--\n  通过相机拍照获取需要的照片\n\n\n");
        return map;
    }


}
