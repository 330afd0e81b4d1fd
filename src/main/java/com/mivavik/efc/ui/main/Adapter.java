/*
 * Shows one row per MainCategory in a RecyclerView and turns a tap on a row into navigation.
 * Binding fills in the name. It shows either a question count or the description, depending on
 * DataManager's purchased-or-24-hour state. It also sets an image chosen from bundled drawables by
 * file name, and a lock icon. A tap branches three ways in turn: whether the category has
 * subcategories, then the purchase state and free-question count, then the content type that
 * Constants.getType derives from the parent category id. Each type loads its data through
 * DataProvider and starts a slides, details or purchase screen, handing large lists over through
 * static ResourceManager fields. The CLICKED flag is shared with QuizStartTask so a second tap
 * cannot start another load while one runs, and the quiz dialog listeners call back into
 * startOverQuiz.
 */
package com.mivavik.efc.ui.main;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mivavik.efc.R;
import com.mivavik.efc.data.DataManager;
import com.mivavik.efc.data.db.model.MainCategory;
import com.mivavik.efc.data.db.model.SubCategoryView;
import com.mivavik.efc.data.db.model.questions.Bullet;
import com.mivavik.efc.data.db.model.questions.Link;
import com.mivavik.efc.data.db.model.questions.Question;
import com.mivavik.efc.ui.bottom.DataProvider;
import com.mivavik.efc.ui.purchases.PurchaseActivity;
import com.mivavik.questionManage.activities.DetailsActivity;
import com.mivavik.questionManage.activities.slideActivity.SlidesActivity;
import com.mivavik.questionManage.model.More;
import com.mivavik.questionManage.utils.Constants;
import com.mivavik.questionManage.utils.ResourceManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Positions in the RecyclerView map one to one onto indexes of mCategories; there is a single view
 * type, and the layout depends only on the pager flag.
 */
