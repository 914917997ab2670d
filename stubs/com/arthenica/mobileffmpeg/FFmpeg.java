/*
 * Unlike mobile-ffmpeg, which runs FFmpeg through its bundled native library inside the app, this
 * stub starts a separate process from a fixed path. A run succeeds only where that binary is
 * installed.
 */
package com.arthenica.mobileffmpeg;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for mobile-ffmpeg's FFmpeg (whose native library cannot load on the JVM): runs Debian's
 * ffmpeg binary with the given arguments on a background thread, keeps its output (stderr merged
 * into stdout) for Config.getLastCommandOutput() and reports its exit code to the callback on
 * that thread.
 */
public class FFmpeg {
    private static final String BINARY = "/usr/bin/ffmpeg";
    private static final AtomicLong nextExecutionId = new AtomicLong(1);

    public static long executeAsync(String[] arguments, ExecuteCallback callback) {
        long executionId = nextExecutionId.getAndIncrement();
        List<String> command = new ArrayList<>();
        command.add(BINARY);
        command.addAll(Arrays.asList(arguments));
        Thread thread = new Thread(() -> {
            int returnCode;
            String output;
            try {
                Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                process.getOutputStream().close();
                output = readAll(process.getInputStream());
                returnCode = process.waitFor();
            } catch (IOException e) {
                output = e.toString();
                returnCode = 1;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                output = e.toString();
                returnCode = 1;
            }
            Config.setLastCommandOutput(output);
            callback.apply(executionId, returnCode);
        }, "ffmpeg-" + executionId);
        thread.setDaemon(true);
        thread.start();
        return executionId;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
