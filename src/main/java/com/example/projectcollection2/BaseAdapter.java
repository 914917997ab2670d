/*
 * Single-layout RecyclerView adapter that binds each row through a data binding and passes it to
 * callbacks. During convert, the row's binding, item and adapter position go to the item listener.
 * An optional long-click callback is set on the row root, and a touch handler reports ACTION_DOWN
 * to the drag listener. It also keeps one selected position, which can be changed with or without
 * row refreshes, and a lazily created multi-select set of positions held as strings.
 */
package com.example.projectcollection2;

import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.ArrayList;
import java.util.List;

public class BaseAdapter<T, BD extends ViewDataBinding> extends BaseQuickAdapter<T, BaseDataBindingHolder<BD>> {
    /**
     * Single-selection position, starting on the first row; setSelect2 treats a negative value as
     * no selection.
     */
    int select = 0;
    ItemListener<T, BD> itemListener;
    ItemLongClickListener<T, BD> itemLongClickListener;
    private OnItemDragListener<BD> mOnItemDragListener;

    public BaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    public boolean isSelect(int pos) {
        return select == pos;
    }

    /**
     * With empty data, size minus one is -1, so no valid position counts as last.
     */
    public boolean isLastItem(int pos) {
        return getData().size() - 1 == pos;
    }

    /**
     * Uses getItemOrNull, so a selection outside the data, such as -1, gives null.
     */
    public T getSelectItem() {
        return getItemOrNull(select);
    }

    public void setItemListener(ItemListener<T, BD> itemListener) {
        this.itemListener = itemListener;
    }

    public void setItemLongClickListener(ItemLongClickListener<T, BD> itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public int getSelect() {
        return select;
    }

    /**
     * Stores the position without notifying, so visible rows keep their old look until the caller
     * refreshes them.
     */
    public void setSelect(int select) {
        this.select = select;
    }

    /**
     * Redraws only the rows that change: moving from 2 to 5 redraws rows 2 and 5, and moving from
     * 3 to -1 redraws only row 3.
     */
    public void setSelect2(int select) {
        if (this.select != select) {
            int oldSelect = this.select;
            this.select = select;
            if (oldSelect >= 0) {
                notifyItemChanged(oldSelect);
            }
            if (this.select >= 0) {
                notifyItemChanged(this.select);
            }
        }
    }

    /**
     * Redraws every row, but returns early when the position is unchanged.
     */
    public void setSelect3(int select) {
        if (this.select == select) {
            return;
        }
        this.select = select;
        notifyDataSetChanged();
    }

    public void setOnItemDragListener(OnItemDragListener<BD> listener) {
        mOnItemDragListener = listener;
    }

    @Override
    protected void convert(BaseDataBindingHolder<BD> bdBaseDataBindingHolder, T t) {
        BD bd = bdBaseDataBindingHolder.getDataBinding();
        // Read at bind time and captured by the long-click lambda below.
        final int pos = bdBaseDataBindingHolder.getBindingAdapterPosition();
        if (itemListener != null) {
            itemListener.item(bd, t, pos);
        }
        if (itemLongClickListener != null) {
            bd.getRoot().setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(bd, t, pos);
                return true;
            });
        }
        //启动拖拽功能
        if (mOnItemDragListener != null) {
            bd.getRoot().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        if (mOnItemDragListener != null) {
                            mOnItemDragListener.onStartDrag(bdBaseDataBindingHolder);
                        }
                    }
                    // Returning false leaves the event unconsumed, so the row's other touch and
                    // click handling still runs.
                    return false;
                }
            });
        }
    }

    /**
     * 多选
     */
    List<String> selects;

    List<String> selects() {
        if (selects == null) {
            selects = new ArrayList<>();
        }
        return selects;
    }

    public List<String> getSelects() {
        return selects();
    }

    public boolean checkSelects(int position) {
        String pos = String.valueOf(position);
        return selects().contains(pos);
    }

    /**
     * Toggles the position and redraws that row, returning true when it is added and false when it
     * is removed. Because positions are stored as strings, remove matches by value instead of
     * treating the number as a list index.
     */
    public boolean changeSelects(int position) {
        String pos = String.valueOf(position);
        if (selects().contains(pos)) {
            selects().remove(pos);
            notifyItemChanged(position);
            return false;
        } else {
            selects().add(pos);
            notifyItemChanged(position);
            return true;
        }
    }

    //启动拖拽功能
    public interface OnItemDragListener<BD extends ViewDataBinding> {
        void onStartDrag(BaseDataBindingHolder<BD> holder);
    }


    public interface ItemListener<T, BD extends ViewDataBinding> {
        void item(BD bd, T t, int pos);
    }

    public interface ItemLongClickListener<T, BD extends ViewDataBinding> {
        void onItemLongClick(BD bd, T t, int pos);
    }
}
