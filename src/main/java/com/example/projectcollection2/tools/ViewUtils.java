/*
 * Inflates a layout by resource id without attaching it to a parent, and returns it as a
 * ViewBinding. Data binding is tried first, and a plain inflate is the fallback.
 */
package com.example.projectcollection2.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

/**
 * Builds bindings for layouts inflated without a parent.
 */
public class ViewUtils {

    /**
     * A data-binding layout gets its generated binding. Any other layout (DataBindingUtil answers
     * null for it) gets a binding whose root is the inflated view.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewBinding> T getViewBinding(Context context, int layoutRes) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, layoutRes, null, false);
        if (dataBinding != null) {
            return (T) dataBinding;
        }
        View root = inflater.inflate(layoutRes, null, false);
        // ViewBinding declares only getRoot, so this lambda serves as a binding. Views in it are
        // reachable only through findViewById on the root.
        ViewBinding binding = () -> root;
        // The cast is unchecked. If the caller expects a generated binding class for a layout
        // without data binding, the ClassCastException appears at the caller's assignment.
        return (T) binding;
    }
}
