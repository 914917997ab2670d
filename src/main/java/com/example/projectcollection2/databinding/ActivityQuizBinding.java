/*
 * Binds the activity_quiz layout to 48 typed view references plus its LinearLayout root. Either
 * inflate overload builds the tree from that resource and passes the root to bind. bind resolves
 * each id in turn, in alphabetical order of resource name. It either constructs the binding with
 * every reference or throws on the first absent id. The private constructor only copies arguments
 * into final fields, so an instance never exists with a view missing, and callers read the public
 * fields directly. Five of the lookups expect the project's RoundImageView type; the rest expect
 * platform widgets.
 */
package com.example.projectcollection2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.projectcollection2.R;
import com.example.projectcollection2.view.round.RoundImageView;

public final class ActivityQuizBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts its argument to LinearLayout, so a
   * root element of any other type makes bind throw ClassCastException even when all 48 children
   * are present.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnNext and btnSubmit are typed TextView. The layout elements with these ids must therefore be
   * TextView or a subclass, because the assignment in bind casts whatever the lookup returns.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnSubmit;

  /**
   * capImg1 to capImg4 share numeric suffixes with the cardImg, ivImgOpt, tvImgName, tvLetter,
   * tvOption, tvTag and optText fields. That suffix is the only link; nothing in this class groups
   * them, so code that works by position must map each number itself.
   */
  @NonNull
  public final LinearLayout capImg1;

  @NonNull
  public final LinearLayout capImg2;

  @NonNull
  public final LinearLayout capImg3;

  @NonNull
  public final LinearLayout capImg4;

  @NonNull
  public final LinearLayout cardImg1;

  @NonNull
  public final LinearLayout cardImg2;

  @NonNull
  public final LinearLayout cardImg3;

  @NonNull
  public final LinearLayout cardImg4;

  @NonNull
  public final ImageView ivBack;

  /**
   * The four ivImgOpt fields and ivQuestion require the RoundImageView class. A plain ImageView
   * under one of those ids would pass the null check but fail the cast in bind.
   */
  @NonNull
  public final RoundImageView ivImgOpt1;

  @NonNull
  public final RoundImageView ivImgOpt2;

  @NonNull
  public final RoundImageView ivImgOpt3;

  @NonNull
  public final RoundImageView ivImgOpt4;

  @NonNull
  public final RoundImageView ivQuestion;

  /**
   * The four ll fields are LinearLayout containers looked up like any other view. bind does not
   * check that any other bound view sits inside them.
   */
  @NonNull
  public final LinearLayout llAnswerCard;

  @NonNull
  public final LinearLayout llImageOptions;

  @NonNull
  public final LinearLayout llTextOptions;

  @NonNull
  public final LinearLayout llTitleCard;

  @NonNull
  public final LinearLayout optText1;

  @NonNull
  public final LinearLayout optText2;

  @NonNull
  public final LinearLayout optText3;

  @NonNull
  public final LinearLayout optText4;

  /**
   * pbProgress and tvProgress are separate views; nothing in this class keeps their contents in
   * step.
   */
  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvAnswerText;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvImageHint;

  @NonNull
  public final TextView tvImgName1;

  @NonNull
  public final TextView tvImgName2;

  @NonNull
  public final TextView tvImgName3;

  @NonNull
  public final TextView tvImgName4;

  @NonNull
  public final TextView tvLetter1;

  @NonNull
  public final TextView tvLetter2;

  @NonNull
  public final TextView tvLetter3;

  @NonNull
  public final TextView tvLetter4;

  @NonNull
  public final TextView tvOption1;

  @NonNull
  public final TextView tvOption2;

  @NonNull
  public final TextView tvOption3;

  @NonNull
  public final TextView tvOption4;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  @NonNull
  public final TextView tvTag4;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Takes the views in the same alphabetical order in which bind finds them. With 49 parameters of
   * only a few types, swapping two adjacent TextView arguments would still compile, so any edit
   * here must be matched by name to the call in bind.
   */
  private ActivityQuizBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull TextView btnSubmit, @NonNull LinearLayout capImg1, @NonNull LinearLayout capImg2,
      @NonNull LinearLayout capImg3, @NonNull LinearLayout capImg4, @NonNull LinearLayout cardImg1,
      @NonNull LinearLayout cardImg2, @NonNull LinearLayout cardImg3,
      @NonNull LinearLayout cardImg4, @NonNull ImageView ivBack,
      @NonNull RoundImageView ivImgOpt1, @NonNull RoundImageView ivImgOpt2,
      @NonNull RoundImageView ivImgOpt3, @NonNull RoundImageView ivImgOpt4,
      @NonNull RoundImageView ivQuestion, @NonNull LinearLayout llAnswerCard,
      @NonNull LinearLayout llImageOptions, @NonNull LinearLayout llTextOptions,
      @NonNull LinearLayout llTitleCard, @NonNull LinearLayout optText1,
      @NonNull LinearLayout optText2, @NonNull LinearLayout optText3,
      @NonNull LinearLayout optText4, @NonNull ProgressBar pbProgress,
      @NonNull TextView tvAnswerText, @NonNull TextView tvCardTitle, @NonNull TextView tvImageHint,
      @NonNull TextView tvImgName1, @NonNull TextView tvImgName2, @NonNull TextView tvImgName3,
      @NonNull TextView tvImgName4, @NonNull TextView tvLetter1, @NonNull TextView tvLetter2,
      @NonNull TextView tvLetter3, @NonNull TextView tvLetter4, @NonNull TextView tvOption1,
      @NonNull TextView tvOption2, @NonNull TextView tvOption3, @NonNull TextView tvOption4,
      @NonNull TextView tvProgress, @NonNull TextView tvQuestion, @NonNull TextView tvTag1,
      @NonNull TextView tvTag2, @NonNull TextView tvTag3, @NonNull TextView tvTag4,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSubmit = btnSubmit;
    this.capImg1 = capImg1;
    this.capImg2 = capImg2;
    this.capImg3 = capImg3;
    this.capImg4 = capImg4;
    this.cardImg1 = cardImg1;
    this.cardImg2 = cardImg2;
    this.cardImg3 = cardImg3;
    this.cardImg4 = cardImg4;
    this.ivBack = ivBack;
    this.ivImgOpt1 = ivImgOpt1;
    this.ivImgOpt2 = ivImgOpt2;
    this.ivImgOpt3 = ivImgOpt3;
    this.ivImgOpt4 = ivImgOpt4;
    this.ivQuestion = ivQuestion;
    this.llAnswerCard = llAnswerCard;
    this.llImageOptions = llImageOptions;
    this.llTextOptions = llTextOptions;
    this.llTitleCard = llTitleCard;
    this.optText1 = optText1;
    this.optText2 = optText2;
    this.optText3 = optText3;
    this.optText4 = optText4;
    this.pbProgress = pbProgress;
    this.tvAnswerText = tvAnswerText;
    this.tvCardTitle = tvCardTitle;
    this.tvImageHint = tvImageHint;
    this.tvImgName1 = tvImgName1;
    this.tvImgName2 = tvImgName2;
    this.tvImgName3 = tvImgName3;
    this.tvImgName4 = tvImgName4;
    this.tvLetter1 = tvLetter1;
    this.tvLetter2 = tvLetter2;
    this.tvLetter3 = tvLetter3;
    this.tvLetter4 = tvLetter4;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvOption3 = tvOption3;
    this.tvOption4 = tvOption4;
    this.tvProgress = tvProgress;
    this.tvQuestion = tvQuestion;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvTag4 = tvTag4;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type rather than View, so callers get LinearLayout methods without
    // a cast.
    return rootView;
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes are not turned
    // into LayoutParams until it is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater uses parent only to build LayoutParams. With
    // true, inflate would return parent itself and bind would search the wrong root; attachment is
    // therefore done below.
    View root = inflater.inflate(R.layout.activity_quiz, parent, false);
    if (attachToParent) {
      // Requires a non-null parent: with attachToParent true and parent null, this call throws
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 48 ids, such as one inflated elsewhere from
   * activity_quiz. Calling it twice on the same tree yields two bindings over the same view
   * objects.
   */
  @NonNull
  public static ActivityQuizBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that the first missing view can be reported.
    int id;
    // Labeled block: a null lookup jumps to the code after it with id left at the failing
    // resource. One throw statement therefore serves all 48 checks.
    missingId: {
      id = R.id.btn_next;
      // findChildViewById searches below rootView, and its generic result is cast to TextView at
      // this assignment. A view of the wrong class under btn_next therefore throws
      // ClassCastException here instead of being reported as missing.
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Example: if cap_img_1 and cap_img_2 exist but cap_img_3 does not, id is R.id.cap_img_3
      // when the break runs. The message names cap_img_3, and cap_img_4 and every later id are
      // never searched.
      id = R.id.cap_img_1;
      LinearLayout capImg1 = ViewBindings.findChildViewById(rootView, id);
      if (capImg1 == null) {
        break missingId;
      }

      id = R.id.cap_img_2;
      LinearLayout capImg2 = ViewBindings.findChildViewById(rootView, id);
      if (capImg2 == null) {
        break missingId;
      }

      id = R.id.cap_img_3;
      LinearLayout capImg3 = ViewBindings.findChildViewById(rootView, id);
      if (capImg3 == null) {
        break missingId;
      }

      id = R.id.cap_img_4;
      LinearLayout capImg4 = ViewBindings.findChildViewById(rootView, id);
      if (capImg4 == null) {
        break missingId;
      }

      // The cardImg lookups come after the cap ones because of name order, not position in the
      // layout. Which missing id gets reported follows this sequence, so the first reported id
      // need not be the first one on screen.
      id = R.id.card_img_1;
      LinearLayout cardImg1 = ViewBindings.findChildViewById(rootView, id);
      if (cardImg1 == null) {
        break missingId;
      }

      id = R.id.card_img_2;
      LinearLayout cardImg2 = ViewBindings.findChildViewById(rootView, id);
      if (cardImg2 == null) {
        break missingId;
      }

      id = R.id.card_img_3;
      LinearLayout cardImg3 = ViewBindings.findChildViewById(rootView, id);
      if (cardImg3 == null) {
        break missingId;
      }

      id = R.id.card_img_4;
      LinearLayout cardImg4 = ViewBindings.findChildViewById(rootView, id);
      if (cardImg4 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_img_opt_1;
      RoundImageView ivImgOpt1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImgOpt1 == null) {
        break missingId;
      }

      id = R.id.iv_img_opt_2;
      RoundImageView ivImgOpt2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImgOpt2 == null) {
        break missingId;
      }

      id = R.id.iv_img_opt_3;
      RoundImageView ivImgOpt3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImgOpt3 == null) {
        break missingId;
      }

      id = R.id.iv_img_opt_4;
      RoundImageView ivImgOpt4 = ViewBindings.findChildViewById(rootView, id);
      if (ivImgOpt4 == null) {
        break missingId;
      }

      id = R.id.iv_question;
      RoundImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      // Any LinearLayout with this id anywhere under rootView satisfies the check, whether or not
      // it holds the option views.
      id = R.id.ll_answer_card;
      LinearLayout llAnswerCard = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerCard == null) {
        break missingId;
      }

      id = R.id.ll_image_options;
      LinearLayout llImageOptions = ViewBindings.findChildViewById(rootView, id);
      if (llImageOptions == null) {
        break missingId;
      }

      id = R.id.ll_text_options;
      LinearLayout llTextOptions = ViewBindings.findChildViewById(rootView, id);
      if (llTextOptions == null) {
        break missingId;
      }

      id = R.id.ll_title_card;
      LinearLayout llTitleCard = ViewBindings.findChildViewById(rootView, id);
      if (llTitleCard == null) {
        break missingId;
      }

      id = R.id.opt_text_1;
      LinearLayout optText1 = ViewBindings.findChildViewById(rootView, id);
      if (optText1 == null) {
        break missingId;
      }

      id = R.id.opt_text_2;
      LinearLayout optText2 = ViewBindings.findChildViewById(rootView, id);
      if (optText2 == null) {
        break missingId;
      }

      id = R.id.opt_text_3;
      LinearLayout optText3 = ViewBindings.findChildViewById(rootView, id);
      if (optText3 == null) {
        break missingId;
      }

      id = R.id.opt_text_4;
      LinearLayout optText4 = ViewBindings.findChildViewById(rootView, id);
      if (optText4 == null) {
        break missingId;
      }

      // pb_progress must resolve to a ProgressBar or a subclass of it.
      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_answer_text;
      TextView tvAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerText == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_image_hint;
      TextView tvImageHint = ViewBindings.findChildViewById(rootView, id);
      if (tvImageHint == null) {
        break missingId;
      }

      id = R.id.tv_img_name_1;
      TextView tvImgName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvImgName1 == null) {
        break missingId;
      }

      id = R.id.tv_img_name_2;
      TextView tvImgName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvImgName2 == null) {
        break missingId;
      }

      id = R.id.tv_img_name_3;
      TextView tvImgName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvImgName3 == null) {
        break missingId;
      }

      id = R.id.tv_img_name_4;
      TextView tvImgName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvImgName4 == null) {
        break missingId;
      }

      id = R.id.tv_letter_1;
      TextView tvLetter1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter1 == null) {
        break missingId;
      }

      id = R.id.tv_letter_2;
      TextView tvLetter2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter2 == null) {
        break missingId;
      }

      id = R.id.tv_letter_3;
      TextView tvLetter3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter3 == null) {
        break missingId;
      }

      id = R.id.tv_letter_4;
      TextView tvLetter4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter4 == null) {
        break missingId;
      }

      id = R.id.tv_option_1;
      TextView tvOption1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption1 == null) {
        break missingId;
      }

      id = R.id.tv_option_2;
      TextView tvOption2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption2 == null) {
        break missingId;
      }

      id = R.id.tv_option_3;
      TextView tvOption3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption3 == null) {
        break missingId;
      }

      id = R.id.tv_option_4;
      TextView tvOption4 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption4 == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_tag_1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag_2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_tag_3;
      TextView tvTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag3 == null) {
        break missingId;
      }

      id = R.id.tv_tag_4;
      TextView tvTag4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag4 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tv_type is the last id checked. Reaching the return below means all 48 lookups found a
      // view.
      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every child is found. A wrong root type
      // therefore surfaces as ClassCastException, not as the missing-view message.
      return new ActivityQuizBinding((LinearLayout) rootView, btnNext, btnSubmit, capImg1, capImg2,
          capImg3, capImg4, cardImg1, cardImg2, cardImg3, cardImg4, ivBack, ivImgOpt1, ivImgOpt2,
          ivImgOpt3, ivImgOpt4, ivQuestion, llAnswerCard, llImageOptions, llTextOptions,
          llTitleCard, optText1, optText2, optText3, optText4, pbProgress, tvAnswerText, tvCardTitle,
          tvImageHint, tvImgName1, tvImgName2, tvImgName3, tvImgName4, tvLetter1, tvLetter2,
          tvLetter3, tvLetter4, tvOption1, tvOption2, tvOption3, tvOption4, tvProgress, tvQuestion,
          tvTag1, tvTag2, tvTag3, tvTag4, tvTitle, tvType);
    }
    // getResourceName gives the id's full name in package:type/entry form, for example one ending
    // in id/tv_type, and the message appends it.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than an exception of a dedicated type, so callers
    // that want to handle missing views must catch NullPointerException. The views found before
    // the failure are not kept anywhere.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
