package com.ralrovio.business.questionbank;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrovio.AppTest;
import com.ralrovio.stubserver.StubServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.ToIntFunction;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** What the question-bank screen tests share: finding views by their text, tapping list rows, started screens. */
public final class QbTest {
    private QbTest() {
    }

    /** The first shown TextView under root whose text is exactly text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    public static void clickText(View root, String text) {
        TextView t = findText(root, text);
        assertNotNull("no view with text " + text, t);
        t.performClick();
    }

    /** The row view at an adapter position, laying the list out first when it has not been yet. */
    public static View row(RecyclerView rv, int position) {
        if (rv.findViewHolderForAdapterPosition(position) == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 6000);
        }
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, h);
        return h.itemView;
    }

    public static void clickRow(RecyclerView rv, int position) {
        row(rv, position).performClick();
    }

    /** The subject list the Bank tab passes on (as JSON) for a project, as the server lists it. */
    public static String subjectList(StubServer server, int platformId) {
        try (InputStream in = new URL(server.baseUrl() + "/config/subject_lists?platform_id=" + platformId).openStream()) {
            JsonObject o = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return o.getAsJsonObject("data").getAsJsonArray("lists").toString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The intent the Bank tab builds for a subject-bound list screen. */
    public static Intent listIntent(StubServer server, Class<?> screen, int platformId, int subjectId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("key_platform_id", platformId)
                .putExtra("subject_id", subjectId).putExtra("subjectList", subjectList(server, platformId));
    }

    /** The first fragment of that class in the activity whose int argument key has that value. */
    public static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c, String key, int value) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f) && f.getArguments() != null && f.getArguments().getInt(key) == value) return c.cast(f);
        }
        return null;
    }

    /** The latest dialog, which must be showing. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return d;
    }

    /** The screen started last, which must be of that class. */
    public static Intent started(Class<?> screen) {
        Intent i = AppTest.nextStarted();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), i);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        AppTest.forgetLastJump();
        return i;
    }

    /** The ids of the rows the list's adapter holds, in order. */
    @SuppressWarnings("unchecked")
    public static <T> List<Integer> ids(RecyclerView rv, ToIntFunction<T> id) {
        List<Integer> out = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) out.add(id.applyAsInt((T) row));
        return out;
    }
}
