/*
 * Walks the app from its launch intent through up to eight screens inside Robolectric with native
 * graphics, so each screen can be checked by its printed texts and a PNG. Each pass builds the
 * activity named by the current intent and drains the main looper with settle. It then hands the
 * window root to show, does the same for a showing dialog, and taps that dialog's agreement view
 * if it has one. Finally it takes the next started activity's intent from the application shadow.
 * The shot counter numbers the files, so names keep the order in which screens were reached. The
 * walk ends when nothing was started, when a class cannot be loaded, or after the eighth screen.
 */
package com.ralrovio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrovio.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the program in Robolectric, its host here. Starts the backend stand-in, lets Robolectric create
 * WTKApp, launches the launcher activity as the launcher intent does, follows each activity it starts, prints the
 * visible texts of every screen (and dialog) reached and saves a PNG of it under target/screens/.
 * Run: mvn -B test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    /**
     * Shared by the whole class and stopped after the walk in start.
     */
    static final StubServer SERVER = StubServer.startForApp();
    private static final File OUT = new File("target/screens");
    /**
     * Running count of saved pictures. show increments it before building the name, so the first
     * file is numbered 01.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        OUT.mkdirs();
        WTKApp app = (WTKApp) RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The cap of eight ends a chain of screens that keep starting one another. intent becomes
        // null when a screen starts nothing.
        for (int screen = 0; intent != null && screen < 8; screen++) {
            Class<? extends Activity> type;
            try {
                // asSubclass throws ClassCastException if the named class is not an Activity,
                // which fails the test instead of ending the walk.
                type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("== " + intent.getComponent().getClassName() + " is not in the build yet (build/compile-excludes.txt)");
                break;
            }
            System.out.println("== start " + type.getName());
            // setup runs create, start, post-create, resume and visible, so the decor view is
            // attached and laid out before it is drawn.
            Activity activity = (Activity) Robolectric.buildActivity(type, intent).setup().get();
            settle();
            show(type.getSimpleName(), activity.getWindow().getDecorView());
            // getLatestDialog can return a dialog from an earlier screen; the isShowing check
            // skips one that was already dismissed.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                show(type.getSimpleName() + "-dialog", dialog.getWindow().getDecorView());
                // After the agreement view is clicked, settle lets any activity start it causes be
                // recorded before getNextStartedActivity reads it.
                View agree = dialog.findViewById(R.id.tv_tong_yi);
                if (agree != null) {
                    System.out.println("== tap agree");
                    agree.performClick();
                    settle();
                }
            }
            // Takes the oldest recorded started intent; null ends the loop.
            intent = shadowOf(app).getNextStartedActivity();
        }
        SERVER.stop();
    }

    /**
     * Twenty rounds of idling the main looper with a 50 ms real sleep each, about one second in
     * all, give work from other threads time to post back and run.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private void show(String name, View root) throws Exception {
        System.out.println("-- " + name + " texts:");
        printTexts(root);
        // A view that was never laid out has width or height 0, and createBitmap rejects zero
        // sizes, so each side is clamped to at least 1 pixel.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill keeps transparent areas from being saved as transparent pixels.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        // %02d keeps names sorting in visit order up to 99 pictures: shot 3 with name Foo gives
        // 03-Foo.png.
        File file = new File(OUT, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("-- saved " + file.getPath());
    }

    /**
     * Prints non-empty TextView texts depth first in child order. A view that is not VISIBLE is
     * skipped together with its whole subtree.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
