/*
 * Demo screen for sharing through GCenterSDK. The user first picks a target, and can also pick a
 * gallery image. Each share button then builds a GCShareObj with a type number, fills in title,
 * description, link, target and pictures, and hands it to doShare, which shows a toast with the
 * result. Two fields carry state between steps: shareTarget, set by the target buttons, and
 * localBitmap, set in onActivityResult. Both are read when a share is built, so the order of taps
 * decides what gets sent.
 */
package com.telvovex.na.test;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.telvovex.na.test.utils.Uri2PathUtil;
import com.telvovex.open.game.R;
import com.jifen.framework.core.utils.ActivityUtil;
import com.qtt.gcenter.sdk.GCenterSDK;
import com.qtt.gcenter.sdk.interfaces.IShareCallBack;
import com.qtt.gcenter.sdk.share.GCChildPic;
import com.qtt.gcenter.sdk.share.GCPic;
import com.qtt.gcenter.sdk.share.GCShareObj;
import com.qtt.gcenter.sdk.utils.GCBitmapUtils;

import java.io.File;
import java.util.ArrayList;

public class ShareActivity extends Activity implements View.OnClickListener {

    /**
     * Shows the gallery image picked in onActivityResult.
     */
    private ImageView ivLocal;


    //本地图片
    private Bitmap localBitmap = null;
    //网络图片
    private String netImgUrl = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1587886605852&di=dbdf158c35489be238c08401f2f6355f&imgtype=0&src=http%3A%2F%2Fc.hiphotos.baidu.com%2Fzhidao%2Fpic%2Fitem%2Fd009b3de9c82d1587e249850820a19d8bd3e42a9.jpg";
    /**
     * Each URL below feeds one share button: QR image, main image of the combined share, and its
     * child image.
     */
    private String netImgUrlQR = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1587894832613&di=bccb486061a64b83a3649e2db9787af3&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201706%2F16%2F20170616095348_Z4r3s.jpeg";
    private String netImgUrlMain = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1587894860509&di=93207a6e5c87de3b3a67d82d41281891&imgtype=0&src=http%3A%2F%2Fimg0.imgtn.bdimg.com%2Fit%2Fu%3D268442375%2C2955567300%26fm%3D214%26gp%3D0.jpg";
    private String netImgUrlChild = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1587894933178&di=b4abd429d9b7f87e36fa73b9d8165629&imgtype=0&src=http%3A%2F%2Fpic1.win4000.com%2Fwallpaper%2F2018-12-15%2F5c14703c171a3.jpg";
    //icon
    private String iconUrl = "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=3230599389,1183928750&fm=26&gp=0.jpg";

    /**
     * Tags the gallery pick so onActivityResult can recognise its result.
     */
    private static final int REQUEST_IMG_FROM_GALLERY = 1901;

    /**
     * The two target buttons swap background colours to show which target is selected.
     */
    private Button btWx;
    private Button btPyq;

    /**
     * 1是微信好友  2是朋友圈
     */
    private int shareTarget = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or the lookups return null.
        setContentView(R.layout.activity_share);

        ivLocal = findViewById(R.id.iv_share_local);

        ImageView ivNet = findViewById(R.id.iv_share_net);
        ImageView ivNetQr = findViewById(R.id.iv_share_net_qr);
        ImageView ivComMain = findViewById(R.id.iv_share_com_main);
        ImageView ivComChild = findViewById(R.id.iv_share_com_child);
        ImageView urlImage = findViewById(R.id.iv_share_url_icon);
        // Every button uses this activity as its listener, and onClick tells them apart by view
        // id.
        findViewById(R.id.bt_select_local).setOnClickListener(this);
        findViewById(R.id.bt_share_net_img).setOnClickListener(this);
        findViewById(R.id.bt_share_local_img).setOnClickListener(this);
        findViewById(R.id.bt_share_net_img_qr).setOnClickListener(this);
        findViewById(R.id.bt_share_net_img_com).setOnClickListener(this);
        findViewById(R.id.bt_share_url).setOnClickListener(this);
        findViewById(R.id.bt_share_text).setOnClickListener(this);

        btWx = findViewById(R.id.bt_type_wx);
        btPyq = findViewById(R.id.bt_type_pyq);

