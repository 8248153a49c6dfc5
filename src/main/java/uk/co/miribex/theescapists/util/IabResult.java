/*
 * Formats a billing answer for display: response 3 with "In-app billing is not available" gives
 * "In-app billing is not available (response: 3)".
 */
package uk.co.miribex.theescapists.util;

/**
 * The result of an in-app billing call: a message, with the billing service's response code, that
 * can be shown to the user.
 */
public class IabResult {
    String mMessage;

    public IabResult(int response, String message) {
        mMessage = message + " (response: " + response + ")";
    }

    public String getMessage() { return mMessage; }
}
