/*
 * Reacts to taps on the hint-shop screen. Action 0 asks for confirmation in a dialog, and every
 * other action starts a purchase for one hint pack if that pack's flag is set. Before the product
 * query it stores the pack amount in currentPack, which BillingListener2 later reads to decide how
 * many hints to credit.
 */
package app.quiz.ui;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.capitals.city.quiz.GetHints;

import app.view.ShopCallback;

// Click listener for the rows on the hint-shop screen.
public final class HintsClickListener implements View.OnClickListener {
    /**
     * 0 opens the dialog, 1 to 3 pick packs one to three, and any other value picks pack four.
     */
    public final int action;
    public final GetHints activity;

    public HintsClickListener(GetHints activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GetHints activity = this.activity;
        switch (action) {
            case 0:
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setIcon(2131755185);
                builder.setTitle(2131951789);
                builder.setMessage(activity.getString(2131952144));
                builder.setNegativeButton(2131951939, null);
                // The negative button has no listener, so it only closes the dialog; the positive
                // one hands off to ButtonClickListener with code 2.
                builder.setPositiveButton(2131952156, new ButtonClickListener(activity, 2));
                builder.show();
                return;
            case 1:
                // The flag is false once billing setup has failed in BillingListener2, and a tap
                // then shows only a toast and runs no query.
                if (!activity.flag1) {
                    Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(2131951766), Toast.LENGTH_LONG).show();
                    return;
                }
                // currentPack must be set before queryProducts, because the purchase callback
                // reads it to pick the credit.
                activity.currentPack = activity.pack1Amount;
                activity.billingClient.queryProducts(new ShopCallback(this, 6));
                return;
            case 2:
                if (!activity.flag2) {
                    Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(2131951766), Toast.LENGTH_LONG).show();
                    return;
                }
                activity.currentPack = activity.pack2Amount;
                activity.billingClient.queryProducts(new ShopCallback(this, 8));
                return;
            case 3:
                if (!activity.flag3) {
                    Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(2131951766), Toast.LENGTH_LONG).show();
                    return;
                }
                activity.currentPack = activity.pack3Amount;
                activity.billingClient.queryProducts(new ShopCallback(this, 10));
                return;
            default:
                if (!activity.flag4) {
                    Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(2131951766), Toast.LENGTH_LONG).show();
                    return;
                }
                activity.currentPack = activity.pack4Amount;
                activity.billingClient.queryProducts(new ShopCallback(this, 12));
                return;
        }
    }
}
