/*
 * Robolectric tests for the alert jobs: data pushes to the messaging service, rows saved in the
 * alerts table, posted notifications and where tapping them leads, the alert list with its delete
 * confirmation, the detail screen and the video player. The static helpers are shared with
 * AlertsRulesTest: push feeds a map built from key/value pairs to a new service, rows turns the
 * table into "title|link|status" strings so the whole table compares as one string, notifications
 * reads the shadow notification manager, and tap fires a notification's intent and returns what
 * the application started. Each test keeps the server's base address in server and joins paths
 * such as "img/red.png" to it, and waitUntil covers results that arrive asynchronously.
 */
package com.zaltedex.science_questions_answers.alerts;

import static com.zaltedex.science_questions_answers.questions.QuestionsTestSupport.pref;
import static stubserver.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;


import com.google.android.youtube.player.YouTubePlayerFragment;
import com.google.firebase.messaging.RemoteMessage;
import com.zaltedex.science_questions_answers.MainActivity;
import com.zaltedex.science_questions_answers.R;
import com.zaltedex.science_questions_answers.gallery.GalleryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.alerts.AlertsDbHelper;
import stubserver.TestServer;

/** The alerts' jobs: push, notification tap, list, detail and video, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AlertsJobsTest {
    /**
     * Base address from TestServer.start; the concatenations below assume it ends with a slash.
     */
    String server;

    @Before
    public void startServer() {
        server = TestServer.start();
    }

    /**
     * Shared with AlertsRulesTest, which imports it statically.
     */
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Delivers a push with these data pairs to the registered messaging service. */
    static void push(String... pairs) {
        Map<String, String> data = new HashMap<>();
        // Pairs are read as key then value, so push("title", "Hi", "message", "m") gives
        // {title=Hi, message=m}; a repeated key keeps its last value, and an odd count indexes
        // past the end and throws.
        for (int i = 0; i < pairs.length; i += 2) {
            data.put(pairs[i], pairs[i + 1]);
        }
        // A new service instance per push, with onMessageReceived called directly rather than
        // through message delivery.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(data));
    }

    /** The stored alerts, one "title|link|status" per row, in table order. */
    static List<String> rows() {
        List<String> rows = new ArrayList<>();
        // No ORDER BY, so rows come in the table's own order; getColumnIndexOrThrow fails if a
        // column is renamed.
        Cursor c = new AlertsDbHelper(app()).getReadableDatabase().rawQuery("SELECT * FROM alerts", null);
        while (c.moveToNext()) {
            rows.add(c.getString(c.getColumnIndexOrThrow("title")) + "|" + c.getString(c.getColumnIndexOrThrow("link"))
                    + "|" + c.getString(c.getColumnIndexOrThrow("status")));
        }
        // Only the cursor is closed; each call opens its own helper.
        c.close();
        return rows;
    }

    static List<Notification> notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The intent that tapping the notification starts. */
    static Intent tap(Notification n) throws Exception {
        // Firing the pending intent posts the start to the main looper, so it is idled before the
        // started intent is read from the application shadow.
        n.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((Application) app()).getNextStartedActivity();
    }

    /** Clicks the view that shows this text, as a user taps a button that the layout wires. */
    static void click(android.app.Activity activity, int text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches views whose text contains the string, ignoring case; the first
        // in tree order is clicked, and an empty result throws.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** The list's row at position, as its adapter binds it. */
    static View row(ListView list, int position) {
        // Passing null as convertView binds a fresh row each call, so clicks reach that row's
        // child views as bound for the position.
        return list.getAdapter().getView(position, null, list);
    }

    static AlertActivity openAlert(int offset) {
        // The offset extra selects which stored alert, by table position, the detail screen shows.
        return Robolectric.buildActivity(AlertActivity.class, new Intent(app(), AlertActivity.class).putExtra("offset", offset)).setup().get();
    }

    @Test
    public void pushWithImageLinkStoresRowAndPostsPictureNotification() {
        String image = server + "img/red.png";
        push("title", "Picture", "message", "A <b>new</b> picture", "dated", "01.05.2024", "link", image);
        // A new alert is stored with status 0, and the link is kept as given.
        assertEquals("[Picture|" + image + "|0]", rows().toString());
        // The notification appears only after the image has been fetched from the server, so the
        // test polls for it.
        waitUntil(() -> notifications().size() == 1);
        Notification n = notifications().get(0);
        assertEquals(app().getString(R.string.channel_id), n.getChannelId());
        // A picture extra shows the big-picture style was used with the downloaded image.
        assertNotNull(n.extras.get(Notification.EXTRA_PICTURE));
        // The message's HTML tags are stripped from the notification text.
        assertEquals("A new picture", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-1");
        // onNewToken saves the token as the pref uid.
        assertEquals("token-1", pref("uid"));
    }

    @Test
    public void notificationTapOpensAlertsListOrTheNamedScreenWithExtras() throws Exception {
        push("title", "Stored", "message", "m", "savedinfo", "yes", "activity", "facts");
        // With savedinfo "yes" the tap opens the alert list even though the push names the facts
        // screen.
        assertEquals(AlertListActivity.class.getName(), tap(notifications().get(0)).getComponent().getClassName());

        push("title", "Gallery", "message", "m", "savedinfo", "false", "activity", "gallery", "extras", "gallerycatid_2");
        // Both notifications are still posted, so the gallery one is picked by title.
        Notification gallery = null;
        for (Notification n : notifications()) {
            if ("Gallery".equals(n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())) {
                gallery = n;
            }
        }
        Intent intent = tap(gallery);
        assertEquals(GalleryActivity.class.getName(), intent.getComponent().getClassName());
        // Extras "gallerycatid_2" arrive as the string extra "2", which GalleryActivity turns into
        // the int 2 for catId.
        assertEquals("2", intent.getStringExtra("gallerycatid"));
        assertEquals(2, Robolectric.buildActivity(GalleryActivity.class, intent).setup().get().catId);
    }

    @Test
    public void alertsListFetchesStoresDeletesOnConfirmAndOpensARow() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen's notifications button is pressed by its text.
        click(home, R.string.notifications);
        Intent open = shadowOf(home).getNextStartedActivity();
        AlertListActivity first = Robolectric.buildActivity(AlertListActivity.class, open).setup().get();
        // The list fetches three alerts from the server and stores them before the rows are
        // checked.
        waitUntil(() -> rows().size() == 3);
        assertEquals("[New questions||0, Picture of the week|" + server + "img/purple.png|0, Watch: the water cycle|https://youtu.be/watercycle1|0]",
                rows().toString());
        assertEquals("yes", pref("alertsadded"));
        // On this first fetch the list saves alertsadded as "yes" and starts itself again, so the
        // reopened copy is the one with data.
        Intent reopened = shadowOf(first).getNextStartedActivity();
        assertEquals(AlertListActivity.class.getName(), reopened.getComponent().getClassName());

        AlertListActivity list = Robolectric.buildActivity(AlertListActivity.class, reopened).setup().get();
        ListView listView = list.findViewById(R.id.listView1);
        assertEquals(3, listView.getCount());
        // The empty-list box is hidden once rows exist.
        assertEquals(View.GONE, list.findViewById(R.id.nullbox).getVisibility());

        // shareit on a row asks for confirmation first; the negative button leaves all three rows.
        row(listView, 1).findViewById(R.id.shareit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, rows().size());

        row(listView, 1).findViewById(R.id.shareit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming deletes the row at position 1, shows the "DELETED" toast and restarts the
        // list.
        assertEquals("[New questions||0, Watch: the water cycle|https://youtu.be/watercycle1|0]", rows().toString());
        assertEquals("DELETED", ShadowToast.getTextOfLatestToast());
        assertEquals(AlertListActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        listView.performItemClick(row(listView, 1), 1, listView.getItemIdAtPosition(1));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(AlertActivity.class.getName(), detail.getComponent().getClassName());
        // An item click opens the detail screen with the clicked position as its offset.
        assertEquals(1, detail.getIntExtra("offset", -1));
    }

    @Test
    public void alertDetailMarksReadMovesSpeaksSharesAndLinks() {
        push("title", "First", "message", "one");
        push("title", "Second", "message", "Read more at https://example.org/water");
        push("title", "Third", "message", "three");
        AlertActivity alert = openAlert(1);
        assertEquals("Second", ((TextView) alert.findViewById(R.id.title_text)).getText().toString());
        // Opening the detail marks only that row read (status 1); the other rows stay 0.
        assertEquals("[First||0, Second||1, Third||0]", rows().toString());
        CharSequence text = ((TextView) alert.findViewById(R.id.detail_text)).getText();
        // A web address in the message becomes a URLSpan, so it can be tapped.
        assertEquals("https://example.org/water", ((Spanned) text).getSpans(0, text.length(), URLSpan.class)[0].getURL());

        alert.findViewById(R.id.next).performClick();
        // next starts a new detail at offset + 1 and finishes the current one; previous below goes
        // to offset - 1.
        assertEquals(2, shadowOf(alert).getNextStartedActivity().getIntExtra("offset", -1));
        assertTrue(alert.isFinishing());
        AlertActivity again = openAlert(1);
        again.findViewById(R.id.previous).performClick();
        assertEquals(0, shadowOf(again).getNextStartedActivity().getIntExtra("offset", -1));

        // The engine's init listener is fired by hand with SUCCESS; the detail then speaks the
        // title, ". " and the message.
        shadowOf(Looper.getMainLooper()).idle();
        TextToSpeech speech = again.speech;
        shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Second. Read more at https://example.org/water", shadowOf(speech).getLastSpokenText());
        ImageButton voice = again.findViewById(R.id.humanvoice);
        voice.performClick();
        // The voice button saves voicestatus "0", shows the mute icon and shuts the engine down.
        assertEquals("0", pref("voicestatus"));
        assertEquals(R.drawable.human_voice_mute, shadowOf(voice.getDrawable()).getCreatedFromResId());
        assertTrue(shadowOf(speech).isShutdown());

        // Same setup as the home share: a granted storage permission and a registered output
        // stream for the media row.
        shadowOf((Application) app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(again.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), new ByteArrayOutputStream());
        click(again, R.string.share);
        Intent chooser = shadowOf(again).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Share text starts with the title and a newline, and the image goes as a stream.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Second\n"));
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void videoThumbnailOpensThePlayerWithTheVideoId() {
        push("title", "Video", "message", "Watch", "link", "https://youtu.be/watercycle1");
        AlertActivity alert = openAlert(0);
        // A youtu.be link shows the play button over the thumbnail.
        assertEquals(View.VISIBLE, alert.findViewById(R.id.playbutton).getVisibility());
        alert.findViewById(R.id.imageview).performClick();
        Intent video = shadowOf(alert).getNextStartedActivity();
        assertEquals("watercycle1", video.getStringExtra("vidid"));

        VideoFullActivity player = Robolectric.buildActivity(VideoFullActivity.class, video).setup().get();
        YouTubePlayerFragment fragment = (YouTubePlayerFragment) player.getFragmentManager().findFragmentById(R.id.youtube_fragment);
        // The player fragment is checked for the you_api string, the video id and the DEFAULT
        // player style.
        assertEquals(app().getString(R.string.you_api), fragment.s);
        assertEquals("watercycle1", fragment.player.service.videoId);
        assertEquals("DEFAULT", fragment.player.service.playerStyle);
    }
}
