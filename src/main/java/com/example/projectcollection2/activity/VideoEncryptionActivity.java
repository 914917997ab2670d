/*
 * Keeps a private video list behind a numeric password: picked videos are copied into app-internal
 * storage, recorded through a DAO, listed with thumbnails, and deleted as file plus record. init
 * wires the views and the picker, then shows a password dialog that cannot be cancelled; the
 * content is shown and loaded only after that dialog's confirm passes. All file and database work
 * goes through one single-thread executor, so imports, loads and deletes run in the order they are
 * submitted. Results are posted back to the UI thread, which is the only place videoList and the
 * adapter are changed.
 */
package com.example.projectcollection2.activity;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.projectcollection2.ADActivity2;
import com.example.projectcollection2.R;
import com.example.projectcollection2.databinding.ActivityVideoEncryptionBinding;
import com.example.projectcollection2.sql.DataBase;
import com.example.projectcollection2.sql.PrivacyVideo;
import com.example.projectcollection2.tools.ConfirmActionDialog;
import com.example.projectcollection2.tools.PasswordLockHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/*视频加密管理的主页面*/
public class VideoEncryptionActivity extends ADActivity2<ActivityVideoEncryptionBinding> {

    /**
     * Backing list for the adapter, replaced wholesale inside loadVideos' UI-thread runnable and
     * never edited in place elsewhere.
     */
    private final List<PrivacyVideo> videoList = new ArrayList<>();
    /**
     * Having one worker means a loadVideos queued after an insert or delete always sees that
     * change.
     */
    private final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();
    private VideoAdapter adapter;
    private ActivityResultLauncher<String> pickVideoLauncher;

    @Override
    protected void init() {
        binding.tbTitle.binding.title.setText("隐私视频");
        binding.tbTitle.addDefaultLeftBack(R.drawable.default_back);
        binding.tbTitle.leftImg.setOnClickListener(v -> finish());
        adapter = new VideoAdapter();
        binding.rvVideos.setLayoutManager(new LinearLayoutManager(this));
        binding.rvVideos.setAdapter(adapter);
        // GetContent hands back null when the user leaves the picker without choosing, so only a
        // real Uri triggers an import.
        pickVideoLauncher = registerForActivityResult(
                new ActivityResultContracts.GetContent(),
                uri -> {
                    if (uri != null) {
                        importVideo(uri);
                    }
                });
        binding.btnAddVideo.setOnClickListener(v -> pickVideoLauncher.launch("video/*"));

        // A saved password switches the dialog to verify mode; otherwise the first visit runs
        // setup mode.
        if (PasswordLockHelper.isPasswordSet(this)) {
            showPasswordDialog(false);
        } else {
            showPasswordDialog(true);
        }
    }

