/*
 * Seeds and reads the app's preferences file and switches Robolectric's networks on and off. It
 * lays out a RecyclerView so that its rows exist, collects the visible texts of a view tree, and
 * follows the intent an activity started. The list helpers rely on row to measure and lay out
 * first, because a RecyclerView builds no child views until then. assertRefreshLoadsAgain combines
 * these steps into the offline-then-refresh check used for every list screen.
 */
package com.zaltedex.science_questions_answers.questions;

import static stubserver.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltedex.science_questions_answers.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Shared steps of the screen tests. */
public final class QuestionsTestSupport {

    /**
     * NO_WRAP keeps long values on one line; default Base64 would break them every 76 characters,
     * inside the JSON string.
     */
    public static String b64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** One JSON object whose values are Base64, as the server sends them: b64json("_id", "1", ...). */
    public static String b64json(String... pairs) {
        StringBuilder json = new StringBuilder("{");
        for (int i = 0; i < pairs.length; i += 2) {
            // The comma goes before every pair except the first.
            json.append(i > 0 ? "," : "").append('"').append(pairs[i]).append("\":\"").append(b64(pairs[i + 1])).append('"');
        }
        return json.append('}').toString();
    }

    private static android.content.SharedPreferences prefs() {
        Context app = RuntimeEnvironment.getApplication();
        // The file is named from the app_name string plus "_prefs"; cached values reach a screen
        // only if it reads this same file.
        return app.getSharedPreferences(app.getString(R.string.app_name) + "_prefs", Context.MODE_PRIVATE);
    }

    public static void cache(String key, String json) {
        // commit writes before returning, so the value is in place before the next activity is
        // built; apply could still be pending.
        prefs().edit().putString(key, json).commit();
    }

    public static String pref(String key) {
        // null when the key was never stored.
        return prefs().getString(key, null);
    }

    /** Connects or disconnects every network that AppHelper.isNetworkAvailable looks at. */
    public static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network the manager reports gets the same state, so a check of any one of them
        // sees it.
        for (NetworkInfo info : manager.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        }
    }

    public static int count(RecyclerView list) {
        // A list with no adapter yet counts 0, so waitUntil can poll it before the first load.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the list out on a phone-sized screen and returns the row at position. */
    public static View row(RecyclerView list, int position) {
        // The size is fixed at 480 by 1600 px. A position whose row does not fit gets no view
        // holder, and itemView then throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts shown in a view and its children, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof RecyclerView) {
            // Lays the list out first, so its rows exist as children when they are walked.
            row((RecyclerView) view, 0);
        }
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Only visible TextViews count, yet a hidden ViewGroup is still walked, so a visible
        // TextView inside a GONE parent is collected.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Depth-first, first match wins, visibility ignored; null when no TextView holds exactly that
     * text.
     */
    public static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The intent of the activity that from started, after checking its class. */
    public static Intent next(Activity from, Class<?> expected) {
        // getNextStartedActivity removes the intent it returns, so a second call for the same
        // start gives null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Starts the activity that from started, as the system would, after checking its class. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // setup runs the whole launch lifecycle through resume and visible.
        return Robolectric.buildActivity(expected, next(from, expected)).setup().get();
    }

    /**
     * Offline with nothing cached, the list screen shows only the snackbar; its refresh action,
     * used once the network is back, loads the list from the server.
     */
    public static void assertRefreshLoadsAgain(Class<? extends Activity> screen, Intent intent, int expected) {
        // Offline before the build, so the screen's first network check already fails.
        setOnline(false);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // No request is made: a short wait brings no list.
        int[] waited = {0};
        // waited[0]++ == 6 is true on the seventh check, after six idle-and-sleep rounds of about
        // 25 ms each, roughly 150 ms.
        waitUntil(() -> waited[0]++ == 6);
        assertEquals(View.GONE, list.getVisibility());
        assertNull(list.getAdapter());
        // The progress bar stays visible while the screen waits for the refresh.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        // The snackbar's action is found by its label text anywhere in the window's views.
        View refresh = viewWithText(activity.getWindow().getDecorView(), activity.getString(R.string.refresh));
        assertNotNull("no refresh action shown", refresh);
        setOnline(true);
        refresh.performClick();
        waitUntil(() -> count(list) == expected);
        assertEquals(expected, count(list));
        assertEquals(View.VISIBLE, list.getVisibility());
        // At least expected texts, since a row may show more than one.
        assertTrue(texts(list).size() >= expected);
    }
}
