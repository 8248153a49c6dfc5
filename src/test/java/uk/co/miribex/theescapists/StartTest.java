/*
 * Checks that a fresh start shows All Items, with one row for each top-level key in the bundled
 * items.json.
 */
package uk.co.miribex.theescapists;

import static org.junit.Assert.assertEquals;
import android.support.v7.widget.RecyclerView;

import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
    @Test
    public void startShowsAllItems() throws Exception
    {
        StartExample.registerStore();
        NavDrawActivity activity = StartExample.startApp();

        InputStream in = RuntimeEnvironment.getApplication().getAssets().open("items.json");
        // The \\A delimiter makes Scanner return the whole file as one token; length() then counts
        // its top-level keys.
        int bundled = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).length();
        RecyclerView rv = (RecyclerView) activity.findViewById(R.id.my_recycler_view);
        assertEquals("All Items", activity.getSupportActionBar().getTitle());
        assertEquals(bundled, rv.getAdapter().getItemCount());
    }
}
