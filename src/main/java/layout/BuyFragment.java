/*
 * Lets the user check and buy the "remove_ads" in-app product through the Play Store billing
 * service, API version 3. onCreateView binds to the service, and the connection callback stores
 * the binder in the static mService, which both button handlers call into. The query button lists
 * owned purchases and consumes each one. It then updates the owned label, userSettings and the
 * activity's "Bought" preference. The buy button asks for a buy intent and launches it, and
 * onDestroy unbinds.
 */
package layout;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.miribex.theescapists.MyBilling;
import uk.co.miribex.theescapists.NavDrawActivity;
import uk.co.miribex.theescapists.R;

public class BuyFragment extends Fragment {

    /**
     * Static, so every instance of this fragment shares the binder, and it stays set until the
     * service disconnects.
     */
    public static IInAppBillingService mService;
    /**
     * Product ID passed to getBuyIntent; the query button separately checks owned items for the
     * same literal.
     */
    String sku = "remove_ads";

    /**
     * These callbacks arrive asynchronously after bindService returns; the button handlers use
     * whatever mService holds at click time.
     */
    ServiceConnection mServiceConn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name,
                                       IBinder service) {
            mService = IInAppBillingService.Stub.asInterface(service);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy, container, false);

        final Button bq = view.findViewById(R.id.button_query);
        final Button bb = view.findViewById(R.id.button_buy);

        final TextView tv = view.findViewById(R.id.tvOwned);


        Intent bIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        bIntent.setPackage("com.android.vending");

        // Binding through the application context ties the connection to the app, not the
        // fragment's view. unbindService must be called on that same context, as onDestroy does.
        getContext().getApplicationContext().bindService(bIntent, mServiceConn, Context.BIND_AUTO_CREATE);

        bq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Version 3, product type "inapp", and a null continuation token, which asks
                    // for the first page of owned items.
                    Bundle ownedItems = mService.getPurchases(3, getContext().getPackageName(), "inapp", null);
                    int response = ownedItems.getInt("RESPONSE_CODE");
                    // 0 is the billing API's OK result; any other code leaves the label, settings
                    // and preference unchanged.
                    if (response == 0) {
                        ArrayList<String> ownedSkus =
                                ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                        ArrayList<String>  purchaseDataList =
                                ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                        ArrayList<String>  signatureList =
                                ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                        String continuationToken =
                                ownedItems.getString("INAPP_CONTINUATION_TOKEN");

                        // The item, data and signature lists are parallel, so entry i of each
                        // describes the same purchase.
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
                            // Reads the purchase token from "token", falling back to
                            // "purchaseToken" when that key is absent, and consumes it. After a
                            // query, every listed purchase has been sent for consumption.
                            String token = jo.optString("token", jo.optString("purchaseToken"));
                            int r = mService.consumePurchase(3, getContext().getPackageName(), token);
                        }

                        // ownedSkus was fetched before the consume loop, so this reflects
                        // ownership at query time, not after consumption.
                        if (ownedSkus.contains("remove_ads")){
                            tv.setText("Yes");

                            NavDrawActivity.userSettings.setBought(true);
                            // commit writes synchronously. Both branches write the same "Bought"
                            // key in the activity's private preferences, so the stored value
                            // matches the label after each successful query.
                            SharedPreferences.Editor editor = getActivity().getPreferences(Context.MODE_PRIVATE).edit();
                            editor.putBoolean("Bought", true);
                            editor.commit();
                        }
                        else
                        {
                            tv.setText("No");

                            //Save the purchase to the shared preferences
                            NavDrawActivity.userSettings.setBought(false);
                            SharedPreferences.Editor editor = getActivity().getPreferences(Context.MODE_PRIVATE).edit();
                            editor.putBoolean("Bought", false);
                            editor.commit();

                        }
                    }
                }
                catch (RemoteException e)
                {
                    e.printStackTrace();
                }



            }
        });

        bb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MyBilling myBilling = new MyBilling(getActivity());
                myBilling.onCreate();

                try {
                    // Requests a buy intent for sku as an "inapp" product. The final argument is a
                    // developer payload handed over unchanged.
                    Bundle buyIntentBundle = mService.getBuyIntent(3, getContext().getPackageName(), sku, "inapp", "4/j5MGmJ984iY8N9lnBLY9ma91lM3KyPJIyexrgAhVCvE#");
                    PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");

                    if (pendingIntent == null) {
                        // Only an item that is already owned leaves the buy intent empty
                        if (buyIntentBundle.getInt("RESPONSE_CODE") == 7) {
                            NavDrawActivity.userSettings.setBought(true);
                            tv.setText("Yes");
                        }
                    } else {
                        // Request code 1001 tags this purchase flow. The activity starts it, so
                        // the result goes to the activity's onActivityResult, not to this
                        // fragment.
                        getActivity().startIntentSenderForResult(pendingIntent.getIntentSender(),
                                1001, new Intent(), 0, 0, 0);
                    }
                }
                catch (RemoteException e)
                {
                    e.printStackTrace();
                }
                catch (IntentSender.SendIntentException e)
                {
                    e.printStackTrace();
                }

            }
        });



        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // mService is non-null only between a successful connection and a disconnect, so unbinding
        // is skipped when no connection is held.
        if (mService != null) {
            getContext().getApplicationContext().unbindService(mServiceConn);
        }
    }


}
