/*
 * Routes the callbacks for the hint-pack purchases and the remove-ads purchase through one class,
 * where the integer kind picks the branch in each method. In b, kinds 6, 8, 10 and 12 and the
 * default each build a request for one product id. They pass it to the owner's billingClient.f
 * along with a new ShopCallback of kind 5, 7, 9, 11 or 15, and that new callback wraps the current
 * one as its target. The new callback later receives onProductDetailsResponse, follows the two
 * target links back to the activity that holds billingClient, and calls e once for each product.
 * Kind 13 and the default of onProductDetailsResponse instead copy a price from each matching
 * product into an activity field and post a runnable to the UI thread.
 */
package app.view;

import android.util.Log;

import app.quiz.ui.HintsClickListener;
import app.quiz.ui.HintsPriceQuery;
import app.quiz.ui.HintsPriceRunnable;
import app.quiz.ui.StartupRunnable;
import app.quiz.ui.UiTaskRunnable;

import com.google.android.material.datepicker.ScreenButtonListener;
import com.soldemex.world.capitals.city.quiz.RemoveAds;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared callback whose behaviour depends on {@code kind}: billing setup and product detail
 * responses for the hint and remove-ads purchases.
 */
public class ShopCallback implements i0.b_2, i0.ProductDetailsResponseListener {


    /**
     * Its runtime type must match kind: a HintsClickListener for 6 to 12, a ShopCallback for 5 to
     * 11 and 15, a HintsPriceQuery for 13, and otherwise as each branch casts it.
     */
    public final Object target;
    /**
     * Selects the branch in b, g and onProductDetailsResponse; it is final and set only in the
     * constructor, so a callback keeps one role for its whole life after it is handed to
     * billingClient.
     */
    public final int kind;

