/*
 * Robolectric tests that drive ShareActivity by clicking its buttons and then check its views, its
 * toasts and the lines that GCenterSDK logs under the tag "GCenterSDK". open() builds a fresh
 * activity before each test, so the chosen target and any picked image never carry over between
 * tests. Every share logs one line of the form "share <type>: kind <kind>, target <target>", which
 * sdkLog reads back in order. The toast text shows the type of a share that worked, or the error
 * text of one that failed.
 */
package com.telvovex.na.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.ImageView;

import com.telvovex.open.game.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    private ShareActivity activity;

    @Before
    public void open() {
        // setup() takes the activity through create, start and resume, so its layout exists before
        // any findViewById call.
        activity = Robolectric.buildActivity(ShareActivity.class).setup().get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private int background(int id) {
        // The cast assumes a plain ColorDrawable background; any other background makes the test
        // throw ClassCastException.
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    /**
     * Writes a PNG that is width pixels wide and 2 high. The width works as a marker: previewWidth
     * reads it back to tell a 3-wide image from a 5-wide one. mkdirs lets the file be written
     * under a folder that does not exist yet.
     */
    private File png(File file, int width) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private int previewWidth() {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_share_local)).getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void opensWithEveryButtonWordedAndEveryImageShowing() {
        for (int id : new int[]{R.id.bt_type_wx, R.id.bt_type_pyq, R.id.bt_select_local, R.id.bt_share_net_img,
                R.id.bt_share_local_img, R.id.bt_share_net_img_qr, R.id.bt_share_net_img_com, R.id.bt_share_url, R.id.bt_share_text}) {
            assertFalse(((Button) activity.findViewById(id)).getText().toString().isEmpty());
        }
        for (int id : new int[]{R.id.iv_share_local, R.id.iv_share_net, R.id.iv_share_net_qr, R.id.iv_share_com_main,
                R.id.iv_share_com_child, R.id.iv_share_url_icon}) {
            ImageView view = activity.findViewById(id);
            // Every preview must show a colour background and have a fixed, positive layout width
            // even before any image is loaded.
            assertTrue(view.getBackground() instanceof ColorDrawable && view.getLayoutParams().width > 0);
        }
    }

    @Test
    public void targetButtonsSwapColoursAndAimTheNextShare() {
        int chosen = activity.getColor(R.color.colorPrimaryDark);
        int other = activity.getColor(com.yx.fktjn.game.R.color.gc_color_bg_gray);
        // Without this check, the swap assertions below would pass even if both buttons always had
        // the same colour.
        assertTrue(chosen != other);
        click(R.id.bt_type_pyq);
        assertEquals(Arrays.asList(chosen, other), Arrays.asList(background(R.id.bt_type_pyq), background(R.id.bt_type_wx)));
        // With pyq chosen, this share logs target 2.
        click(R.id.bt_share_text);
        click(R.id.bt_type_wx);
        assertEquals(Arrays.asList(other, chosen), Arrays.asList(background(R.id.bt_type_pyq), background(R.id.bt_type_wx)));
        // After wx is chosen again, the same share logs target 1. This shows that the last button
        // clicked sets the target of the next share.
        click(R.id.bt_share_text);
        assertEquals(Arrays.asList("share 4: kind 1, target 2", "share 4: kind 1, target 1"), sdkLog());
    }

    @Test
    public void pickedImageShowsFromAFileOrAMediaUri() throws Exception {
        click(R.id.bt_select_local);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        Uri file = Uri.fromFile(png(new File(activity.getCacheDir(), "a.png"), 3));
        // A result whose request code is one off from the pick's is ignored, so the preview stays
        // empty.
        activity.onActivityResult(pick.requestCode + 1, Activity.RESULT_OK, new Intent().setData(file));
        assertNull(((ImageView) activity.findViewById(R.id.iv_share_local)).getDrawable());
        // receiveResult answers with the pick's own request code. The file: Uri leads to the
        // 3-wide PNG.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(3, previewWidth());

        // Robolectric's media provider gives the new image its _data path; the PNG is written there.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "b.png");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        // The inserted row gets a _data path from the provider, and the 5-wide PNG is written at
        // that path. A preview width of 5 therefore shows that the content: Uri was resolved to
        // that file.
        Uri content = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (Cursor row = activity.getContentResolver().query(content, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            row.moveToFirst();
            png(new File(row.getString(0)), 5);
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(content));
        assertEquals(5, previewWidth());
        click(R.id.bt_share_local_img);
        // Once an image has been picked, the local share succeeds and the toast shows its type, 2.
        assertEquals("分享成功：2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesShowTheirToastsAndLocalFailsBeforeAPick() {
        int[] buttons = {R.id.bt_share_net_img, R.id.bt_share_net_img_qr, R.id.bt_share_net_img_com, R.id.bt_share_url, R.id.bt_share_text};
        // These are the share types each button's toast shows: network image 1, QR image 3, and
        // combined image, URL and text all 4.
        String[] labels = {"1", "3", "4", "4", "4"};
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            assertEquals("分享成功：" + labels[i], ShadowToast.getTextOfLatestToast());
        }
        click(R.id.bt_share_local_img);
        // Before any pick, the local share has kind 0 with no pictures. GCenterSDK.canShare
        // rejects it, so shareError supplies the toast text.
        assertEquals("分享失败：nothing to share for kind 0", ShadowToast.getTextOfLatestToast());
        // The lines come in click order, with kinds 0, 4, 0, 2, 1 and then 0 for the local share.
        // All have target 1 because wx is the target when the activity opens.
        assertEquals(Arrays.asList("share 1: kind 0, target 1", "share 3: kind 4, target 1", "share 4: kind 0, target 1",
                "share 4: kind 2, target 1", "share 4: kind 1, target 1", "share 2: kind 0, target 1"), sdkLog());
    }

    private static List<String> sdkLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GCenterSDK")) {
            messages.add(item.msg);
        }
        return messages;
    }
}
