/*
 * Wraps the item_chapter_answer_dir layout, whose root is a NestedScrollView, and gives typed
 * references to forty views. Thirty-nine of them are found by ID; the fortieth is the root itself.
 * Callers go through either inflate overload or call bind on an inflated root. bind looks up each
 * child in a fixed order, stops at the first absent one and throws with its resource name, and
 * otherwise passes them all to the private constructor. The root is exposed twice, through getRoot
 * and as the scrollView field. Every field is final, so a holder describes one inflated tree for
 * its whole life.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvovio.rating_bar.ScaleRatingBar;
import com.ralrovio.R;
import com.ralrovio.widgets.ChapterAnswerDryView;

public final class ItemChapterAnswerDirBinding implements ViewBinding {
  /**
   * The same object as scrollView, because bind passes the root for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etMyScore;

  @NonNull
  public final EditText etShortAnswer;

  @NonNull
  public final ImageView ivKnowledgePointsVideo;

  /**
   * Typed as plain View, so any view class under this ID is accepted without a cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout llAddKnowledgePoints;

  @NonNull
  public final LinearLayout llAddNote;

  @NonNull
  public final ConstraintLayout llChoiceQuestions;

  /**
   * A project widget type. Like every other field here, it is non-null once the holder exists.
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
  public final LinearLayout llMyAnswer;

  @NonNull
  public final RelativeLayout llMyNote;

  @NonNull
  public final ConstraintLayout llParse;

  @NonNull
  public final LinearLayout llParseDifficulty;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final ScaleRatingBar scaleRatingBar;

  /**
   * Taken from the root by a cast, not found by ID, so it always refers to rootView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAddComments;

  @NonNull
  public final TextView tvAddNote;

  @NonNull
  public final TextView tvCommentsNum;

  @NonNull
  public final TextView tvCorrectAnswer;

  @NonNull
  public final TextView tvCorrectness;

  @NonNull
  public final TextView tvDelNote;

  @NonNull
  public final TextView tvHuiShou;

  @NonNull
  public final TextView tvMyAnswer;

  @NonNull
  public final TextView tvMyNote;

  @NonNull
  public final TextView tvParse;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvYourAnswer;

  @NonNull
  public final TextView tvZqCw;

  /**
   * Private, so each instance comes from bind with every argument already checked. Many adjacent
   * parameters share a type, such as the LinearLayouts and the TextViews, so a swapped argument
   * would compile silently. Keep this order identical to the call at the end of bind.
   */
  private ItemChapterAnswerDirBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etMyScore, @NonNull EditText etShortAnswer,
      @NonNull ImageView ivKnowledgePointsVideo, @NonNull View line, @NonNull View line1,
      @NonNull View line2, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull LinearLayout llAddKnowledgePoints,
      @NonNull LinearLayout llAddNote, @NonNull ConstraintLayout llChoiceQuestions,
      @NonNull ChapterAnswerDryView llDry, @NonNull LinearLayout llExpanded,
      @NonNull LinearLayout llKnowledgePoints, @NonNull LinearLayout llKnowledgePointsVideo,
      @NonNull LinearLayout llMyAnswer, @NonNull RelativeLayout llMyNote,
      @NonNull ConstraintLayout llParse, @NonNull LinearLayout llParseDifficulty,
      @NonNull LinearLayout llScore, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvComments, @NonNull RecyclerView rvOptions,
      @NonNull ScaleRatingBar scaleRatingBar, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvAddComments, @NonNull TextView tvAddNote, @NonNull TextView tvCommentsNum,
      @NonNull TextView tvCorrectAnswer, @NonNull TextView tvCorrectness,
      @NonNull TextView tvDelNote, @NonNull TextView tvHuiShou, @NonNull TextView tvMyAnswer,
      @NonNull TextView tvMyNote, @NonNull TextView tvParse, @NonNull TextView tvScore,
      @NonNull TextView tvSubmit, @NonNull TextView tvYourAnswer, @NonNull TextView tvZqCw) {
    this.rootView = rootView;
    this.etMyScore = etMyScore;
    this.etShortAnswer = etShortAnswer;
    this.ivKnowledgePointsVideo = ivKnowledgePointsVideo;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.llAddKnowledgePoints = llAddKnowledgePoints;
    this.llAddNote = llAddNote;
    this.llChoiceQuestions = llChoiceQuestions;
    this.llDry = llDry;
    this.llExpanded = llExpanded;
    this.llKnowledgePoints = llKnowledgePoints;
    this.llKnowledgePointsVideo = llKnowledgePointsVideo;
    this.llMyAnswer = llMyAnswer;
    this.llMyNote = llMyNote;
    this.llParse = llParse;
    this.llParseDifficulty = llParseDifficulty;
    this.llScore = llScore;
    this.progressBar = progressBar;
    this.rvComments = rvComments;
    this.rvOptions = rvOptions;
    this.scaleRatingBar = scaleRatingBar;
    this.scrollView = scrollView;
    this.tvAddComments = tvAddComments;
    this.tvAddNote = tvAddNote;
    this.tvCommentsNum = tvCommentsNum;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvCorrectness = tvCorrectness;
    this.tvDelNote = tvDelNote;
    this.tvHuiShou = tvHuiShou;
    this.tvMyAnswer = tvMyAnswer;
    this.tvMyNote = tvMyNote;
    this.tvParse = tvParse;
    this.tvScore = tvScore;
    this.tvSubmit = tvSubmit;
    this.tvYourAnswer = tvYourAnswer;
    this.tvZqCw = tvZqCw;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView root, the same reference held in scrollView.
    return rootView;
  }

  @NonNull
  public static ItemChapterAnswerDirBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterAnswerDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout root, which bind needs, rather
    // than the parent. A given parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_chapter_answer_dir, parent, false);
    // Attachment happens here by hand, so attachToParent true requires a non-null parent, or
    // addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated root, as long as it is a NestedScrollView that holds every
   * required ID beneath it.
   */
  @NonNull
  public static ItemChapterAnswerDirBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A break jumps past the return to the error lines at the end, so the constructor runs only
    // when nothing is missing.
    missingId: {
      // If et_my_score is present but et_short_answer is not, id holds et_short_answer at the
      // break and the later checks never run. If the root is not a ViewGroup, every lookup returns
      // null, so et_my_score is the one reported.
      id = R.id.et_my_score;
      EditText etMyScore = ViewBindings.findChildViewById(rootView, id);
      if (etMyScore == null) {
        break missingId;
      }

      id = R.id.et_short_answer;
      EditText etShortAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etShortAnswer == null) {
        break missingId;
      }

      id = R.id.iv_knowledge_points_video;
      ImageView ivKnowledgePointsVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivKnowledgePointsVideo == null) {
        break missingId;
      }

      // A plain View lookup, so no type mismatch is possible for the three line IDs.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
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

      id = R.id.ll_add_note;
      LinearLayout llAddNote = ViewBindings.findChildViewById(rootView, id);
      if (llAddNote == null) {
        break missingId;
      }

      id = R.id.ll_choice_questions;
      ConstraintLayout llChoiceQuestions = ViewBindings.findChildViewById(rootView, id);
      if (llChoiceQuestions == null) {
        break missingId;
      }

      // The generic lookup's cast is checked at this assignment. A view of another class under
      // ll_dry throws ClassCastException here rather than the missing-view error.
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

      id = R.id.ll_my_answer;
      LinearLayout llMyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llMyAnswer == null) {
        break missingId;
      }

      id = R.id.ll_my_note;
      RelativeLayout llMyNote = ViewBindings.findChildViewById(rootView, id);
      if (llMyNote == null) {
        break missingId;
      }

      id = R.id.ll_parse;
      ConstraintLayout llParse = ViewBindings.findChildViewById(rootView, id);
      if (llParse == null) {
        break missingId;
      }

      id = R.id.ll_parse_difficulty;
      LinearLayout llParseDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (llParseDifficulty == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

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

      // The rating bar's declared type is checked here the same way, at the assignment.
      id = R.id.scaleRatingBar;
      ScaleRatingBar scaleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (scaleRatingBar == null) {
        break missingId;
      }

      // The scroll view is the root itself, which findChildViewById never matches because it
      // searches only beneath the root, so it is taken by cast instead. A root of any other class
      // fails here with ClassCastException before any of the text views below are checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // From here on, a missing view can be reported only if the root passed the cast above.
      id = R.id.tv_add_comments;
      TextView tvAddComments = ViewBindings.findChildViewById(rootView, id);
      if (tvAddComments == null) {
        break missingId;
      }

      id = R.id.tv_add_note;
      TextView tvAddNote = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNote == null) {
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

      id = R.id.tv_del_note;
      TextView tvDelNote = ViewBindings.findChildViewById(rootView, id);
      if (tvDelNote == null) {
        break missingId;
      }

      id = R.id.tv_hui_shou;
      TextView tvHuiShou = ViewBindings.findChildViewById(rootView, id);
      if (tvHuiShou == null) {
        break missingId;
      }

      id = R.id.tv_my_answer;
      TextView tvMyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAnswer == null) {
        break missingId;
      }

      id = R.id.tv_my_note;
      TextView tvMyNote = ViewBindings.findChildViewById(rootView, id);
      if (tvMyNote == null) {
        break missingId;
      }

      id = R.id.tv_parse;
      TextView tvParse = ViewBindings.findChildViewById(rootView, id);
      if (tvParse == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_your_answer;
      TextView tvYourAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvYourAnswer == null) {
        break missingId;
      }

      id = R.id.tv_zq_cw;
      TextView tvZqCw = ViewBindings.findChildViewById(rootView, id);
      if (tvZqCw == null) {
        break missingId;
      }

      // Reached only when all thirty-nine lookups succeed. The root is cast a second time here and
      // yields the same reference as scrollView.
      return new ItemChapterAnswerDirBinding((NestedScrollView) rootView, etMyScore, etShortAnswer,
          ivKnowledgePointsVideo, line, line1, line2, ll1, ll2, ll3, llAddKnowledgePoints, llAddNote,
          llChoiceQuestions, llDry, llExpanded, llKnowledgePoints, llKnowledgePointsVideo,
          llMyAnswer, llMyNote, llParse, llParseDifficulty, llScore, progressBar, rvComments,
          rvOptions, scaleRatingBar, scrollView, tvAddComments, tvAddNote, tvCommentsNum,
          tvCorrectAnswer, tvCorrectness, tvDelNote, tvHuiShou, tvMyAnswer, tvMyNote, tvParse,
          tvScore, tvSubmit, tvYourAnswer, tvZqCw);
    }
    // id names the last lookup tried; for example, if only tv_zq_cw is absent, the message ends
    // with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // No holder is returned when any view is missing; the caller gets this exception with the
    // concatenated name instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
