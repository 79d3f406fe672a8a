// Stand-in for the Branch SDK's BranchReferralInitListener (obfuscated name q): a() = onInitFinished().
package io.branch.referral;

import org.json.JSONObject;

public interface q {

    void a(JSONObject referringParams, BranchError error);
}
