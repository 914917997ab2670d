/*
 * Runs a fresh title search on every text change and redraws the poster grid with the matches. One
 * hint view covers both empty states: a prompt while nothing is typed, and a not-found message
 * when typed text matches nothing.
 */
package com.example.projectcollection2.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.example.projectcollection2.ADActivity2;
import com.example.projectcollection2.bean.EnumVideoBean;
import com.example.projectcollection2.databinding.ActivitySearchBinding;
import com.example.projectcollection2.tools.PosterGridUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters the catalogue by title while typing; the matches are shown as posters.
 */
public class SearchActivity extends ADActivity2<ActivitySearchBinding> {

    @Override
    protected void init() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The query is trimmed, so input made only of spaces counts as empty and shows the
                // prompt again.
                search(s.toString().trim());
            }
        });
        // The first call, with an empty key, draws the empty grid and shows the prompt.
        search("");
    }

    private void search(String key) {
        List<EnumVideoBean> result = new ArrayList<>();
        // An empty key matches nothing rather than everything, so the grid starts blank. Matching
        // is a plain substring test on the title; for example, 冰原 finds both 冰原物语 and 冰原物语续章.
        if (!key.isEmpty()) {
            for (EnumVideoBean bean : EnumVideoBean.values()) {
                if (bean.getTitle().contains(key)) {
                    result.add(bean);
                }
            }
        }
        PosterGridUtils.fill(this, binding.llGrid, result);
        binding.tvEmpty.setText(key.isEmpty() ? "输入片名开始搜索" : "没有找到相关影片");
        binding.tvEmpty.setVisibility(result.isEmpty() ? View.VISIBLE : View.GONE);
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
