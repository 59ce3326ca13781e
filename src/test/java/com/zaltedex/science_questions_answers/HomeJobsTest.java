/*
 * Robolectric tests that start the home activity from its launcher intent and check what each
 * action starts, requests or saves: exit confirmation, banner sharing, the store link, the section
 * hub and the review answer. setUp starts the test server and empties the static topic list, so
 * subscription counts in each test begin at zero. startHome builds the activity through create,
 * start and resume, then drains the main looper so posted work has run before anything is
 * asserted. Buttons wired by android:onClick are found by walking the view tree and reading the
 * handler name back from the listener, so tests press them by handler name.
 */
package com.zaltedex.science_questions_answers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zaltedex.science_questions_answers.alerts.AlertListActivity;
import com.zaltedex.science_questions_answers.facts.FactsActivity;
import com.zaltedex.science_questions_answers.gallery.GalleryCatActivity;
import com.zaltedex.science_questions_answers.minilessons.MiniLessonsActivity;
import com.zaltedex.science_questions_answers.subcategory.CategoryActivity;
import com.zaltedex.science_questions_answers.subcategory.SubcategoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.AppHelper;
import core.ReviewFlowListener;
import stubserver.TestServer;

/** The home screen's jobs: start, exit, share, more apps, the section hub and the app-open ad. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * The application Robolectric creates for each test; used for the package manager, system
     * services and permission grants.
     */
    private Application app;

    @Before
    public void setUp() {
        // Started before any activity so requests made by the screens have a server to reach; the
        // address it returns is not needed in this class.
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        // FirebaseMessaging.topics is static and outlives a single test, so without this a later
        // test's subscription assertions would also count earlier subscriptions.
        FirebaseMessaging.topics.clear();
    }

    /**
     * The launcher intent the package manager returns for the app's own package starts the
     * activity as the device launcher would.
     */
    private MainActivity startHome() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // Work the activity posts during startup runs only when the looper is idled; without this,
        // assertions could see the screen before that work is done.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * The search starts at android.R.id.content, so only the activity's own layout is scanned; it
     * gives null when no button names the handler, which makes the following performClick fail.
     */
    static Button button(Activity activity, String onClick) {
        return find((ViewGroup) activity.findViewById(android.R.id.content), onClick);
    }

    /** The button whose android:onClick names the given handler. */
    private static Button find(ViewGroup group, String onClick) {
        // Depth-first in child order, so the first matching button wins even if a later subtree
        // holds another with the same handler.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && onClick.equals(handlerOf((Button) child))) {
                return (Button) child;
            } else if (child instanceof ViewGroup) {
                Button found = find((ViewGroup) child, onClick);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String handlerOf(Button button) {
        // android:onClick installs a listener that names its method; read it back by reflection.
        try {
            Object listener = shadowOf(button).getOnClickListener();
            // Listeners set in code have no such field, so NoSuchFieldException lands in the catch
            // below.
            java.lang.reflect.Field name = listener.getClass().getDeclaredField("mMethodName");
            name.setAccessible(true);
            return (String) name.get(listener);
        } catch (ReflectiveOperationException e) {
            // A null name never equals the requested handler, so such buttons are skipped by find.
            return null;
        }
    }

    @Test
    public void startShowsTheHomeScreenAndSubscribesTopicsOnce() {
        MainActivity home = startHome();
        // A running background animation shows the start-up steps reached the point where the
        // animation is started.
        assertTrue(((AnimationDrawable) home.findViewById(R.id.img).getBackground()).isRunning());
        FrameLayout banner = home.findViewById(R.id.ad_view_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        String channel = home.getString(R.string.channel_name);
        // The channel is looked up by the channel_name string, so the app must register the
        // channel with that string as its id.
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(channel));
        String topic = home.getString(R.string.topic_firebase_msg);
        // Two subscriptions in this order: the base topic, then the base topic with "36" appended;
        // the second is also saved under the pref fcmtopic.
        assertEquals(Arrays.asList(topic, topic + "36"), FirebaseMessaging.topics);
        assertEquals(topic + "36", new AppHelper(home).getPref("fcmtopic"));

        // The topic list is not cleared before this second start, so a size of 2 proves a later
        // launch subscribes to nothing again.
        startHome();
        assertEquals(2, FirebaseMessaging.topics.size());
    }

    @Test
    public void backAsksToExitYesLeavesNoReturnsHome() {
        MainActivity home = startHome();
        // Back does not just close the home screen; it starts ExitActivity, checked through the
        // next started intent.
        home.onBackPressed();
        Intent exitIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exitIntent.getComponent().getClassName());

        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, exitIntent).setup().get();
        exit.findViewById(R.id.no).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());

        // A fresh ExitActivity is built from the same intent because the first one has already
        // handled its click.
        ExitActivity exit2 = Robolectric.buildActivity(ExitActivity.class, exitIntent).setup().get();
        exit2.findViewById(R.id.yes).performClick();
        assertTrue(exit2.isFinishing());
        assertNull(shadowOf(exit2).getNextStartedActivity());
    }

    @Test
    public void shareAsksForStorageThenSharesTheBanner() {
        MainActivity home = startHome();
        button(home, "sharenow").performClick();
        // With the permission not yet granted, the first tap only asks for storage access;
        // Robolectric records that request as a started activity with the request-permissions
        // action.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());

        // After the grant, the content resolver needs an output stream for the media row it will
        // write to, or the banner could not be saved for sharing.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The media store's first row, as a device's media provider would give it.
        shadowOf(app.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), new ByteArrayOutputStream());
        button(home, "sharenow").performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(home.getPackageName()));
        // Sharing also saves "no" under the pref showad.
        assertEquals("no", new AppHelper(home).getPref("showad"));
    }

    @Test
    public void moreAppsOpensTheStoreOrElseTheWebPage() {
        MainActivity home = startHome();
        // With checkActivities on, startActivity throws when no installed activity handles the
        // intent, so the click's fallback path is exercised.
        shadowOf(app).checkActivities(true);
        handle("https://play.google.com/store/apps/developer?id=example_publisher");
        // Only the web address resolves here, so the click ends on an https intent.
        button(home, "goapps").performClick();
        assertEquals("https", shadowOf(home).getNextStartedActivity().getData().getScheme());

        // Once the market address resolves too, the click ends on it, which shows the market
        // address is tried before the web page.
        handle("market://search?q=pub:example_publisher");
        button(home, "goapps").performClick();
        assertEquals("market", shadowOf(home).getNextStartedActivity().getData().getScheme());
    }

    /** Installs an app that handles this address. */
    private void handle(String address) {
        // The ResolveInfo matches only an ACTION_VIEW intent for exactly this Uri; package and
        // class names just give the handler an identity.
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "viewer";
        handler.activityInfo.name = "Viewer";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(address)), handler);
    }

    @Test
    public void sectionHubOpensTheFourSections() {
        MainActivity home = startHome();
        // goalerts on the home screen leads straight to the alert list; gocat opens the hub built
        // below.
        button(home, "goalerts").performClick();
        assertEquals(AlertListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        button(home, "gocat").performClick();
        Intent hubIntent = shadowOf(home).getNextStartedActivity();
        CategoryActivity hub = Robolectric.buildActivity(CategoryActivity.class, hubIntent).setup().get();
        // handlers[i] must open screens[i]; both arrays are walked by the same index.
        String[] handlers = {"gosubcat", "golessons", "gofacts", "gogallerycat"};
        Class<?>[] screens = {SubcategoryActivity.class, MiniLessonsActivity.class, FactsActivity.class, GalleryCatActivity.class};
        for (int i = 0; i < handlers.length; i++) {
            button(hub, handlers[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void theReviewAnswerLaunchesTheFlowOnlyOnSuccess() {
        MainActivity home = startHome();
        List<ReviewInfo> launched = new ArrayList<>();
        // Records every ReviewInfo passed to launchReviewFlow and then delegates, so the test can
        // count launches.
        FakeReviewManager manager = new FakeReviewManager(home) {
            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                launched.add(info);
                return super.launchReviewFlow(activity, info);
            }
        };
        // Without a Play Store app (as here) the real request fails: nothing is launched.
        ReviewManagerFactory.create(home).requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(home, manager));
        // Idling lets the request's completion listener run before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launched.isEmpty());

        // The fake manager's request succeeds, so the listener launches the flow exactly once.
        manager.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(home, manager));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, launched.size());
    }
}
