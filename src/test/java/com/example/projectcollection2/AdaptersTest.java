/*
 * Robolectric tests of the list adapters. Each test puts an adapter into a fresh RecyclerView
 * inside a real Activity, forces measure and layout at 1080x1920, and inspects the rows bound in
 * that pass through a log the item listener fills. The log records which positions were rebound
 * after a selection change and whether each carried the selection star. A separate events list
 * collects long-click and drag callbacks.
 */
package com.example.projectcollection2;

import static com.example.projectcollection2.bean.EnumVideoBean.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.projectcollection2.adapter.DefaultAdapter;
import com.example.projectcollection2.bean.EnumVideoBean;
import com.example.projectcollection2.databinding.ItemMyFuncBinding;
import com.example.projectcollection2.databinding.ItemNavigationBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * JUnit creates a new test instance for every test, so each test gets its own resumed activity
     * and empty logs.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> log = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private RecyclerView rv;

    /** A caller's adapter: even rows use item_navigation, odd rows item_my_func; VIDEO9 has no layout. */
    static class Mixed extends BaseMultiAdapter<EnumVideoBean> {
        Mixed() {
            addItemType(0, R.layout.item_navigation);
            addItemType(1, R.layout.item_my_func);
        }

        @Override
        protected int getItemType(EnumVideoBean item, int pos) {
            // VIDEO9 maps to type 9, for which no layout is registered. The last test relies on
            // this to expect an IllegalStateException.
            return item == VIDEO9 ? 9 : pos % 2;
        }
    }

    /** Lays the list out again and returns the rows bound meanwhile. */
    private List<String> layout() {
        log.clear();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return log;
    }

    private List<String> show(RecyclerView.Adapter<?> adapter) {
        rv = new RecyclerView(activity);
        // With no item animator, a notify call takes effect at the next layout pass, so layout()
        // sees exactly the rows that were rebound.
        rv.setItemAnimator(null);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        return layout();
    }

    private String name(int row) {
        return ((TextView) rv.getChildAt(row).findViewById(R.id.tv_name)).getText().toString();
    }

    private void press(int row) {
        // Only ACTION_DOWN is sent. The drag assertions expect the drag listener to fire on that
        // press alone.
        rv.getChildAt(row).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    @Test
    public void baseAdapterBindsSelectsAndDrags() {
        BaseAdapter<EnumVideoBean, ItemNavigationBinding> adapter =
                new BaseAdapter<>(R.layout.item_navigation, new ArrayList<>(List.of(VIDEO1, VIDEO2, VIDEO3, VIDEO4)));
        adapter.setItemListener((bd, bean, pos) -> {
            bd.tvName.setText(bean.getTitle());
            log.add(pos + (adapter.isSelect(pos) ? "*" : ""));
        });
        adapter.setItemLongClickListener((bd, bean, pos) -> events.add("long " + pos + bean.getTitle()));
        adapter.setOnItemDragListener(holder -> events.add("drag " + holder.getBindingAdapterPosition()));
        // On the first bind, position 0 carries the star, so it starts as the selected row.
        assertEquals(List.of("0*", "1", "2", "3"), show(adapter));
        assertEquals(VIDEO2.getTitle(), name(1));
        assertTrue(rv.getChildAt(2).performLongClick());
        press(3);
        assertEquals(List.of("long 2" + VIDEO3.getTitle(), "drag 3"), events);

        // setSelect2 rebinds only the old and the new selection, which are rows 0 and 2.
        adapter.setSelect2(2);
        assertEquals(List.of("0", "2*"), layout());
        assertSame(VIDEO3, adapter.getSelectItem());
        // Passing -1 clears the selection. Only row 2, the one previously selected, is rebound,
        // and getSelectItem then returns null.
        adapter.setSelect2(-1);
        assertEquals(List.of("2"), layout());
        assertNull(adapter.getSelectItem());
        // setSelect3 rebinds every row, but repeating it with the same position rebinds nothing.
        adapter.setSelect3(1);
        assertEquals(List.of("0", "1*", "2", "3"), layout());
        adapter.setSelect3(1);
        assertTrue(layout().isEmpty());

        // changeSelects toggles a position in a separate multi-selection and returns true when the
        // position is added. The affected rows 1 and 3 are rebound, and the star still follows the
        // single selection left by setSelect3.
        assertTrue(adapter.changeSelects(1));
        assertTrue(adapter.changeSelects(3));
        assertEquals(List.of("1*", "3"), layout());
        // A second toggle removes row 1 and returns false. getSelects holds the remaining
        // positions as strings.
        assertFalse(adapter.changeSelects(1));
        assertEquals(List.of("3"), adapter.getSelects());
        assertTrue(adapter.checkSelects(3) && !adapter.checkSelects(1));
        // isLastItem is true only for index 3, the last of the four items.
        assertTrue(adapter.isLastItem(3) && !adapter.isLastItem(2));
    }

    @Test
    public void defaultAdapterEndsWithANullRow() {
        DefaultAdapter<EnumVideoBean, ItemMyFuncBinding> adapter = new DefaultAdapter<>(R.layout.item_my_func,
                (bd, bean, pos) -> bd.tvName.setText(bean == null ? "+" : bean.getTitle()));
        // setNullBeanAfter copies the list and appends one null. The listener draws that null row
        // as "+".
        adapter.setNullBeanAfter(List.of(VIDEO1, VIDEO2));
        assertEquals(Arrays.asList(VIDEO1, VIDEO2, null), adapter.getData());
        show(adapter);
        assertEquals(VIDEO1.getTitle() + "+", name(0) + name(2));
        // The trailing null row can be toggled into the multi-selection like any other row.
        assertTrue(adapter.changeSelects(2));
        assertEquals(List.of("2"), adapter.getSelects());
        assertFalse(adapter.changeSelects(2) || adapter.checkSelects(2));
        // A null list still leaves the single trailing null row.
        adapter.setNullBeanAfter(null);
        assertEquals(Arrays.asList((EnumVideoBean) null), adapter.getData());
    }

    @Test
    public void multiAdapterPicksTheLayoutPerType() {
        Mixed adapter = new Mixed();
        adapter.setList(List.of(VIDEO1, VIDEO2, VIDEO3));
        adapter.setItemListener((bd, bean, pos, type) -> {
            assertTrue(type == 0 ? bd instanceof ItemNavigationBinding : bd instanceof ItemMyFuncBinding);
            ((TextView) bd.getRoot().findViewById(R.id.tv_name)).setText(bean.getTitle());
            log.add(pos + ":" + type + (adapter.isSelect(pos) ? "*" : ""));
        });
        adapter.setOnItemDragListener(holder -> events.add("drag " + holder.getBindingAdapterPosition()));
        // Types alternate 0, 1, 0 by position. The assertion inside the listener checks that each
        // type is bound with its own generated binding class.
        assertEquals(List.of("0:0*", "1:1", "2:0"), show(adapter));
        assertEquals(VIDEO2.getTitle(), name(1));
        press(1);
        assertEquals(List.of("drag 1"), events);

        // As with the single-layout adapter, only the previously selected row 0 and the new row 2
        // are rebound.
        adapter.setSelect2(2);
        assertEquals(List.of("0:0", "2:0*"), layout());
        assertSame(VIDEO3, adapter.getSelectItem());
        assertTrue(adapter.changeSelects(0) && adapter.checkSelects(0));
        assertFalse(adapter.changeSelects(0) || adapter.checkSelects(0));
        assertTrue(adapter.isLastItem(2));

        // A position past the end makes getSelectItem return null instead of throwing.
        adapter.setSelect(3);
        assertNull(adapter.getSelectItem());
        adapter.setList(List.of(VIDEO9));
        // An unregistered type fails as soon as its view type is requested, before any view is
        // inflated.
        assertThrows(IllegalStateException.class, () -> adapter.getItemViewType(0));
    }
}
