/*
 * Checks whether the "remove_ads" product is owned and sets userSettings' bought flag to match.
 * The constructor calls checkPurchases, which remembers the context and binds to the billing
 * service. The query runs only from onServiceConnected, so the flag changes some time after
 * construction returns. queryPurchases lists owned in-app purchases and consumes each one. It then
 * sets the flag from the item list fetched before consuming.
 */
package layout;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.miribex.theescapists.NavDrawActivity;

// A class that can be called to check for purchases
public class PurchaseHandle extends Activity {

    String sku = "remove_ads";
    /**
     * A separate static binder from BuyFragment's, shared by every instance of this class.
     */
    public static IInAppBillingService mService;
    /**
     * Must be set before binding, because onServiceConnected passes it to queryPurchases.
     */
    Context mContext;


    ServiceConnection mServiceConn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name,
                                       IBinder service) {
            mService = IInAppBillingService.Stub.asInterface(service);
            // The query is chained here because the binder can be called only once the connection
            // exists.
            queryPurchases(mContext);
        }
    };

    public PurchaseHandle(Context context)
    {
        checkPurchases(context);
        Log.d("ssssssssssss:", "dddddddddddddddddddddddd");
    }


    public void checkPurchases(Context context)
    {
        mContext = context;
        Intent bIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        bIntent.setPackage("com.android.vending");

        // Bound through the application context, so the connection is tied to the app, not the
        // caller's lifetime.
        context.getApplicationContext().bindService(bIntent, mServiceConn, Context.BIND_AUTO_CREATE);
    }

    // Runs once the billing service is connected
    void queryPurchases(Context context)
    {
        try {
            // Version 3, product type "inapp", and a null continuation token for the first page. A
            // non-zero response leaves the flag unchanged.
            Bundle ownedItems = mService.getPurchases(3, context.getPackageName(), "inapp", null);
            int response = ownedItems.getInt("RESPONSE_CODE");
            if (response == 0) {
                ArrayList<String> ownedSkus =
                        ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                ArrayList<String>  purchaseDataList =
                        ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String>  signatureList =
                        ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                String continuationToken =
                        ownedItems.getString("INAPP_CONTINUATION_TOKEN");

                // The lists are parallel by index. Each purchase's token comes from "token", or
                // else from "purchaseToken", and is consumed.
                for (int i = 0; i < purchaseDataList.size(); ++i) {
                    String purchaseData = purchaseDataList.get(i);
                    String signature = signatureList.get(i);
                    String sku = ownedSkus.get(i);

                    JSONObject jo = null;

                    try
                    {
                        jo = new JSONObject(purchaseData);
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }

                    String token = jo.optString("token", jo.optString("purchaseToken"));
                    int r = mService.consumePurchase(3, context.getPackageName(), token);

                }

                // Only the in-memory flag changes here; the "Bought" preference that BuyFragment
                // writes is not touched.
                if(ownedSkus.contains("remove_ads")){
                    NavDrawActivity.userSettings.setBought(true);
                }else{
                    NavDrawActivity.userSettings.setBought(false);
                }

            }

        }

        catch (RemoteException e)
        {
            e.printStackTrace();
        }
    }
}
