/*
 * Plays QuizActivity end to end for each quiz type from 0 to 4 in a single test. The activity's
 * private question list is read by reflection, so every answer can be chosen right or wrong on
 * purpose. The test checks the option views before and after the reveal, the closing toast and the
 * four MMKV statistics. Those statistics accumulate across the five rounds because they are
 * cleared only once, at the start. A second test checks that the back arrow finishes the page.
 */
package com.example.projectcollection2.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.projectcollection2.App;
import com.example.projectcollection2.bean.QuizQuestion;
import com.example.projectcollection2.databinding.ActivityQuizBinding;
import com.example.projectcollection2.tools.MMKVUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {
    /**
     * Fill colours read back from option backgrounds: untouched, picked before submit, the correct
     * option after the reveal, and a wrong pick after the reveal.
     */
    private static final int NORMAL = 0xFFFFFFFF, SELECTED = 0xFFDCE8FD, CORRECT = 0xFFD7F5DD, WRONG = 0xFFFBDADA;
    private static final String[] KEYS = {QuizActivity.KEY_STAT_ANSWERED, QuizActivity.KEY_STAT_CORRECT,
            QuizActivity.KEY_STAT_STREAK, QuizActivity.KEY_STAT_MAX_STREAK};
    /**
     * Titles indexed by quiz type; in type 0 each question's type label is also taken from this
     * table.
     */
    private static final String[] NAMES = {"每日一测", "看图猜剧名", "看图猜角色", "剧名猜图", "猜人物关系"};

    private static int fill(View v) {
        // Option views are expected to carry a GradientDrawable background, and the fill is the
        // default colour of its colour state list.
        return ((GradientDrawable) v.getBackground()).getColor().getDefaultColor();
    }

    /**
     * Each type plays a round, answering question 3 wrong and, in rounds 0..3, question 10 too: the
     * streak drops to 0 while the best streak stays at 6; the last round ends on a streak of 7.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void eachTypePlaysARoundAndSavesTheStats() throws Exception {
        MMKVUtils mmkv = MMKVUtils.getInstance();
        for (String key : KEYS) mmkv.removeKey(key);
        // questions is private, so reflection reads the list the activity built, including each
        // question's correctIndex.
        Field questionsField = QuizActivity.class.getDeclaredField("questions");
        questionsField.setAccessible(true);
        for (int type = 0; type <= 4; type++) {
            QuizActivity activity = Robolectric.buildActivity(QuizActivity.class, new Intent(App.app, QuizActivity.class)
                    .putExtra(QuizActivity.EXTRA_QUIZ_TYPE, type)).setup().get();
            ActivityQuizBinding b = activity.getBinding();
            List<QuizQuestion> questions = (List<QuizQuestion>) questionsField.get(activity);
            assertEquals(NAMES[type], b.tvTitle.getText().toString());
            View[] text = {b.optText1, b.optText2, b.optText3, b.optText4};
            View[] cards = {b.cardImg1, b.cardImg2, b.cardImg3, b.cardImg4};
            TextView[] options = {b.tvOption1, b.tvOption2, b.tvOption3, b.tvOption4};
            TextView[] tags = {b.tvTag1, b.tvTag2, b.tvTag3, b.tvTag4};
            TextView[] letters = {b.tvLetter1, b.tvLetter2, b.tvLetter3, b.tvLetter4};
            View[] caps = {b.capImg1, b.capImg2, b.capImg3, b.capImg4};
            Set<Integer> kinds = new HashSet<>();
            int right = 0;
            assertEquals(10, questions.size());
            for (int i = 0; i < 10; i++) {
                QuizQuestion q = questions.get(i);
                kinds.add(q.type);
                boolean image = q.type == QuizActivity.TYPE_GUESS_IMAGE;
                // Type 0 accepts any question type, while the other types must yield only
                // questions of their own type.
                assertEquals(type == 0 ? q.type : type, q.type);
                assertEquals((i + 1) + " / 10", b.tvProgress.getText().toString());
                assertEquals(i + 1, b.pbProgress.getProgress());
                // A hidden type label counts as empty text, so only mixed rounds are expected to
                // show one.
                assertEquals(type == 0 ? NAMES[q.type] : "", b.tvType.isShown() ? b.tvType.getText().toString() : "");
                assertEquals(image, b.llImageOptions.isShown() && b.tvImageHint.isShown());
                assertEquals(!image, b.llTextOptions.isShown() && b.tvQuestion.isShown());
                if (image) {
                    assertEquals(q.videoTitle, b.tvCardTitle.getText().toString());
                } else {
                    assertEquals(q.questionText, b.tvQuestion.getText().toString());
                    for (int k = 0; k < 4; k++) assertEquals(q.options[k], options[k].getText().toString());
                }
                View[] opts = image ? cards : text;
                // Submit stays disabled until an option is picked, so this click must not reveal
                // the answer.
                assertFalse(b.btnSubmit.isEnabled());
                b.btnSubmit.performClick();
                assertFalse(b.llAnswerCard.isShown());

                // Question 3 (i = 2) is always answered wrong, and question 10 (i = 9) is answered
                // wrong in rounds 0 to 3, which gives 8 right in each of those rounds and 9 in the
                // last.
                boolean answerRight = i != 2 && (i != 9 || type == 4);
                // A wrong pick is the option after the correct one: correctIndex 3 gives (3 + 1) %
                // 4 = 0. other lies two further on, so it never equals pick.
                int pick = answerRight ? q.correctIndex : (q.correctIndex + 1) % 4;
                int other = (pick + 2) % 4;
                // Clicking other before pick checks that a new selection moves the highlight
                // rather than adding a second one.
                opts[other].performClick();
                opts[pick].performClick();
                assertTrue(b.btnSubmit.isEnabled());
                assertEquals(SELECTED, fill(opts[pick]));
                assertEquals(NORMAL, fill(opts[other]));
                if (image) assertEquals(0xFFFFC928, fill(letters[pick]));

                // Submitting twice counts once; a pick after the reveal changes nothing.
                b.btnSubmit.performClick();
                opts[other].performClick();
                b.btnSubmit.performClick();
                // The answer counts once, however many submits there were, to match the total in
                // the final toast.
                if (answerRight) right++;
                assertFalse(b.btnSubmit.isShown() || b.tvImageHint.isShown());
                assertTrue(b.llAnswerCard.isShown());
                assertEquals(q.answerText, b.tvAnswerText.getText().toString());
                for (int k = 0; k < 4; k++) {
                    // The correct option takes CORRECT, a different pick takes WRONG and every
                    // other option NORMAL; when the pick is right it equals correctIndex, so only
                    // CORRECT appears.
                    int expected = k == q.correctIndex ? CORRECT : k == pick ? WRONG : NORMAL;
                    assertEquals(expected, fill(opts[k]));
                    if (!image) {
                        assertEquals(expected == CORRECT, tags[k].isShown());
                    } else if (expected == NORMAL) {
                        assertNull(letters[k].getBackground());
                        assertEquals(NORMAL, ((ColorDrawable) caps[k].getBackground()).getColor());
                    } else {
                        assertEquals(expected == CORRECT ? 0xFF34A853 : 0xFFE5484D, fill(letters[k]));
                        assertEquals(expected == CORRECT ? 0xFFE9F7EF : 0xFFFDEBEC, ((ColorDrawable) caps[k].getBackground()).getColor());
                    }
                }
                assertEquals(i == 9 ? "完成" : "下一题", b.btnNext.getText().toString());
                b.btnNext.performClick();
            }
            // The last Next click ends the round, and idling runs anything posted, so the summary
            // toast is in place.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("本轮挑战完成，共答对 " + right + " / 10 题", ShadowToast.getTextOfLatestToast());
            assertTrue(activity.isFinishing());
            if (type == 0) assertEquals(Set.of(1, 2, 3, 4), kinds);
            int[] stats = new int[4];
            for (int k = 0; k < 4; k++) stats[k] = mmkv.getInt(KEYS[k]);
            // After round t (t < 4), answered is 10(t+1) and correct is 8(t+1); the streak is 0
            // because question 10 was wrong, and the best is 6 from questions 4 to 9. Round 4
            // answers questions 4 to 10 right, giving a streak of 7 that beats the best, with 50
            // answered and 32 + 9 = 41 correct.
            int[] expected = type < 4 ? new int[]{10 * (type + 1), 8 * (type + 1), 0, 6} : new int[]{50, 41, 7, 7};
            assertArrayEquals(expected, stats);
        }
    }

    @Test
    public void backClosesThePage() {
        // Built without the quiz-type extra; the type label is expected to show, as it does for
        // type 0 above.
        QuizActivity activity = Robolectric.buildActivity(QuizActivity.class).setup().get();
        assertTrue(activity.getBinding().tvType.isShown());
        activity.getBinding().ivBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
