package uk.co.miribex.theescapists.util;

/**
 * The result of an in-app billing call: the billing service's response code and a message that
 * can be shown to the user.
 */
public class IabResult {
    int mResponse;
    String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        mMessage = message + " (response: " + response + ")";
    }

    public String getMessage() { return mMessage; }
}
