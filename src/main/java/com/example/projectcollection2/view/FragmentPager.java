/*
 * Hosts tab fragments inside this FrameLayout. setFragments must run first: in one transaction it
 * adds every fragment under a positional tag and hides all but the first. setCurrentItem then
 * shows one fragment and hides the others. Fragments stay added the whole time, so switching tabs
 * only toggles their visibility.
 */
package com.example.projectcollection2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Container of the main screen's tab fragments. All of them are added to this view and only
 * the current one is shown; the others are hidden, so each keeps its state.
 */
public class FragmentPager extends FrameLayout {
    private static final String TAG_PREFIX = "fragment_pager_";

    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * This is null until setFragments runs, so setCurrentItem must only be called after
     * setFragments.
     */
    private FragmentManager fragmentManager;

    public FragmentPager(@NonNull Context context) {
        this(context, null);
    }

    public FragmentPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FragmentPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The FragmentManager finds its container by id.
        if (getId() == NO_ID) {
            setId(generateViewId());
        }
    }

    /**
     * Adds the fragments and shows the first. Fragments the FragmentManager restored from an
     * earlier instance under the same tags are removed, so they are not shown twice.
     */
    public void setFragments(FragmentManager fragmentManager, List<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.fragments.clear();
        this.fragments.addAll(fragments);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            // Tags are the prefix plus the index, for example fragment_pager_1 for the second tab.
            // A restored fragment is therefore matched by position, not by class.
            Fragment old = fragmentManager.findFragmentByTag(TAG_PREFIX + i);
            if (old != null) {
                transaction.remove(old);
            }
            transaction.add(getId(), fragments.get(i), TAG_PREFIX + i);
            if (i != 0) {
                transaction.hide(fragments.get(i));
            }
        }
        // commit is asynchronous, so the fragments attach when the FragmentManager runs its
        // pending transactions, not on return from this call.
        transaction.commit();
    }

    public void setCurrentItem(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == position) {
                // A position outside the list hides every fragment and leaves the container blank.
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commit();
    }
}
