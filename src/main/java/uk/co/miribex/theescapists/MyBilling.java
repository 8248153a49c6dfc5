/*
 * Asks the billing service that BuyFragment keeps in its static mService whether in-app products
 * can be bought for this package, and warns the user with a long toast when they cannot.
 */
package uk.co.miribex.theescapists;

import android.app.Activity;
import android.os.RemoteException;
import android.widget.Toast;

import layout.BuyFragment;
import uk.co.miribex.theescapists.util.IabResult;

// Sets up in-app billing before a purchase: checks that the bound billing service supports it
public class MyBilling
{
    private Activity mActivity;

    public MyBilling(Activity activity)
    {
        mActivity = activity;
    }

    public void onCreate()
    {
        try
        {
            // mService must already be bound before this runs; 3 is the billing API version asked
            // about.
            int response = BuyFragment.mService.isBillingSupported(3, mActivity.getPackageName(), "inapp");
            if (response != 0)
            {
                IabResult result = new IabResult(response, "In-app billing is not available");
                Toast.makeText(mActivity, result.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
    }
}
