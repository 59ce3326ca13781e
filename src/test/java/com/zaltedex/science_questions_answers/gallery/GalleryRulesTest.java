/*
 * Checks the rules the gallery screens rest on. GalleryScrollListener asks for a next page once
 * per full page and never after a short one. A notification's string category id opens that
 * category. With no network and no cache, the category list offers a refresh that loads again. The
 * paging tests reuse GalleryJobsTest.openSpace and decode, and TestServer is started before each
 * test.
 */
package com.zaltedex.science_questions_answers.gallery;

import static stubserver.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppHelper;
import gallery.GalleryScrollListener;
import stubserver.TestServer;

/** The rules that the gallery's jobs rest on: paging, the category extra, the offline retry. */
@RunWith(RobolectricTestRunner.class)
public class GalleryRulesTest {

    @Before
    public void startServer() {
        TestServer.start();
    }

    @Test
    public void theNextPageIsAskedOnceAtTheEndOfAFullPageAndNotAfterAShortOne() {
        GalleryActivity gallery = GalleryJobsTest.openSpace();
        // A second listener on the same activity is called directly with a small dy, which runs
        // its end check without moving the list. Before the end it asks for nothing, so page stays
        // 0.
        GalleryScrollListener listener = new GalleryScrollListener(gallery);
        listener.onScrolled(gallery.recyclerView, 0, 10);
        assertEquals("not at the end yet", 0, gallery.page);

        gallery.recyclerView.scrollBy(0, 10000);
        // The real scroll reaches the end, and page becomes 1 at once, before the answer comes,
        // while the spinner shows.
        assertEquals(1, gallery.page);
        assertEquals(View.VISIBLE, gallery.loadMoreProgressBar.getVisibility());
        // A second end check while the request is out leaves page at 1, so the page is not asked
        // for twice.
        listener.onScrolled(gallery.recyclerView, 0, 10);
        assertEquals("no second ask while one is out", 1, gallery.page);

        waitUntil(() -> gallery.galleryItems.size() == 13);
        assertEquals(View.GONE, gallery.loadMoreProgressBar.getVisibility());
        // The 3 images of page 1 are fewer than a full page of 10, so reaching the end again asks
        // for nothing and page stays 1; hasFetched is true by then.
        gallery.recyclerView.scrollBy(0, 10000);
        listener.onScrolled(gallery.recyclerView, 0, 10);
        assertEquals("a short page was the last", 1, gallery.page);
        assertTrue(gallery.hasFetched);
    }

    @Test
    public void aNotificationsStringCategoryIdOpensThatCategoryWhoseShortFirstPageIsTheLast() {
        Context app = RuntimeEnvironment.getApplication();
        // The notification payload holds extras as name_value pairs split by commas, so
        // gallerycatid arrives as the string "2" and GalleryActivity must turn it into catId 2.
        PendingIntent tap = new AppHelper(app).createNotificationIntent("gallery", "gallerycatid_2,gallerytitle_Cells", "false", app);
        Intent intent = shadowOf(tap).getSavedIntent();
        assertEquals("2", intent.getStringExtra("gallerycatid"));
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        assertEquals(2, gallery.catId);
        // Cells has 4 images, fewer than 10, so its first page is also its last. Scrolling to the
        // end asks for nothing: page stays 0 and no galleryLoader is made.
        waitUntil(() -> gallery.galleryItems != null && gallery.galleryItems.size() == 4);
        assertEquals("Nucleus", GalleryJobsTest.decode(gallery.galleryItems.get(0).getTitle()));

        gallery.recyclerView.scrollBy(0, 10000);
        new GalleryScrollListener(gallery).onScrolled(gallery.recyclerView, 0, 10);
        assertEquals(0, gallery.page);
        assertNull(gallery.galleryLoader);
    }

    @Test
    public void offlineWithNoCacheTheSnackbarsRefreshLoadsTheCategoriesAgain() {
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The default network is marked inactive before create, so the screen finds no connection.
        // Idling the main looper lets the snackbar with its refresh action appear.
        shadowOf(network).setDefaultNetworkActive(false);
        GalleryCatActivity cats = Robolectric.buildActivity(GalleryCatActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View refresh = cats.findViewById(com.google.android.material.R.id.snackbar_action);
        assertTrue(refresh.isShown());
        assertNull(cats.adapter);

        // The network is turned back on before refresh is clicked, so the retried load reaches the
        // server, fills two categories and hides noDataBox.
        shadowOf(network).setDefaultNetworkActive(true);
        refresh.performClick();
        waitUntil(() -> cats.adapter != null && cats.adapter.getItemCount() == 2);
        assertFalse(cats.noDataBox.isShown());
    }
}
