/*
 * Holds typed references to the twenty child views of a question-detail header layout whose root
 * is a LinearLayout. These include two RecyclerViews, a ScaleRatingBar and a ChapterAnswerDryView.
 * Both inflate overloads end in bind, which looks up every view in a fixed order below the root.
 * bind either returns a fully filled instance or throws, naming the first view it could not find.
 * The fields are final, so one instance keeps pointing at the same views for as long as the
 * inflated tree is used.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvovio.rating_bar.ScaleRatingBar;
import com.ralrovio.R;
import com.ralrovio.widgets.ChapterAnswerDryView;

/**
 * Unlike the comment-item binding, none of the fields here is the root itself; each one comes from
 * a child lookup.
 */
public final class ItemBankQuestionDetailHeaderBinding implements ViewBinding {
  /**
   * This is the root of the header layout, returned by getRoot and cast from the inflated view in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivKnowledgePointsVideo;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout llAddKnowledgePoints;

  @NonNull
  public final ConstraintLayout llChoiceQuestions;

  /**
   * The field is typed as the app's own ChapterAnswerDryView. If the layout puts another view
   * class at ll_dry, the unchecked generic lookup fails with ClassCastException when the result is
   * assigned in bind.
   */
  @NonNull
  public final ChapterAnswerDryView llDry;

  @NonNull
  public final LinearLayout llExpanded;

  @NonNull
  public final LinearLayout llKnowledgePoints;

  @NonNull
  public final LinearLayout llKnowledgePointsVideo;

  @NonNull
  public final LinearLayout llParse;

  @NonNull
  public final LinearLayout llParseDifficulty;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Nothing in this class sets an adapter or layout manager on either RecyclerView; the caller
   * must configure rvComments and rvOptions before they show any rows.
   */
  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final RecyclerView rvOptions;

  /**
   * The type comes from the rating_bar library, so the view declared under scaleRatingBar in the
   * layout must be that class or a subclass of it.
   */
  @NonNull
  public final ScaleRatingBar scaleRatingBar;

  @NonNull
  public final TextView tvAddComments;

  @NonNull
  public final TextView tvCommentsNum;

  @NonNull
  public final TextView tvCorrectAnswer;

  @NonNull
  public final TextView tvCorrectness;

  @NonNull
  public final TextView tvParse;