public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

    /**
     * Stored as passed, without copying; getItemCount and every bind read it directly. The Help,
     * More and default click routes cast it to ArrayList, so a caller passing another List type
     * gets a ClassCastException there.
     */
    private List<MainCategory> mCategories;
    private boolean mHorizontal;
    /**
     * When true every row inflates adapter_pager, otherwise adapter; both layouts must contain the
     * four view ids that ViewHolder looks up.
     */
    private boolean mPager;
    /**
     * Queried on each bind and each tap for the purchased-or-24-hour state, so a row reflects the
     * state at the time it was bound, not at construction.
     */
    DataManager dataManager;

    public Adapter(
            DataManager
                    dataManager, boolean horizontal, boolean pager,
            List<MainCategory> categories) {
        this.dataManager = dataManager;
        this.mHorizontal = horizontal;
        this.mCategories = categories;
        this.mPager = pager;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        // The view type argument is ignored; since getItemViewType returns the default for every
        // position, all rows share the layout chosen by mPager.
        if(mPager) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pager, parent, false));
        }else {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter, parent, false));
        }
    }

    // guards against starting the same loading task twice while one is running
    boolean CLICKED = false;
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The click listener below captures this category object and this position, so a tap acts
        // on the values from the latest bind of this holder.
        MainCategory category = mCategories.get(position);
        holder.nameTextView.setText(category.getCategoryName());
            holder.descrption.setVisibility(View.VISIBLE);
            // With the app purchased or in its free 24 hours the row shows its question count;
            // otherwise it shows the category description text.
            if(dataManager.isAppPurchasedOrFreeFor24Hour()){
                final String totalQuestions = category.getTotalQuestions();
                // The empty check runs first so Integer.valueOf never sees an empty string; a
                // non-numeric count still throws NumberFormatException during bind. For example,
                // "12" shows "12 in total", while "0" or "" hides the line.
                if (!totalQuestions.isEmpty() && Integer.valueOf(totalQuestions ) > 0 ) {
                    holder.descrption.setText(category.getTotalQuestions() + " in total");
                } else {
                    // Hidden for a row without a count; every bind first makes it visible again.
                    holder.descrption.setVisibility(View.GONE);
                }
            }else {
                holder.descrption.setText(category.getDescription());
            }

        // getImage turns the stored file name into a bundled drawable id, so Glide loads a local
        // resource; names it does not know fall back to ic_app_default.
        Glide
                .with(holder.descrption.getContext())
                .load(getImage(category.getImageFile()))
                .into(holder.img);
        // The lock shows only when the app is neither purchased nor in the free 24 hours and the
        // free question count is exactly "0"; both branches set visibility because recycled
        // holders keep the last value.
        if (!dataManager.isAppPurchasedOrFreeFor24Hour() && category.getFreeQuestions().equals("0")) {
            holder.lockIcon.setVisibility(View.VISIBLE);
        } else {
            holder.lockIcon.setVisibility(View.GONE);
        }
        // Replaces the empty listener set in the ViewHolder constructor. Routing is decided in
        // three steps: whether the category has subcategories, then the purchase state with the
        // free count, then the type string.
        holder.itemView.setOnClickListener(v -> {
            // A subcategory flag of exactly "0" opens the category's content directly; any other
            // value takes the last branch, which lists subcategories or opens details.
            boolean noSubCategory = category.getSubCategoryExists().equals("0");
            if(noSubCategory){
                // Outside the purchase and trial window, a free count of "0" leads to the purchase
                // screen. Any other count gets the same type switch as the purchased branch, case
                // for case, so a change to one switch must be made in the other.
                if(!dataManager.isAppPurchasedOrFreeFor24Hour()){
                    if(category.getFreeQuestions().equalsIgnoreCase("0")){
                        // locked content: send the user to the purchase screen
                        holder.itemView.getContext().startActivity(PurchaseActivity.Companion.getStartingIntent(holder.itemView.getContext()));
                    }else {
                        // The type comes from the parent category id, not the category's own id. A
                        // String switch matches by equals, so spelling and case must agree
                        // exactly; any other type falls to the default intent.
                        String type = Constants.getType(category.getParentCategoryId());
                        Context context = holder.itemView.getContext();
                        switch (type) {
                            case "Questions": {
                                // CLICKED is set synchronously inside the runnable, on the main
                                // thread, before the query is scheduled, so a second tap that
                                // arrives while it runs sees true and is ignored.
                                Runnable runnable = () -> {
                                    CLICKED = true;
                                    // Single.create catches an exception thrown by the query and
                                    // delivers it as an error, so a failing load still reaches
                                    // doFinally and the error consumer.
                                    Single<List<Question>> single = Single.create(emitter -> emitter.onSuccess(DataProvider.getAllQuestionsWithPagination(context, category.getCategoryId(), "0", "", "0", "0")));
                                    // subscribeOn(io) runs the query off the UI thread, and
                                    // observeOn(mainThread) brings doOnSuccess, including
                                    // startActivity, back to it; a failed query or parse is only
                                    // printed.
                                    single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
                                        // Runs after success or error, so the next tap can start a
                                        // new load; without it one failure would block this route
                                        // for as long as this adapter lives.
                                        CLICKED = false;
                                    }).doOnSuccess(questions -> {
                                        // The question list travels to SlidesActivity through this
                                        // static field, not the intent, so it must be set before
                                        // startActivity.
                                        ResourceManager.lastSelectedQuestions = questions;

                                        // The free limit is parsed from the description text after
                                        // "free of "; a description without that phrase throws
                                        // ArrayIndexOutOfBounds, which reaches the error consumer.
                                        // For example, "20 questions free of 100" gives 100.
                                        context.startActivity(SlidesActivity.getStartQuestionsWithPaginationIntent(context, category.getCategoryName(), "Questions", "unAnswered", category.getCategoryId(), Integer.valueOf(category.getDescription().toLowerCase().split("free of ")[1]), -1, ""));

                                    }).subscribe(questions -> {}, error -> {
                                        error.printStackTrace();
                                    });
                                };
                                if (!CLICKED) {
                                    runnable.run();
                                }
                                break;
                            }
                            case "Quiz":
                                // CLICKED is set here, before the task starts, and reset in
                                // QuizStartTask.onPostExecute; the adapter is passed so the task
                                // and its dialog listeners can reach CLICKED and startOverQuiz.
                                if (!CLICKED) {
                                    CLICKED = true;
                                    new QuizStartTask(this, context, category, position).execute();

                                }
                                break;
                            case "Mnemonics": {
                                // Mnemonics, Terminology, Bullet, Multimedia, Help and More load
                                // their data synchronously inside the listener, without the
                                // CLICKED flag, and pass it straight into the start intent.
                                ArrayList<Link> links = DataProvider.getMnemonics(context, category.getCategoryId());
                                context.startActivity(SlidesActivity.getStartIntentMnemonics(context, category.getCategoryName(), 0, "Mnemonics", links));
                                break;
                            }
                            case "Terminology":
                                // The terminology list goes through a static field like the
                                // question list, and the limit is parsed from the description the
                                // same way as for Questions.
                                ResourceManager.terminologies = DataProvider.getAllTerminologiesWithPagination(context, category.getCategoryId(), "0", "0", "0");
                                context.startActivity(SlidesActivity.getStartIntentTerminology(context, category.getCategoryName(), 0, "Terminology", category.getCategoryId(), Integer.valueOf(category.getDescription().toLowerCase().split("free of ")[1]), "UNANSWERED", ""));
                                break;
                            case "Bullet": {
                                ArrayList<Bullet> bullets = DataProvider.getNursingBullets(context, category.getCategoryId(), category.getTableName());
                                context.startActivity(SlidesActivity.getStartIntentNursingBullets(context, category.getCategoryName(), 0, "Bullet", bullets));
                                break;
                            }
                            case "Multimedia":
                                context.startActivity(DetailsActivity.getStartIntentExpand(context, DataProvider.getExpands(context, category.getCategoryId()), category.getCategoryName(), "Multimedia"));
                                break;
                            case "Help":
                                // Help gets the help slides for the parent category plus the whole
                                // category list and the tapped position.
                                context.startActivity(SlidesActivity.getStartIntentHelp(context, DataProvider.getHelpSlidesData(context, category.getParentCategoryId()), (ArrayList<MainCategory>) mCategories, position, "Help", "Resources"));
                                break;
                            case "More": {
                                ArrayList<More> moreSlideData = DataProvider.getMoreSlideData(context, category.getParentCategoryId(), category.getTableName());
                                boolean isLink = category.getTableName().equalsIgnoreCase("link");
                                // index of this category among the "link" entries
                                int pos = -1;
                                // For link rows, pos counts link rows up to and including the one
                                // with this category id, from zero. For example, table names text,
                                // link, text, link with the tap on index 3 give pos 0 at index 1
                                // and 1 at index 3, then the loop breaks. With duplicate ids the
                                // first match ends the count, and other rows pass the adapter
                                // position instead.
                                if (isLink) {
                                    for (int i = 0; i < mCategories.size(); i++) {
                                        if (mCategories.get(i).getTableName().equalsIgnoreCase("link")) {
                                            pos++;
                                        }
                                        if (mCategories.get(i).getCategoryId().equals(category.getCategoryId())) {
                                            break;
                                        }
                                    }
                                }
                                context.startActivity(SlidesActivity.getStartIntentMore(context, moreSlideData, ((ArrayList<MainCategory>) mCategories), isLink ? pos : position, "More", "More"));
                                break;
                            }
                            case "Dictionary":
                                context.startActivity(DetailsActivity.getStartIntent(context, category.getCategoryId(), category.getCategoryName(), "Dictionarydetails"));

                                break;
                            default:
                                // Any other type opens SlidesActivity and leaves loading to it,
                                // passing the type, ids, name, the category, the whole list and
                                // the tapped position as extras.
                                Intent intent = new Intent(context, SlidesActivity.class);
                                intent.putExtra("requestType", type);
                                intent.putExtra("parentCategoryID", category.getParentCategoryId());
                                intent.putExtra("categoryID", category.getCategoryId());
                                intent.putExtra("categoryName", category.getCategoryName());
                                intent.putExtra("mainCategory", category);
                                intent.putExtra("mainCategories", ((ArrayList<MainCategory>) mCategories));
                                intent.putExtra("selectedPosition", position);
                                context.startActivity(intent);
                                break;
                        }
                    }
                }else {
                    // open all
                    String type = Constants.getType(category.getParentCategoryId());
                    // Purchased or in the free 24 hours: the same switch as above without the
                    // free-count lock check.
                    Context context = holder.itemView.getContext();
                    switch (type) {
                            case "Questions": {
                                Runnable runnable = () -> {
                                    CLICKED = true;
                                    Single<List<Question>> single = Single.create(emitter -> emitter.onSuccess(DataProvider.getAllQuestionsWithPagination(context, category.getCategoryId(), "0", "", "0", "0")));
                                    single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
                                        CLICKED = false;
                                    }).doOnSuccess(questions -> {
                                        ResourceManager.lastSelectedQuestions = questions;
                                        // Uses the same description parsing as the locked branch,
                                        // so that description format is needed whether or not the
                                        // app is purchased.
                                        context.startActivity(SlidesActivity.getStartQuestionsWithPaginationIntent(context, category.getCategoryName(), "Questions", "unAnswered", category.getCategoryId(), Integer.valueOf(category.getDescription().toLowerCase().split("free of ")[1]), -1, ""));

                                    }).subscribe(questions -> {}, error -> {
                                        error.printStackTrace();
                                    });
                                };
                                if (!CLICKED) {
                                    runnable.run();
                                }
                                break;
                            }
                            case "Quiz":
                                if (!CLICKED) {
                                    CLICKED = true;
                                    new QuizStartTask(this, context, category, position).execute();

                                }
                                break;
                            case "Mnemonics": {
                                ArrayList<Link> links = DataProvider.getMnemonics(context, category.getCategoryId());
                                context.startActivity(SlidesActivity.getStartIntentMnemonics(context, category.getCategoryName(), 0, "Mnemonics", links));
                                break;
                            }
                            case "Terminology":
                                ResourceManager.terminologies = DataProvider.getAllTerminologiesWithPagination(context, category.getCategoryId(), "0", "0", "0");
                                context.startActivity(SlidesActivity.getStartIntentTerminology(context, category.getCategoryName(), 0, "Terminology", category.getCategoryId(), Integer.valueOf(category.getDescription().toLowerCase().split("free of ")[1]), "UNANSWERED", ""));
                                break;
                            case "Bullet": {
                                ArrayList<Bullet> bullets = DataProvider.getNursingBullets(context, category.getCategoryId(), category.getTableName());
                                context.startActivity(SlidesActivity.getStartIntentNursingBullets(context, category.getCategoryName(), 0, "Bullet", bullets));
                                break;
                            }
                            case "Multimedia":
                                context.startActivity(DetailsActivity.getStartIntentExpand(context, DataProvider.getExpands(context, category.getCategoryId()), category.getCategoryName(), "Multimedia"));
                                break;
                            case "Help":
                                context.startActivity(SlidesActivity.getStartIntentHelp(context, DataProvider.getHelpSlidesData(context, category.getParentCategoryId()), (ArrayList<MainCategory>) mCategories, position, "Help", "Resources"));
                                break;
                            case "More": {
                                ArrayList<More> moreSlideData = DataProvider.getMoreSlideData(context, category.getParentCategoryId(), category.getTableName());
                                boolean isLink = category.getTableName().equalsIgnoreCase("link");
                                // index of this category among the "link" entries
                                int pos = -1;
                                if (isLink) {
                                    for (int i = 0; i < mCategories.size(); i++) {
                                        if (mCategories.get(i).getTableName().equalsIgnoreCase("link")) {
                                            pos++;
                                        }
                                        if (mCategories.get(i).getCategoryId().equals(category.getCategoryId())) {
                                            break;
                                        }
                                    }
                                }
                                context.startActivity(SlidesActivity.getStartIntentMore(context, moreSlideData, ((ArrayList<MainCategory>) mCategories), isLink ? pos : position, "More", "More"));
                                break;
                            }
                            case "Dictionary":
                                context.startActivity(DetailsActivity.getStartIntent(context, category.getCategoryId(), category.getCategoryName(), "Dictionarydetails"));

                                break;
                            default:
                                Intent intent = new Intent(context, SlidesActivity.class);
                                intent.putExtra("requestType", type);
                                intent.putExtra("parentCategoryID", category.getParentCategoryId());
                                intent.putExtra("categoryID", category.getCategoryId());
                                intent.putExtra("categoryName", category.getCategoryName());
                                intent.putExtra("mainCategory", category);
                                intent.putExtra("mainCategories", ((ArrayList<MainCategory>) mCategories));
                                intent.putExtra("selectedPosition", position);
                                context.startActivity(intent);
                                break;
                        }
                }
            }else {
                // Categories with subcategories: Multimedia and Dictionary open details directly,
                // and every other type loads subcategory views first.
                Context context = holder.itemView.getContext();
                if(Constants.getType(category.getParentCategoryId()).equalsIgnoreCase("Multimedia")){
                    // The lock check is repeated here because this branch skips the one made
                    // before the type switch; the return keeps the details screen from opening
                    // behind the purchase screen.
                    if (!dataManager.isAppPurchasedOrFreeFor24Hour() && category.getFreeQuestions().equalsIgnoreCase("0")) {
                        holder.itemView.getContext().startActivity(PurchaseActivity.Companion.getStartingIntent(holder.itemView.getContext()));
                        return;
                    }
                    context.startActivity(DetailsActivity.getStartIntentExpand(context, DataProvider.getExpands(context, category.getCategoryId()), category.getCategoryName(), "Multimedia"));
                } else if(Constants.getType(category.getParentCategoryId()).equalsIgnoreCase("Dictionary")){

                    // Dictionary opens without a purchase or free-count check.
                    context.startActivity(DetailsActivity.getStartIntentForExpand(context, category.getCategoryId(), category.getCategoryName(), "Dictionary"));
                } else {
                    // RxJava
                    String type = Constants.getType(category.getParentCategoryId());
                    // The flag is checked and set on the main thread before the Quiz or
                    // subcategory route runs, so only one subcategory load is in flight at a time.
                    if(!CLICKED) {
                        CLICKED = true;
                        if (type.equalsIgnoreCase("Quiz")) {
                            context.startActivity(DetailsActivity.getStartIntentQuiz(context, category.getCategoryName(), category.getCategoryId(), category.getTableName(), type));
                            // Starting an activity completes here synchronously, so the flag is
                            // cleared at once instead of in a finally callback.
                            CLICKED = false;
                        } else {
                            // The subcategory views go to DetailsActivity through
                            // ResourceManager.lastSelectedSubCategoryViews, which is set in the
                            // success callback before startActivity.
                            Single<List<SubCategoryView>> single = Single.create(emitter -> emitter.onSuccess(DataProvider.getSubCategoryViews(context, category.getCategoryId())));
                            // As with the question load, the query runs on io and the callbacks
                            // run on the main thread. doFinally resets CLICKED whether the query
                            // succeeds or fails.
                            single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
                                CLICKED = false;
                            }).subscribe(subCategoryViews -> {
                                ResourceManager.lastSelectedSubCategoryViews = subCategoryViews;
                                context.startActivity(DetailsActivity.getStartIntentWithSubCategoryViews(context, category.getCategoryName(), type));
                            }, error -> {
                                error.printStackTrace();
                            });
                        }
                    }
                }
            }
        });
    }



    /**
     * First has DataProvider update the stored progress for the category's quizzes, then reloads
     * the quizzes into ResourceManager.quizzes, so the list SlidesActivity reads is loaded after
     * that update; the reverse order would load the list as it was before. All three quiz dialog
     * listeners call this for start over.
     */
    final void startOverQuiz(MainCategory category , String title , Context context){
        DataProvider.updatedAllQuizProgress(context , category.getCategoryId());
        ResourceManager.quizzes = DataProvider.getQuizzes(context, category.getCategoryId());
        context.startActivity(SlidesActivity.getStartIntentQuiz(context, category.getCategoryName(), title, "Quiz"));
    }

    /**
     * Maps a stored image file name to a bundled drawable by exact, case-sensitive match. For
     * example, "q7.jpg" gives R.drawable.q7, while "Q7.jpg" or an unknown name gives
     * ic_app_default. A null name throws NullPointerException at the first equals, and a new image
     * needs both a drawable and a branch here.
     */
    private int getImage(String name){
        if(name.equals("main121.jpg")){
            return R.drawable.main121;
        }else if(name.equals("main124.jpg")){
            return R.drawable.main124;
        }else if(name.equals("moreapps.jpg")){
            return R.drawable.moreapps;
        }else if(name.equals("english1.jpg")){
            return R.drawable.english1;
        }else if(name.equals("d1.jpg")){
            return R.drawable.d1;
        }else if(name.equals("d2.jpg")){
            return R.drawable.d2;
        }else if(name.equals("d3.jpg")){
            return R.drawable.d3;
        }else if(name.equals("d5.jpg")){
            return R.drawable.d5;
        }else if(name.equals("d6.jpg")){
            return R.drawable.d6;
        }else if(name.equals("d7.jpg")){
            return R.drawable.d7;
        }else if(name.equals("d8.jpg")){
            return R.drawable.d8;
        }else if(name.equals("d9.jpg")){
            return R.drawable.d9;
        }else if(name.equals("d10.jpg")){
            return R.drawable.d10;
        }else if(name.equals("d11.jpg")){
            return R.drawable.d11;
        }else if(name.equals("d12.jpg")){
            return R.drawable.d12;
        }else if(name.equals("m29.jpg")){
            return R.drawable.m29;
        }else if(name.equals("q2.jpg")){
            return R.drawable.q2;
        }else if(name.equals("q3.jpg")){
            return R.drawable.q3;
        }else if(name.equals("q4.jpg")){
            return R.drawable.q4;
        }else if(name.equals("q5.jpg")){
            return R.drawable.q5;
        }else if(name.equals("q6.jpg")){
            return R.drawable.q6;
        }else if(name.equals("q7.jpg")){
            return R.drawable.q7;
        }else if(name.equals("q8.jpg")){
            return R.drawable.q8;
        }else if(name.equals("q9.jpg")){
            return R.drawable.q9;
        }else if(name.equals("q10.jpg")){
            return R.drawable.q10;
        }else if(name.equals("q11.jpg")){
            return R.drawable.q11;
        }else if(name.equals("q12.jpg")){
            return R.drawable.q12;
        }else if(name.equals("q13.jpg")){
            return R.drawable.q13;
        }else if(name.equals("q14.jpg")){
            return R.drawable.q14;
        }else if(name.equals("q15.jpg")){
            return R.drawable.q15;
        }else if(name.equals("q16.jpg")){
            return R.drawable.q16;
        }else if(name.equals("q17.jpg")){
            return R.drawable.q17;
        }else if(name.equals("q18.jpg")){
            return R.drawable.q18;
        }else if(name.equals("q19.jpg")){
            return R.drawable.q19;
        }else if(name.equals("set1.jpg")){
            return R.drawable.set1;
        }else if(name.equals("set2.jpg")){
            return R.drawable.set2;
        }else if(name.equals("set3.jpg")){
            return R.drawable.set3;
        }else if(name.equals("set4.jpg")){
            return R.drawable.set4;
        }else if(name.equals("set5.jpg")){
            return R.drawable.set5;
        }else if(name.equals("set6.jpg")){
            return R.drawable.set6;
        }else if(name.equals("set7.jpg")){
            return R.drawable.set7;
        }else if(name.equals("set8.jpg")){
            return R.drawable.set8;
        }else if(name.equals("set9.jpg")){
            return R.drawable.set9;
        }else if(name.equals("set10.jpg")){
            return R.drawable.set10;
        }else if(name.equals("set11.jpg")){
            return R.drawable.set11;
        }else if(name.equals("set12.jpg")){
            return R.drawable.set12;
        }else if(name.equals("set13.jpg")){
            return R.drawable.set13;
        }else if(name.equals("m31.jpg")){
            return R.drawable.m31;
        }
        else {
            return R.drawable.ic_app_default;
        }
    }




    /**
     * Looks up the four row views once per holder; both layouts must define every id, since a
     * missing one leaves its field null and the bind then throws.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameTextView;
        public TextView descrption;
        public ImageView img;
        public ImageView lockIcon;


        public ViewHolder(View itemView) {
            super(itemView);
            // This listener does nothing and is replaced by the one set in onBindViewHolder, so
            // taps are handled only there.
            itemView.setOnClickListener(this);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            descrption = itemView.findViewById(R.id.descrption);
            img= itemView.findViewById(R.id.img);
            lockIcon= itemView.findViewById(R.id.lock);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Returns the default type for every position, matching onCreateViewHolder, which ignores the
     * type.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Reads the stored list each time, so the count tracks changes made to the caller's list.
        return mCategories.size();
    }
}
