/*
 * Exercises the Buy screen and app start against an in-memory store that is registered before each
 * test. A query or a buy tap must update the owned label and the saved bought flag, and a
 * successful purchase must hide the banners. Assertions build a new Settings to read the flag, so
 * they check what was saved and not only userSettings.
 */
package uk.co.miribex.theescapists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.StoreBillingService;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import uk.co.miribex.theescapists.model.Settings;

@RunWith(RobolectricTestRunner.class)
public class BillingTest
{
    private StoreBillingService store;

    @Before
    public void registerStore()
    {
        store = StartExample.registerStore();
    }

    private NavDrawActivity buyScreen()
    {
        NavDrawActivity activity = StartExample.startApp();
        StartExample.open(activity, R.id.nav_buy);
        return activity;
    }

    private TextView tap(NavDrawActivity activity, int button)
    {
        activity.findViewById(button).performClick();
        // Idles the main looper so any work the click posted has run before tvOwned is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (TextView) activity.findViewById(R.id.tvOwned);
    }

    @Test
    public void queryShowsYesAndSavesBoughtWhenTheStoreHoldsRemoveAds()
    {
        NavDrawActivity activity = buyScreen();
        // The purchase is added after the screen opened, so a Yes proves the query asks the store
        // at tap time.
        store.addPurchase("remove_ads");

        assertEquals("Yes", tap(activity, R.id.button_query).getText().toString());
        assertTrue(new Settings().isBought());
    }

    @Test
    public void queryShowsNoWhenTheStoreHoldsNothing()
    {
        NavDrawActivity activity = buyScreen();
        // The flag is set true first, so the test shows that an empty store clears it.
        NavDrawActivity.userSettings.setBought(true);

        assertEquals("No", tap(activity, R.id.button_query).getText().toString());
        assertFalse(new Settings().isBought());
    }

    @Test
    public void buyStartsThePurchaseScreenAndReceivesItsResult()
    {
        NavDrawActivity activity = buyScreen();

        TextView owned = tap(activity, R.id.button_buy);
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        // 1001 is the request code NavDrawActivity.onActivityResult checks; until a result arrives
        // the label is not Yes and no toast has shown.
        assertEquals(1001, request.requestCode);
        assertFalse("Yes".contentEquals(owned.getText()));
        assertNull(ShadowToast.getLatestToast());

        // A cancelled result leaves bought false; only RESULT_OK with RESPONSE_CODE 0 sets it.
        shadowOf(activity).callOnActivityResult(1001, Activity.RESULT_CANCELED, new Intent());
        assertFalse(new Settings().isBought());
        shadowOf(activity).callOnActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 0));
        assertTrue(new Settings().isBought());
    }

    @Test
    public void buyCountsAnItemAlreadyOwnedAsBought()
    {
        NavDrawActivity activity = buyScreen();
        store.addPurchase("remove_ads");

        assertEquals("Yes", tap(activity, R.id.button_buy).getText().toString());
        // The store answers an owned item with code 7 instead of a buy intent, so no purchase
        // screen starts and the item still counts as bought.
        assertNull(shadowOf(activity).getLastIntentSenderRequest());
        assertTrue(new Settings().isBought());
    }

    @Test
    public void buyTellsTheUserWhenBillingIsUnavailable()
    {
        NavDrawActivity activity = buyScreen();
        store.setBillingAvailable(false);

        tap(activity, R.id.button_buy);
        // startsWith leaves room for the " (response: 3)" that IabResult appends.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("In-app billing is not available"));
    }

    @Test
    public void startSetsBoughtFromWhatTheStoreHolds()
    {
        // No activity has started yet, so sContext is set by hand before new Settings() is used.
        NavDrawActivity.sContext = RuntimeEnvironment.getApplication();
        new Settings().setBought(true);
        StartExample.startApp();
        // A start with an empty store clears the stale true, and a later start with remove_ads
        // owned sets it again.
        assertFalse(new Settings().isBought());

        store.addPurchase("remove_ads");
        StartExample.startApp();
        assertTrue(new Settings().isBought());
    }

    @Test
    public void listScreensShowTheirBannerUntilRemoveAdsIsBought()
    {
        NavDrawActivity activity = StartExample.startApp();
        AdView ad = (AdView) activity.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals("Advertisement", ad.getText().toString());

        // After a successful purchase result, each list screen opened afterwards must hide its
        // banner.
        shadowOf(activity).callOnActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 0));
        for (int entry : new int[] {R.id.nav_all_items, R.id.nav_prisons, R.id.nav_achievements})
        {
            StartExample.open(activity, entry);
            assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        }
    }
}
