/*
 * Ties a billing connection to turning ads off. onCreate binds the views and preferences, then
 * calls setUpBilling. setUpBilling obtains the connection with purchaseListener attached, queries
 * products, and sets the status text and container from the static MainActivity.isShown flag.
 * hideAds records the removal: it sets that flag, stores showAds as false and hides the container.
 * onDestroy ends the connection if one was obtained.
 */
package com.soldemex.world.capitals.city.quiz;

import billing.BillingCallback;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.emoji2.text.f;

import com.google.android.material.datepicker.ScreenButtonListener;

import support.BillingConnection;

import app.quiz.ui.BillingListener;

public class RemoveAds extends AppCompatActivity {
    public BillingConnection billingClient;
    public TextView statusText;
    public TextView descriptionText;
    public RelativeLayout adContainer;
    public SharedPreferences preferences;
    public String pendingSku;
    public boolean purchaseInProgress;
    /**
     * One BillingListener bound to this activity, assigned to the builder before the connection is
     * obtained; queryProducts gets a separate new instance.
     */
    public final BillingListener purchaseListener;
    public final BillingCallback timeoutPolicy;

    public RemoveAds() {
        this.pendingSku = "";
        this.purchaseInProgress = false;
        this.purchaseListener = new BillingListener(this);
        this.timeoutPolicy = new BillingCallback(21);
    }

    private void setUpBilling() {
        Log.e("test", "setUpBilling 1");
        f builder = new f(this);
        // Both builder fields are assigned before the call whose result becomes billingClient.
        builder.c = this.purchaseListener;
        builder.a = new BillingCallback(14);
        this.billingClient = builder.a();
        Log.e("test", "setUpBilling 2");
        Log.e("test", "getPrice");
        BillingConnection client = this.billingClient;
        // Products are queried right after the connection is obtained, with a fresh
        // BillingListener rather than purchaseListener.
        client.queryProducts(new BillingListener(this));
        // The status comes from the static flag, not from preferences, so it reflects whatever
        // MainActivity.isShown holds when this screen opens; when the flag is true the container
        // is hidden as well.
        if (!MainActivity.isShown) {
            this.statusText.setText(getResources().getString(2131952070));
        } else {
            this.statusText.setText(getResources().getString(2131952069));
            this.adContainer.setVisibility(View.GONE);
        }
    }

    public final void hideAds() {
        Log.e("test", "removeAds 1");
        // This is the same flag setUpBilling checks, so any later visit to this screen takes the
        // hidden branch at once.
        MainActivity.isShown = true;
        Log.e("test", "removeAds 2");
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putBoolean("showAds", false);
        // apply() updates the in-memory preferences immediately and writes to disk in the
        // background, so a read of showAds right after already sees false.
        edit.apply();
        Log.e("test", "removeAds 3");
        this.adContainer.setVisibility(View.GONE);
        Log.e("test", "removeAds 4");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558456);
        // Preferences and views must be assigned before setUpBilling, which uses statusText and
        // adContainer, and before any hideAds call, which uses preferences and adContainer.
        this.preferences = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        this.adContainer = (RelativeLayout) findViewById(2131361854);
        this.statusText = (TextView) findViewById(2131362608);
        this.descriptionText = (TextView) findViewById(2131362620);
        this.adContainer.setOnClickListener(new ScreenButtonListener(this, 5));
        setUpBilling();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        BillingConnection client = this.billingClient;
        // billingClient is set only inside setUpBilling, so this check covers an activity
        // destroyed before that ran.
        if (client != null) {
            client.endConnection();
        }
    }
}
