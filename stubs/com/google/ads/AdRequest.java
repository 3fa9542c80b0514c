// Stand-in for the ad SDK's AdRequest: no ad service is reached, so a test device changes nothing.
package com.google.ads;

public class AdRequest {
    public static final String TEST_EMULATOR = "TEST_EMULATOR";

    public void addTestDevice(String device) {
    }
}