    /**
     * Setup mode needs a valid password typed twice identically before it is saved; verify mode
     * checks it against the stored one. On any error the message is shown, the fields are cleared
     * and the dialog stays open. Cancel closes the whole activity, and setCancelable(false) stops
     * back or outside taps from skipping the check.
     */
    private void showPasswordDialog(boolean setup) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_privacy_password);
        dialog.setCancelable(false);
        TextView title = dialog.findViewById(R.id.tv_password_title);
        TextView hint = dialog.findViewById(R.id.tv_password_hint);
        TextView error = dialog.findViewById(R.id.tv_password_error);
        EditText password = dialog.findViewById(R.id.et_password);
        EditText confirm = dialog.findViewById(R.id.et_confirm_password);

        title.setText(setup ? "设置隐私视频密码" : "输入隐私视频密码");
        hint.setText(setup ? "首次进入请设置 6-12 位数字密码" : "每次进入都需要验证密码");
        confirm.setVisibility(setup ? View.VISIBLE : View.GONE);

        dialog.findViewById(R.id.btn_password_cancel).setOnClickListener(v -> finish());
        dialog.findViewById(R.id.btn_password_confirm).setOnClickListener(v -> {
            String pwd = password.getText().toString();
            String result = null;
            if (setup) {
                // Exactly 6 to 12 ASCII digits: "123456" passes, while "12345" (too short) and
                // "12345a" (a letter) both fail.
                if (!pwd.matches("[0-9]{6,12}")) {
                    result = "请输入 6-12 位数字密码";
                } else if (!pwd.equals(confirm.getText().toString())) {
                    result = "两次输入不一致";
                } else {
                    PasswordLockHelper.savePassword(this, pwd);
                }
            } else if (!PasswordLockHelper.checkPassword(this, pwd)) {
                result = "密码错误，请重试";
            }

            if (result != null) {
                error.setText(result);
                error.setVisibility(View.VISIBLE);
                password.setText("");
                if (setup) confirm.setText("");
                return;
            }
            // Reached only when result is still null, meaning the password was saved or verified.
            dialog.dismiss();
            binding.privacyContent.setVisibility(View.VISIBLE);
            loadVideos();
            if (setup) Toast.makeText(this, "密码设置成功", Toast.LENGTH_SHORT).show();
        });
        showSizedDialog(dialog);
    }

    /**
     * The window is resized after show(). The width is 88% of the screen, truncated, so a 1080 px
     * wide display gives 950 px.
     */
    private void showSizedDialog(Dialog dialog) {
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.88f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void importVideo(Uri uri) {
        // The button stays disabled until the worker posts back on either the success or the
        // failure path, which blocks overlapping imports from repeated taps.
        binding.btnAddVideo.setEnabled(false);
        ioExecutor.execute(() -> {
            try {
                // The target name has second resolution, in the form
                // private_video_<yyyyMMdd_HHmmss><extension>.
                String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                File dir = new File(getFilesDir(), "private_videos");
                // mkdirs is tried only when the folder is absent. A false result then aborts into
                // the catch block below.
                if (!dir.exists() && !dir.mkdirs()) {
                    throw new IllegalStateException("目录创建失败");
                }
                String displayName = getDisplayName(uri);
                // The extension is taken from the last dot, so "clip.final.mov" gives ".mov". A
                // name with no dot falls back to ".mp4".
                String extension = displayName.contains(".") ? displayName.substring(displayName.lastIndexOf('.')) : ".mp4";
                File target = new File(dir, "private_video_" + timestamp + extension);
                copyUri(uri, target);

                // The record keeps the original display name as its title, the import time in
                // milliseconds, and the absolute path of the internal copy.
                PrivacyVideo item = new PrivacyVideo(displayName, System.currentTimeMillis(), target.getAbsolutePath());
                DataBase.INITIAL().privacyVideoDao().insert(item);
                runOnUiThread(() -> {
                    binding.btnAddVideo.setEnabled(true);
                    loadVideos();
                    Toast.makeText(this, "视频已保存到隐私空间", Toast.LENGTH_SHORT).show();
                });
            } catch (Exception e) {
                runOnUiThread(() -> {
                    binding.btnAddVideo.setEnabled(true);
                    Toast.makeText(this, "导入失败，请确认文件仍可读取", Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

    private void loadVideos() {
        // Records whose file is gone are only hidden here. They remain in the database until
        // deleted through confirmDelete.
        ioExecutor.execute(() -> {
            // 过滤掉文件已被外部删除的记录，避免列表显示无效视频。
            //通过检查视频的存在与否来决定这个视频的去留
            List<PrivacyVideo> all = DataBase.INITIAL().privacyVideoDao().getAll();
            List<PrivacyVideo> valid = new ArrayList<>();
            for (PrivacyVideo video : all) {
                if (video.path != null && new File(video.path).isFile()) {
                    valid.add(video);
                }
            }
            runOnUiThread(() -> {
                videoList.clear();
                videoList.addAll(valid);
                adapter.notifyDataSetChanged();
                // The empty-state text and the list are toggled as opposites, based on the
                // filtered count.
                binding.tvEmptyVideos.setVisibility(valid.isEmpty() ? View.VISIBLE : View.GONE);
                binding.rvVideos.setVisibility(valid.isEmpty() ? View.GONE : View.VISIBLE);
            });
        });
    }

    /**
     * After the user confirms, the file is removed first and the record second. If file.delete()
     * fails, the record is kept so the user can retry. A null path or an already-missing file
     * counts as deleted, and the toast says so.
     */
    private void confirmDelete(PrivacyVideo item) {
        ConfirmActionDialog.show(this, "删除隐私视频", "删除后会同时移除应用内的视频文件，是否继续？", "删除", () ->
                ioExecutor.execute(() -> {
                    File file = item.path == null ? null : new File(item.path);
                    boolean missingFile = file == null || !file.isFile();
                    boolean fileDeleted = missingFile || file.delete();
                    if (!fileDeleted) {
                        runOnUiThread(() -> Toast.makeText(this, "文件删除失败，请重试", Toast.LENGTH_SHORT).show());
                        return;
                    }
                    DataBase.INITIAL().privacyVideoDao().delete(item);
                    runOnUiThread(() -> {
                        loadVideos();
                        Toast.makeText(this, missingFile ? "记录已删除，文件已不存在" : "隐私视频已删除", Toast.LENGTH_SHORT).show();
                    });
                }));
    }

    /*从视频中提取第一帧作为封面*/
    private Bitmap getVideoThumbnail(String videoPath) {
        // OPTION_CLOSEST_SYNC returns the sync frame nearest to time 0. Any failure, such as an
        // unreadable path, yields null, and the finally block always releases the retriever. It is
        // called from onBindViewHolder, so it runs on the main thread once per bind.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            return retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private String getDisplayName(Uri uri) {
        // Only content Uris are queried for OpenableColumns.DISPLAY_NAME. Other schemes, a missing
        // column, an empty cursor or a query error all fall through to the default name.
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index >= 0) return cursor.getString(index);
                }
            } catch (Exception ignored) {
            }
        }
        return "未命名视频.mp4";
    }

    private void copyUri(Uri uri, File target) throws Exception {
        // The output file is opened before the null-input check. Try-with-resources closes both
        // streams even when the copy throws.
        try (InputStream input = getContentResolver().openInputStream(uri);
             FileOutputStream output = new FileOutputStream(target)) {
            if (input == null) throw new IllegalStateException("文件不可读");
            byte[] data = new byte[8192];
            int len;
            // The loop copies in 8 KB chunks until read returns -1 at end of stream.
            while ((len = input.read(data)) > 0) {
                output.write(data, 0, len);
            }
        }
    }

    @Override
    protected boolean setStateBar() {
        return true;
    }

    @Override
    protected boolean black() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // shutdownNow interrupts the running task and drops queued ones, so no pending import,
        // load or delete starts after destruction.
        ioExecutor.shutdownNow();
        super.onDestroy();
    }

    /**
     * The adapter reads videoList directly, so it must be notified after each replacement, as
     * loadVideos does.
     */
    private class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_media_list, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            PrivacyVideo item = videoList.get(position);
            holder.title.setText(item.title);
            // The stored epoch-millisecond timestamp is shown as minute-precision local time.
            holder.time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(item.timestamp)));
            Bitmap thumb = getVideoThumbnail(item.path);
            if (thumb != null) {
                holder.thumbnail.setImageBitmap(thumb);
            } else {
                // Clearing the image matters because holders are recycled and could otherwise keep
                // the previous row's thumbnail.
                holder.thumbnail.setImageDrawable(null);
            }
            // The player gets the internal path, the title and a private flag. Those extras are
            // defined by LocalPlayActivity.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(VideoEncryptionActivity.this, LocalPlayActivity.class);
                intent.putExtra(LocalPlayActivity.EXTRA_VIDEO_PATH, item.path);
                intent.putExtra(LocalPlayActivity.EXTRA_VIDEO_TITLE, item.title);
                intent.putExtra(LocalPlayActivity.EXTRA_PRIVATE, true);
                startActivity(intent);
            });
            // Each click captures this row's item, so deletion targets the record bound at that
            // moment.
            holder.delete.setOnClickListener(v -> confirmDelete(item));
        }

        @Override
        public int getItemCount() {
            return videoList.size();
        }

        /**
         * The holder looks up the row's views once, so binding does not repeat findViewById calls.
         */
        class Holder extends RecyclerView.ViewHolder {
            final ImageView thumbnail;
            final TextView title;
            final TextView time;
            final TextView delete;

            Holder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.iv_thumbnail);
                title = itemView.findViewById(R.id.tv_title);
                time = itemView.findViewById(R.id.tv_time);
                delete = itemView.findViewById(R.id.tv_delete);
            }
        }
    }
}
