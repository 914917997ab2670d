/*
 * Multi-layout RecyclerView adapter where subclasses register a layout per item type and classify
 * each item. getItemViewType returns the registered layout resource id as the view type, and
 * onCreateDefViewHolder inflates that id straight back into a data binding, so the two must agree.
 * convert then hands the binding, item, position and type to the item listener and, when one is
 * set, reports ACTION_DOWN to the drag listener. Single-selection and string-keyed multi-selection
 * state work as in the single-layout adapter.
 */
package com.example.projectcollection2;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseMultiAdapter<T> extends BaseQuickAdapter<T, BaseDataBindingHolder<ViewDataBinding>> {

    private final Map<Integer, Integer> layoutMap = new LinkedHashMap<>();
    private ItemListener<T> itemListener;
    private int select = 0;

    public BaseMultiAdapter() {
        // Layout 0 is passed because each row's layout comes from layoutMap instead.
        super(0, null);
    }

    public BaseMultiAdapter(List<T> data) {
        super(0, data);
    }

    /**
     * Must run before rows are bound; registering the same type again replaces its layout.
     */
    protected void addItemType(final int itemType, final int layoutResId) {
        layoutMap.put(itemType, layoutResId);
    }

    public void setItemListener(ItemListener<T> itemListener) {
        this.itemListener = itemListener;
    }

    public boolean isSelect(int pos) {
        return select == pos;
    }

    public boolean isLastItem(int pos) {
        return getData().size() - 1 == pos;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    /**
     * Redraws only the old and new rows, skipping whichever is negative; nothing happens when the
     * position is unchanged.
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

    public void setSelect3(int select) {
        if (this.select == select) {
            return;
        }
        this.select = select;
        notifyDataSetChanged();
    }

    public T getSelectItem() {
        return getItemOrNull(select);
    }

    /**
     * 多选
     */
    private List<String> selects;

    private List<String> selects() {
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
     * Returns true when the position is added and false when it is removed, redrawing that row
     * either way.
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


    private OnItemDragListener mOnItemDragListener;

    public void setOnItemDragListener(OnItemDragListener listener) {
        mOnItemDragListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: if getItemType returns 1 and addItemType(1, R.layout.a) was called, the view
        // type is R.layout.a.
        int itemType = getItemType(getItem(position), position);
        Integer layoutResId = layoutMap.get(itemType);
        // An unregistered type, or one registered with layout 0, throws instead of reaching
        // inflation with no layout.
        if (layoutResId == null || layoutResId == 0) {
            throw new IllegalStateException("未注册 itemType 对应的布局，itemType = " + itemType);
        }
        return layoutResId;
    }

    @Override
    protected BaseDataBindingHolder<ViewDataBinding> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // viewType here is the layout id chosen in getItemViewType.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new BaseDataBindingHolder<>(binding.getRoot());
    }

    @Override
    protected void convert(BaseDataBindingHolder<ViewDataBinding> holder, T item) {
        // Reads back the binding attached to the row root during inflation.
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);

        final int pos = holder.getBindingAdapterPosition();
        // Skips rows with no binding or whose position is no longer known to the adapter.
        if (binding == null || pos == RecyclerView.NO_POSITION) return;

        // The type is computed again from the current item and position for the listener.
        int itemType = getItemType(item, pos);

        if (itemListener != null) {
            itemListener.item(binding, item, pos, itemType);
        }
        //启动拖拽功能
        if (mOnItemDragListener != null) {
            binding.getRoot().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        if (mOnItemDragListener != null) {
                            //拖拽开始
                            mOnItemDragListener.onStartDrag(holder);
                        }
                    }
                    // Not consuming the event lets normal click handling continue.
                    return false;
                }
            });
        }


    }

    protected abstract int getItemType(T item, int pos);


    public interface ItemListener<T> {
        void item(ViewDataBinding bd, T t, int pos, int itemType);
    }

    //启动拖拽功能
    public interface OnItemDragListener {
        void onStartDrag(BaseDataBindingHolder<ViewDataBinding> holder);
    }


}