  /**
   * The constructor is private and only stores what bind found; its parameter order must match the
   * argument list in bind's return exactly.
   */
  private ItemBankQuestionDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivKnowledgePointsVideo, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll3, @NonNull LinearLayout llAddKnowledgePoints,
      @NonNull ConstraintLayout llChoiceQuestions, @NonNull ChapterAnswerDryView llDry,
      @NonNull LinearLayout llExpanded, @NonNull LinearLayout llKnowledgePoints,
      @NonNull LinearLayout llKnowledgePointsVideo, @NonNull LinearLayout llParse,
      @NonNull LinearLayout llParseDifficulty, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvComments, @NonNull RecyclerView rvOptions,
      @NonNull ScaleRatingBar scaleRatingBar, @NonNull TextView tvAddComments,
      @NonNull TextView tvCommentsNum, @NonNull TextView tvCorrectAnswer,
      @NonNull TextView tvCorrectness, @NonNull TextView tvParse) {
    this.rootView = rootView;
    this.ivKnowledgePointsVideo = ivKnowledgePointsVideo;
    this.ll1 = ll1;
    this.ll3 = ll3;
    this.llAddKnowledgePoints = llAddKnowledgePoints;
    this.llChoiceQuestions = llChoiceQuestions;
    this.llDry = llDry;
    this.llExpanded = llExpanded;
    this.llKnowledgePoints = llKnowledgePoints;
    this.llKnowledgePointsVideo = llKnowledgePointsVideo;
    this.llParse = llParse;
    this.llParseDifficulty = llParseDifficulty;
    this.progressBar = progressBar;
    this.rvComments = rvComments;
    this.rvOptions = rvOptions;
    this.scaleRatingBar = scaleRatingBar;
    this.tvAddComments = tvAddComments;
    this.tvCommentsNum = tvCommentsNum;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvCorrectness = tvCorrectness;
    this.tvParse = tvParse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankQuestionDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent, so no LayoutParams are built for the root until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankQuestionDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root. Attaching is done manually below, so
    // bind always gets the header's own LinearLayout.
    View root = inflater.inflate(R.layout.item_bank_question_detail_header, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankQuestionDetailHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that failed. For example, a
    // layout lacking rv_options passes the first thirteen lookups, then breaks with id equal to
    // R.id.rv_options.
    missingId: {
      id = R.id.iv_knowledge_points_video;
      // The search covers only descendants of rootView, so an id given to the root itself would
      // not be found here.
      ImageView ivKnowledgePointsVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivKnowledgePointsVideo == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_add_knowledge_points;
      LinearLayout llAddKnowledgePoints = ViewBindings.findChildViewById(rootView, id);
      if (llAddKnowledgePoints == null) {
        break missingId;
      }

      id = R.id.ll_choice_questions;
      // This ConstraintLayout is looked up as a nested child, because the root is a LinearLayout.
      ConstraintLayout llChoiceQuestions = ViewBindings.findChildViewById(rootView, id);
      if (llChoiceQuestions == null) {
        break missingId;
      }

      id = R.id.ll_dry;
      ChapterAnswerDryView llDry = ViewBindings.findChildViewById(rootView, id);
      if (llDry == null) {
        break missingId;
      }

      id = R.id.ll_expanded;
      LinearLayout llExpanded = ViewBindings.findChildViewById(rootView, id);
      if (llExpanded == null) {
        break missingId;
      }

      id = R.id.ll_knowledge_points;
      LinearLayout llKnowledgePoints = ViewBindings.findChildViewById(rootView, id);
      if (llKnowledgePoints == null) {
        break missingId;
      }

      id = R.id.ll_knowledge_points_video;
      LinearLayout llKnowledgePointsVideo = ViewBindings.findChildViewById(rootView, id);
      if (llKnowledgePointsVideo == null) {
        break missingId;
      }

      id = R.id.ll_parse;
      LinearLayout llParse = ViewBindings.findChildViewById(rootView, id);
      if (llParse == null) {
        break missingId;
      }

      id = R.id.ll_parse_difficulty;
      LinearLayout llParseDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (llParseDifficulty == null) {
        break missingId;
      }

      // These id names are camelCase (progressBar, scaleRatingBar) while the others use
      // underscores; the lookup needs the exact name the layout declares.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_comments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.scaleRatingBar;
      ScaleRatingBar scaleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (scaleRatingBar == null) {
        break missingId;
      }

      id = R.id.tv_add_comments;
      TextView tvAddComments = ViewBindings.findChildViewById(rootView, id);
      if (tvAddComments == null) {
        break missingId;
      }

      id = R.id.tv_comments_num;
      TextView tvCommentsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsNum == null) {
        break missingId;
      }

      id = R.id.tv_correct_answer;
      TextView tvCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.tv_correctness;
      TextView tvCorrectness = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectness == null) {
        break missingId;
      }

      id = R.id.tv_parse;
      TextView tvParse = ViewBindings.findChildViewById(rootView, id);
      if (tvParse == null) {
        break missingId;
      }

      // The return is reached only once all twenty lookups have returned non-null views. The cast
      // to LinearLayout throws if the layout root has another type.
      return new ItemBankQuestionDetailHeaderBinding((LinearLayout) rootView,
          ivKnowledgePointsVideo, ll1, ll3, llAddKnowledgePoints, llChoiceQuestions, llDry,
          llExpanded, llKnowledgePoints, llKnowledgePointsVideo, llParse, llParseDifficulty,
          progressBar, rvComments, rvOptions, scaleRatingBar, tvAddComments, tvCommentsNum,
          tvCorrectAnswer, tvCorrectness, tvParse);
    }
    // The id is turned back into its resource name, so the message shows which view is missing
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws NullPointerException rather than returning null, so callers never get a partly
    // bound header.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
