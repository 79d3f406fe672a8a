// Stand-in for the Balerion SDK's Api: sets no alarms.
package com.balerion.balerion;

import android.content.Context;

public class Api {

    public static void SetAlarms(Context context) {
    }
}
