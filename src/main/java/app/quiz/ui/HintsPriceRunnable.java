package app.quiz.ui;

import com.soldemex.world.capitals.city.quiz.GetHints;

import app.view.ShopCallback;

/**
 * Posted to the UI thread by ShopCallback kind 13 when a hint pack's price arrives: index 0 to 3
 * (packs of 50, 120, 300, 800) shows that price on the pack's label and enables its button.
 */
public final class HintsPriceRunnable implements Runnable {
    public final ShopCallback callback;
    public final int index;

    public HintsPriceRunnable(ShopCallback callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final void run() {
        GetHints activity = ((HintsPriceQuery) callback.target).listener.activity;
        switch (this.index) {
            case 0:
                activity.infoView.setText(activity.price50);
                activity.flag1 = true;
                return;
            case 1:
                activity.pack1View.setText(activity.price120);
                activity.flag2 = true;
                return;
            case 2:
                activity.pack2View.setText(activity.price300);
                activity.flag3 = true;
                return;
            default:
                activity.pack3View.setText(activity.price800);
                activity.flag4 = true;
                return;
        }
    }
}
