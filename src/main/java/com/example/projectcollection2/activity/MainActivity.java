/*
 * Builds the four tab pages and a one-row navigation grid, and keeps the pager, the highlighted
 * tab and the title in step through selectTab. A stored consent flag decides the rest. On the
 * first launch a dialog that can't be cancelled blocks the screen until the user agrees or leaves.
 * Agreeing stores the flag and starts initUMeng. On later launches initUMeng runs directly from
 * init.
 */
package com.example.projectcollection2.activity;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.example.projectcollection2.ADActivity2;
import com.example.projectcollection2.App;
import com.example.projectcollection2.BaseAdapter;
import com.example.projectcollection2.R;
import com.example.projectcollection2.databinding.ActivityMainBinding;
import com.example.projectcollection2.databinding.DiaAgreeBinding;
import com.example.projectcollection2.databinding.ItemNavigationBinding;
import com.example.projectcollection2.dialog.MyDialog;
import com.example.projectcollection2.fragment.Page1Fragment;
import com.example.projectcollection2.fragment.Page2Fragment;
import com.example.projectcollection2.fragment.Page3Fragment;
import com.example.projectcollection2.fragment.PageMyFragment;
import com.example.projectcollection2.tools.AppUtils;
import com.example.projectcollection2.tools.MMKVUtils;
import com.example.projectcollection2.tools.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The main screen: title bar, tab fragments and the bottom navigation. The first launch asks for
 * consent to the agreement before anything else is set up.
 */
public class MainActivity extends ADActivity2<ActivityMainBinding> {

    /**
     * TAB_NAMES, TAB_ICONS and TAB_ICONS_UN are read in parallel by tab position. They must keep
     * the same length and order as the fragments added in init, or a tab shows another page's icon
     * or title.
     */
    private static final String[] TAB_NAMES = {"首页", "答题", "工具", "我的"};
    private static final int[] TAB_ICONS = {R.mipmap.nav_1, R.mipmap.nav_2, R.mipmap.nav_3, R.mipmap.nav_4};
    private static final int[] TAB_ICONS_UN = {R.mipmap.nav_1_un, R.mipmap.nav_2_un, R.mipmap.nav_3_un, R.mipmap.nav_4_un};

    private BaseAdapter<String, ItemNavigationBinding> navAdapter;

    @Override
    protected void init() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new Page1Fragment());
        fragments.add(new Page2Fragment());
        fragments.add(new Page3Fragment());
        fragments.add(new PageMyFragment());
        binding.fpFragment.setFragments(getSupportFragmentManager(), fragments);

        navAdapter = new BaseAdapter<>(R.layout.item_navigation, new ArrayList<>(Arrays.asList(TAB_NAMES)));
        // The item binder asks the adapter whether this position is selected. It then picks the
        // filled or outline icon, and blue or grey 0xFF999999 text.
        navAdapter.setItemListener((bd, name, pos) -> {
            boolean selected = navAdapter.isSelect(pos);
            bd.icon.setImageResource(selected ? TAB_ICONS[pos] : TAB_ICONS_UN[pos]);
            bd.tvName.setText(name);
            bd.tvName.setTextColor(selected ? AppUtils.getColor(R.color.blue) : 0xFF999999);
        });
        navAdapter.setOnItemClickListener((adapter, view, position) -> selectTab(position));
        // One grid column per tab puts all four tabs on a single row.
        binding.rvRecyclerNavigation.setLayoutManager(new GridLayoutManager(this, TAB_NAMES.length));
        binding.rvRecyclerNavigation.setAdapter(navAdapter);
        // Tab 0 is selected before the consent check, so the first page and its title are already
        // in place behind the dialog.
        selectTab(0);

        // The flag under key "age" is written only by the dialog's agree button. Until it is set,
        // initUMeng is never called from here.
        if (!MMKVUtils.getInstance().getBoolean("age", false)) {
            showAgreeDialog();
        } else {
            App.initUMeng(context);
        }
    }

    /**
     * One position drives all three views: the adapter selection, the pager page and the title
     * text. For example, position 2 shows Page3Fragment under 工具.
     */
    private void selectTab(int position) {
        navAdapter.setSelect2(position);
        binding.fpFragment.setCurrentItem(position);
        binding.tbTitle.binding.title.setText(TAB_NAMES[position]);
    }

    /**
     * Agree stores the consent and starts the analytics; decline closes the app.
     */
    private void showAgreeDialog() {
        DiaAgreeBinding agreeBinding = ViewUtils.getViewBinding(this, R.layout.dia_agree);
        // The dialog width is four fifths of AppUtils.getMaxPx_Width(); for example, 1080 gives
        // 864.
        MyDialog dialog = MyDialog.initDia(this, AppUtils.getMaxPx_Width() * 4 / 5, agreeBinding.getRoot());
        // With cancelling off, the back key can't dismiss the dialog without an answer.
        dialog.setCancelable(false);
        agreeBinding.tvText.setText(getString(R.string.app_agree) + "\n\n" + getString(R.string.app_privacy));
        agreeBinding.tvAgree.setOnClickListener(v -> {
            // Storing the flag makes later launches skip the dialog and call initUMeng from init.
            MMKVUtils.getInstance().encodeBoolean("age", true, null);
            App.initUMeng(context);
            dialog.dismiss();
        });
        agreeBinding.tvAgreeUn.setOnClickListener(v -> {
            dialog.dismiss();
            // Declining only finishes this activity; nothing is stored, so the dialog returns on
            // the next launch.
            finish();
        });
        dialog.show();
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
