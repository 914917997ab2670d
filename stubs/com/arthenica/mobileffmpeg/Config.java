package com.arthenica.mobileffmpeg;

/**
 * Stand-in for mobile-ffmpeg's Config: the success code and the output of the last finished run.
 */
public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    private static volatile String lastCommandOutput;

    static void setLastCommandOutput(String output) {
        lastCommandOutput = output;
    }

    public static String getLastCommandOutput() {
        return lastCommandOutput;
    }
}
