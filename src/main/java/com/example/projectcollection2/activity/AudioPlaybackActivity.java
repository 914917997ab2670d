/*
 * Keeps a list of audio files imported into app storage, plays them one at a time with a
 * MediaPlayer, and moves between them in order, random or single-repeat mode. Imports, list loads
 * and deletes run as tasks on one worker thread and post their results back to the UI thread. An
 * import copies the picked content into the app's audio folder, inserts a database row and then
 * reloads the list. loadAudioList reads every row and its duration off the UI thread, then swaps
 * them into audioList and durationCache and finds currentIndex again by id. The adapter reads
 * audioList, durationCache and currentIndex directly, so changes to them are followed by
 * notifyDataSetChanged, either at once or through a reload.
 */
package com.example.projectcollection2.activity;

import android.content.ContentResolver;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.projectcollection2.ADActivity2;
import com.example.projectcollection2.R;
import com.example.projectcollection2.databinding.ActivityAudioPlaybackBinding;
import com.example.projectcollection2.databinding.ItemAudioBinding;
import com.example.projectcollection2.sql.AudioItem;
import com.example.projectcollection2.sql.DataBase;
import com.example.projectcollection2.tools.ConfirmActionDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AudioPlaybackActivity extends ADActivity2<ActivityAudioPlaybackBinding> {

    /**
     * The mode values cycle 0, 1, 2 through switchPlayMode, which also uses them to index its
     * names array, so they must stay numbered from zero with no gaps.
     */
    private static final int MODE_ORDER = 0;
    private static final int MODE_RANDOM = 1;
    private static final int MODE_SINGLE = 2;

    private final List<AudioItem> audioList = new ArrayList<>();
    /**
     * Maps a file path to its formatted duration text and is rebuilt whole on each reload; the
     * adapter shows the unknown-duration text for any path missing here.
     */
    private final Map<String, String> durationCache = new HashMap<>();
    /**
     * A single worker thread runs loads, imports and deletes one at a time, in the order they are
     * submitted.
     */
    private final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();
    private final Random random = new Random();
    private AudioAdapter adapter;
    private MediaPlayer mediaPlayer;
    private ActivityResultLauncher<String> pickAudioLauncher;
    /**
     * This is an index into audioList, not an id, so loadAudioList must map it again whenever the
     * list is replaced; -1 means nothing is selected.
     */
    private int currentIndex = -1;
    private int playMode = MODE_ORDER;

    @Override
    protected boolean black() {
        return true;
    }

    @Override
    protected boolean setStateBar() {
        return true;
    }

    @Override
    protected void init() {
        binding.tbTitle.binding.title.setText("音频播放");
        binding.tbTitle.addDefaultLeftBack(R.drawable.default_back);
        binding.tbTitle.leftImg.setOnClickListener(view -> finish());

        adapter = new AudioAdapter();
        binding.rvAudioList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAudioList.setAdapter(adapter);
        binding.layoutMiniPlayer.setVisibility(View.GONE);

        // The launcher is registered during init because the result API requires registration
        // before the activity is started; a null uri means the picker was dismissed.
        pickAudioLauncher = registerForActivityResult(
                new ActivityResultContracts.GetContent(),
                uri -> {
                    if (uri != null) {
                        importAudio(uri);
                    }
                }
        );

        binding.ivUploadAudio.setOnClickListener(view -> pickAudioLauncher.launch("audio/*"));
        binding.ivAddAudio.setOnClickListener(view -> pickAudioLauncher.launch("audio/*"));
        binding.ivPlayAudio.setOnClickListener(view -> togglePlayPause());
        binding.ivPrevious.setOnClickListener(view -> playPrevious());
        binding.ivNext.setOnClickListener(view -> playNext());
        binding.ivPlayMode.setOnClickListener(view -> switchPlayMode());
        updatePlayModeIcon();

        loadAudioList();
    }

    private void loadAudioList() {
        // The database query and a metadata read for each file run on the worker thread; only the
        // finished results cross to the UI thread.
        ioExecutor.execute(() -> {
            List<AudioItem> items = DataBase.INITIAL().audioItemDao().getAll();
            Map<String, String> durations = new HashMap<>();
            for (AudioItem item : items) {
                durations.put(item.path, getAudioDuration(item.path));
            }

            runOnUiThread(() -> {
                // currentIndex follows the playing item by id; -1 when it is no longer listed.
                long playingId = currentIndex >= 0 && currentIndex < audioList.size() ? audioList.get(currentIndex).id : -1;
                currentIndex = -1;
                // If no row has the playing id, currentIndex stays -1, so the highlight disappears
                // while a player that is already running keeps playing.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).id == playingId) {
                        currentIndex = i;
                    }
                }
                audioList.clear();
                audioList.addAll(items);
                durationCache.clear();
                durationCache.putAll(durations);
                // A full refresh is used because rows may be added or removed and the highlighted
                // row may move.
                adapter.notifyDataSetChanged();

                boolean empty = audioList.isEmpty();
                binding.tvAudioCount.setText("我的音频 · " + audioList.size());
                binding.tvEmptyHint.setVisibility(empty ? View.VISIBLE : View.GONE);
                binding.rvAudioList.setVisibility(empty ? View.GONE : View.VISIBLE);
            });
        });
    }

    private void importAudio(Uri uri) {
        // Both pick buttons stay disabled until the import succeeds or fails, so a second import
        // cannot start in the meantime.
        binding.ivUploadAudio.setEnabled(false);
        binding.ivAddAudio.setEnabled(false);
        ioExecutor.execute(() -> {
            try {
                File directory = new File(getFilesDir(), "audio");
                if (!directory.exists() && !directory.mkdirs()) {
                    throw new IllegalStateException("目录创建失败");
                }

                String displayName = getDisplayName(uri);
                // The extension comes from the last dot: "song.live.flac" gives ".flac", and a
                // name with no dot gets ".mp3".
                String extension = displayName.contains(".")
                        ? displayName.substring(displayName.lastIndexOf('.'))
                        : ".mp3";
                // The stored file gets a timestamp name, while the provider's display name is kept
                // only as the row title.
                File destination = new File(directory, "audio_" + System.currentTimeMillis() + extension);
                copyUri(uri, destination);
                // The row is written only after the copy returns without error.
                DataBase.INITIAL().audioItemDao().insert(new AudioItem(displayName, System.currentTimeMillis(), destination.getAbsolutePath()));
                runOnUiThread(() -> {
                    binding.ivUploadAudio.setEnabled(true);
                    binding.ivAddAudio.setEnabled(true);
                    loadAudioList();
                    Toast.makeText(this, "音频已导入", Toast.LENGTH_SHORT).show();
                });
            } catch (Exception e) {
                runOnUiThread(() -> {
                    binding.ivUploadAudio.setEnabled(true);
                    binding.ivAddAudio.setEnabled(true);
                    Toast.makeText(this, "导入失败，请确认文件仍可读取", Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

    /**
     * Out-of-range positions are ignored; this also covers getAdapterPosition returning
     * NO_POSITION (-1) for a holder that is being removed.
     */
    private void playAudio(int position) {
        if (position < 0 || position >= audioList.size()) {
            return;
        }
        // The previous player is released first, so at most one MediaPlayer is held at a time.
        stopCurrentPlayback();
        currentIndex = position;
        // The highlight moves at once, before preparation finishes.
        adapter.notifyDataSetChanged();

        AudioItem item = audioList.get(position);
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(item.path);
            // The mini player is shown and filled in only after preparation succeeds, so a file
            // that fails to prepare never shows it.
            mediaPlayer.setOnPreparedListener(player -> {
                player.start();
                binding.layoutMiniPlayer.setVisibility(View.VISIBLE);
                binding.ivPlayAudio.setImageResource(R.drawable.ic_fn_pause);
                binding.tvSongTitle.setText(item.title);
                binding.tvSongArtist.setText("已从本机播放");
            });
            mediaPlayer.setOnCompletionListener(player -> onCompletion());
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener and skip to the next track.
            mediaPlayer.setOnErrorListener((player, what, extra) -> {
                Toast.makeText(this, "音频播放失败，文件可能已损坏", Toast.LENGTH_SHORT).show();
                stopCurrentPlayback();
                return true;
            });
            // Preparation is asynchronous, so the UI thread is not blocked; the listeners above
            // fire later.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            stopCurrentPlayback();
            Toast.makeText(this, "音频无法打开", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * When no player is loaded, this changes nothing but the icon. currentIndex is kept, so
     * togglePlayPause can start the same item again.
     */
    private void stopCurrentPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        binding.ivPlayAudio.setImageResource(R.drawable.ic_fn_play);
    }

    private void togglePlayPause() {
        // With no player (never started, stopped by onStop, or after an error), tapping play
        // starts the current item from the beginning instead of resuming it.
        if (mediaPlayer == null) {
            if (currentIndex >= 0) {
                playAudio(currentIndex);
            }
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            binding.ivPlayAudio.setImageResource(R.drawable.ic_fn_play);
        } else {
            mediaPlayer.start();
            binding.ivPlayAudio.setImageResource(R.drawable.ic_fn_pause);
        }
    }

    private void playPrevious() {
        if (audioList.isEmpty()) {
            return;
        }
        if (playMode == MODE_RANDOM) {
            playAudio(random.nextInt(audioList.size()));
            return;
        }
        // Example: with 5 items and currentIndex 0, index becomes 5 and item 4 plays, wrapping to
        // the last item; -1 also wraps to the last item. This wrap happens in order and single
        // mode alike.
        int index = currentIndex <= 0 ? audioList.size() : currentIndex;
        playAudio(index - 1);
    }

    private void playNext() {
        if (audioList.isEmpty()) {
            return;
        }
        if (playMode == MODE_RANDOM) {
            playAudio(random.nextInt(audioList.size()));
            return;
        }
        // When nothing is selected, playback starts at the first item.
        if (currentIndex < 0) {
            playAudio(0);
            return;
        }
        // Only order mode wraps at the end. Example: with 3 items and currentIndex 2, order mode
        // plays item 0, while single mode does nothing.
        if (currentIndex + 1 < audioList.size()) {
            playAudio(currentIndex + 1);
        } else if (playMode == MODE_ORDER) {
            playAudio(0);
        }
    }

    /**
     * Single mode replays the same item on a fresh player. The other modes advance as if next were
     * pressed, so random mode may pick the same item again.
     */
    private void onCompletion() {
        if (playMode == MODE_SINGLE) {
            playAudio(currentIndex);
        } else {
            playNext();
        }
    }

    private void switchPlayMode() {
        // Example: single (2) plus 1 gives 3, and 3 % 3 returns to order (0).
        playMode = (playMode + 1) % 3;
        String[] names = new String[]{"顺序", "随机", "单曲"};
        updatePlayModeIcon();
        Toast.makeText(this, names[playMode] + "播放", Toast.LENGTH_SHORT).show();
    }

    private void updatePlayModeIcon() {
        // The icon and the accessibility text are chosen from the same mode value, so they always
        // agree.
        int resId = playMode == MODE_ORDER
                ? R.drawable.ic_fn_repeat
                : playMode == MODE_RANDOM ? R.drawable.ic_fn_shuffle : R.drawable.ic_fn_repeat_one;
        binding.ivPlayMode.setImageResource(resId);
        binding.ivPlayMode.setContentDescription(playMode == MODE_ORDER
                ? "顺序播放"
                : playMode == MODE_RANDOM ? "随机播放" : "单曲循环");
    }

    private String formatTime(int milliseconds) {
        // Negative values are clamped to zero, and leftover milliseconds are dropped. Example:
        // 185000 ms gives 185 s, shown as "03:05".
        int totalSeconds = Math.max(0, milliseconds) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    private void confirmDelete(int position) {
        if (position < 0 || position >= audioList.size()) {
            return;
        }
        AudioItem item = audioList.get(position);
        // The item itself is captured, not its position, so confirming acts on the row that was
        // tapped even if the list reloads while the dialog is open.
        ConfirmActionDialog.show(this, "删除音频",
                "删除后会同时移除应用内的音频文件，是否继续？", "删除",
                () -> deleteAudio(item));
    }

    private void deleteAudio(AudioItem item) {
        ioExecutor.execute(() -> {
            // The match is by id, so the player stops only when the deleted row is the one loaded.
            // currentIndex is reset so that togglePlayPause cannot restart it. Both are read and
            // written on the UI thread, where the list and index live.
            runOnUiThread(() -> {
                if (currentIndex >= 0 && currentIndex < audioList.size() && audioList.get(currentIndex).id == item.id) {
                    stopCurrentPlayback();
                    currentIndex = -1;
                }
            });
            // The file check runs once, and its result also picks the closing message. If the file
            // exists but cannot be deleted, the row is kept so the user can try again.
            boolean fileExists = item.path != null && new File(item.path).isFile();
            if (fileExists && !new File(item.path).delete()) {
                runOnUiThread(() -> Toast.makeText(this, "文件删除失败，请重试", Toast.LENGTH_SHORT).show());
                return;
            }
            // The row is removed only after its file is gone or was already missing.
            DataBase.INITIAL().audioItemDao().delete(item);
            runOnUiThread(() -> {
                loadAudioList();
                Toast.makeText(this, fileExists ? "音频已删除" : "记录已删除，文件已不存在", Toast.LENGTH_SHORT).show();
            });
        });
    }

    /**
     * Always returns display text, never null. A failed read, a missing duration key or an
     * unparsable value all give the unknown-duration text, and the retriever is released in every
     * case.
     */
    private String getAudioDuration(String path) {
        String duration = "时长未知";
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (value != null) {
                duration = formatTime(Integer.parseInt(value));
            }
        } catch (Exception ignored) {
            duration = "时长未知";
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return duration;
    }

    private String getDisplayName(Uri uri) {
        // Only content URIs are queried. Other schemes, an empty cursor, a missing name column or
        // a query exception fall back to the default name.
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return "未命名音频.mp3";
    }

    private void copyUri(Uri source, File destination) throws Exception {
        // Both streams are closed by try-with-resources even when the copy throws. The output file
        // is created before the null check on the input.
        try (InputStream input = getContentResolver().openInputStream(source);
             FileOutputStream output = new FileOutputStream(destination)) {
            if (input == null) {
                throw new IllegalStateException("文件不可读");
            }
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the stream, which ends the loop; each write covers
            // only the bytes just read.
            while ((read = input.read(buffer)) > 0) {
                output.write(buffer, 0, read);
            }
        }
    }

    /**
     * Playback stops whenever the activity leaves the screen. On return the play icon shows, and
     * tapping it restarts the current item from the start.
     */
    @Override
    protected void onStop() {
        stopCurrentPlayback();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // shutdownNow interrupts the running task and drops any queued ones, so a pending load,
        // import or delete may not finish.
        ioExecutor.shutdownNow();
        super.onDestroy();
    }

    private class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(ItemAudioBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            AudioItem item = audioList.get(position);
            holder.binding.tvAudioTitle.setText(item.title);
            holder.binding.tvAudioDuration.setText(durationCache.getOrDefault(item.path, "时长未知"));

            // The highlight depends only on currentIndex, so it is correct only after a rebind
            // that follows each change to that index.
            boolean playing = position == currentIndex;
            holder.binding.tvPlayingState.setVisibility(playing ? View.VISIBLE : View.GONE);
            holder.binding.getRoot().setCardBackgroundColor(getColor(playing ? R.color.surface_subtle : R.color.surface_color));
            // The position is read when the click happens, not when the row was bound, so the
            // action reaches the row's current place even after the list shifts.
            holder.binding.getRoot().setOnClickListener(view -> playAudio(holder.getAdapterPosition()));
            holder.binding.ivDeleteAudio.setOnClickListener(view -> confirmDelete(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return audioList.size();
        }

        /**
         * The holder keeps the generated binding, so onBindViewHolder can reach the row's views
         * without looking them up.
         */
        class Holder extends RecyclerView.ViewHolder {
            final ItemAudioBinding binding;

            Holder(ItemAudioBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
