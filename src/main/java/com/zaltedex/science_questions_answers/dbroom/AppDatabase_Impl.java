/*
 * Declares a schema of ten tables, each keyed by a non-null TEXT `_id` with every other column
 * nullable TEXT, and builds an open helper for it from a configuration object. `d` wraps an
 * anonymous `z_2.a_2` callback in a `z_2`, along with two fixed strings. The callback's `a` issues
 * the CREATE statements plus a `room_master_table` row. Its `b` drops the ten tables, `d` stores
 * the handle and notifies the listeners in `f`, and `g` checks each live table against an expected
 * description. The remaining overrides list the table names for `p_2`, return empty converter,
 * spec and migration collections, and lazily create one shared `AppDao_Impl`.
 */
package com.zaltedex.science_questions_answers.dbroom;

import android.content.Context;

import dao.AppDao;
import dao.AppDao_Impl;

import h1.k_2;
import h1.p_2;
import h1.z_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Supplies the hooks that `AppDatabase` overrides: helper creation in `d`, the table list in `c`,
 * and the collections in `g`, `f` and `e`, plus the DAO accessor `getAppDao`.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Holds the lazily created DAO; volatile so that the unlocked read at the top of `getAppDao`
     * sees a fully constructed object published by another thread's locked write, as the Java
     * memory model requires for double-checked locking.
     */
    public volatile AppDao _allRoomDao;

    @Override
    public k1.d_2 d(k_2 configuration) {
        // The callback is constructed with 1, and the two strings at the end of this call are
        // passed to `z_2` with it; the first string must stay identical to the hash inserted by
        // `a` into `room_master_table`.
        final z_2 _openHelper = new z_2(configuration, new z_2.a_2(1) {
            @Override
            public void a(k1.c_2 _db) {
                // Every table in `a` uses `CREATE TABLE IF NOT EXISTS`, so running `a` on a
                // database that already has these tables leaves them and their rows untouched. The
                // column names, TEXT types and the NOT NULL primary key on `_id` must match the
                // descriptions in `g` exactly, or `g` reports a mismatch.
                _db.v("CREATE TABLE IF NOT EXISTS `FactsModel` (`_id` TEXT NOT NULL, `title` TEXT, `msg` TEXT, `img` TEXT, `status` TEXT, PRIMARY KEY(`_id`))");
                _db.v("CREATE TABLE IF NOT EXISTS `AlertsListModel` (`_id` TEXT NOT NULL, `title` TEXT, `message` TEXT, `link` TEXT, `type` TEXT, `dated` TEXT, `status` TEXT, `sendto` TEXT, `appid` TEXT, PRIMARY KEY(`_id`))");
                _db.v("CREATE TABLE IF NOT EXISTS `QuestionsModel` (`_id` TEXT NOT NULL, `subcatid` TEXT, `qu` TEXT, `ans` TEXT, `imglink` TEXT, `status` TEXT, PRIMARY KEY(`_id`))");
                _db.v("CREATE TABLE IF NOT EXISTS `SubcategoryModel` (`_id` TEXT NOT NULL, `subcatname` TEXT, `subcatdetail` TEXT, `totalqu` TEXT, `newquc` TEXT, PRIMARY KEY(`_id`))");
                _db.v("CREATE TABLE IF NOT EXISTS `GalleryCatModel` (`_id` TEXT NOT NULL, `gallery_name` TEXT, `detail` TEXT, `dated` TEXT, `status` TEXT, `image` TEXT, PRIMARY KEY(`_id`))");
                _db.v("CREATE TABLE IF NOT EXISTS `GalleryModel` (`_id` TEXT NOT NULL, `title` TEXT, `image` TEXT, `gallerycatid` TEXT, `status` TEXT, PRIMARY KEY(`_id`))");
                _db.v("CREATE TABLE IF NOT EXISTS `MiniLessonsModel_New` (`_id` TEXT NOT NULL, `title` TEXT, `description` TEXT, `img` TEXT, `cardbg` TEXT, `textcolor` TEXT, `themid` TEXT, `imagetype` TEXT, `status` TEXT, PRIMARY KEY(`_id`))");
                _db.v("CREATE TABLE IF NOT EXISTS `MiniLessonsThemeModelNew` (`_id` TEXT NOT NULL, `themetitle` TEXT, `headingcolor` TEXT, `headingsize` TEXT, `descolor` TEXT, `dessize` TEXT, `bgcolor` TEXT, `dividerimg` TEXT, `align` TEXT, `gravity` TEXT, PRIMARY KEY(`_id`))");
                _db.v("CREATE TABLE IF NOT EXISTS `MiniLessonsContentModelNew` (`_id` TEXT NOT NULL, `minilessonid` TEXT, `title` TEXT, `description` TEXT, `image` TEXT, `status` TEXT, PRIMARY KEY(`_id`))");
                _db.v("CREATE TABLE IF NOT EXISTS `QuestionsListModel` (`_id` TEXT NOT NULL, `question` TEXT, `opta` TEXT, `optb` TEXT, `optc` TEXT, `optd` TEXT, `ans` TEXT, `explanation` TEXT, `minilessonid` TEXT, `status` TEXT, PRIMARY KEY(`_id`))");
                // `room_master_table` holds a single row with id 42. Because the insert is `INSERT
                // OR REPLACE` on that primary key, repeated runs overwrite the row instead of
                // adding a second one.
                _db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '49b6cecb309d1470832062e75de48c64')");
            }

            @Override
            public void b(k1.c_2 _db) {
                // `b` drops the same ten tables that `a` creates, but not `room_master_table`. `IF
                // EXISTS` keeps a missing table from raising an error, so the drops can run on a
                // partly built database.
                _db.v("DROP TABLE IF EXISTS `FactsModel`");
                _db.v("DROP TABLE IF EXISTS `AlertsListModel`");
                _db.v("DROP TABLE IF EXISTS `QuestionsModel`");
                _db.v("DROP TABLE IF EXISTS `SubcategoryModel`");
                _db.v("DROP TABLE IF EXISTS `GalleryCatModel`");
                _db.v("DROP TABLE IF EXISTS `GalleryModel`");
                _db.v("DROP TABLE IF EXISTS `MiniLessonsModel_New`");
                _db.v("DROP TABLE IF EXISTS `MiniLessonsThemeModelNew`");
                _db.v("DROP TABLE IF EXISTS `MiniLessonsContentModelNew`");
                _db.v("DROP TABLE IF EXISTS `QuestionsListModel`");
                // `f` is inherited and may be null, in which case the listener loop is skipped
                // entirely.
                if (AppDatabase_Impl.this.f != null) {
                    // callbacks have nothing to do here; each is only checked for null
                    for (int _i = 0, _size = AppDatabase_Impl.this.f.size(); _i < _size; _i++) {
                        // Nothing is called on the entries; `requireNonNull` only throws
                        // `NullPointerException` for a null entry, and here that happens after all
                        // ten tables have already been dropped.
                        Objects.requireNonNull(AppDatabase_Impl.this.f.get(_i));
                    }
                }
            }

            @Override
            public void c(k1.c_2 _db) {
                // `c` issues no SQL; like `b` it only walks `f` and throws on a null entry.
                if (AppDatabase_Impl.this.f != null) {
                    // callbacks have nothing to do here; each is only checked for null
                    for (int _i = 0, _size = AppDatabase_Impl.this.f.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.f.get(_i));
                    }
                }
            }

            @Override
            public void d(k1.c_2 _db) {
                // The handle is stored in field `a` before `k(_db)` and before any listener runs,
                // so both of those already see the field set.
                AppDatabase_Impl.this.a = _db;
                AppDatabase_Impl.this.k(_db);
                if (AppDatabase_Impl.this.f != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.f.size(); _i < _size; _i++) {
                        // Each listener's `a` receives the same handle in list order. A null entry
                        // here fails with `NullPointerException` at the call itself, after the
                        // earlier entries have already run.
                        AppDatabase_Impl.this.f.get(_i).a(_db);
                    }
                }
            }

            // `e` is deliberately empty.
            @Override
            public void e(k1.c_2 _db) {
            }

            @Override
            public void f(k1.c_2 _db) {
                // `f` does nothing but pass the handle to `j1.c_2.a`.
                j1.c_2.a(_db);
            }

            @Override
            public z_2.b_2 g(k1.c_2 _db) {
                // `g` checks tables in the same order as `a`. For each one it builds an expected
                // `j1.d_2` from a column map, an empty foreign-key set and an empty index set,
                // reads the live one with `j1.d_2.a(_db, name)`, and compares them with `equals`.
                // The first mismatch returns at once, so later tables are not checked. For
                // example, if `QuestionsModel` lacks `imglink`, `FactsModel` and `AlertsListModel`
                // pass and the result names `QuestionsModel`.
                final HashMap<String, j1.d_2.a_2> _columnsFactsModel = new HashMap<String, j1.d_2.a_2>(5);
                // Only the `_id` entries get `true` and 1 where every other column gets `false`
                // and 0. This mirrors `_id` being the sole NOT NULL primary key column in the
                // CREATE statements, so a change to either side must be made on both.
                _columnsFactsModel.put("_id", new j1.d_2.a_2("_id", "TEXT", true, 1, null, 1));
                _columnsFactsModel.put("title", new j1.d_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsFactsModel.put("msg", new j1.d_2.a_2("msg", "TEXT", false, 0, null, 1));
                _columnsFactsModel.put("img", new j1.d_2.a_2("img", "TEXT", false, 0, null, 1));
                _columnsFactsModel.put("status", new j1.d_2.a_2("status", "TEXT", false, 0, null, 1));
                final HashSet<j1.d_2.b_2> _foreignKeysFactsModel = new HashSet<j1.d_2.b_2>(0);
                final HashSet<j1.d_2.d_3> _indicesFactsModel = new HashSet<j1.d_2.d_3>(0);
                final j1.d_2 _infoFactsModel = new j1.d_2("FactsModel", _columnsFactsModel, _foreignKeysFactsModel, _indicesFactsModel);
                final j1.d_2 _existingFactsModel = j1.d_2.a(_db, "FactsModel");
                // The expected description is the receiver of `equals`, so a null value from
                // `j1.d_2.a` is passed as the argument rather than dereferenced here.
                if (!_infoFactsModel.equals(_existingFactsModel)) {
                    // The failure message has the form `Table(class path).`, then `Expected:` with
                    // the built description, then `Found:` with the live one, each on its own
                    // line. This lets both sides be compared from the text alone.
                    return new z_2.b_2(false, "FactsModel(com.zaltedex.science_questions_answers.factsroom.FactsModel).\n"
                            + " Expected:\n" + _infoFactsModel + "\n"
                            + " Found:\n" + _existingFactsModel);
                }
                // The map capacity of 9 matches the nine columns of `AlertsListModel`; every map
                // in `g` is sized to its table's column count.
                final HashMap<String, j1.d_2.a_2> _columnsAlertsListModel = new HashMap<String, j1.d_2.a_2>(9);
                _columnsAlertsListModel.put("_id", new j1.d_2.a_2("_id", "TEXT", true, 1, null, 1));
                _columnsAlertsListModel.put("title", new j1.d_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsAlertsListModel.put("message", new j1.d_2.a_2("message", "TEXT", false, 0, null, 1));
                _columnsAlertsListModel.put("link", new j1.d_2.a_2("link", "TEXT", false, 0, null, 1));
                _columnsAlertsListModel.put("type", new j1.d_2.a_2("type", "TEXT", false, 0, null, 1));
                _columnsAlertsListModel.put("dated", new j1.d_2.a_2("dated", "TEXT", false, 0, null, 1));
                _columnsAlertsListModel.put("status", new j1.d_2.a_2("status", "TEXT", false, 0, null, 1));
                _columnsAlertsListModel.put("sendto", new j1.d_2.a_2("sendto", "TEXT", false, 0, null, 1));
                _columnsAlertsListModel.put("appid", new j1.d_2.a_2("appid", "TEXT", false, 0, null, 1));
                final HashSet<j1.d_2.b_2> _foreignKeysAlertsListModel = new HashSet<j1.d_2.b_2>(0);
                final HashSet<j1.d_2.d_3> _indicesAlertsListModel = new HashSet<j1.d_2.d_3>(0);
                final j1.d_2 _infoAlertsListModel = new j1.d_2("AlertsListModel", _columnsAlertsListModel, _foreignKeysAlertsListModel, _indicesAlertsListModel);
                final j1.d_2 _existingAlertsListModel = j1.d_2.a(_db, "AlertsListModel");
                if (!_infoAlertsListModel.equals(_existingAlertsListModel)) {
                    return new z_2.b_2(false, "AlertsListModel(com.zaltedex.science_questions_answers.alertsroom.AlertsListModel).\n"
                            + " Expected:\n" + _infoAlertsListModel + "\n"
                            + " Found:\n" + _existingAlertsListModel);
                }
                // `QuestionsModel` has six columns: `_id` plus five nullable TEXT columns, exactly
                // as in its CREATE statement.
                final HashMap<String, j1.d_2.a_2> _columnsQuestionsModel = new HashMap<String, j1.d_2.a_2>(6);
                _columnsQuestionsModel.put("_id", new j1.d_2.a_2("_id", "TEXT", true, 1, null, 1));
                _columnsQuestionsModel.put("subcatid", new j1.d_2.a_2("subcatid", "TEXT", false, 0, null, 1));
                _columnsQuestionsModel.put("qu", new j1.d_2.a_2("qu", "TEXT", false, 0, null, 1));
                _columnsQuestionsModel.put("ans", new j1.d_2.a_2("ans", "TEXT", false, 0, null, 1));
                _columnsQuestionsModel.put("imglink", new j1.d_2.a_2("imglink", "TEXT", false, 0, null, 1));
                _columnsQuestionsModel.put("status", new j1.d_2.a_2("status", "TEXT", false, 0, null, 1));
                final HashSet<j1.d_2.b_2> _foreignKeysQuestionsModel = new HashSet<j1.d_2.b_2>(0);
                final HashSet<j1.d_2.d_3> _indicesQuestionsModel = new HashSet<j1.d_2.d_3>(0);
                final j1.d_2 _infoQuestionsModel = new j1.d_2("QuestionsModel", _columnsQuestionsModel, _foreignKeysQuestionsModel, _indicesQuestionsModel);
                final j1.d_2 _existingQuestionsModel = j1.d_2.a(_db, "QuestionsModel");
                if (!_infoQuestionsModel.equals(_existingQuestionsModel)) {
                    return new z_2.b_2(false, "QuestionsModel(com.zaltedex.science_questions_answers.questionsroom.QuestionsModel).\n"
                            + " Expected:\n" + _infoQuestionsModel + "\n"
                            + " Found:\n" + _existingQuestionsModel);
                }
                // `SubcategoryModel` stores `totalqu` and `newquc` as TEXT in both the CREATE
                // statement and this description, so any numeric use must parse them.
                final HashMap<String, j1.d_2.a_2> _columnsSubcategoryModel = new HashMap<String, j1.d_2.a_2>(5);
                _columnsSubcategoryModel.put("_id", new j1.d_2.a_2("_id", "TEXT", true, 1, null, 1));
                _columnsSubcategoryModel.put("subcatname", new j1.d_2.a_2("subcatname", "TEXT", false, 0, null, 1));
                _columnsSubcategoryModel.put("subcatdetail", new j1.d_2.a_2("subcatdetail", "TEXT", false, 0, null, 1));
                _columnsSubcategoryModel.put("totalqu", new j1.d_2.a_2("totalqu", "TEXT", false, 0, null, 1));
                _columnsSubcategoryModel.put("newquc", new j1.d_2.a_2("newquc", "TEXT", false, 0, null, 1));
                final HashSet<j1.d_2.b_2> _foreignKeysSubcategoryModel = new HashSet<j1.d_2.b_2>(0);
                final HashSet<j1.d_2.d_3> _indicesSubcategoryModel = new HashSet<j1.d_2.d_3>(0);
                final j1.d_2 _infoSubcategoryModel = new j1.d_2("SubcategoryModel", _columnsSubcategoryModel, _foreignKeysSubcategoryModel, _indicesSubcategoryModel);
                final j1.d_2 _existingSubcategoryModel = j1.d_2.a(_db, "SubcategoryModel");
                if (!_infoSubcategoryModel.equals(_existingSubcategoryModel)) {
                    return new z_2.b_2(false, "SubcategoryModel(com.zaltedex.science_questions_answers.subcategoryroom.SubcategoryModel).\n"
                            + " Expected:\n" + _infoSubcategoryModel + "\n"
                            + " Found:\n" + _existingSubcategoryModel);
                }
                // `GalleryCatModel` lists six columns here, in a different order from its map
                // insertion in `AlertsListModel`. Lookup is by name in a `HashMap`, so only the
                // names and attributes matter, not the order.
                final HashMap<String, j1.d_2.a_2> _columnsGalleryCatModel = new HashMap<String, j1.d_2.a_2>(6);
                _columnsGalleryCatModel.put("_id", new j1.d_2.a_2("_id", "TEXT", true, 1, null, 1));
                _columnsGalleryCatModel.put("gallery_name", new j1.d_2.a_2("gallery_name", "TEXT", false, 0, null, 1));
                _columnsGalleryCatModel.put("detail", new j1.d_2.a_2("detail", "TEXT", false, 0, null, 1));
                _columnsGalleryCatModel.put("dated", new j1.d_2.a_2("dated", "TEXT", false, 0, null, 1));
                _columnsGalleryCatModel.put("status", new j1.d_2.a_2("status", "TEXT", false, 0, null, 1));
                _columnsGalleryCatModel.put("image", new j1.d_2.a_2("image", "TEXT", false, 0, null, 1));
                final HashSet<j1.d_2.b_2> _foreignKeysGalleryCatModel = new HashSet<j1.d_2.b_2>(0);
                final HashSet<j1.d_2.d_3> _indicesGalleryCatModel = new HashSet<j1.d_2.d_3>(0);
                final j1.d_2 _infoGalleryCatModel = new j1.d_2("GalleryCatModel", _columnsGalleryCatModel, _foreignKeysGalleryCatModel, _indicesGalleryCatModel);
                final j1.d_2 _existingGalleryCatModel = j1.d_2.a(_db, "GalleryCatModel");
                if (!_infoGalleryCatModel.equals(_existingGalleryCatModel)) {
                    return new z_2.b_2(false, "GalleryCatModel(com.zaltedex.science_questions_answers.galleryroom.GalleryCatModel).\n"
                            + " Expected:\n" + _infoGalleryCatModel + "\n"
                            + " Found:\n" + _existingGalleryCatModel);
                }
                // `GalleryModel` refers to its category only through the plain TEXT column
                // `gallerycatid`. The foreign-key set below is empty, so no link is declared or
                // checked.
                final HashMap<String, j1.d_2.a_2> _columnsGalleryModel = new HashMap<String, j1.d_2.a_2>(5);
                _columnsGalleryModel.put("_id", new j1.d_2.a_2("_id", "TEXT", true, 1, null, 1));
                _columnsGalleryModel.put("title", new j1.d_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsGalleryModel.put("image", new j1.d_2.a_2("image", "TEXT", false, 0, null, 1));
                _columnsGalleryModel.put("gallerycatid", new j1.d_2.a_2("gallerycatid", "TEXT", false, 0, null, 1));
                _columnsGalleryModel.put("status", new j1.d_2.a_2("status", "TEXT", false, 0, null, 1));
                final HashSet<j1.d_2.b_2> _foreignKeysGalleryModel = new HashSet<j1.d_2.b_2>(0);
                final HashSet<j1.d_2.d_3> _indicesGalleryModel = new HashSet<j1.d_2.d_3>(0);
                final j1.d_2 _infoGalleryModel = new j1.d_2("GalleryModel", _columnsGalleryModel, _foreignKeysGalleryModel, _indicesGalleryModel);
                final j1.d_2 _existingGalleryModel = j1.d_2.a(_db, "GalleryModel");
                if (!_infoGalleryModel.equals(_existingGalleryModel)) {
                    return new z_2.b_2(false, "GalleryModel(com.zaltedex.science_questions_answers.galleryroom.GalleryModel).\n"
                            + " Expected:\n" + _infoGalleryModel + "\n"
                            + " Found:\n" + _existingGalleryModel);
                }
                // The table name string keeps the underscore (`MiniLessonsModel_New`) even though
                // the local variable names drop it. The string passed to `j1.d_2` and `j1.d_2.a`
                // must match the SQL name exactly.
                final HashMap<String, j1.d_2.a_2> _columnsMiniLessonsModelNew = new HashMap<String, j1.d_2.a_2>(9);
                _columnsMiniLessonsModelNew.put("_id", new j1.d_2.a_2("_id", "TEXT", true, 1, null, 1));
                _columnsMiniLessonsModelNew.put("title", new j1.d_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsMiniLessonsModelNew.put("description", new j1.d_2.a_2("description", "TEXT", false, 0, null, 1));
                _columnsMiniLessonsModelNew.put("img", new j1.d_2.a_2("img", "TEXT", false, 0, null, 1));
                _columnsMiniLessonsModelNew.put("cardbg", new j1.d_2.a_2("cardbg", "TEXT", false, 0, null, 1));
                _columnsMiniLessonsModelNew.put("textcolor", new j1.d_2.a_2("textcolor", "TEXT", false, 0, null, 1));
                _columnsMiniLessonsModelNew.put("themid", new j1.d_2.a_2("themid", "TEXT", false, 0, null, 1));
                _columnsMiniLessonsModelNew.put("imagetype", new j1.d_2.a_2("imagetype", "TEXT", false, 0, null, 1));
                _columnsMiniLessonsModelNew.put("status", new j1.d_2.a_2("status", "TEXT", false, 0, null, 1));
                final HashSet<j1.d_2.b_2> _foreignKeysMiniLessonsModelNew = new HashSet<j1.d_2.b_2>(0);
                final HashSet<j1.d_2.d_3> _indicesMiniLessonsModelNew = new HashSet<j1.d_2.d_3>(0);
                final j1.d_2 _infoMiniLessonsModelNew = new j1.d_2("MiniLessonsModel_New", _columnsMiniLessonsModelNew, _foreignKeysMiniLessonsModelNew, _indicesMiniLessonsModelNew);
                final j1.d_2 _existingMiniLessonsModelNew = j1.d_2.a(_db, "MiniLessonsModel_New");
                if (!_infoMiniLessonsModelNew.equals(_existingMiniLessonsModelNew)) {
                    return new z_2.b_2(false, "MiniLessonsModel_New(com.zaltedex.science_questions_answers.minilessonsroom.MiniLessonsModel_New).\n"
                            + " Expected:\n" + _infoMiniLessonsModelNew + "\n"
                            + " Found:\n" + _existingMiniLessonsModelNew);
                }
                // `MiniLessonsThemeModelNew` is the widest table at ten columns, tied with
                // `QuestionsListModel`, and every style value, including the sizes, is stored as
                // TEXT.
                final HashMap<String, j1.d_2.a_2> _columnsMiniLessonsThemeModelNew = new HashMap<String, j1.d_2.a_2>(10);
                _columnsMiniLessonsThemeModelNew.put("_id", new j1.d_2.a_2("_id", "TEXT", true, 1, null, 1));
                _columnsMiniLessonsThemeModelNew.put("themetitle", new j1.d_2.a_2("themetitle", "TEXT", false, 0, null, 1));
                _columnsMiniLessonsThemeModelNew.put("headingcolor", new j1.d_2.a_2("headingcolor", "TEXT", false, 0, null, 1));
                _columnsMiniLessonsThemeModelNew.put("headingsize", new j1.d_2.a_2("headingsize", "TEXT", false, 0, null, 1));
                _columnsMiniLessonsThemeModelNew.put("descolor", new j1.d_2.a_2("descolor", "TEXT", false, 0, null, 1));
                _columnsMiniLessonsThemeModelNew.put("dessize", new j1.d_2.a_2("dessize", "TEXT", false, 0, null, 1));
                _columnsMiniLessonsThemeModelNew.put("bgcolor", new j1.d_2.a_2("bgcolor", "TEXT", false, 0, null, 1));
                _columnsMiniLessonsThemeModelNew.put("dividerimg", new j1.d_2.a_2("dividerimg", "TEXT", false, 0, null, 1));
                _columnsMiniLessonsThemeModelNew.put("align", new j1.d_2.a_2("align", "TEXT", false, 0, null, 1));
                _columnsMiniLessonsThemeModelNew.put("gravity", new j1.d_2.a_2("gravity", "TEXT", false, 0, null, 1));
                final HashSet<j1.d_2.b_2> _foreignKeysMiniLessonsThemeModelNew = new HashSet<j1.d_2.b_2>(0);
                final HashSet<j1.d_2.d_3> _indicesMiniLessonsThemeModelNew = new HashSet<j1.d_2.d_3>(0);
                final j1.d_2 _infoMiniLessonsThemeModelNew = new j1.d_2("MiniLessonsThemeModelNew", _columnsMiniLessonsThemeModelNew, _foreignKeysMiniLessonsThemeModelNew, _indicesMiniLessonsThemeModelNew);
                final j1.d_2 _existingMiniLessonsThemeModelNew = j1.d_2.a(_db, "MiniLessonsThemeModelNew");
                if (!_infoMiniLessonsThemeModelNew.equals(_existingMiniLessonsThemeModelNew)) {
                    return new z_2.b_2(false, "MiniLessonsThemeModelNew(com.zaltedex.science_questions_answers.minilessonsroom.MiniLessonsThemeModelNew).\n"
                            + " Expected:\n" + _infoMiniLessonsThemeModelNew + "\n"
                            + " Found:\n" + _existingMiniLessonsThemeModelNew);
                }
                // `MiniLessonsContentModelNew` carries `minilessonid` as plain TEXT, with no
                // declared foreign key or index, the same as `QuestionsListModel` below.
                final HashMap<String, j1.d_2.a_2> _columnsMiniLessonsContentModelNew = new HashMap<String, j1.d_2.a_2>(6);
                _columnsMiniLessonsContentModelNew.put("_id", new j1.d_2.a_2("_id", "TEXT", true, 1, null, 1));
                _columnsMiniLessonsContentModelNew.put("minilessonid", new j1.d_2.a_2("minilessonid", "TEXT", false, 0, null, 1));
                _columnsMiniLessonsContentModelNew.put("title", new j1.d_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsMiniLessonsContentModelNew.put("description", new j1.d_2.a_2("description", "TEXT", false, 0, null, 1));
                _columnsMiniLessonsContentModelNew.put("image", new j1.d_2.a_2("image", "TEXT", false, 0, null, 1));
                _columnsMiniLessonsContentModelNew.put("status", new j1.d_2.a_2("status", "TEXT", false, 0, null, 1));
                final HashSet<j1.d_2.b_2> _foreignKeysMiniLessonsContentModelNew = new HashSet<j1.d_2.b_2>(0);
                final HashSet<j1.d_2.d_3> _indicesMiniLessonsContentModelNew = new HashSet<j1.d_2.d_3>(0);
                final j1.d_2 _infoMiniLessonsContentModelNew = new j1.d_2("MiniLessonsContentModelNew", _columnsMiniLessonsContentModelNew, _foreignKeysMiniLessonsContentModelNew, _indicesMiniLessonsContentModelNew);
                final j1.d_2 _existingMiniLessonsContentModelNew = j1.d_2.a(_db, "MiniLessonsContentModelNew");
                if (!_infoMiniLessonsContentModelNew.equals(_existingMiniLessonsContentModelNew)) {
                    return new z_2.b_2(false, "MiniLessonsContentModelNew(com.zaltedex.science_questions_answers.minilessonsroom.MiniLessonsContentModelNew).\n"
                            + " Expected:\n" + _infoMiniLessonsContentModelNew + "\n"
                            + " Found:\n" + _existingMiniLessonsContentModelNew);
                }
                // `QuestionsListModel` is the last table checked, so its mismatch is reported only
                // when all nine earlier tables match.
                final HashMap<String, j1.d_2.a_2> _columnsQuestionsListModel = new HashMap<String, j1.d_2.a_2>(10);
                _columnsQuestionsListModel.put("_id", new j1.d_2.a_2("_id", "TEXT", true, 1, null, 1));
                _columnsQuestionsListModel.put("question", new j1.d_2.a_2("question", "TEXT", false, 0, null, 1));
                _columnsQuestionsListModel.put("opta", new j1.d_2.a_2("opta", "TEXT", false, 0, null, 1));
                _columnsQuestionsListModel.put("optb", new j1.d_2.a_2("optb", "TEXT", false, 0, null, 1));
                _columnsQuestionsListModel.put("optc", new j1.d_2.a_2("optc", "TEXT", false, 0, null, 1));
                _columnsQuestionsListModel.put("optd", new j1.d_2.a_2("optd", "TEXT", false, 0, null, 1));
                _columnsQuestionsListModel.put("ans", new j1.d_2.a_2("ans", "TEXT", false, 0, null, 1));
                _columnsQuestionsListModel.put("explanation", new j1.d_2.a_2("explanation", "TEXT", false, 0, null, 1));
                _columnsQuestionsListModel.put("minilessonid", new j1.d_2.a_2("minilessonid", "TEXT", false, 0, null, 1));
                _columnsQuestionsListModel.put("status", new j1.d_2.a_2("status", "TEXT", false, 0, null, 1));
                final HashSet<j1.d_2.b_2> _foreignKeysQuestionsListModel = new HashSet<j1.d_2.b_2>(0);
                final HashSet<j1.d_2.d_3> _indicesQuestionsListModel = new HashSet<j1.d_2.d_3>(0);
                final j1.d_2 _infoQuestionsListModel = new j1.d_2("QuestionsListModel", _columnsQuestionsListModel, _foreignKeysQuestionsListModel, _indicesQuestionsListModel);
                final j1.d_2 _existingQuestionsListModel = j1.d_2.a(_db, "QuestionsListModel");
                if (!_infoQuestionsListModel.equals(_existingQuestionsListModel)) {
                    // The class path in this message lies in a deeper package
                    // (`minilessonsroom.mini_lesson`) than the other mini-lesson tables. It only
                    // affects the message text, not the comparison.
                    return new z_2.b_2(false, "QuestionsListModel(com.zaltedex.science_questions_answers.minilessonsroom.mini_lesson.QuestionsListModel).\n"
                            + " Expected:\n" + _infoQuestionsListModel + "\n"
                            + " Found:\n" + _existingQuestionsListModel);
                }
                // Reached only when all ten tables compared equal; success carries a null message.
                return new z_2.b_2(true, null);
            }
        }, "49b6cecb309d1470832062e75de48c64", "ba54751cbf582fe9b17625eaf1828e38");
        // Context and name are read straight from the configuration's fields `b` and `c`.
        final Context _context = configuration.b;
        final String _name = configuration.c;
        // This check runs only after the `z_2` has been built, so a null context still constructs
        // the helper object, which is then discarded when the exception is thrown.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The wrapper bundles the context, name and `z_2` with a `false` flag; nothing else in
        // this method reads it.
        final k1.d_2.b_2 _sqliteConfig = new k1.d_2.b_2(_context, _name, _openHelper, false);
        // No further processing happens here; the object produced by the configuration's `a` field
        // is returned unchanged.
        final k1.d_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public p_2 c() {
        // No shadow tables and no views are declared, so both maps start empty with capacity 0.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The ten names follow the order of the CREATE statements and must match those table names
        // exactly. A table added to `a` and `g` also has to be added here.
        return new p_2(this, _shadowTablesMap, _viewTables, "FactsModel","AlertsListModel","QuestionsModel","SubcategoryModel","GalleryCatModel","GalleryModel","MiniLessonsModel_New","MiniLessonsThemeModelNew","MiniLessonsContentModelNew","QuestionsListModel");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> g() {
        // Only `AppDao` appears as a key, mapped to an empty immutable list; the outer map is a
        // fresh mutable `HashMap` on each call.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(AppDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends i1.a_2>> f() {
        // Returns a new empty mutable set on each call, so a caller adding to it does not affect
        // later calls.
        final HashSet<Class<? extends i1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends i1.a_2>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<i1.b_2> e(Map<Class<? extends i1.a_2>, i1.a_2> autoMigrationSpecsMap) {
        // Ignores its argument and returns a fixed-size empty list backed by a zero-length array.
        // Calling `add` or `remove` on it throws `UnsupportedOperationException`.
        return Arrays.asList(new i1.b_2[0]);
    }

    @Override
    public AppDao getAppDao() {
        // Fast path: once the field is set, no lock is taken.
        if (_allRoomDao != null) {
            return _allRoomDao;
        } else {
            // Locks on the database instance, then re-checks the field, so two threads that both
            // saw null on the fast path still create only one `AppDao_Impl` through this method.
            synchronized(this) {
                if(_allRoomDao == null) {
                    // The DAO is given this database instance; the assignment happens inside the
                    // lock before the field is returned.
                    _allRoomDao = new AppDao_Impl(this);
                }
                return _allRoomDao;
            }
        }
    }
}
