/*
 * Declares the app's HTTP endpoints as a Retrofit interface, which the activities turn into an
 * implementation with RetrofitClient.getClient().create(ApiInterface.class). Each method returns a
 * Call that the caller runs, for example with enqueue. Paths are relative to the client's base
 * URL, GET methods send their arguments as query parameters, and the one POST sends form-encoded
 * fields. Typed results are converted by the converter set up on the client, while ResponseBody
 * results hand the raw response to the caller. @Keep stops code shrinking from removing or
 * renaming these methods.
 */
package com.zaltedex.science_questions_answers.retrofitapi;

import androidx.annotation.Keep;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

import app.alerts.Alert;

import gallery.GalleryCat;
import gallery.GalleryImage;

import app.lesson.LessonContent;
import app.lesson.LessonData;
import app.lesson.LessonTheme;

import facts.Fact;

import app.questions.Question;

import subcategories.Item;

import okhttp3.ResponseBody;

public interface ApiInterface {

    @GET("subcategory.php")
    @Keep
    Call<List<Item>> getSubcategoryData();

    @FormUrlEncoded
    @POST("apps_noti_api.php")
    @Keep
    Call<List<Alert>> getAlertsData(@Field("apipin") String apipin, @Field("applink") String applink);

    /**
     * Retrofit leaves a query parameter out of the URL when its value is null, which can only
     * happen for the boxed Integer and String arguments; the int arguments are always sent.
     */
    @GET("minilessons_test_score_api.php")
    @Keep
    Call<ResponseBody> minilessonstestscoreapi(@Query("email") String email, @Query("minilessonid") Integer minilessonid, @Query("testscore") Integer testscore, @Query("answers") String answers , @Query("performance") int performance, @Query("timetaken") int timetaken);

    @GET("questions_api.php")
    @Keep
    Call<List<Question>> getQuestionsData(@Query("subcatid") String subcatid);

    @GET("firebasetoken_api.php")
    @Keep
    Call<ResponseBody> firebaseTokenUpdate(@Query("fbtoken") String fbtoken, @Query("userkey") String userkey);

    /**
     * offsetvalue is an Integer, so passing null drops it from the request, while gallerycatid is
     * always sent.
     */
    @GET("gallery_api.php")
    @Keep
    Call<List<GalleryImage>> getGalleryData(@Query("gallerycatid") int gallerycatid, @Query("offsetvalue") Integer offsetvalue);

    @GET("gallery_cat_api.php")
    @Keep
    Call<List<GalleryCat>> getGalleryCatData();

    @GET("facts_api.php")
    @Keep
    Call<List<Fact>> getFactsData();

    @GET("minilessons_api.php")
    @Keep
    Call<List<LessonTheme>> getMiniLessonsData(@Query("userkey") String userkey);

    /**
     * The result type is written as app.lesson.Question because app.questions.Question is already
     * imported under the same simple name.
     */
    @GET("minilessons_questions_api.php")
    @Keep
    Call<List<app.lesson.Question>> getMiniLessonsQuestionsData(@Query("minilessonid") int lessonid);

    @GET("minilessons_theme_content_api.php")
    @Keep
    Call<List<LessonData>> getMiniLessonsThemeContentData(@Query("minilessonid") int lessonid);

    @GET("minilessons_content_api.php")
    @Keep
    Call<List<LessonContent>> getMiniLessonsContentData(@Query("minilessonid") int lessonid);

}
