package com.renrovan.popchat.common;

import com.blankj.utilcode.util.Utils;
import com.viterbi.common.base.VTBApplication;

/**
 * The application: channel and agreement texts for the launcher, and utilcode's init for SPUtils.
 */
public class App extends VTBApplication {
    public static String channelType = "official";
    public static String appPrivacy = "本应用仅在本机保存您收藏的图片和设置，不收集个人信息。保存图片和设置壁纸需要存储权限，您可随时在系统设置中关闭。";
    public static String appTerms = "本应用提供聊天话术、情侣头像、壁纸和表情的浏览、复制与保存。请勿将内容用于违法用途。";

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
