/*
 * Lists search results in a RecyclerView in one of two modes fixed at construction. When CALL_TYPE
 * equals "Questions" (ignoring case), the adapter counts, binds and handles clicks for questions;
 * for any other value it uses terminologies. Both lists start empty and are replaced wholesale by
 * setters that refresh the whole list. Each row fills a title and then shows the item text either
 * in a web view, when the text contains "<p", or as plain text. For a question marked locked while
 * DataManager reports no purchase or free period, the row shows a lock icon and a tap opens the
 * purchase screen instead of reaching the click callback.
 */
package com.mivavik.questionManage.adapters.searchAdapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivavik.efc.R;
import com.mivavik.efc.data.DataManager;
import com.mivavik.efc.data.db.model.questions.Question;
import com.mivavik.efc.data.db.model.questions.Terminology;
import com.mivavik.efc.ui.purchases.PurchaseActivity;
import com.mivavik.questionManage.customViews.clickableWebView.ClickableWebView;
import com.mivavik.questionManage.utils.Bindings;

import java.util.ArrayList;

import javax.inject.Inject;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    private ArrayList<Question> questions = new ArrayList<>();
    private ArrayList<Terminology> terminologies = new ArrayList<>();
    private Context context;
    /**
     * Mode flag, compared case-insensitively at every count, bind and click. It must be non-null,
     * or getItemCount throws.
     */
    private String  CALL_TYPE;
    private DataManager dataManager;
    private OnItemClicked onItemClicked;

    @Inject public SearchAdapter(Context context,
            String CALL_TYPE,
            DataManager dataManager,
            OnItemClicked onItemClicked) {
        this.context = context;
        this.CALL_TYPE = CALL_TYPE;
        this.onItemClicked = onItemClicked;
        this.dataManager = dataManager;
    }

    /**
     * Keeps the caller's list by reference. This same list is later handed to
     * onTerminologyClicked, and a null list would make getItemCount throw in terminology mode.
     */
    public void setTerminologies(ArrayList<Terminology> terminologies) {
        this.terminologies = terminologies;
        notifyDataSetChanged();
    }

    public void setQuestions(ArrayList<Question> questions) {
        this.questions = questions;
        notifyDataSetChanged();
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both modes inflate the same row layout, so a single ViewHolder type serves questions and
        // terminologies.
        return new ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.rv_item_quiz_sub_catagories, parent,
                        false));
    }

    @Override public void onBindViewHolder(ViewHolder holder, int position) {
        // bindView looks up its item through getAdapterPosition instead of the position argument.
        holder.bindView();
    }

    @Override public int getItemCount() {
        // For example, "questions" and "QUESTIONS" both count the question list; any other string
        // counts terminologies.
        if (CALL_TYPE.equalsIgnoreCase("Questions")) {
            return questions.size();
        }
        return terminologies.size();
    }

    public interface OnItemClicked {

        /**
         * Receives the whole current list plus the tapped index, not just the single item.
         */
        void onTerminologyClicked(ArrayList<Terminology> terminologies, int position);

        void onQuestionClicked(ArrayList<Question> questions, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvCatagoryTitle, tvCount;
        private ClickableWebView cwvSubtitle;
        private ImageView ivLock;
        private LinearLayout llSubcategory;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tvCatagoryTitle = itemView.findViewById(R.id.tvCatagoryTitle);
            this.tvCount = itemView.findViewById(R.id.tvCount);
            this.cwvSubtitle = itemView.findViewById(R.id.cwvSubtitle);
            this.ivLock = itemView.findViewById(R.id.ivLock);
            this.llSubcategory = itemView.findViewById(R.id.llSubcategory);
        }

        private void bindView() {
            // Set on every bind because holders are recycled, and the click handler resolves the
            // item from the current position anyway.
            llSubcategory.setOnClickListener(this);
            if (CALL_TYPE.equalsIgnoreCase("Questions")) {
                Question question = questions.get(getAdapterPosition());
                tvCatagoryTitle.setText(question.getCategoryName());

                // Text containing a paragraph tag is rendered as HTML in the web view, and the
                // plain text view is hidden.
                if (question.getQuestion().contains("<p")) {
                    tvCount.setVisibility(View.GONE);
                    cwvSubtitle.setVisibility(View.VISIBLE);
                    Bindings.setWebViewData(cwvSubtitle, question.getQuestion());
                } else {
                    tvCount.setVisibility(View.VISIBLE);
                    cwvSubtitle.setVisibility(View.GONE);
                    if (question.getQuestion().contains("<img")) {
                        // Shows only the text before the first "<img". For example, "What is
                        // shock?<img src=…>" displays as "What is shock?".
                        tvCount.setText(question.getQuestion().split("<img")[0]);
                    } else {
                        tvCount.setText(question.getQuestion());
                    }
                }

                // The lock is hidden when the app is purchased or in its free period, or when
                // isLocked is anything but "1". For example, isLocked "0" hides it, while isLocked
                // "1" with no purchase shows it. This test must stay in step with the one in
                // onClick.
                ivLock.setVisibility((dataManager.isAppPurchasedOrFreeFor24Hour() || (!question.getIsLocked()
                        .equalsIgnoreCase("1"))) ? View.GONE : View.VISIBLE);
            } else {
                Terminology terminology = terminologies.get(getAdapterPosition());
                tvCatagoryTitle.setText(terminology.getCategoryName());

                if (terminology.getTerm().contains("<p")) {
                    tvCount.setVisibility(View.GONE);
                    cwvSubtitle.setVisibility(View.VISIBLE);
                    Bindings.setWebViewData(cwvSubtitle, terminology.getTerm());
                } else {
                    tvCount.setVisibility(View.VISIBLE);
                    cwvSubtitle.setVisibility(View.GONE);
                    tvCount.setText(terminology.getTerm());
                }

                // Terminology rows never show a lock.
                ivLock.setVisibility(View.GONE);
            }
        }

        @Override public void onClick(View view) {
            // A row tapped before new results are laid out has no position yet.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (CALL_TYPE.equalsIgnoreCase("Questions")) {
                Question question = questions.get(getAdapterPosition());
                // Same condition as the lock icon in bindView, so a row without a visible lock
                // opens the question, and a locked one does not.
                if ((dataManager.isAppPurchasedOrFreeFor24Hour()) || (!question.getIsLocked()
                        .equalsIgnoreCase("1"))) {
                    onItemClicked.onQuestionClicked(questions, getAdapterPosition());
                } else {
                    // The callback is not invoked here; the purchase screen is started with the
                    // adapter's context instead.
                    context.startActivity(PurchaseActivity.Companion.getStartingIntent(context));
                }
            } else {
                // Terminology taps always reach the callback, because no lock applies in this
                // mode.
                onItemClicked.onTerminologyClicked(terminologies, getAdapterPosition());
            }
        }
    }
}
