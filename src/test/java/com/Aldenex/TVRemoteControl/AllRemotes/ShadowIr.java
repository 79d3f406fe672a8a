/*
 * Shadows ConsumerIrManager under Robolectric: it always reports an emitter and appends each
 * transmit to the static sent list, which is shared by every test in the JVM and is never cleared
 * here.
 */
package com.Aldenex.TVRemoteControl.AllRemotes;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Test-side IR emitter: getSystemService(CONSUMER_IR_SERVICE) gives one, and each transmit is recorded as "frequency:pattern". */
@Implements(ConsumerIrManager.class)
public class ShadowIr {
    static final List<String> sent = new ArrayList<>();

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected boolean hasIrEmitter() {
        return true;
    }

    @Implementation
    protected void transmit(int frequency, int[] pattern) {
        // transmit(38000, {9000, 4500}) records "38000:[9000, 4500]".
        sent.add(frequency + ":" + Arrays.toString(pattern));
    }
}
