/*
 * Checks the profile screen and the screens it opens against the shared StubServer. setUp logs in
 * one user and keeps the server's own JSON object for that user; reads of it go through nickname
 * or a block synchronized on SERVER.store, because the server changes it while handling requests.
 * storedUser reads the login JSON the app keeps in shared preferences, so tests compare what the
 * server holds with what the app saved. Editor, picker and crop screens are built by hand: their
 * results go back through receiveResult or onActivityResult, and clickText taps items by their
 * text.
 */
package com.ralrovio.business.profile;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.address.list.AddressListActivity;
import com.ralrovio.business.mine.dy.DYBeginClassDialog;
import com.ralrovio.business.mine.feedback.FeedbackActivity;
import com.ralrovio.business.mine.set.SettingActivity;
import com.ralrovio.business.modify.ModifyTextActivity;
import com.ralrovio.data.common.Constant;
import com.ralrovio.stubserver.AccountArea;
import com.ralrovio.stubserver.StubServer;
import com.ralrovio.util.SharedPrefsUtils;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile: nickname through ModifyTextActivity, avatar upload after the crop, and the nickname editor's rules. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    static final StubServer SERVER = StubServer.startForApp();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Changes the server makes for this user show up in this object, which nickname and the avatar
     * checks rely on.
     */
    private JsonObject user;

    @Before
    public void setUp() {
        AppTest.started();
        // Logs in before each test; the recreated-avatar test then logs a second user in over this
        // one.
        user = SERVER.store.userByToken(AppTest.login(SERVER, "13800000001"));
    }

    private String storedUser() {
        return SharedPrefsUtils.getStringPreference(app, Constant.loginUser);
    }

    private String nickname() {
        // Locks the store while reading, since the server writes to this object while handling
        // requests.
        synchronized (SERVER.store) {
            return user.get("nickname").getAsString();
        }
    }

    /** Taps the view showing this text (e.g. an action sheet item). */
    private static boolean clickText(View v, String text) {
        // A TextView with exactly this text is clicked and the click's result returned; a match
        // with no click listener returns false, so the search goes on.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        // Children are searched depth-first in order, so the first match whose click is handled
        // wins.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Night skin: rows, pages and dialogs turn dark under their light text (white has no night twin); inputs turn light. */
    @Test
    public void nightSkinDarkensTheRowsUnderLightText() {
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        // Night mode is turned on in settings before the other screens are built, so they start in
        // the night skin.
        settings.get().findViewById(R.id.cb_night).performClick();
        try {
            ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
            // The nickname row's background becomes near black, 0xff060606.
            assertEquals(0xff060606, ((ColorDrawable) profile.findViewById(R.id.ll_nickname).getBackground()).getColor());
            FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
            // Inputs get light grey text, 0xffcccccc, in the feedback screen and in the dialog
            // alike.
            assertEquals(0xffcccccc, ((EditText) feedback.findViewById(R.id.publish_input)).getCurrentTextColor());
            DYBeginClassDialog dy = new DYBeginClassDialog(profile); // the Mine tab's Douyin prompt
            dy.show();
            assertEquals(0xffcccccc, ((EditText) dy.findViewById(R.id.et_ding_dan)).getCurrentTextColor());
        } finally {
            settings.get().findViewById(R.id.cb_night).performClick(); // the skin is process-wide
            // After switching the skin back, settings is paused, stopped and destroyed.
            settings.pause().stop().destroy();
        }
    }

    @Test
    public void nicknameChangeIsSavedOnServerAndShown() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The nickname row starts ModifyTextActivity with the current nickname as key_extra_1.
        profile.findViewById(R.id.ll_nickname).performClick();
        Intent edit = shadowOf(profile).getNextStartedActivity();
        assertEquals(nickname(), edit.getStringExtra("key_extra_1"));

        ModifyTextActivity modify = Robolectric.buildActivity(ModifyTextActivity.class, edit).setup().get();
        ((EditText) modify.findViewById(R.id.et)).setText("小明");
        modify.findViewById(R.id.tv_save).performClick();
        // The editor finishes only after the server stored the new name, so the server's record
        // already holds it here.
        AppTest.idleUntil(modify::isFinishing);
        assertEquals("小明", nickname());

        // The editor's result code and intent are handed back by hand; the profile then shows the
        // name and saves it in the login JSON.
        shadowOf(profile).receiveResult(edit, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        assertEquals("小明", ((TextView) profile.findViewById(R.id.tv_nickname)).getText().toString());
        assertTrue(storedUser().contains("\"nickname\":\"小明\""));
    }

    @Test
    public void avatarIsPickedThenUploadedAfterTheCrop() throws Exception {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        shadowOf(app).grantPermissions(PermissionsDialog.READ_WRITE);
        // PictureSelector drops a start within 600 ms of clock zero as a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        profile.findViewById(R.id.ll_avatar).performClick();
        // The avatar tap opens a dialog; its gallery item is tapped by text and must start the
        // picker.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        assertEquals(PictureSelectorSupporterActivity.class.getName(), AppTest.nextStarted().getComponent().getClassName());

        // The picker answers with a photo; Luban passes it on and the crop screen writes the square avatar.
        File photo = new File(app.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 30 JPEG written to the cache as the picked photo.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo.getAbsolutePath());
        // Calls the picker's result listener directly with one photo, as the picker would on a
        // choice.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));
        // The picker's own start stays listed (code -1) until Luban's thread hands the photo on.
        AppTest.idleUntil(() -> shadowOf(profile).peekNextStartedActivityForResult().requestCode == UCrop.REQUEST_CROP);
        ShadowActivity.IntentForResult started = shadowOf(profile).getNextStartedActivityForResult();
        Intent crop = started.intent;
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        // Tapping the crop screen's done item writes the cropped file and sets the result handed
        // back below.
        assertTrue(clickText(cropScreen.getWindow().getDecorView(), "完成"));
        Intent cropped = shadowOf(cropScreen).getResultIntent();
        shadowOf(profile).receiveResult(crop, shadowOf(cropScreen).getResultCode(), cropped);
        // The cropped file's bytes, compared below with what the server stored.
        byte[] image = Files.readAllBytes(new File(UCrop.getOutput(cropped).getPath()).toPath());
        // Waits until the login JSON holds an uploaded avatar's address; the success toast is
        // checked after that.
        AppTest.idleUntil(() -> storedUser().contains("img.quizbank.example/avatar/"));
        assertEquals(profile.getString(R.string.toast_avatar_success), ShadowToast.getTextOfLatestToast());

        int id;
        synchronized (SERVER.store) {
            id = user.get("id").getAsInt();
            // The saved login JSON carries the same avatar value the server recorded for the user.
            assertTrue(storedUser().contains(user.get("avatar").getAsString()));
        }
        // The server received exactly the cropped bytes.
        assertArrayEquals(image, SERVER.area(AccountArea.class).avatar(id));
    }

    /** A screen restored from saved state (e.g. after a rotation) still uploads the cropped avatar. */
    @Test
    public void avatarCroppedAfterTheScreenIsRecreatedIsUploaded() throws Exception {
        // another user, so the avatar stored here does not show in the other avatar case
        user = SERVER.store.userByToken(AppTest.login(SERVER, "13800000002"));
        // recreate() rebuilds the screen from saved state, so the crop result lands on a new
        // instance.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().recreate().get();
        File avatar = new File(app.getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(avatar)) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers a crop result directly, its output URI pointing at a 30 by 30 file, without
        // running picker or crop screens.
        profile.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(avatar)));
        AppTest.idleUntil(() -> storedUser().contains("img.quizbank.example/avatar/"));
        int id;
        synchronized (SERVER.store) {
            id = user.get("id").getAsInt();
        }
        // The uploaded bytes match the file, so the rebuilt screen still uploads.
        assertArrayEquals(Files.readAllBytes(avatar.toPath()), SERVER.area(AccountArea.class).avatar(id));
    }

    @Test
    public void addressEntryOpensTheAddressList() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.rl_address).performClick();
        assertEquals(AddressListActivity.class.getName(), AppTest.nextStarted().getComponent().getClassName());
    }

    @Test
    public void nicknameEditorLimitsAndSendsOnlyChanges() {
        Intent edit = new Intent(app, ModifyTextActivity.class).putExtra("key_extra_1", nickname());
        ModifyTextActivity modify = Robolectric.buildActivity(ModifyTextActivity.class, edit).setup().get();
        EditText et = modify.findViewById(R.id.et);
        // Ten characters are cut to the first eight with a toast, so eight is the limit.
        et.setText("一二三四五六七八九十");
        assertEquals("一二三四五六七八", et.getText().toString());
        assertEquals("超过最大字数限制", ShadowToast.getTextOfLatestToast());

        // Spaces alone count as empty, so the save is refused with a toast.
        et.setText("   ");
        modify.findViewById(R.id.tv_save).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());

        // Counts the requests the server has seen, to show that a save that changes nothing sends
        // none.
        int calls = SERVER.calls().size();
        // The current nickname plus a trailing space counts as unchanged, so no request goes out
        // and the editor stays open.
        et.setText(nickname() + " ");
        modify.findViewById(R.id.tv_save).performClick();
        assertFalse(modify.isFinishing());
        assertEquals(calls, SERVER.calls().size());
    }
}
