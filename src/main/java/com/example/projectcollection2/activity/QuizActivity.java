/*
 * Runs one round of multiple-choice questions chosen by the quiz type in the launching intent,
 * showing either text options or four image options depending on each question's own type. init
 * wires the option views and buttons, loads the question list once from QuizBank and shows the
 * first question. After that, showQuestion resets per-question state, pickOption records a choice,
 * submitAnswer locks it and reveals the answer, and nextQuestion advances or ends the round.
 * renderOptions redraws all four options from the shared currentIndex, selectedIndex and revealed
 * fields, so it must run after any of them change. Each submitted answer also updates running
 * totals and streaks kept in MMKV, which outlive the round.
 */
package com.example.projectcollection2.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.projectcollection2.ADActivity2;
import com.example.projectcollection2.R;
import com.example.projectcollection2.bean.QuizBank;
import com.example.projectcollection2.bean.QuizQuestion;
import com.example.projectcollection2.databinding.ActivityQuizBinding;
import com.example.projectcollection2.tools.MMKVUtils;
import com.example.projectcollection2.view.round.RoundImageView;

import java.util.ArrayList;
import java.util.List;

// 答题页：文字选项题与看图选项题，答题结果累计到本地统计。
public class QuizActivity extends ADActivity2<ActivityQuizBinding> {

    /**
     * Intent extra holding one of the TYPE_ values; when the extra is absent, init falls back to
     * TYPE_DAILY.
     */
    public static final String EXTRA_QUIZ_TYPE = "quiz_type";

    public static final int TYPE_DAILY = 0;            // 每日一测
    public static final int TYPE_GUESS_TITLE = 1;      // 看图猜剧名
    public static final int TYPE_GUESS_ACTOR = 2;      // 看图猜角色
    public static final int TYPE_GUESS_IMAGE = 3;      // 剧名猜图
    public static final int TYPE_GUESS_RELATION = 4;   // 猜人物关系

    /**
     * MMKV keys for lifetime statistics, written here only by saveStat; they are public, so code
     * outside this class can read the same keys.
     */
    public static final String KEY_STAT_ANSWERED = "quiz_stat_answered";
    public static final String KEY_STAT_CORRECT = "quiz_stat_correct";
    public static final String KEY_STAT_STREAK = "quiz_stat_streak";
    public static final String KEY_STAT_MAX_STREAK = "quiz_stat_max_streak";

    /**
     * Used only as the denominator of the progress label; the number of questions actually shown
     * comes from questions.size(), so the label reads "3 / 10" whatever the bank returns.
     */
    private static final int TOTAL_COUNT = 10;
    /**
     * Every question must supply at least four entries in options or optionRes, because
     * showQuestion reads indices 0 to 3 unchecked.
     */
    private static final int OPTION_COUNT = 4;

    /**
     * Indexed by the TYPE_ constants.
     */
    private static final String[] TYPE_NAMES = {"每日一测", "看图猜剧名", "看图猜角色", "剧名猜图", "猜人物关系"};
    /**
     * Captions for image options, the same for every question.
     */
    private static final String[] IMG_NAMES = {"剧照一", "剧照二", "剧照三", "剧照四"};

    private final List<QuizQuestion> questions = new ArrayList<>();
    private int quizType;
    private int currentIndex = 0;
    /**
     * -1 means nothing is picked yet; submitAnswer ignores clicks while this is negative.
     */
    private int selectedIndex = -1;
    /**
     * Set once the current answer is submitted; it freezes picking and switches rendering to
     * correct and wrong colors.
     */
    private boolean revealed = false;
    /**
     * Counts correct answers in this round only, for the closing toast; lifetime counts live in
     * MMKV.
     */
    private int correctCount = 0;

    /**
     * Views for the text-option layout, indexed 0 to 3 in step with q.options.
     */
    private LinearLayout[] textOpts;
    private TextView[] optionTexts;
    private TextView[] optionTags;

    /**
     * Views for the image-option layout, indexed 0 to 3 in step with q.optionRes.
     */
    private LinearLayout[] imgCards;
    private LinearLayout[] imgCaps;
    private RoundImageView[] imgOpts;
    private TextView[] imgLetters;
    private TextView[] imgNames;

    @Override
    protected void init() {
        // The value must lie in 0 to 4, because it indexes TYPE_NAMES directly below, even though
        // buildQuestions has a default branch.
        quizType = getIntent().getIntExtra(EXTRA_QUIZ_TYPE, TYPE_DAILY);

        // Must run before the listener loop, which dereferences these arrays.
        collectOptionViews();

        binding.ivBack.setOnClickListener(v -> finish());

        for (int i = 0; i < OPTION_COUNT; i++) {
            // Copy needed because the lambdas can capture only effectively final locals.
            final int idx = i;
            // Both layouts get listeners; showQuestion keeps only one of them visible.
            textOpts[i].setOnClickListener(v -> pickOption(idx));
            imgCards[i].setOnClickListener(v -> pickOption(idx));
        }

        binding.btnSubmit.setOnClickListener(v -> submitAnswer());
        binding.btnNext.setOnClickListener(v -> nextQuestion());

        binding.tvTitle.setText(TYPE_NAMES[quizType]);

        // The list must be filled before showQuestion(0) reads questions.get(0); an empty list
        // makes that call throw IndexOutOfBoundsException.
        buildQuestions();
        showQuestion(0);
    }

