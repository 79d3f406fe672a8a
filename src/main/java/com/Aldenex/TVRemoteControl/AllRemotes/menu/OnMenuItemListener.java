package com.Aldenex.TVRemoteControl.AllRemotes.menu;

/**
 * Called with the position of the side-menu row that was picked.
 */
public interface OnMenuItemListener {
    void onMenuItemSelected(int position);
}