        btWx.setOnClickListener(this);
        btPyq.setOnClickListener(this);


    }

    private static final String TAG = ShareActivity.class.getSimpleName();


    /**
     * 发起分享并提示结果
     *
     * @param type 分享标识
     */
    private void doShare(GCShareObj gcShareObj, final String type) {
        // The callbacks can arrive after the screen is gone, so each one checks that the activity
        // still exists before it shows a Toast.
        GCenterSDK.getInstance().share(ShareActivity.this, gcShareObj, type, new IShareCallBack() {
            @Override
            public void shareResult(int code, int position, String msg) {
                if (ActivityUtil.checkActivityExist(ShareActivity.this)) {
                    // The toast shows the caller's type label rather than the code, position or
                    // msg from the SDK.
                    Toast.makeText(ShareActivity.this, "分享成功：" + type, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void shareError(int code, String msg) {
                if (ActivityUtil.checkActivityExist(ShareActivity.this)) {
                    Toast.makeText(ShareActivity.this, "分享失败：" + msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * 获取图库图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery request is handled; resultCode is not checked, so a missing intent or
        // URI is the only thing that stops processing.
        if (requestCode == REQUEST_IMG_FROM_GALLERY) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null && !TextUtils.isEmpty(uri.getPath())) {
                    // Converts the picked URI to a file path through Uri2PathUtil, then decodes
                    // that file into a bitmap.
                    String path = Uri2PathUtil.getRealPathFromUri(ShareActivity.this, uri);
                    Log.e(TAG, path);
                    // Whatever is stored here is what the local-image share sends later.
                    localBitmap = GCBitmapUtils.decodeFile(new File(path));
                    if (localBitmap != null) {
                        ivLocal.setImageBitmap(localBitmap);
                    }

                }
            }

        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each branch handles one button id; ids that match no branch do nothing.
        if (id == R.id.bt_type_wx) {
            // Value 1 means WeChat friend, per the field doc. The matching button is highlighted
            // and the other is greyed.
            shareTarget = 1;
            // The grey colour comes from a different R class than the highlight colour.
            btPyq.setBackgroundResource(com.yx.fktjn.game.R.color.gc_color_bg_gray);
            btWx.setBackgroundResource(R.color.colorPrimaryDark);
        } else if (id == R.id.bt_type_pyq) {
            shareTarget = 2;
            btPyq.setBackgroundResource(R.color.colorPrimaryDark);
            btWx.setBackgroundResource(com.yx.fktjn.game.R.color.gc_color_bg_gray);
        } else if (id == R.id.bt_select_local) {
            // Opens an image picker; the choice comes back in onActivityResult under request code
            // 1901.
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_IMG_FROM_GALLERY);
        } else if (id == R.id.bt_share_net_img) {
            //网络图片
            GCShareObj gcobj = new GCShareObj(0);
            // The GCShareObj type number is 0 for network, local and combined images, 4 for the QR
            // image, 2 for a link and 1 for text.
            gcobj.title = "活动分享";
            gcobj.desc = "活动分享内容";
            // Image shares leave iconUrl empty; the link and text shares set it to iconUrl.
            gcobj.iconUrl = "";
            gcobj.link = "https://www.baidu.com";
            // shareTarget is copied when the button is clicked, so switching target later does not
            // change an object that is already built.
            gcobj.target = shareTarget;
            ArrayList<GCPic> pics = new ArrayList<>();
            GCPic pic = new GCPic(netImgUrl);
            pics.add(pic);
            gcobj.pics = pics;
            // This label goes to the SDK share call and is echoed in the success toast.
            doShare(gcobj, "1");

        } else if (id == R.id.bt_share_local_img) {
            //本地图片（需要bitmap对象）
            GCShareObj gcobj = new GCShareObj(0);
            gcobj.title = "活动分享";
            gcobj.desc = "活动分享内容";
            gcobj.iconUrl = "";
            gcobj.link = "https://www.baidu.com";
            gcobj.target = shareTarget;
            ArrayList<GCPic> pics = new ArrayList<>();
            // Wraps the bitmap last stored by onActivityResult, not a URL.
            GCPic pic = new GCPic(localBitmap);
            pics.add(pic);
            gcobj.pics = pics;
            doShare(gcobj, "2");

        } else if (id == R.id.bt_share_net_img_qr) {
            //网络图片带二维码
            GCShareObj gcobj = new GCShareObj(4);
            gcobj.title = "活动分享";
            gcobj.desc = "活动分享内容";
            gcobj.iconUrl = "";
            gcobj.link = "https://www.baidu.com";
            gcobj.target = shareTarget;
            ArrayList<GCPic> pics = new ArrayList<>();
            // Besides the image URL, GCPic gets the link for the QR code and three int arguments,
            // all passed as written.
            GCPic pic = new GCPic(netImgUrlQR, "https://www.baidu.com/", 100, 100, 300);
            pics.add(pic);
            gcobj.pics = pics;
            doShare(gcobj, "3");

        } else if (id == R.id.bt_share_net_img_com) {
            //网络图片组合图
            GCShareObj gcobj = new GCShareObj(0);
            gcobj.title = "活动分享";
            gcobj.desc = "活动分享内容";
            gcobj.iconUrl = "";
            gcobj.link = "https://www.baidu.com";
            gcobj.target = shareTarget;
            ArrayList<GCPic> pics = new ArrayList<>();
            ArrayList<GCChildPic> childPics = new ArrayList<>();
            // The child image and its four int arguments are nested inside the main picture
            // through the two-argument GCPic constructor.
            GCChildPic childPic = new GCChildPic(netImgUrlChild, 100, 200, 500, 700);
            childPics.add(childPic);
            GCPic pic = new GCPic(netImgUrlMain, childPics);
            pics.add(pic);
            gcobj.pics = pics;
            doShare(gcobj, "4");

        } else if (id == R.id.bt_share_url) {
            //链接分享

            GCShareObj gcobj = new GCShareObj(2);
            gcobj.title = "活动分享";
            gcobj.desc = "活动分享内容";
            gcobj.iconUrl = iconUrl;
            gcobj.link = "https://www.baidu.com";
            gcobj.target = shareTarget;

            // Reuses label "4", the same label as the combined-image share, so the toast looks the
            // same for both.
            doShare(gcobj, "4");

        } else if (id == R.id.bt_share_text) {

            //文本分享
            GCShareObj gcobj = new GCShareObj(1);
            // As the title text says, the main body of a text share goes in the title.
            gcobj.title = "活动分享(主体内容写在这里呀)";
            gcobj.desc = "活动分享内容";
            gcobj.iconUrl = iconUrl;
            gcobj.link = "https://www.baidu.com";
            gcobj.target = shareTarget;

            // Also sends label "4", so the link and text shares cannot be told apart in the toast.
            doShare(gcobj, "4");

        }


    }
}
