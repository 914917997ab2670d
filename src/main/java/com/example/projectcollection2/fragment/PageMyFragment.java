/*
 * Shows the function list in a vertical RecyclerView. BaseAdapter holds the names, the item
 * listener fills each row's icon and text, and a click starts the activity at the same index.
 */
package com.example.projectcollection2.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.projectcollection2.BaseAdapter;
import com.example.projectcollection2.BaseFragment;
import com.example.projectcollection2.R;
import com.example.projectcollection2.activity.MyFollowActivity;
import com.example.projectcollection2.activity.WTFKActivity;
import com.example.projectcollection2.databinding.FragmentPageMyBinding;
import com.example.projectcollection2.databinding.ItemMyFuncBinding;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * My tab: the head and the function rows (my follows, feedback).
 */
public class PageMyFragment extends BaseFragment<FragmentPageMyBinding> {

    /**
     * FUNC_NAMES, FUNC_ICONS and FUNC_TARGETS are read at the same position. A new row needs an
     * entry in all three, and a shorter icon or target array would throw for that row.
     */
    private static final String[] FUNC_NAMES = {"我的关注", "意见反馈"};
    private static final int[] FUNC_ICONS = {R.mipmap.page_my_func_1, R.mipmap.page_my_func_2};
    private static final Class<?>[] FUNC_TARGETS = {MyFollowActivity.class, WTFKActivity.class};

    @Override
    protected void init() {
        BaseAdapter<String, ItemMyFuncBinding> adapter =
                new BaseAdapter<>(R.layout.item_my_func, new ArrayList<>(Arrays.asList(FUNC_NAMES)));
        adapter.setItemListener((bd, name, pos) -> {
            bd.icon.setImageResource(FUNC_ICONS[pos]);
            bd.tvName.setText(name);
        });
        adapter.setOnItemClickListener((a, view, position) -> start(FUNC_TARGETS[position], null));
        binding.rvRecyclerFunc.setLayoutManager(new LinearLayoutManager(context()));
        binding.rvRecyclerFunc.setAdapter(adapter);
    }
}