    /**
     * Stores both values without checks; a target of the wrong type for kind only shows up later
     * as a ClassCastException in the branch that casts it.
     */
    public ShopCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Dispatches on kind; the hint kinds and the default never read billingResult, and only kind
     * 14 looks at billingResult.a.
     */
    @Override
    public void b(i0.f billingResult) {
        switch (kind) {
            case 6:

                // Builds the request for buy_50_hints: L0.f(24, false) gets the id in b and
                // "inapp" in c, l() gives the product, which is wrapped in t1.k_2 and added to a
                // fresh i0.j_2 whose a() gives the value handed on.
                i0.j_2 buyParams1 = new i0.j_2();
                L0.f queryProductDetailsParams1 = new L0.f(24, false);
                queryProductDetailsParams1.b = "buy_50_hints";
                queryProductDetailsParams1.c = "inapp";
                i0.k_2 product1 = queryProductDetailsParams1.l();
                buyParams1.b(new t1.k_2(product1));
                // The kind 5 callback holds this callback as its target, so case 5 of
                // onProductDetailsResponse reaches the HintsClickListener through two target
                // links; kind 6 must keep pairing buy_50_hints with 5.
                i0.j_2 buyParams = buyParams1.a();
                ((HintsClickListener) target).activity.billingClient.f(buyParams, new ShopCallback(this,5));
                break;

            case 8:
                // Same steps as kind 6, for buy_120_hints, with a follow-up callback of kind 7.
                i0.j_2 buyParams4 = new i0.j_2();
                L0.f queryProductDetailsParams4 = new L0.f(24, false);
                queryProductDetailsParams4.b = "buy_120_hints";
                queryProductDetailsParams4.c = "inapp";
                i0.k_2 product4 = queryProductDetailsParams4.l();
                buyParams4.b(new t1.k_2(product4));
                i0.j_2 buyParams3 = buyParams4.a();
                ((HintsClickListener) target).activity.billingClient.f(buyParams3, new ShopCallback(this,7));
                break;
            case 10:
                // Same steps as kind 6, for buy_300_hints, with a follow-up callback of kind 9.
                i0.j_2 buyParams6 = new i0.j_2();
                L0.f queryProductDetailsParams6 = new L0.f(24, false);
                queryProductDetailsParams6.b = "buy_300_hints";
                queryProductDetailsParams6.c = "inapp";
                i0.k_2 product6 = queryProductDetailsParams6.l();
                buyParams6.b(new t1.k_2(product6));
                i0.j_2 buyParams5 = buyParams6.a();
                ((HintsClickListener) target).activity.billingClient.f(buyParams5, new ShopCallback(this,9));
                break;
            case 12:
                // Same steps as kind 6, for buy_800_hints, with a follow-up callback of kind 11;
                // the five request branches differ only in id and follow-up kind, so a change to
                // the build steps must be made in all of them.
                i0.j_2 buyParams8 = new i0.j_2();
                L0.f queryProductDetailsParams8 = new L0.f(24, false);
                queryProductDetailsParams8.b = "buy_800_hints";
                queryProductDetailsParams8.c = "inapp";
                i0.k_2 product8 = queryProductDetailsParams8.l();
                buyParams8.b(new t1.k_2(product8));
                i0.j_2 buyParams7 = buyParams8.a();
                ((HintsClickListener) target).activity.billingClient.f(buyParams7, new ShopCallback(this,11));
                break;
            case 14:
                // Work starts only when billingResult.a is 0; for any other value this call has no
                // effect.
                if (billingResult.a == 0) {
                    // A new single-thread executor is created on each call and shut down right
                    // after execute; shutdown still lets the queued task run but refuses any more,
                    // so the thread ends once that task finishes.
                    ExecutorService service = Executors.newSingleThreadExecutor();
                    // The ActivityWrapper receives this callback and the number 26.
                    service.execute(new app.wrappers.ActivityWrapper(this, 26));
                    service.shutdown();
                }

                break;
            // Every kind not listed above lands here as the remove-ads purchase, so target must be
            // a ScreenButtonListener whose screen is the RemoveAds activity.
            default:
                // Builds the request for remove_ads_1 with the same steps as the hint cases.
                i0.j_2 buyParams1_ = new i0.j_2();
                L0.f queryProductDetailsParams1_ = new L0.f(24, false);
                queryProductDetailsParams1_.b = "remove_ads_1";
                queryProductDetailsParams1_.c = "inapp";
                i0.k_2 product1_ = queryProductDetailsParams1_.l();
                buyParams1_.b(new t1.k_2(product1_));
                i0.j_2 buyParams0 = buyParams1_.a();
                RemoveAds removeAdsAct = ((RemoveAds) ((ScreenButtonListener) target).screen);
                // The kind 15 callback wraps this one, which matches the two-step lookup through
                // target in case 15 of onProductDetailsResponse.
                removeAdsAct.billingClient.f(buyParams0, new ShopCallback(this,15));
                break;

        }
    }

    /**
     * Logs one error line under the tag test naming the hint pack for kinds 6, 8, 10 and 12; every
     * other kind returns without doing anything.
     */
    @Override
    public void g() {

        switch (kind) {

            case 6:
                Log.e("test","onBillingServiceDisconnected 50Hints");
                break;
            case 8:
                Log.e("test","onBillingServiceDisconnected 120Hints");
                break;
            case 10:
                Log.e("test","onBillingServiceDisconnected 300Hints");
                break;
            case 12:
                Log.e("test","onBillingServiceDisconnected 800Hints");
                break;

        }
    }

