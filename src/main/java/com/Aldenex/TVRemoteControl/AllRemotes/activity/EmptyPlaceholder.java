/*
 * Declares a package-private class with no fields, methods or behavior.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

class EmptyPlaceholder {
}
