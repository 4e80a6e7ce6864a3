/*
 * Checks how RogueTWSDK.Share picks the target app and intent from its first two numbers, the
 * platform and the share kind. As the assertions fix them, 2 with 2 sends an image to Facebook, 2
 * with 8 a link, 7 with 1 a LINE text and 9 an Instagram story. Before each test an 8 by 8 PNG is
 * written to the cache directory, and its path is passed as the picture. Shared images must arrive
 * as content URIs that the activity can read back.
 */
package com.brimemex.roguelib_tw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

public class ShareTest extends SdkTestBase {
    private String picture;

    @Before
    public void drawAPicture() throws Exception {
        File file = new File(activity.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        picture = file.getPath();
    }

    /**
     * Opening the URI through the content resolver and reading one byte shows that the image is
     * reachable, not just named.
     */
    private void assertSharedImage(Uri image) throws Exception {
        assertEquals("content", image.getScheme());
        try (InputStream in = activity.getContentResolver().openInputStream(image)) {
            assertTrue(in.read() != -1);
        }
    }

    @Test
    public void facebookImageReportsTheSharesResult() throws Exception {
        RogueTWSDK.Share(2, 2, picture, "t", "x", "u");
        Intent share = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.facebook.katana", share.getPackage());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertSharedImage(share.getParcelableExtra(Intent.EXTRA_STREAM));
        // Only the Facebook image share waits for a result. RESULT_OK reports success and
        // RESULT_CANCELED failure, each with the platform number 2 as the message.
        shadowOf(activity).receiveResult(share, Activity.RESULT_OK, null);

        RogueTWSDK.Share(2, 2, picture, "t", "x", "u");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(List.of("onShareSucceed:true,2", "onShareSucceed:false,2"), calls.list);
    }

    @Test
    public void facebookLinkSharesTheUrl() {
        RogueTWSDK.Share(2, 8, picture, "t", "x", "https://game.example/event");
        Intent share = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.facebook.katana", share.getPackage());
        assertEquals("https://game.example/event", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void lineSendsTheText() {
        RogueTWSDK.Share(7, 1, picture, "t", "hello", "u");
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("jp.naver.line.android", share.getPackage());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("hello", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void instagramStoryGetsTheImage() throws Exception {
        RogueTWSDK.Share(9, 0, picture, "t", "x", "u");
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.instagram.android", share.getPackage());
        assertEquals("com.instagram.share.ADD_TO_STORY", share.getAction());
        // The story intent must grant read permission so that Instagram can open the content URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertSharedImage(share.getData());
    }

    @Test
    public void missingImageFailsAndUnroutedTypeDoesNothing() {
        // A missing picture for platform 8 fails with the platform number as the message, while
        // platform 3 with kind 2 starts nothing and reports nothing.
        RogueTWSDK.Share(8, 0, picture + ".missing", "t", "x", "u");
        RogueTWSDK.Share(3, 2, picture, "t", "x", "u");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(List.of("onShareSucceed:false,8"), calls.list);
    }
}
