/*
 * Checks that an activity already set up from one intent replaces its project, subject and
 * platform fields when a new intent is delivered, using AboutActivity as the screen.
 */
package com.ralrovio.base;

import android.content.Intent;

import com.ralrovio.AppTest;
import com.ralrovio.business.about.AboutActivity;
import com.ralrovio.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/** What every screen takes from its intent: the project, subject and platform it was opened for. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    static final StubServer SERVER = StubServer.startForApp();

    @Test
    public void aScreenBroughtBackWithANewIntentTakesItsProject() {
        AppTest.started();
        ActivityController<AboutActivity> screen = Robolectric.buildActivity(AboutActivity.class,
                new Intent().putExtra("key_project", "FIRE_ENGINEER").putExtra("key_platform_id", 1)).setup();
        // The second intent changes all three values and adds a subject the first one lacked, so
        // each field must be taken from the new intent.
        screen.newIntent(new Intent().putExtra("key_project", "FIRST_ARCHITECT").putExtra("key_subject", "建设工程经济")
                .putExtra("key_platform_id", 2));
        // j_dataType comes from key_project, j_examType from key_subject, and platform_id from
        // key_platform_id.
        assertEquals("FIRST_ARCHITECT", screen.get().j_dataType);
        assertEquals("建设工程经济", screen.get().j_examType);
        assertEquals(2, screen.get().platform_id);
    }
}
