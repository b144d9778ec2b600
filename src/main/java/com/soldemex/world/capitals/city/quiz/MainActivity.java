/*
 * Main menu screen that installs a splash, starts the AppLovin SDK, opens a billing connection and
 * routes eight menu tiles to MenuClickListener with indexes 0 to 7. It counts launches in the
 * shared "gfrghtd" preferences to ask for a rating from time to time. It also turns the back key
 * into an exit confirmation. DialogClickListener gets index 0 from the exit dialog's yes button,
 * and 1 and 2 from the rating dialog's buttons.
 */
package com.soldemex.world.capitals.city.quiz;

import billing.BillingCallback;

import splash.ModernSplash;

import compat.LegacySplash;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.emoji2.text.f;
import androidx.appcompat.app.AlertDialog;

import com.applovin.sdk.AppLovinSdk;


import support.BillingConnection;

import app.view.ShopCallback;

import helpers.DialogClickListener;
import helpers.MenuClickListener;
import app.quiz.ui.QuizViewUtils;
import helpers.SdkInitListener;

public class MainActivity extends AppCompatActivity {
    public SharedPreferences prefs;
    public BillingConnection billingClient;
    /**
     * Set as the builder's c field, the slot where GetHints puts its BillingListener2.
     */
    public final BillingCallback billingFactory = new BillingCallback(21);

    public static boolean isShown = false;

    /**
     * The negative button has a null listener, so choosing no just dismisses the dialog.
     */
    public final void showExitDialog(){
        AlertDialog.Builder exitDialog = new AlertDialog.Builder(this);
        exitDialog.setIcon(R.drawable.back);
        exitDialog.setTitle(R.string.exitTitle);
        exitDialog.setMessage(getString(R.string.exitMessage));

        exitDialog.setNegativeButton(R.string.noOption, null);
        exitDialog.setPositiveButton(R.string.yesOption, new DialogClickListener(this, 0));
        exitDialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        (Build.VERSION.SDK_INT >= 31 ? new ModernSplash(MainActivity.this) : new LegacySplash(MainActivity.this)).install();
        setContentView(R.layout.activity_main);

        // The provider is set on the SDK instance before initialization starts.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new SdkInitListener());

        RelativeLayout h1 = findViewById(R.id.o1);
        RelativeLayout h2 = findViewById(R.id.o2);
        RelativeLayout h3 = findViewById(R.id.o3);
        RelativeLayout h4 = findViewById(R.id.o4);
        RelativeLayout freeHits = findViewById(R.id.o5);
        RelativeLayout easterEgg = findViewById(R.id.o6);
        RelativeLayout us = findViewById(R.id.o7);
        RelativeLayout share = findViewById(R.id.o8);
        prefs = getSharedPreferences("gfrghtd", MODE_PRIVATE);

        f billingBuilder = new f(this);
        billingBuilder.c = billingFactory;
        billingBuilder.a = new BillingCallback(14);
        billingClient = billingBuilder.a();
        billingClient.queryProducts(new ShopCallback(MainActivity.this, 14));

        h1.setOnClickListener(new MenuClickListener(this, 0));
        h2.setOnClickListener(new MenuClickListener(this, 1));
        h3.setOnClickListener(new MenuClickListener(this, 2));
        h4.setOnClickListener(new MenuClickListener(this, 3));
        easterEgg.setOnClickListener(new MenuClickListener(this, 4));
        us.setOnClickListener(new MenuClickListener(this, 5));
        share.setOnClickListener(new MenuClickListener(this, 6));
        // freeHits (o5) gets index 7, while the tiles after it, o6 to o8, get 4 to 6.
        freeHits.setOnClickListener(new MenuClickListener(this, 7));

        int brojac = prefs.getInt("brojac", 0);
        boolean ocenio = prefs.getBoolean("ocenio", false);
        boolean odbio = prefs.getBoolean("odbio", false);
        // The stored value counts earlier onCreate calls; this adds the current one.
        brojac++;

        // The prompt appears on every third launch (3, 6, 9, ...) until either the "ocenio" or the
        // "odbio" flag is stored as true.
        if(!ocenio && !odbio && brojac % 3 == 0){
            AlertDialog.Builder rateDialog = new AlertDialog.Builder(this);
            rateDialog.setTitle(R.string.rateTitle);
            rateDialog.setMessage(getString(R.string.rateMessage));

            rateDialog.setPositiveButton(R.string.rateOption, new DialogClickListener(this, 1));
            rateDialog.setNegativeButton(R.string.cancelOption, new DialogClickListener(this, 2));
            rateDialog.show();
        }
        // Saved after the check, so the new count persists whether or not the dialog showed.
        QuizViewUtils.putIntPreference(prefs, "brojac", brojac);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so back does not close the screen directly; the
        // exit dialog handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        // Closes the connection built in onCreate; the null check covers destruction before it
        // existed.
        super.onDestroy();
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }
}
