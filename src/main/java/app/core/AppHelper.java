/*
 * Android helper whose Context lives in a static field, so each new instance replaces the context
 * that every instance uses. Most methods read or write strings in a private SharedPreferences file
 * named from the app_name resource plus "_prefs". Keys there tie the features together:
 * "voicestatus" drives the voice icon and the TextToSpeech engine held in tts, and "notival"
 * rotates notification request codes. The other methods build notification and screen intents,
 * load banner ads, check the network, and store Gson lists.
 */
package app.core;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.os.BuildCompat;

import com.zaltedex.science_questions_answers.MainActivity;
import com.zaltedex.science_questions_answers.R;
import com.zaltedex.science_questions_answers.alerts.AlertListActivity;
import com.zaltedex.science_questions_answers.facts.FactsActivity;
import com.zaltedex.science_questions_answers.gallery.GalleryActivity;
import com.zaltedex.science_questions_answers.gallery.GalleryCatActivity;
import com.zaltedex.science_questions_answers.subcategory.SubcategoryActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.internal.ads.z_2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import facts.Fact;
import app.input.PrefsNameBuilder;
import app.questions.Question;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class AppHelper {

    /**
     * Shared by all instances and reassigned by every constructor call; all preference, resource
     * and service lookups go through it.
     */
    public static Context context;
    /**
     * Latest engine from initTextToSpeech; the previous one is stopped and shut down before it is
     * replaced.
     */
    public TextToSpeech tts;

    public void requestStoragePermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(context.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) { //you dont have permission
            // The TextUtils.equals term compares two different names and is false. Below API 23
            // the request therefore always goes out; from 23 on it goes out only when no rationale
            // should be shown. The result arrives in the activity's onRequestPermissionsResult
            // with request code 0.
            if (!BuildCompat.isAtLeastT() && TextUtils.equals("android.permission.POST_NOTIFICATIONS",
                    "android.permission.WRITE_EXTERNAL_STORAGE") || Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? true
                    : !ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
            }
        }
        return;
    }

    public AppHelper(Context context) {
        // Writing the static field here changes the context for existing instances too. The
        // default preferences fetched next are not the file the other methods use.
        this.context = context;
        // create preferences
        PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Invalid Base64 or a null argument throws inside the try and yields the marker "..**.."
     * instead, so callers detect failure by comparing with that value.
     */
    public String decodeBase64(String encodedString){
        String decodedString,encstring="..**..";
        try {
            byte[] decodedBytes = Base64.decode(encodedString, Base64.DEFAULT);
            decodedString = new String(decodedBytes, "UTF-8");
            return decodedString;
        } catch(Exception e){

        }
        return encstring;
    }

    /**
     * Stores subject+"noti" as "yes" and queues a SavePrefTask with "1" for "onlinetest" or "2"
     * for "blog". Unless showAlert is exactly "false", it also queues "100", marks alert_noti and
     * sends the tap to the alerts screen. Tasks run on the main thread in posting order, so "100"
     * runs last. showAlert must not be null.
     */
    public PendingIntent createNotificationIntent(String subject,String extras, String showAlert, Context context){
        int requestCode=0;
        savePref(subject+"noti","yes");
        if(subject!=null && !subject.equals("") && subject.equals("onlinetest")){
            postNotificationMessage("1","addnotifid",context);
        } else if(subject!=null && !subject.equals("") && subject.equals("blog")){
            postNotificationMessage("2","addnotifid",context);
        }
        if(!showAlert.equals("false")){
            postNotificationMessage("100","addnotifid",context);
            savePref(context.getResources().getString(R.string.alert_noti),"yes");
            subject="alerts";
        }

        // Subject must be non-null by here, because switching on a null String throws.
        Intent intent = createScreenIntent(subject,context);

        // extras come as "key_value" pairs separated by commas
        if(extras!=null && !extras.equals("")){
            // The first two underscore-separated pieces of each entry become key and value.
            // "id_42,tab_3" adds id="42" and tab="3", "a_b_c" adds a="b", and an entry without "_"
            // throws ArrayIndexOutOfBoundsException.
            String[] pairs = extras.split(",");
            for(String entry : pairs) {
                String[] keyValue = entry.split("_");
                intent.putExtra(keyValue[0],keyValue[1]);
            }
        }

        // The stored counter is this intent's request code; a non-numeric value makes parseInt
        // throw.
        if(getPref("notival")!=null && !getPref("notival").equals("")) {
           requestCode =Integer.parseInt(getPref("notival"));
        }
        // The counter wraps after passing 1000, so a stored "1001" is used once and then reset to
        // "0". Distinct codes stop PendingIntents whose intents differ only in extras from
        // replacing each other.
        if(requestCode>1000){
            savePref("notival","0");
        } else {
            savePref("notival",""+(requestCode+1));
        }
        // From API 23 the intent is only immutable; older versions also make it one-shot.
        return PendingIntent.getActivity(context, requestCode, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Hides the container when offline, but still initializes ads and requests a banner sized to
     * the screen width.
     */
    public void loadBannerAd(Activity activity, FrameLayout layout, String adUnitId) {
        layout.setVisibility(isNetworkAvailable() ? View.VISIBLE : View.GONE);
        MobileAds.initialize(activity, initializationStatus -> {
        });
        List<String> testDeviceIds = Arrays.asList(new String[]{"7484EC37EB19489702470B7201F40674"});
        ArrayList<String> deviceIdList = new ArrayList<>();
        deviceIdList.clear();
        if (testDeviceIds != null) {
            deviceIdList.addAll(testDeviceIds);
        }
        RequestConfiguration requestConfiguration = new RequestConfiguration(-1, -1, null, deviceIdList);
        z_2 adsState = z_2.a();
        synchronized (adsState.b) {
            RequestConfiguration previousConfiguration = adsState.f;
            adsState.f = requestConfiguration;
            if (adsState.c != null) {
                Objects.requireNonNull(previousConfiguration);
            }
        }
        // The ad size is set before loadAd, which the ad view requires.
        BaseAdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        layout.addView(adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        // Width in dp, truncated: 1080 px at density 2.625 gives 411.
        int adWidth = (int) (metrics.widthPixels / metrics.density);
        Resources resources = (activity.getApplicationContext() != null ? activity.getApplicationContext() : activity)
                .getResources();
        DisplayMetrics displayMetrics;
        int screenHeight;
        // Height in dp. It becomes -1 when resources, metrics or configuration are missing, which
        // selects INVALID.
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            // For example, 2340 px at density 2.625 rounds to 891 dp.
            screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            screenHeight = -1;
        }
        AdSize adSize;
        if (screenHeight == -1) {
            adSize = AdSize.INVALID;
        } else {
            // banner height is capped at 15% of the screen height, between 50 and 90 dp
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
            int height;
            // Height follows width bands that scale the 728x90, 468x60 or 320x50 ratios, with
            // fixed 81 and 68 in between. For 411x891 dp, 411/320*50 = 64.2 rounds to 64, the cap
            // is min(90, 134) = 90, and the size is 411x64.
            if (adWidth > 655) {
                height = Math.round((adWidth / 728.0F) * 90.0F);
            } else if (adWidth > 632) {
                height = 81;
            } else if (adWidth > 526) {
                height = Math.round((adWidth / 468.0F) * 60.0F);
            } else if (adWidth > 432) {
                height = 68;
            } else {
                height = Math.round((adWidth / 320.0F) * 50.0F);
            }
            // When 15% of the screen is under 50 dp, the floor of 50 wins over the cap.
            int adHeight = Math.max(Math.min(height, maxHeight), 50);
            adSize = new AdSize(adWidth, adHeight);
        }
        adSize.adaptive = true;
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }


    /**
     * "home" and any unmatched subject open MainActivity, and a null subject throws from the
     * switch.
     */
    public Intent createScreenIntent(String subject,Context context){
        Intent intent =new Intent(context, MainActivity.class);
        switch(subject) {
            case "alerts":
                intent =new Intent(context, AlertListActivity.class);
                break;
            case "home":
                intent =new Intent(context, MainActivity.class);;
                break;
            case "galleries":
                intent =new Intent(context, GalleryCatActivity.class);
                break;
            case "gallery":
                intent = new Intent(context, GalleryActivity.class);;
                break;
            case "questions":
                intent = new Intent(context, SubcategoryActivity.class);;
                break;
           case "facts":
                intent = new Intent(context, FactsActivity.class);;
                break;
        }

        return intent;
    }




    /**
     * Stores the list as a JSON array under key; apply finishes the disk write in the background.
     */
    public void saveStringList(ArrayList<String> list,String key){
        String appName = context.getResources().getString(R.string.app_name);
        SharedPreferences prefs = context.getSharedPreferences(appName + "_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String json = new Gson().toJson(list);
        editor.putString(key,json);
        editor.apply();
    }

    /**
     * A missing key gives a null String, which Gson turns into a null list, not an empty one.
     */
    public ArrayList<String> getStringList(String key){
        String appName = context.getResources().getString(R.string.app_name);
        SharedPreferences prefs = context.getSharedPreferences(appName + "_prefs", Context.MODE_PRIVATE);
        String json = prefs.getString(key, null);
        Type arrayListType = new TypeToken<ArrayList<String>>() {}.getType();
        ArrayList<String> list = new Gson().fromJson(json , arrayListType);
        return  list;
    }

    /**
     * True as soon as any reported network is CONNECTED; a missing manager or network array gives
     * false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager != null) {
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if(info != null) {
                for(int i = 0; i < info.length; i++) {
                    if(info[i].getState() == NetworkInfo.State.CONNECTED)
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void savePref(String key, String value) {
        String appName = context.getResources().getString(R.string.app_name);
        SharedPreferences prefs = context.getSharedPreferences(appName + "_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }



    /**
     * The prefs file name comes from PrefsNameBuilder, not from the concatenation the other
     * methods use. Returns null for a missing key.
     */
    public List<Fact> getFactList(String key){
        SharedPreferences prefs = context.getSharedPreferences(PrefsNameBuilder.buildPrefsName(context, R.string.app_name, new StringBuilder(), "_prefs"), Context.MODE_PRIVATE);
        String json = prefs.getString(key, null);
        List<Fact> list = new Gson().fromJson(json ,  new TypeToken<List<Fact>>() {}.getType());

        return  list;
    }

    /**
     * Same lookup as getFactList, with Question elements.
     */
    public List<Question> getQuestionList(String key){
        SharedPreferences prefs = context.getSharedPreferences(PrefsNameBuilder.buildPrefsName(context, R.string.app_name, new StringBuilder(), "_prefs"), Context.MODE_PRIVATE);
        String json = prefs.getString(key, null);
        List<Question> list = new Gson().fromJson(json ,  new TypeToken<List<Question>>() {}.getType());

        return  list;
    }

    /**
     * Missing keys read as "", which the voice checks treat as voice on.
     */
    public String getPref(String key) {
        String appName = context.getResources().getString(R.string.app_name);
        SharedPreferences prefs = context.getSharedPreferences(appName + "_prefs", Context.MODE_PRIVATE);
        String savedtext = prefs.getString(key,"");
        return savedtext;
    }

    /**
     * Voice is on when "voicestatus" is missing, empty or "1", and off otherwise. After setting
     * the icon, initTextToSpeech speaks text when on or stops the engine when off.
     */
    public TextToSpeech updateVoiceButton(String text,ImageButton voiceButton){
        int voicestatus = ((getPref("voicestatus")==null || getPref("voicestatus").equals("") || getPref("voicestatus").equals("1"))? 1:0);
        voiceButton.setImageResource((voicestatus==1?R.drawable.human_voice:R.drawable.human_voice_mute));

        tts = initTextToSpeech(text);
        return tts;
    }
    /**
     * Menu-item form of updateVoiceButton with the same rule; it also logs the status.
     */
    public TextToSpeech updateVoiceMenuItem(String text,MenuItem voiceItem){
        int voicestatus = ((getPref("voicestatus")==null || getPref("voicestatus").equals("") || getPref("voicestatus").equals("1"))? 1:0);
        Log.d("MIK here",""+voicestatus+"here1");
        voiceItem.setIcon((voicestatus==1?context.getResources().getDrawable(R.drawable.human_voice):context.getResources().getDrawable(R.drawable.human_voice_mute)));
        tts = initTextToSpeech(text);
        return tts;
    }
    /**
     * When voice is on, each call releases the engine of the call before and creates a new one
     * that speaks text after init. Language is set only on successful init, but speak is called
     * either way. QUEUE_FLUSH drops anything still queued.
     */
    public TextToSpeech initTextToSpeech(String text){
        int voicestatus = ((getPref("voicestatus")==null || getPref("voicestatus").equals("") || getPref("voicestatus").equals("1"))? 1:0);

        if(voicestatus ==1) {
            if(tts!=null){
                tts.stop();
                tts.shutdown();
            }
            tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {
                        tts.setLanguage(Locale.US);
                    }
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);

                }
            });
        } else {
            // The shut-down engine stays in tts and is returned, or null if none was ever created.
            if(tts!=null){
                tts.stop();
                tts.shutdown();
            }
        }
        return tts;
    }

    /**
     * Posting to the main looper defers the SavePrefTask until current main-thread work ends, even
     * when called from the main thread.
     */
    public void postNotificationMessage(String msg,String key,Context context){
        new Handler(Looper.getMainLooper()).post(new SavePrefTask(key,msg,context));
    }


    public String stripHtml(String html) {
        if(html!=null) {
            // Each tag becomes a space. "<b>Hi</b> &amp; you" becomes " Hi    you". Entities turn
            // into spaces and are not decoded.
            String htmlnextblank = html.replaceAll("<(.*?)\\>", " ");//Removes all items in brackets
            // Catches an unclosed "<" and removes from it through the end of its line, newline
            // included.
            String htmlnextblank2 = htmlnextblank.replaceAll("<(.*?)\\\n", " ");
            // Removes the first remaining ">" and the text before it on its line, so a leading
            // "p>Hello" becomes " Hello".
            String htmlnextblank3 = htmlnextblank2.replaceFirst("(.*?)\\>", " ");//Removes any connected item to the last bracket
            String htmlnextblank4 = htmlnextblank3.replaceAll("&nbsp;", " ");
            htmlnextblank4 = htmlnextblank4.replaceAll("&amp;", " ");
            return htmlnextblank4;
        }
        return html;
    }

    /**
     * Newlines become <br> first because HTML parsing folds raw line breaks into spaces; null text
     * throws.
     */
    public Spanned toSpanned(String text) {
        String next = text.replace("\n", "<br>");
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(next, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(next);
    }

    /**
     * The English locale keeps month and day names in English on any device. The result is also
     * printed to standard output, and an invalid pattern throws IllegalArgumentException.
     */
    public String formatCurrentDate(String dateformat){
        String currentDateTime;
        DateFormat dateFormat = new SimpleDateFormat(dateformat,Locale.ENGLISH);
        Date date = new Date();
        currentDateTime = dateFormat.format(date);
        System.out.println(dateFormat.format(date));
        return currentDateTime;
    }

    /**
     * A fresh install counts as on, so its first toggle stores "0"; any stored value other than
     * "", "1" or a missing key becomes "1".
     */
    public void toggleVoiceStatus() {
        int voiceStatus = ((getPref("voicestatus") == null || getPref("voicestatus").equals("") || getPref("voicestatus").equals("1")) ? 1 : 0);
        if (voiceStatus == 1) {
            savePref("voicestatus", "0");
        } else {
            savePref("voicestatus", "1");
        }
    }

    /**
     * Toggling first lets updateVoiceButton read the new state: turning voice on speaks text, and
     * turning it off stops the engine.
     */
    public TextToSpeech toggleVoiceAndUpdate(String text,ImageButton voiceButton) {
        toggleVoiceStatus();
        tts = updateVoiceButton(text, voiceButton);
        return tts;
    }


}