    private void collectOptionViews() {
        textOpts = new LinearLayout[]{binding.optText1, binding.optText2, binding.optText3, binding.optText4};
        optionTexts = new TextView[]{binding.tvOption1, binding.tvOption2, binding.tvOption3, binding.tvOption4};
        optionTags = new TextView[]{binding.tvTag1, binding.tvTag2, binding.tvTag3, binding.tvTag4};

        imgCards = new LinearLayout[]{binding.cardImg1, binding.cardImg2, binding.cardImg3, binding.cardImg4};
        imgCaps = new LinearLayout[]{binding.capImg1, binding.capImg2, binding.capImg3, binding.capImg4};
        imgOpts = new RoundImageView[]{binding.ivImgOpt1, binding.ivImgOpt2, binding.ivImgOpt3, binding.ivImgOpt4};
        imgLetters = new TextView[]{binding.tvLetter1, binding.tvLetter2, binding.tvLetter3, binding.tvLetter4};
        imgNames = new TextView[]{binding.tvImgName1, binding.tvImgName2, binding.tvImgName3, binding.tvImgName4};
    }

    private void buildQuestions() {
        // Each case appends to questions, which is safe only because init calls this once per
        // activity.
        switch (quizType) {
            case TYPE_DAILY:
                questions.addAll(QuizBank.dailyQuestions());
                break;
            case TYPE_GUESS_TITLE:
                questions.addAll(QuizBank.guessTitleQuestions());
                break;
            case TYPE_GUESS_ACTOR:
                questions.addAll(QuizBank.guessActorQuestions());
                break;
            case TYPE_GUESS_IMAGE:
                questions.addAll(QuizBank.guessImageQuestions());
                break;
            case TYPE_GUESS_RELATION:
                questions.addAll(QuizBank.guessRelationQuestions());
                break;
            // An unrecognized type falls back to the guess-title questions.
            default:
                questions.addAll(QuizBank.guessTitleQuestions());
                break;
        }
    }

    /**
     * The state resets come first, since renderOptions below reads selectedIndex and revealed.
     */
    private void showQuestion(int index) {
        currentIndex = index;
        selectedIndex = -1;
        revealed = false;

        QuizQuestion q = questions.get(index);

        binding.tvProgress.setText((index + 1) + " / " + TOTAL_COUNT);
        // The bar takes the 1-based position, so index 2 shows 3.
        binding.pbProgress.setProgress(index + 1);

        if (quizType == TYPE_DAILY) {
            binding.tvType.setVisibility(View.VISIBLE);
            // In daily mode each question's own type labels it.
            binding.tvType.setText(TYPE_NAMES[q.type]);
        } else {
            binding.tvType.setVisibility(View.GONE);
        }

        // The layout follows the question's own type, not quizType, so a daily round can switch
        // layouts from one question to the next.
        boolean isImage = q.type == TYPE_GUESS_IMAGE;
        binding.llTitleCard.setVisibility(isImage ? View.VISIBLE : View.GONE);
        binding.llImageOptions.setVisibility(isImage ? View.VISIBLE : View.GONE);
        binding.tvImageHint.setVisibility(isImage ? View.VISIBLE : View.GONE);
        binding.tvQuestion.setVisibility(isImage ? View.GONE : View.VISIBLE);
        binding.ivQuestion.setVisibility(isImage ? View.GONE : View.VISIBLE);
        binding.llTextOptions.setVisibility(isImage ? View.GONE : View.VISIBLE);

        binding.tvCardTitle.setText(q.videoTitle);
        binding.tvQuestion.setText(q.questionText);
        binding.ivQuestion.setImageResource(q.questionRes);
        binding.btnSubmit.setText(isImage ? "确认选择" : "提交答案");

        // Only the visible layout gets new content; text-option tags are hidden in both cases and
        // shown again only after reveal.
        for (int i = 0; i < OPTION_COUNT; i++) {
            if (isImage) {
                imgOpts[i].setImageResource(q.optionRes[i]);
                imgNames[i].setText(IMG_NAMES[i]);
            } else {
                optionTexts[i].setText(q.options[i]);
            }
            optionTags[i].setVisibility(View.GONE);
        }
        renderOptions();

        // Stays disabled until pickOption enables it.
        binding.btnSubmit.setEnabled(false);
        binding.btnSubmit.setVisibility(View.VISIBLE);
        binding.llAnswerCard.setVisibility(View.GONE);

        // The last question gets the finish label; nextQuestion uses the same test to end the
        // round.
        binding.btnNext.setText(index + 1 >= questions.size() ? "完成" : "下一题");
    }

