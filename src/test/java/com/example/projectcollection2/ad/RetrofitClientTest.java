/*
 * Checks that each of the three RetrofitClient getters returns the same HomeApi on every call.
 */
package com.example.projectcollection2.ad;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class RetrofitClientTest {

    @Test
    public void threeClientsBuildOnceEach() {
        HomeApi main = RetrofitClient.INSTANCE.getInstance();
        HomeApi ali = RetrofitClient.INSTANCE.getInstanceAli();
        HomeApi backup = RetrofitClient.INSTANCE.getInstanceBackup();
        assertSame(main, RetrofitClient.INSTANCE.getInstance());
        assertSame(ali, RetrofitClient.INSTANCE.getInstanceAli());
        assertSame(backup, RetrofitClient.INSTANCE.getInstanceBackup());
        // Distinct instances show that each getter builds a client of its own.
        assertNotSame(main, ali);
        assertNotSame(main, backup);
        assertNotSame(ali, backup);
    }
}
