package com.zaltedex.science_questions_answers.retrofitapi;

import androidx.annotation.Keep;

import cb.b_2;

import eb.c_2;
import eb.e_2;
import eb.f_2;
import eb.o_2;
import eb.t_2;

import java.util.List;

import app.alerts.Alert;

import gallery.GalleryCat;
import gallery.GalleryImage;

import app.lesson.LessonContent;
import app.lesson.LessonData;
import lesson.LessonQuestion;
import app.lesson.LessonTheme;

import facts.Fact;

import quiz.Question;

import subcategories.Item;

import ra.f0_2;

public interface ApiInterface {

    @f_2("subcategory.php")
    @Keep
    b_2<List<Item>> getSubcategoryData();

    @e_2
    @o_2("apps_noti_api.php")
    @Keep
    b_2<List<Alert>> getAlertsData(@c_2("apipin") String apipin, @c_2("applink") String applink);

    @f_2("minilessons_test_score_api.php")
    @Keep
    b_2<f0_2> minilessonstestscoreapi(@t_2("email") String email, @t_2("minilessonid") Integer minilessonid, @t_2("testscore") Integer testscore, @t_2("answers") String answers , @t_2("performance") int performance, @t_2("timetaken") int timetaken);

    /**
     * subcatid is sent as a string. QuestionsActivity sends "" when its extra is missing.
     */
    @f_2("questions_api.php")
    @Keep
    b_2<List<Question>> getQuestionsData(@t_2("subcatid") String subcatid);

    @f_2("firebasetoken_api.php")
    @Keep
    b_2<f0_2> firebaseTokenUpdate(@t_2("fbtoken") String fbtoken, @t_2("userkey") String userkey);

    @f_2("gallery_api.php")
    @Keep
    b_2<List<GalleryImage>> getGalleryData(@t_2("gallerycatid") int gallerycatid, @t_2("offsetvalue") Integer offsetvalue);

    @f_2("gallery_cat_api.php")
    @Keep
    b_2<List<GalleryCat>> getGalleryCatData();

    @f_2("facts_api.php")
    @Keep
    b_2<List<Fact>> getFactsData();

    @f_2("minilessons_api.php")
    @Keep
    b_2<List<LessonTheme>> getMiniLessonsData(@t_2("userkey") String userkey);

    @f_2("minilessons_questions_api.php")
    @Keep
    b_2<List<LessonQuestion>> getMiniLessonsQuestionsData(@t_2("minilessonid") int lessonid);

    @f_2("minilessons_theme_content_api.php")
    @Keep
    b_2<List<LessonData>> getMiniLessonsThemeContentData(@t_2("minilessonid") int lessonid);

    @f_2("minilessons_content_api.php")
    @Keep
    b_2<List<LessonContent>> getMiniLessonsContentData(@t_2("minilessonid") int lessonid);

}
