// Stand-in for the Branch SDK's Branch: no server; sessions start at once, referral credits and completed actions are kept locally.
package io.branch.referral;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Branch {

    private static final Branch instance = new Branch();

    /** Completed actions as "action:value", e.g. "referral:twitter". */
    public final List<String> actions = new ArrayList<String>();
    private int credits;
    private int loadedCredits;

    public static Branch getInstance() {
        return instance;
    }

    public boolean initSession(q listener) {
        listener.a(new JSONObject(), null);
        return true;
    }

    /** Reports whether the credits changed since the last load. */
    public void loadRewards(BranchReferralStateChangedListener listener) {
        boolean changed = this.credits != this.loadedCredits;
        this.loadedCredits = this.credits;
        listener.onStateChanged(changed, null);
    }

    public int getCredits() {
        return this.credits;
    }

    /** Credits come from friends' installs, which this stand-in never sees: only a test sets them. */
    public void setCredits(int credits) {
        this.credits = credits;
    }

    /** Records a completed action (userCompletedAction). */
    public void a(String action, String value) {
        this.actions.add(action + ":" + value);
    }

    public interface BranchLinkCreateListener {
        void onLinkCreate(String url, BranchError error);
    }

    public interface BranchReferralStateChangedListener {
        void onStateChanged(boolean changed, BranchError error);
    }
}
