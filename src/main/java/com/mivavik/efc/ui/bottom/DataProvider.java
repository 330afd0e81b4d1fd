package com.mivavik.efc.ui.bottom;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mivavik.efc.data.db.model.MainCategory;
import com.mivavik.efc.data.db.model.SubCategoryView;
import com.mivavik.efc.data.db.model.questions.Bullet;
import com.mivavik.efc.data.db.model.questions.Link;
import com.mivavik.efc.data.db.model.questions.Question;
import com.mivavik.efc.data.db.model.questions.Quiz;
import com.mivavik.efc.data.db.model.questions.Terminology;
import com.mivavik.questionManage.model.More;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.function.Function;

/**
 * The app's queries over its one SQLite database, which is built from assets/efc.sql (schema and
 * seed) when it is first opened. Questions and terminologies come a page at a time.
 */
public final class DataProvider {

    /**
     * Rows per page. Paging passes the count already loaded as offset, so pages start at 0, 5, 10
     * and so on.
     */
    private static final int PAGE_SIZE = 5;
    /**
     * Callers wrap the LIKE argument in %, so an empty text matches every row. A % or _ in typed
     * text acts as a wildcard too.
     */
    private static final String QUESTIONS = "SELECT k.categoryName, q.question, q.answer, q.isLocked"
            + " FROM questions q JOIN categories k USING (categoryId) WHERE q.question LIKE ?";
    /**
     * Ends in WHERE so each caller appends its own condition.
     */
    private static final String TERMINOLOGIES = "SELECT k.categoryName, t.term, t.definition"
            + " FROM terminologies t JOIN categories k USING (categoryId) WHERE ";
    /**
     * Column 0 is the category name, as in TERMINOLOGIES, so the TERMINOLOGY mapper reads contents
     * rows too: title as term, content as definition.
     */
    private static final String CONTENTS = "SELECT k.categoryName, c.title, c.content"
            + " FROM contents c JOIN categories k USING (categoryId) WHERE ";
    /**
     * Reads by column index, so the SELECT list of QUESTIONS must keep this order.
     */
    private static final Function<Cursor, Question> QUESTION =
            c -> new Question(c.getString(0), c.getString(1), c.getString(2), c.getString(3));
    private static final Function<Cursor, Terminology> TERMINOLOGY =
            c -> new Terminology(c.getString(0), c.getString(1), c.getString(2));

    /** The categories under a parent, in their order; the sections are the categories of "0". */
    public static ArrayList<MainCategory> getCategories(Context context, String parentCategoryId) {
        // SELECT * ties the constructor's argument order to the table's column order. rowid keeps
        // sections and categories in table order.
        return query(context, "SELECT * FROM categories WHERE parentCategoryId = ? ORDER BY rowid",
                c -> new MainCategory(c.getString(0), c.getString(1), c.getString(2), c.getString(3),
                        c.getString(4), c.getString(5), c.getString(6), c.getString(7), c.getString(8)),
                parentCategoryId);
    }

    /**
     * The page of a category's questions that starts at offset, among those whose text holds
     * searchText; filters are the caller's further flags ("0": none), which this schema has
     * nothing to filter by.
     */
    public static ArrayList<Question> getAllQuestionsWithPagination(Context context, String categoryId,
            String offset, String searchText, String... filters) {
        // Bind order follows the ?s: search text, category, offset. The offset string must convert
        // to an integer. Example: offset "10" yields matches 11 to 15.
        return query(context, QUESTIONS + " AND q.categoryId = ? ORDER BY q.id LIMIT " + PAGE_SIZE
                + " OFFSET ?", QUESTION, "%" + searchText + "%", categoryId, offset);
    }

    /** The questions of every category whose text holds the given text. */
    public static ArrayList<Question> searchQuestions(Context context, String text) {
        // No LIMIT: every match loads at once, and the result count later serves as the slides'
        // total.
        return query(context, QUESTIONS + " ORDER BY q.id", QUESTION, "%" + text + "%");
    }

    /** The page of a category's terminologies that starts at offset; filters as for questions. */
    public static ArrayList<Terminology> getAllTerminologiesWithPagination(Context context,
            String categoryId, String offset, String... filters) {
        // Same paging as questions, without a text filter.
        return query(context, TERMINOLOGIES + "t.categoryId = ? ORDER BY t.id LIMIT " + PAGE_SIZE
                + " OFFSET ?", TERMINOLOGY, categoryId, offset);
    }

    /** The terms of every category that hold the given text. */
    public static ArrayList<Terminology> searchTerminologies(Context context, String text) {
        // Only the term is matched; a definition containing the text does not count.
        return query(context, TERMINOLOGIES + "t.term LIKE ? ORDER BY t.id", TERMINOLOGY,
                "%" + text + "%");
    }

    public static ArrayList<Link> getMnemonics(Context context, String categoryId) {
        // Mnemonics and expands read the same contents rows of the category and differ only in the
        // type built.
        return contents(context, categoryId, c -> new Link(c.getString(1), c.getString(2)));
    }

    public static ArrayList<Bullet> getNursingBullets(Context context, String categoryId, String tableName) {
        // Unlike the other contents queries, this also matches tableName, so a category's rows are
        // split among several bullet lists.
        return query(context, CONTENTS + "c.categoryId = ? AND c.tableName = ? ORDER BY c.id",
                c -> new Bullet(c.getString(1), c.getString(2)), categoryId, tableName);
    }

