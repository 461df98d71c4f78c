/*
 * Tests FeedbackActivity with pictures that are fed through the picture-selector library.
 * pickPhoto taps the last preview cell, picks the album option in the sheet and writes a small
 * JPEG into the cache dir. It then hands that file straight to the selector's result listener.
 * Results are checked through toasts and through the StubServer's MineArea feedback list, filtered
 * to this test's user id. A static counter gives each test a new login. The library's static
 * debounce time is zeroed before and after every test, so the first tap of a test is never taken
 * as a double open.
 */
package com.ralrovio.business.mine.feedback;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.mine.MineSupport;
import com.ralrovio.business.profile.PermissionsDialog;
import com.ralrovio.stubserver.MineArea;
import com.ralrovio.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback (吐槽) with pictures from the album: pictures are uploaded one by one, then the text and their URLs. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    static final StubServer SERVER = StubServer.startForApp();
    /**
     * Static, so it keeps counting across the tests of one run. The first test appends 0 to the
     * phone prefix, the second 1, and so on.
     */
    private static int users;
    /**
     * The server-side id of the user logged in for this test. mine() filters by it.
     */
    private int uid;
    private FeedbackActivity screen;

    /** The picker's last-open time is a static that outlives each test's clock; forget it as a new process would. */
    @After
    public void forgetPickerOpen() throws Exception {
        // Reaches the library's private static field by reflection. If the library renames the
        // field, this throws NoSuchFieldException and every test fails in setUp.
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // A last click time of zero makes the next open look far later than any earlier one.
        last.set(null, 0L);
    }

    @Before
    public void setUp() throws Exception {
        // Cleared here as well, so the first test also starts from zero even if something else
        // opened the picker before it.
        forgetPickerOpen();
        AppTest.started();
        uid = AppTest.loginId(SERVER, "1380000095" + users++); // a new user per test
        // Granted on the application before the activity is created, so the permissions are
        // already held when the add cell is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsDialog.READ_WRITE);
        // As MineFragment opens it: jumpActivityProject with the page's project.
        screen = Robolectric.buildActivity(FeedbackActivity.class, new Intent().putExtra("key_project", "FIRE_ENGINEER"))
                .setup().get();
    }

    /**
     * The server keeps every user's feedback, and filtering by uid leaves only the entries this
     * test sent.
     */
    private List<JsonObject> mine() {
        return SERVER.area(MineArea.class).feedbacks().stream().filter(f -> f.get("user_id").getAsInt() == uid)
                .collect(Collectors.toList());
    }

    /** Taps "+", chooses the album in the sheet, and the picker returns a photo file of this name. */
    private void pickPhoto(String name) throws Exception {
        // Moving the main looper clock on by one second puts each open past that window. Without
        // it, the second and third picks in a row would be ignored.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the picker ignores a second open within 600 ms
        ViewGroup preview = screen.findViewById(R.id.preview_image_content);
        // The add cell is always the last child of the preview. After three picks it is child 3,
        // the one the limit test taps.
        preview.getChildAt(preview.getChildCount() - 1).performClick();
        // tapText finds the option by its text in the view tree of the sheet that just opened.
        MineSupport.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 40x30 JPEG, so the upload has a readable image file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        media.setRealPath(photo.getAbsolutePath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // Calls the listener the activity set on the shared selector config, as if the user had
        // confirmed this one photo in the album.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
    }

    @Test
    public void feedbackWithAPictureIsStored() throws Exception {
        pickPhoto("shot1.jpg");
        ((EditText) screen.findViewById(R.id.publish_input)).setText("视频卡顿");
        screen.findViewById(R.id.tv_right).performClick();
        // The upload and the post finish off the main thread. idleUntil keeps running the looper
        // until the success toast appears.
        AppTest.idleUntil(() -> "吐槽成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(1, mine().size());
        JsonObject f = mine().get(0);
        assertEquals("视频卡顿", f.get("content").getAsString());
        assertEquals("FIRE_ENGINEER", f.get("data_type").getAsString());
        // The message argument prints the stored image value if the check fails.
        assertTrue(f.get("image").getAsString(), f.get("image").getAsString().contains("feedback/"));
        assertTrue(f.get("image").getAsString().contains("shot1.jpg"));
        // 300 ms of looper time lets the screen's delayed finish run.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyTextIsRefusedAndAtMostThreePictures() throws Exception {
        ((EditText) screen.findViewById(R.id.publish_input)).setText("   ");
        screen.findViewById(R.id.tv_right).performClick();
        assertEquals("反馈内容不能为空!", ShadowToast.getTextOfLatestToast());

        pickPhoto("a.jpg");
        pickPhoto("b.jpg");
        pickPhoto("c.jpg");
        // Clears the recorded dialogs, so the null check below proves that tapping the add cell a
        // fourth time opened no sheet.
        ShadowDialog.reset();
        ViewGroup preview = screen.findViewById(R.id.preview_image_content);
        // Three pictures plus the add cell.
        assertEquals(4, preview.getChildCount());
        preview.getChildAt(3).performClick();
        assertEquals("最多三张图片！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());

        ((EditText) screen.findViewById(R.id.publish_input)).setText("三张图");
        screen.findViewById(R.id.tv_right).performClick();
        AppTest.idleUntil(() -> mine().size() == 1);
        String image = mine().get(0).get("image").getAsString();
        assertTrue(image, image.contains("a.jpg") && image.contains("b.jpg") && image.contains("c.jpg"));
    }

    @Test
    public void aFailedPictureUploadIsReportedAndCanBeSentAgain() throws Exception {
        pickPhoto("shot2.jpg");
        ((EditText) screen.findViewById(R.id.publish_input)).setText("视频卡顿");
        // The current base URL is kept so the finally block can restore it; later tests depend on
        // it.
        String server = System.getProperty("app.base.url");
        System.setProperty("app.base.url", "http://127.0.0.1:1"); // nothing listens there: the upload cannot connect
        try {
            screen.findViewById(R.id.tv_right).performClick();
            AppTest.idleUntil(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("app.base.url", server);
        }
        // After the failure the hud is not showing and nothing reached the server.
        assertFalse(screen.hud.isShowing());
        assertEquals(0, mine().size());

        // Sent again with the base URL restored; the photo picked earlier is uploaded this time.
        screen.findViewById(R.id.tv_right).performClick();
        AppTest.idleUntil(() -> mine().size() == 1);
        assertTrue(mine().get(0).get("image").getAsString().contains("shot2.jpg"));
    }

    @Test
    public void feedbackIsSentFromARecreatedScreen() {
        // recreate() destroys the activity and builds it again, as a configuration change would.
        // The rebuilt screen must still submit with the project from the intent.
        screen = Robolectric.buildActivity(FeedbackActivity.class, new Intent().putExtra("key_project", "FIRE_ENGINEER"))
                .setup().recreate().get();
        ((EditText) screen.findViewById(R.id.publish_input)).setText("视频卡顿");
        screen.findViewById(R.id.tv_right).performClick();
        AppTest.idleUntil(() -> mine().size() == 1);
        assertEquals("视频卡顿", mine().get(0).get("content").getAsString());
    }
}