    /**
     * Handles a product list for the callbacks created in b (kinds 5, 7, 9, 11 and 15) and for the
     * price queries (13 and the default); in every branch a null or empty list skips all
     * per-product work.
     */
    public void onProductDetailsResponse(i0.f billingResult, List list) {
        StringBuilder formattedPrice;
        boolean isEqualTo1;
        String productId;
        L0.f productDetailsParams;
        i0.c_2 productDetailsParams1;
        t1.k_2 productDetailsParams2;
        L0.f productDetailsParamsList;
        i0.e_2 productDetailsParamsList1;
        i0.h_2 productDetails;
        switch (kind) {
            case 5:
                // Each element is cast to i0.h_2 without a check, and this branch has no try, so
                // an element of another type throws out of the method.
                if (list != null) {
                    Log.e("test","if (productDetailsList != null)");
                    for (Object productDetails_ : list) {
                        Log.e("test","for");
                        Log.e("test","productDetails = " + productDetails_);
                        productDetails = (i0.h_2) productDetails_;
                        // Turns one product into the argument for billingClient.e: L0.f(23, false)
                        // takes the product through L, j() gives a value that is wrapped in
                        // t1.k_2, and the wrapper's elements are copied into the list on an i0.e_2
                        // builder whose k() gives the final argument.
                        productDetailsParams = new L0.f(23, false);
                        productDetailsParams.L(productDetails);
                        productDetailsParams1 = productDetailsParams.j();
                        productDetailsParams2 = new t1.k_2(productDetailsParams1);
                        productDetailsParamsList = i0.e_2.a();
                        // This is the ArrayList collection constructor, so t1.k_2 must be a
                        // Collection, and its elements are copied into a new list.
                        productDetailsParamsList.b = new ArrayList<>(productDetailsParams2);
                        productDetailsParamsList1 = productDetailsParamsList.k();
                        // billingClient.e is called once for each product, so a list of three
                        // products leads to three calls, each with the HintsClickListener's
                        // activity as the first argument.
                        Log.e("test","launchBillingFlow");
                        ((HintsClickListener) ((ShopCallback) target).target).activity.billingClient.e(((HintsClickListener) ((ShopCallback) target).target).activity, productDetailsParamsList1);
                    }
                }
                break;
            // Identical to kind 5; the kinds differ only in which request in b created the
            // callback.
            case 7:
                if (list != null) {
                    Log.e("test","if (productDetailsList != null)");
                    for (Object productDetails_ : list) {
                        Log.e("test","for");
                        Log.e("test","productDetails = " + productDetails_);
                        productDetails = (i0.h_2) productDetails_;
                        productDetailsParams = new L0.f(23, false);
                        productDetailsParams.L(productDetails);
                        productDetailsParams1 = productDetailsParams.j();
                        productDetailsParams2 = new t1.k_2(productDetailsParams1);
                        productDetailsParamsList = i0.e_2.a();
                        productDetailsParamsList.b = new ArrayList<>(productDetailsParams2);
                        productDetailsParamsList1 = productDetailsParamsList.k();
                        Log.e("test","launchBillingFlow");
                        ((HintsClickListener) ((ShopCallback) target).target).activity.billingClient.e(((HintsClickListener) ((ShopCallback) target).target).activity, productDetailsParamsList1);
                    }
                }
                break;
            // Identical to kind 5; the callback was created by the buy_300_hints request.
            case 9:
                if (list != null) {
                    Log.e("test","if (productDetailsList != null)");
                    for (Object productDetails_ : list) {
                        Log.e("test","for");
                        Log.e("test","productDetails = " + productDetails_);
                        productDetails = (i0.h_2) productDetails_;
                        productDetailsParams = new L0.f(23, false);
                        productDetailsParams.L(productDetails);
                        productDetailsParams1 = productDetailsParams.j();
                        productDetailsParams2 = new t1.k_2(productDetailsParams1);
                        productDetailsParamsList = i0.e_2.a();
                        productDetailsParamsList.b = new ArrayList<>(productDetailsParams2);
                        productDetailsParamsList1 = productDetailsParamsList.k();
                        Log.e("test","launchBillingFlow");
                        ((HintsClickListener) ((ShopCallback) target).target).activity.billingClient.e(((HintsClickListener) ((ShopCallback) target).target).activity, productDetailsParamsList1);
                    }
                }
                break;
            // Identical to kind 5; the callback was created by the buy_800_hints request.
            case 11:
                if (list != null) {
                    Log.e("test","if (productDetailsList != null)");
                    for (Object productDetails_ : list) {
                        Log.e("test","for");
                        Log.e("test","productDetails = " + productDetails_);
                        productDetails = (i0.h_2) productDetails_;
                        productDetailsParams = new L0.f(23, false);
                        productDetailsParams.L(productDetails);
                        productDetailsParams1 = productDetailsParams.j();
                        productDetailsParams2 = new t1.k_2(productDetailsParams1);
                        productDetailsParamsList = i0.e_2.a();
                        productDetailsParamsList.b = new ArrayList<>(productDetailsParams2);
                        productDetailsParamsList1 = productDetailsParamsList.k();
                        Log.e("test","launchBillingFlow");
                        ((HintsClickListener) ((ShopCallback) target).target).activity.billingClient.e(((HintsClickListener) ((ShopCallback) target).target).activity, productDetailsParamsList1);
                    }
                }
                break;
            case 13:
                StringBuilder stringBuilder2;
                Log.e("test","onProductDetailsResponse");
                if (list != null) {
                    Log.e("test","if (productDetailsList != null)");
                    // target is cast to HintsPriceQuery inside the loop but outside the try, so a
                    // wrong target type is not caught here, and with a null or empty list the cast
                    // never happens.
                    for (Object productDetails_ : list) {
                        Log.e("test","for");
                        productDetails = (i0.h_2) productDetails_;
                        HintsPriceQuery billingListener = (HintsPriceQuery) target;
                        // The try covers reading the id and price and posting to the UI thread; if
                        // one product throws, its stack trace is printed and the loop moves on to
                        // the next product.
                        try {
                            productId = productDetails.c;
                            stringBuilder2 = new StringBuilder();
                            stringBuilder2.append("ProductId = ");
                            stringBuilder2 = stringBuilder2.append(productId);
                            Log.e("test",stringBuilder2.toString());
                            // Ids are compared ignoring case, so BUY_50_HINTS also fills price50;
                            // a product matching none of the four ids is only logged.
                            if (productId.equalsIgnoreCase("buy_50_hints")) {
                                Log.e("test","if ProductId");
                                // productDetails.a().a is written to price50 before runOnUiThread
                                // is called, so the field is set by the time the runnable is
                                // posted.
                                billingListener.listener.activity.price50 = productDetails.a().a;
                                formattedPrice = new StringBuilder();
                                formattedPrice.append("formattedPrice = ");
                                formattedPrice.append(billingListener.listener.activity.price50);
                                Log.e("test",formattedPrice.toString());
                                // HintsPriceRunnable receives this callback and index 0; the 120,
                                // 300 and 800 packs below use indexes 1, 2 and 3.
                                billingListener.listener.activity.runOnUiThread(new HintsPriceRunnable(this,0));
                            } else {
                                isEqualTo1 = productId.equalsIgnoreCase("buy_120_hints");
                                if (isEqualTo1) {
                                    Log.e("test","if ProductId");
                                    // Same as the 50 pack, with price120 and index 1.
                                    billingListener.listener.activity.price120 = productDetails.a().a;
                                    stringBuilder2 = new StringBuilder();
                                    stringBuilder2.append("formattedPrice = ");
                                    stringBuilder2.append(billingListener.listener.activity.price120);
                                    Log.e("test",stringBuilder2.toString());
                                    billingListener.listener.activity.runOnUiThread(new HintsPriceRunnable(this,1));
                                } else {
                                    isEqualTo1 = productId.equalsIgnoreCase("buy_300_hints");
                                    if (isEqualTo1) {
                                        Log.e("test","if ProductId");
                                        // Same as the 50 pack, with price300 and index 2.
                                        billingListener.listener.activity.price300 = productDetails.a().a;
                                        StringBuilder formattedPrice2 = new StringBuilder();
                                        formattedPrice2.append("formattedPrice = ");
                                        formattedPrice2.append(billingListener.listener.activity.price300);
                                        Log.e("test",formattedPrice2.toString());
                                        billingListener.listener.activity.runOnUiThread(new HintsPriceRunnable(this,2));
                                    } else {
                                        isEqualTo1 = productId.equalsIgnoreCase("buy_800_hints");
                                        if (isEqualTo1) {
                                            Log.e("test","if ProductId");
                                            // Same as the 50 pack, with price800 and index 3.
                                            billingListener.listener.activity.price800 = productDetails.a().a;

                                            StringBuilder formattedPrice3 = new StringBuilder();
                                            formattedPrice3.append("formattedPrice = ");
                                            formattedPrice3.append(billingListener.listener.activity.price800);
                                            Log.e("test",formattedPrice3.toString());
                                            billingListener.listener.activity.runOnUiThread(new HintsPriceRunnable(this,3));
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Only the stack trace is printed; if the failure came before the
                            // assignment, the price field keeps its earlier value.
                            e.printStackTrace();
                        }
                    }
                }
                break;
            // Two levels up from this callback sits the ScreenButtonListener whose screen is the RemoveAds activity that
            // owns the billing client.
            case 15:

                // Same per-product steps as kinds 5 to 11, but billingClient.e is called on the
                // RemoveAds activity, with that activity as the first argument.
                if (list != null) {

                    for (Object productDetails_ : list) {

                        productDetails = (i0.h_2) productDetails_;
                        productDetailsParams = new L0.f(23, false);
                        productDetailsParams.L(productDetails);
                        productDetailsParams1 = productDetailsParams.j();
                        productDetailsParams2 = new t1.k_2(productDetailsParams1);
                        productDetailsParamsList = i0.e_2.a();
                        productDetailsParamsList.b = new ArrayList<>(productDetailsParams2);
                        productDetailsParamsList1 = productDetailsParamsList.k();
                        RemoveAds removeAdsAct = ((RemoveAds) ((ScreenButtonListener) ((ShopCallback) target).target).screen);
                        removeAdsAct.billingClient.e(removeAdsAct, productDetailsParamsList1);
                    }
                }
                break;
            // Every other kind is the remove-ads price query, so target must be a
            // StartupRunnable.
            default:
                // The cast comes before the null check, so target must be a StartupRunnable even
                // when list is null.
                StartupRunnable priceQuery = (StartupRunnable) target;
                Log.e("test","onProductDetailsResponse");
                if (list != null) {
                    Log.e("test","if (productDetailsList != null)");
                    for (Object productDetails_ : list) {
                        Log.e("test","for");
                        // This cast is outside the try, so an element that is not an i0.h_2 throws
                        // out of the method.
                        productDetails = (i0.h_2) productDetails_;
                        try {
                            productId = productDetails.c;
                            Log.e("test","ProductId = " + productId);
                            // Only remove_ads_1 sets pendingSku; other products are passed
                            // over.
                            if (!productId.equalsIgnoreCase("remove_ads_1")) {
                                continue;
                            }
                            Log.e("test","if ProductId");
                            // pendingSku is written before the runnable is posted; if the list
                            // holds remove_ads_1 twice, the second entry overwrites it and a
                            // second runnable is posted.
                            priceQuery.billingListener.removeAds.pendingSku = productDetails.a().a;
                            Log.e("test","formattedPrice = " + priceQuery.billingListener.removeAds.pendingSku);
                            // UiTaskRunnable receives this callback and the number 9.
                            priceQuery.billingListener.removeAds.runOnUiThread(new UiTaskRunnable(this,9));
                        } catch (Exception e) {
                            // The exception is printed and the loop carries on with the next
                            // product.
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

}
