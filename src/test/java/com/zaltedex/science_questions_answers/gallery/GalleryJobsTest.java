/*
 * Drives the gallery from the section hub's button through the category list, one category's paged
 * image grid and the single-image pager with its share action, with TestServer answering requests.
 * The static helpers chain: galleryButton gives the intent for GalleryCatActivity, tapRow returns
 * what tapping a row's image starts, and openSpace uses both to reach the first page of category
 * 1. GalleryRulesTest reuses openSpace and decode. Cached lists are read back from prefs with Gson
 * and the holder types, and their titles are passed through decode before they are compared with
 * plain text.
 */
package com.zaltedex.science_questions_answers.gallery;

import static com.zaltedex.science_questions_answers.questions.QuestionsTestSupport.b64json;
import static com.zaltedex.science_questions_answers.questions.QuestionsTestSupport.pref;
import static stubserver.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zaltedex.science_questions_answers.R;
import com.zaltedex.science_questions_answers.subcategory.CategoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.AppHelper;
import app.core.GalleryCatTypeHolder;
import gallery.GalleryCat;
import gallery.GalleryCatAdapter;
import gallery.GalleryImage;
import gallery.SingleImagesTypeHolder;
import stubserver.TestServer;

/** The gallery's jobs, from the hub screen on, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GalleryJobsTest {

    @Before
    public void startServer() {
        TestServer.start();
    }

    /**
     * Names and titles held by the gallery models go through AppHelper.decodeBase64 before the
     * assertions compare them with readable text.
     */
    static String decode(String s) {
        return new AppHelper(RuntimeEnvironment.getApplication()).decodeBase64(s);
    }

    /** Taps the image of the list row at position and returns the intent that it started. */
    static Intent tapRow(Activity activity, RecyclerView list, int position) {
        // The row's view holder exists only after the RecyclerView has laid out that position,
        // which can follow an asynchronous load, so the tap waits for it. getNextStartedActivity
        // takes the intent off Robolectric's queue, so each call returns a newer intent.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imagetv).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The section hub's gallery button: the intent that it starts. */
    static Intent galleryButton() {
        // Finds the button by its visible label, R.string.gallery, and clicks the first match. If
        // no view shows that text, get(0) throws.
        CategoryActivity hub = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        ArrayList<View> found = new ArrayList<>();
        hub.getWindow().getDecorView().findViewsWithText(found, hub.getString(R.string.gallery), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        return shadowOf(hub).getNextStartedActivity();
    }

    /** Hub → categories → the first category ("Space", 13 images), its first page shown. */
    static GalleryActivity openSpace() {
        GalleryCatActivity cats = Robolectric.buildActivity(GalleryCatActivity.class, galleryButton()).setup().get();
        // The server lists two categories. The first row must carry gallerycatid 1 and the title
        // Space.
        waitUntil(() -> cats.adapter != null && cats.adapter.getItemCount() == 2);
        Intent intent = tapRow(cats, cats.recyclerView, 0);
        assertEquals(1, intent.getIntExtra("gallerycatid", 0));
        assertEquals("Space", intent.getStringExtra("gallerytitle"));
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        // Space has 13 images and a page holds 10, so a count of exactly 10 means that page 0
        // alone is shown.
        waitUntil(() -> gallery.adapter != null && gallery.galleryItems.size() == 10);
        return gallery;
    }

    @Test
    public void categoriesShowTheCacheThenTheServersList() {
        // A single cached category, id 9, is saved under the key GalleryCatActivity reads, so
        // create alone is enough to show it.
        new AppHelper(RuntimeEnvironment.getApplication()).savePref("gallerycatlist_36",
                "[" + b64json("_id", "9", "gallery_name", "Cached", "image", "", "dated", "") + "]");
        ActivityController<GalleryCatActivity> screen = Robolectric.buildActivity(GalleryCatActivity.class, galleryButton()).create();
        GalleryCatActivity cats = screen.get();
        // The first adapter is kept so the wait can tell, by identity, when the fetch installs a
        // new one.
        GalleryCatAdapter shown = (GalleryCatAdapter) cats.recyclerView.getAdapter();
        assertEquals(1, shown.getItemCount());
        assertEquals("Cached", decode(shown.categories.get(0).getGalleryName()));

        screen.start().resume().visible();
        waitUntil(() -> cats.recyclerView.getAdapter() != shown);
        assertEquals(2, cats.adapter.getItemCount());
        assertEquals("Cells", decode(cats.adapter.categories.get(1).getGalleryName()));
        // The fetched list is saved back under the same key. It is parsed with
        // GalleryCatTypeHolder's type, and its second entry is Cells.
        List<GalleryCat> saved = new Gson().fromJson(pref("gallerycatlist_36"), new GalleryCatTypeHolder(null).getType());
        assertEquals("Cells", decode(saved.get(1).getGalleryName()));
    }

    @Test
    public void aCategoryShowsItsFirstPageAndScrollingToTheEndLoadsTheNext() {
        GalleryActivity gallery = openSpace();
        assertEquals("Mercury", decode(gallery.galleryItems.get(0).getTitle()));
        assertEquals(0, gallery.page);

        // Scrolling far past the end asks for the next page. Page moves from 0 to 1, and the 3
        // remaining images arrive: 10 + 3 = 13.
        gallery.recyclerView.scrollBy(0, 10000);
        waitUntil(() -> gallery.galleryItems.size() == 13);
        assertEquals(1, gallery.page);
        assertEquals(13, gallery.adapter.getItemCount());
        // The saved list under gallerylist1_36 keeps both pages in order, so index 10 is the first
        // image of page 1, Pluto.
        List<GalleryImage> saved = new Gson().fromJson(pref("gallerylist1_36"), new SingleImagesTypeHolder(null).getType());
        assertEquals(13, saved.size());
        assertEquals("Pluto", decode(saved.get(10).getTitle()));
    }

    @Test
    public void aNextPageThatFailsToLoadIsAskedForAgainAtTheNextScrollToTheEnd() {
        GalleryActivity gallery = openSpace();
        // While requests fail, the spinner shows as the page is asked for and hides once the
        // request fails. Page stays 0 and no items are added, so the failed page is not counted as
        // loaded.
        TestServer.failRequests(true);
        gallery.recyclerView.scrollBy(0, 10000);
        assertEquals(View.VISIBLE, gallery.loadMoreProgressBar.getVisibility());
        waitUntil(() -> gallery.loadMoreProgressBar.getVisibility() == View.GONE);
        assertEquals(0, gallery.page);
        assertEquals(10, gallery.galleryItems.size());

        TestServer.failRequests(false);
        // Scrolling back a little and then to the end again makes a fresh end-of-list scroll
        // event. The retried request then loads page 1.
        gallery.recyclerView.scrollBy(0, -100);
        gallery.recyclerView.scrollBy(0, 10000);
        waitUntil(() -> gallery.galleryItems.size() == 13);
        assertEquals(1, gallery.page);
    }

    @Test
    public void anImageOpensInThePagerWhereNextMovesOnAndShareOpensTheChooser() {
        GalleryActivity gallery = openSpace();
        // Tapping the row at index 2 passes position 2. The pager holds only the 10 loaded images
        // and opens on that one.
        Intent intent = tapRow(gallery, gallery.recyclerView, 2);
        assertEquals(2, intent.getIntExtra("position", 0));
        SingleImageActivity single = Robolectric.buildActivity(SingleImageActivity.class, intent).setup().get();
        assertEquals(10, single.viewPager.getAdapter().getCount());
        assertEquals(2, single.viewPager.getCurrentItem());

        // The first page's speech engine is kept so the test can check that it is shut down once
        // next moves on and a new one is made.
        TextToSpeech firstPageSpeech = single.tts;
        single.nextButton.performClick();
        assertEquals(3, single.viewPager.getCurrentItem());
        // The page before's speech engine is released when the next page's is made.
        assertNotSame(firstPageSpeech, single.tts);
        assertTrue(shadowOf(firstPageSpeech).isShutdown());
        // Let the pager's scroll end, as the next frames would on a device.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        single.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888)));

        // The stream behind the first MediaStore row that the share inserts.
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        shadowOf(single.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), stored);
        single.shareButton.performClick();
        waitUntil(() -> shadowOf(single).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(single).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The subject ends with Mars, the image at index 3, which shows that share uses the page
        // that next moved to.
        assertTrue(share.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(": Mars"));
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), stream);
        assertTrue(stored.size() > 0);
    }
}
