// Stand-in for the Facebook SDK's CallbackManager.Factory (obfuscated name n): a() = create().
package com.facebook;

public class n {

    public static CallbackManager a() {
        return new CallbackManager();
    }
}
