/*
 * Builds the store screen. It binds the price and coin views, attaches one click listener per
 * store action, and starts four independent asynchronous requests: the Tapjoy offerwall content,
 * the Tapjoy currency balance, the Branch referral rewards, and billing setup followed by an
 * inventory query. Every listener is given this activity, so the package-private fields below are
 * the state they share.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.billing.BillingHelper;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.billing.ConsumeListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

import io.branch.referral.Branch;

/**
 * The store: prices and purchases of premium and extra remotes, Tapjoy offers and coins, the referral count and
 * sharing the app.
 */
public class StoreActivity extends CameraEmailBaseActivity {

    /**
     * Assigned once in onCreate; both startSetup and queryInventory are issued on this same
     * instance there.
     */
    BillingHelper billingProcessor;
    /**
     * Assigned before the billing helper is created, so it already exists when billing starts.
     */
    ConsumeListener consumeListener;
    /**
     * Offerwall placement; its content is requested as soon as it is created.
     */
    TJPlacement placement;
    TextView coinCountView;
    int counter;
    /**
     * Created when the activity is constructed, so it is bound to that thread's looper.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);

        TextView premiumPrice = (TextView) findViewById(R.id.premium_price);
        TextView remotesPrice = (TextView) findViewById(R.id.remotes_price);
        this.coinCountView = (TextView) findViewById(R.id.coin_count);
        findViewById(R.id.store_close).setOnClickListener(new StoreCloseListener(this));
        findViewById(R.id.buy_premium).setOnClickListener(new PremiumPurchaseClickListener(this));
        findViewById(R.id.buy_remotes).setOnClickListener(new RemotesPurchaseClickListener(this));
        findViewById(R.id.spend_coins).setOnClickListener(new SpendCurrencyClickListener(this));
        findViewById(R.id.show_offers).setOnClickListener(new ShowOffersClickListener(this));
        findViewById(R.id.share_app).setOnClickListener(new ShareAppClickListener(this));

        // The placement name "Offerwall" selects which Tapjoy placement is loaded. Content is
        // requested right away rather than when the offers button is pressed.
        this.placement = new TJPlacement(this, "Offerwall", new TapjoyPlacementListener(this));
        this.placement.requestContent();
        Tapjoy.getCurrencyBalance(new CurrencyBalanceListener(this));
        Branch.getInstance().loadRewards(new ReferralCountListener(this));

        this.consumeListener = new ConsumeFinishedListener(this);
        this.billingProcessor = new BillingHelper(this);
        // The setup listener is handed both price views, so it can write the store prices into
        // them.
        this.billingProcessor.startSetup(new BillingSetupListener(this, premiumPrice, remotesPrice));
        // a bought "remotes" item is consumed so that it can be bought again
        this.billingProcessor.queryInventory(new InventoryQueryListener(this));
    }
}
