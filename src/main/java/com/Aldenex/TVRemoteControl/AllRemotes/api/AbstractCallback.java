package com.Aldenex.TVRemoteControl.AllRemotes.api;

/**
 * Receives the answer of a RemoteApi call on the main thread; a failed call delivers null.
 */
public abstract class AbstractCallback {

    public abstract void onResult(Object result);
}
