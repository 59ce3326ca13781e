/*
 * Checks the rules the alert jobs rest on, partly through pushes and partly by calling
 * AppHelper.createNotificationIntent directly: defaults for missing message keys, savedinfo
 * deciding storage and tap target, the subject-to-screen map, extras parsing and the request-code
 * counter kept in notival. intentFor builds the pending intent for a subject, an extras string and
 * a savedinfo value, and target reads the class its saved intent would start. The push, rows and
 * notifications helpers come from AlertsJobsTest, and pref from QuestionsTestSupport.
 */
package com.zaltedex.science_questions_answers.alerts;

import static com.zaltedex.science_questions_answers.alerts.AlertsJobsTest.app;
import static com.zaltedex.science_questions_answers.alerts.AlertsJobsTest.notifications;
import static com.zaltedex.science_questions_answers.questions.QuestionsTestSupport.pref;
import static com.zaltedex.science_questions_answers.alerts.AlertsJobsTest.push;
import static com.zaltedex.science_questions_answers.alerts.AlertsJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.PendingIntent;
import android.database.Cursor;
import android.os.Looper;

import com.zaltedex.science_questions_answers.MainActivity;
import com.zaltedex.science_questions_answers.facts.FactsActivity;
import com.zaltedex.science_questions_answers.gallery.GalleryActivity;
import com.zaltedex.science_questions_answers.gallery.GalleryCatActivity;
import com.zaltedex.science_questions_answers.subcategory.SubcategoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.alerts.AlertsDbHelper;
import app.core.AppHelper;

/** The rules the alert jobs rest on: message defaults, savedinfo, subjects, extras, request codes. */
@RunWith(RobolectricTestRunner.class)
public class AlertsRulesTest {

    static PendingIntent intentFor(String subject, String extras, String savedinfo) {
        return new AppHelper(app()).createNotificationIntent(subject, extras, savedinfo, app());
    }

    static String target(PendingIntent pi) {
        return shadowOf(pi).getSavedIntent().getComponent().getClassName();
    }

    @Test
    public void messageWithoutOptionalKeysIsStoredWithTodayAndPostedAsBigText() {
        // No dated, link or savedinfo key: the row gets an empty link, status 0 and today's date
        // in dd.MM.yyyy.
        push("title", "Hello", "message", "m");
        assertEquals("[Hello||0]", rows().toString());
        Cursor c = new AlertsDbHelper(app()).getReadableDatabase().rawQuery("SELECT dated FROM alerts", null);
        c.moveToFirst();
        assertEquals(new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH).format(new Date()), c.getString(0));
        c.close();
        Notification n = notifications().get(0);
        // Without an image the notification uses the big-text style.
        assertEquals(Notification.BigTextStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals("1", pref("catnewdata"));
        shadowOf(Looper.getMainLooper()).idle();
        // addnotifid reads "100" only after the looper is idled, so it is set by posted work.
        assertEquals("100", pref("addnotifid"));
    }

    @Test
    public void savedinfoFalseStoresNothingAndAMessageWithoutActivityOpensHome() {
        // savedinfo "false" stores no row, and with no activity key the tap opens the home screen.
        push("title", "Not kept", "message", "m", "savedinfo", "false");
        assertEquals("[]", rows().toString());
        assertEquals(MainActivity.class.getName(), target(notifications().get(0).contentIntent));
        shadowOf(Looper.getMainLooper()).idle();
        // Even after idling, nothing sets addnotifid for an alert that was not stored.
        assertNull(pref("addnotifid"));
    }

    @Test
    public void subjectsMapToScreensUnlessTheAlertIsStored() {
        String[][] map = {
                {"home", MainActivity.class.getName()},
                {"galleries", GalleryCatActivity.class.getName()},
                {"gallery", GalleryActivity.class.getName()},
                {"questions", SubcategoryActivity.class.getName()},
                {"facts", FactsActivity.class.getName()},
                {"onlinetest", MainActivity.class.getName()},
        };
        for (String[] entry : map) {
            // Each subject, with savedinfo "false", starts its mapped class; "home" and
            // "onlinetest" both lead to MainActivity.
            assertEquals(entry[0], entry[1], target(intentFor(entry[0], "", "false")));
        }
        // With savedinfo "empty" the gallery subject is ignored and the tap opens the alert list;
        // the same call then sets addnotifid and the alert_noti pref once the looper is idled.
        assertEquals(AlertListActivity.class.getName(), target(intentFor("gallery", "", "empty")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("100", pref("addnotifid"));
        assertEquals("yes", pref(app().getString(com.zaltedex.science_questions_answers.R.string.alert_noti)));
    }

    @Test
    public void keyValueExtrasArriveAsStringsSplitAtTheFirstUnderscores() {
        // Extras are comma-separated key_value pairs: "gallerycatid_7" gives gallerycatid "7", and
        // "name_a_b" gives name "a", the text after "_b" being dropped.
        android.content.Intent intent = shadowOf(intentFor("gallery", "gallerycatid_7,name_a_b", "false")).getSavedIntent();
        assertEquals("7", intent.getStringExtra("gallerycatid"));
        assertEquals("a", intent.getStringExtra("name"));
    }

    @Test
    public void requestCodeCounterWrapsAfterItsLimit() {
        // With notival at 1001 the intent uses 1001 as its request code and the counter resets to
        // 0; the next intent uses 0 and stores 1.
        new AppHelper(app()).savePref("notival", "1001");
        assertEquals(1001, shadowOf(intentFor("home", "", "false")).getRequestCode());
        assertEquals("0", pref("notival"));
        assertEquals(0, shadowOf(intentFor("home", "", "false")).getRequestCode());
        assertEquals("1", pref("notival"));
    }
}
