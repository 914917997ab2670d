package com.arthenica.mobileffmpeg;

/**
 * Stand-in for mobile-ffmpeg's ExecuteCallback: told the id and exit code of a finished run.
 */
public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}