    public static ArrayList<Bullet> getExpands(Context context, String categoryId) {
        return contents(context, categoryId, c -> new Bullet(c.getString(1), c.getString(2)));
    }

    /** A dictionary category's words, each as a term and its definition. */
    public static ArrayList<Terminology> getDictionaryWords(Context context, String categoryId) {
        return contents(context, categoryId, TERMINOLOGY);
    }

    /** One slide for each category of the help section, in the section's order. */
    public static ArrayList<More> getHelpSlidesData(Context context, String parentCategoryId) {
        // k.rowid is the category's, so each category's rows stay together, ordered by their own
        // id.
        return query(context, CONTENTS + "k.parentCategoryId = ? ORDER BY k.rowid, c.id",
                c -> new More(c.getString(1), c.getString(2)), parentCategoryId);
    }

    /**
     * The slides of the More section in its order: for a "link" row those of its link rows
     * alone, for any other row those of every row, as the positions that the home list passes.
     */
    public static ArrayList<More> getMoreSlideData(Context context, String parentCategoryId, String tableName) {
        // Example: tableName "Link" in any case takes rows only from categories whose tableName is
        // link. Any other value makes the second test true, so every category under the parent
        // contributes.
        return query(context, CONTENTS + "k.parentCategoryId = ? AND (lower(k.tableName) = 'link'"
                + " OR lower(?) <> 'link') ORDER BY k.rowid, c.id",
                c -> new More(c.getString(1), c.getString(2)), parentCategoryId, tableName);
    }

    public static ArrayList<SubCategoryView> getSubCategoryViews(Context context, String categoryId) {
        // The count is the stored totalQuestions text, not a COUNT over any table.
        return query(context, "SELECT categoryId, categoryName, totalQuestions FROM categories"
                + " WHERE parentCategoryId = ? ORDER BY rowid",
                c -> new SubCategoryView(c.getString(0), c.getString(1), c.getString(2)), categoryId);
    }

    public static ArrayList<Quiz> getQuizzes(Context context, String categoryId) {
        // An explicit column list keeps the order the Quiz constructor expects.
        return query(context, "SELECT id, question, options, answer, usersAnsweres, attempted, userTime"
                + " FROM quizzes WHERE categoryId = ? ORDER BY id",
                c -> new Quiz(c.getString(0), c.getString(1), c.getString(2), c.getString(3),
                        c.getString(4), c.getString(5), c.getString(6)), categoryId);
    }

    public static String getCategoryTitle(Context context, String categoryId) {
        // get(0) throws IndexOutOfBoundsException when no category has this id.
        return query(context, "SELECT categoryName FROM categories WHERE categoryId = ?",
                c -> c.getString(0), categoryId).get(0);
    }

    /** Sets every quiz of the category back to unanswered. */
    public static void updatedAllQuizProgress(Context context, String categoryId) {
        // Writes back the unanswered values Quiz describes: "z" for the answer, "0" for attempted
        // and time.
        update(context, "UPDATE quizzes SET usersAnsweres = 'z', attempted = '0', userTime = '0'"
                + " WHERE categoryId = ?", categoryId);
    }

    /** Saves the user's answer to a quiz and the seconds it took. */
    public static void saveQuizAnswer(Context context, String quizId, String answer, long seconds) {
        // The seconds are stored as text, like every value this class binds.
        update(context, "UPDATE quizzes SET usersAnsweres = ?, attempted = '1', userTime = ? WHERE id = ?",
                answer, String.valueOf(seconds), quizId);
    }

    /** A category's rows of the contents table, in their order. */
    private static <T> ArrayList<T> contents(Context context, String categoryId, Function<Cursor, T> row) {
        return query(context, CONTENTS + "c.categoryId = ? ORDER BY c.id", row, categoryId);
    }

    private static <T> ArrayList<T> query(Context context, String sql, Function<Cursor, T> row,
            String... args) {
        ArrayList<T> rows = new ArrayList<>();
        // Each call opens and closes its own helper. Rows are read fully before the cursor closes,
        // and resources close in reverse order, cursor first. The first open runs onCreate.
        try (Database database = new Database(context);
                Cursor cursor = database.getWritableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                rows.add(row.apply(cursor));
            }
        }
        return rows;
    }

    private static void update(Context context, String sql, String... args) {
        try (Database database = new Database(context)) {
            // execSQL returns nothing, so no row count tells whether the id or category matched.
            database.getWritableDatabase().execSQL(sql, args);
        }
    }

    private static class Database extends SQLiteOpenHelper {

        private final Context context;

        Database(Context context) {
            // Version 1 with an empty onUpgrade: an existing efc.db keeps its schema and data, and
            // a changed efc.sql reaches only a newly created database.
            super(context, "efc.db", null, 1);
            this.context = context;
        }

        @Override public void onCreate(SQLiteDatabase db) {
            try (Scanner statements = new Scanner(context.getAssets().open("efc.sql"), "UTF-8")) {
                // A statement ends at a ';' followed by a line break, so efc.sql must end each
                // statement that way and have no such pair inside one. A last statement with no
                // line break after it keeps its ';'.
                statements.useDelimiter(";\\s*\n");
                while (statements.hasNext()) {
                    // execSQL runs one statement per call, hence the split. The helper runs
                    // onCreate in a transaction, so a failing statement leaves no partial schema.
                    db.execSQL(statements.next());
                }
            } catch (IOException e) {
                // onCreate cannot declare IOException. Because the version is never set, the next
                // open tries onCreate again.
                throw new UncheckedIOException(e);
            }
        }

        @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
