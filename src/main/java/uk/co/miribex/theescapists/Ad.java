/*
 * Builds one default ad request when the class loads; every banner reuses it.
 */
package uk.co.miribex.theescapists;

import com.google.android.gms.ads.AdRequest;

// The banner ad request that every list screen loads into its AdView
public class Ad
{
    public static AdRequest BannerAdRequest = new AdRequest.Builder().build();
}
