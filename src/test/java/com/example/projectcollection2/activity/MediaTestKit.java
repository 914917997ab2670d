/*
 * Holds the helpers the media screen tests share. start() registers a content provider under
 * AUTHORITY and empties the database; source() and bytes() make picked content or plain files of
 * 64 zero bytes. pick() and confirm() answer the activity's picker launch and its confirmation
 * dialog, and the await helpers poll with a 10 s limit while background work finishes. Database
 * calls go through db(), which runs them on a separate thread and joins it, so callers see the
 * results as soon as it returns.
 */
package com.example.projectcollection2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.projectcollection2.App;
import com.example.projectcollection2.R;
import com.example.projectcollection2.sql.DataBase;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** What the media screen tests share: picked content, waits for background work, database access. */
final class MediaTestKit {
    /**
     * The authority both for the provider registration and for the content URIs that source()
     * builds; VideoPreviewActivityTest also builds a URI under it.
     */
    static final String AUTHORITY = "media.test.files";

    /** Names picked content as a picker's provider does; the bytes come from streams the test registers. */
    public static class Names extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{uri.getLastPathSegment()});
            return cursor;
        }

        /**
         * Always throws, so bytes come only from URIs that source() gave a stream supplier.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            throw new FileNotFoundException(uri.toString());
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Registers the provider and empties the tables (the database outlives a test). */
    static void start() {
        Robolectric.setupContentProvider(Names.class, AUTHORITY);
        // Goes through db() because the clearing must happen off the main thread.
        db(DataBase::clearAllTables);
    }

    /** Picked content named name: 64 readable bytes, or nothing that can be opened. */
    static Uri source(String name, boolean readable) {
        Uri uri = Uri.parse("content://" + AUTHORITY + "/" + name);
        if (readable) {
            // The supplier builds a fresh stream on each open, so the same content can be read
            // more than once.
            shadowOf(App.app.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(new byte[64]));
        }
        return uri;
    }

    /**
     * Writes 64 zero bytes under name in the app's files directory, replacing any file already
     * there, and returns that file.
     */
    static File bytes(String name) throws Exception {
        File file = new File(App.app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[64]);
        }
        return file;
    }

    /** Database work off the main thread, as Room requires. */
    static void db(Consumer<DataBase> work) {
        // Joining straight after start makes the call blocking, so anything work fills in is
        // visible once db returns.
        Thread thread = new Thread(() -> work.accept(DataBase.INITIAL()));
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    static void await(BooleanSupplier condition) {
        // Each pass runs the main looper first so that posted results land, then checks the
        // condition, then sleeps 10 ms. After 10 000 ms it fails and quotes the latest toast,
        // which shows what the screen reported instead.
        for (long end = System.currentTimeMillis() + 10_000; ; sleep()) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("not met; last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits, without running the main looper, until a background copy has made its file in dir. */
    static File awaitFile(File dir) {
        for (long end = System.currentTimeMillis() + 10_000; ; sleep()) {
            File[] files = dir.listFiles();
            if (files != null && files.length == 1) return files[0];
            if (System.currentTimeMillis() > end) fail("no file in " + dir);
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers the activity's GetContent launch with uri. */
    static void pick(Activity activity, String type, Uri uri) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals(type, request.getType());
        // Delivers RESULT_OK with uri as the data, the way a picker returning content would.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Presses confirm in the latest ConfirmActionDialog. */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
    }

    /**
     * Measures and lays out the list at 1080×1920 first, because view holders exist only after
     * layout; a position outside the laid-out rows gives no holder.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int image(android.widget.ImageView view) {
        // Gives the resource id the view's drawable was created from, for comparison with
        // R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
