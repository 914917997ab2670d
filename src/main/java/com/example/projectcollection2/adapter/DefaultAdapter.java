/*
 * Data-binding list adapter that adds a set of selected positions on top of BaseAdapter. The
 * positions are stored as decimal strings in a list that is created on first use, and getSelects,
 * checkSelects and changeSelects all reach it through selects(). setNullBeanAfter installs a copy
 * of the data that ends in one null item.
 */
package com.example.projectcollection2.adapter;

import androidx.databinding.ViewDataBinding;

import com.example.projectcollection2.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class DefaultAdapter<T, BD extends ViewDataBinding> extends BaseAdapter<T, BD> {

    /**
     * Null until the first call to selects(), so code that reads the field directly must allow for
     * null.
     */
    List<String> selects;

    public DefaultAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    public DefaultAdapter(int layoutResId, ItemListener<T, BD> itemListener) {
        super(layoutResId, null);
        // A null listener sets nothing; otherwise the method reference forwards each callback to
        // onItem.
        if (itemListener != null) setItemListener(itemListener::onItem);
    }

    List<String> selects() {
        if (selects == null) selects = new ArrayList<>();
        return selects;
    }

    @Override
    public List<String> getSelects() {
        return selects();
    }

    @Override
    public boolean checkSelects(int position) {
        // Positions are compared as strings by equals, so position 3 matches the entry "3".
        final String pos = String.valueOf(position);
        return selects().contains(pos);
    }

    @Override
    public boolean changeSelects(int position) {
        final String pos = String.valueOf(position);
        if (selects().contains(pos)) {
            // remove(Object) drops the equal string rather than an index. The row is notified in
            // both branches, and the return value reports the new selected state.
            selects().remove(pos);
            notifyItemChanged(position);
            return false;
        } else {
            selects().add(pos);
            notifyItemChanged(position);
            return true;
        }
    }

    public void loadQueueImage() {
    }

    /**
     * Replaces the data with a copy of the given list followed by one null item.
     */
    public void setNullBeanAfter(List<T> data) {
        List<T> newData = new ArrayList<>();
        if (data != null) {
            newData.addAll(data);
        }
        newData.add(null);
        setNewInstance(newData);
    }

    public interface ItemListener<T, BD extends ViewDataBinding> {
        void onItem(BD v, T bean, int position);
    }

}
