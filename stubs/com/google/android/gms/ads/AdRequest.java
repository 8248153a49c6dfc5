// Stand-in for Google's mobile ads AdRequest (the ads service is not rebuilt here): a request with
// nothing in it, made by AdRequest.Builder().build().
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
