// Stand-in for the Branch SDK's Branch: no server; sessions start at once, no referral credits come in, completed actions are dropped.
package io.branch.referral;

import org.json.JSONObject;

public class Branch {

    private static final Branch instance = new Branch();

    public static Branch getInstance() {
        return instance;
    }

    public boolean initSession(BranchReferralInitListener listener) {
        listener.onInitFinished(new JSONObject(), null);
        return true;
    }

    /** Credits come from friends' installs, which this stand-in never sees: they never change. */
    public void loadRewards(BranchReferralStateChangedListener listener) {
        listener.onStateChanged(false, null);
    }

    public int getCredits() {
        return 0;
    }

    /** A completed action (userCompletedAction). */
    public void a(String action, String value) {
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public interface BranchLinkCreateListener {
        void onLinkCreate(String url, BranchError error);
    }

    public interface BranchReferralStateChangedListener {
        void onStateChanged(boolean changed, BranchError error);
    }
}