    private void pickOption(int index) {
        // Once the answer is revealed, the choice can no longer change.
        if (revealed) {
            return;
        }
        selectedIndex = index;
        renderOptions();
        binding.btnSubmit.setEnabled(true);
    }

    private void submitAnswer() {
        // Blocks a second submit and a submit with no choice, so saveStat runs at most once per
        // question.
        if (revealed || selectedIndex < 0) {
            return;
        }
        revealed = true;

        QuizQuestion q = questions.get(currentIndex);
        boolean correct = selectedIndex == q.correctIndex;
        if (correct) {
            correctCount++;
        }
        saveStat(correct);

        binding.btnSubmit.setVisibility(View.GONE);
        binding.llAnswerCard.setVisibility(View.VISIBLE);
        binding.tvAnswerText.setText(q.answerText);
        binding.tvImageHint.setVisibility(View.GONE);

        renderOptions();
    }

    private void saveStat(boolean correct) {
        MMKVUtils mmkv = MMKVUtils.getInstance();
        // Answered always grows by one. Example: with a stored streak of 3 and a max of 3, a
        // correct answer gives streak 4 and max 4, while a wrong one gives streak 0 and leaves max
        // at 3.
        int answered = mmkv.getInt(KEY_STAT_ANSWERED) + 1;
        int right = mmkv.getInt(KEY_STAT_CORRECT);
        int streak = mmkv.getInt(KEY_STAT_STREAK);
        int maxStreak = mmkv.getInt(KEY_STAT_MAX_STREAK);
        if (correct) {
            right++;
            streak++;
            maxStreak = Math.max(maxStreak, streak);
        } else {
            streak = 0;
        }
        mmkv.encodeInt(KEY_STAT_ANSWERED, answered, null);
        mmkv.encodeInt(KEY_STAT_CORRECT, right, null);
        mmkv.encodeInt(KEY_STAT_STREAK, streak, null);
        mmkv.encodeInt(KEY_STAT_MAX_STREAK, maxStreak, null);
    }

    private void nextQuestion() {
        // On the last question it shows a summary such as "共答对 7 / 10 题", then closes the screen.
        if (currentIndex + 1 >= questions.size()) {
            say("本轮挑战完成，共答对 " + correctCount + " / " + questions.size() + " 题");
            finish();
            return;
        }
        showQuestion(currentIndex + 1);
    }

    /**
     * Called from showQuestion, pickOption and submitAnswer, and always repaints all four options
     * of whichever layout the question uses.
     */
    private void renderOptions() {
        QuizQuestion q = questions.get(currentIndex);
        boolean isImage = q.type == TYPE_GUESS_IMAGE;

        for (int i = 0; i < OPTION_COUNT; i++) {
            boolean isSel = i == selectedIndex;
            boolean isCorrect = i == q.correctIndex;

            if (isImage) {
                imgCards[i].setBackgroundResource(optionBg(i));
                int cap = Color.WHITE;
                // The correct test comes first, so a correct pick gets the green caption rather
                // than the red one; before reveal every caption stays white.
                if (revealed && isCorrect) {
                    cap = 0xFFE9F7EF;
                } else if (revealed && isSel) {
                    cap = 0xFFFDEBEC;
                }
                imgCaps[i].setBackgroundColor(cap);
                applyLetter(imgLetters[i], isSel, isCorrect);
            } else {
                textOpts[i].setBackgroundResource(optionBg(i));
                optionTags[i].setVisibility(revealed && isCorrect ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Example after reveal with selectedIndex 1 and correctIndex 2: option 2 is correct, option 1
     * is wrong and options 0 and 3 are normal. Before reveal only the picked option is
     * highlighted.
     */
    private int optionBg(int i) {
        if (!revealed) {
            return i == selectedIndex ? R.drawable.bg_quiz_option_selected : R.drawable.bg_quiz_option_normal;
        }
        if (i == questions.get(currentIndex).correctIndex) {
            return R.drawable.bg_quiz_option_correct;
        }
        if (i == selectedIndex) {
            return R.drawable.bg_quiz_option_wrong;
        }
        return R.drawable.bg_quiz_option_normal;
    }

    /**
     * Follows the same precedence as optionBg: correct, then wrong pick, then plain selection
     * before reveal, then an unstyled grey letter.
     */
    private void applyLetter(TextView letter, boolean isSel, boolean isCorrect) {
        if (revealed && isCorrect) {
            letter.setBackground(circle(0xFF34A853));
            letter.setTextColor(Color.WHITE);
        } else if (revealed && isSel) {
            letter.setBackground(circle(0xFFE5484D));
            letter.setTextColor(Color.WHITE);
        } else if (isSel) {
            letter.setBackground(circle(0xFFFFC928));
            letter.setTextColor(Color.WHITE);
        } else {
            letter.setBackground(null);
            letter.setTextColor(0xFF999999);
        }
    }

    /**
     * Builds a new solid oval each call, so no two letters share a drawable instance.
     */
    private GradientDrawable circle(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        return d;
    }

    @Override
    protected boolean black() {
        return true;
    }

    @Override
    protected boolean setStateBar() {
        return true;
    }
}
