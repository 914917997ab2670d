/*
 * Wires five quiz buttons to QuizActivity, each with its own type. It also shows the answered
 * count, accuracy and best streak read from MMKVUtils. The stats are reread in init, in onResume
 * and whenever the tab is shown again, so the figures follow finished quizzes.
 */
package com.example.projectcollection2.fragment;

import android.widget.ImageView;

import com.example.projectcollection2.BaseFragment;
import com.example.projectcollection2.activity.QuizActivity;
import com.example.projectcollection2.databinding.FragmentPage2Binding;
import com.example.projectcollection2.tools.MMKVUtils;

/**
 * Quiz tab: the stored quiz statistics and the five quiz types.
 */
public class Page2Fragment extends BaseFragment<FragmentPage2Binding> {

    @Override
    protected void init() {
        ImageView[] funcs = {binding.ivFunc1, binding.ivFunc2, binding.ivFunc3, binding.ivFunc4, binding.ivFunc5};
        // types runs parallel to funcs: button i starts the quiz of types[i], so both arrays must
        // keep the same order and length.
        int[] types = {QuizActivity.TYPE_DAILY, QuizActivity.TYPE_GUESS_TITLE, QuizActivity.TYPE_GUESS_ACTOR,
                QuizActivity.TYPE_GUESS_IMAGE, QuizActivity.TYPE_GUESS_RELATION};
        for (int i = 0; i < funcs.length; i++) {
            // Copying the value into a local on each pass gives every listener its own type.
            int type = types[i];
            funcs[i].setOnClickListener(v -> startWithIntent(QuizActivity.class,
                    intent -> intent.putExtra(QuizActivity.EXTRA_QUIZ_TYPE, type)));
        }
        refreshStats();
    }

    /**
     * Answered count, accuracy in whole percent (0 before any answer) and best streak.
     */
    private void refreshStats() {
        if (binding == null) return;
        MMKVUtils mmkv = MMKVUtils.getInstance();
        int answered = mmkv.getInt(QuizActivity.KEY_STAT_ANSWERED);
        int correct = mmkv.getInt(QuizActivity.KEY_STAT_CORRECT);
        binding.tvStatTotal.setText(String.valueOf(answered));
        // Integer division truncates: 7 correct of 9 answered gives 700 / 9 = 77%. The answered ==
        // 0 branch avoids a division by zero.
        binding.tvStatAccuracy.setText((answered == 0 ? 0 : correct * 100 / answered) + "%");
        binding.tvStatStreak.setText(String.valueOf(mmkv.getInt(QuizActivity.KEY_STAT_MAX_STREAK)));
    }

    /**
     * Coming back from a quiz resumes the activity and with it this fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshStats();
    }

    /**
     * Switching back to this tab only shows the fragment again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) refreshStats();
    }
}
