/*
 * Gives the tests three entry points, used in this order: registerStore answers the billing bind
 * with an in-memory store, startApp runs NavDrawActivity through its launch lifecycle, and open
 * picks a drawer entry. Each of them idles the main looper, so posted fragment commits have run
 * when it returns. The example test renders at a fixed phone size with native graphics so the
 * saved picture has real pixels, and main runs it through JUnitCore.
 */
package uk.co.miribex.theescapists;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.StoreBillingService;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

// Starts the app as its launcher would, prints what the screen shows and saves its picture:
// mvn -q test-compile exec:java
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample
{
    // The host's part: the store installed on the device answers the billing bind intent
    public static StoreBillingService registerStore()
    {
        Application app = RuntimeEnvironment.getApplication();
        StoreBillingService store = new StoreBillingService(app);
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        bind.setPackage("com.android.vending");
        // From here on, a bindService with this action and package connects to store as the
        // service binder, under that component name.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", "InAppBillingService"), store);
        return store;
    }

    public static NavDrawActivity startApp()
    {
        // setup() takes the activity through create, start, post-create, resume and visible; idle
        // then runs the fragment commit, which commit() only schedules.
        NavDrawActivity activity = Robolectric.buildActivity(NavDrawActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    // Taps a drawer entry
    public static void open(NavDrawActivity activity, int entry)
    {
        NavigationView nav = (NavigationView) activity.findViewById(R.id.nav_view);
        // Runs the drawer's listener, NavDrawActivity.onNavigationItemSelected, as a tap would.
        nav.getMenu().performIdentifierAction(entry, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void start() throws Exception
    {
        registerStore();
        NavDrawActivity activity = startApp();

        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        RecyclerView rv = (RecyclerView) activity.findViewById(R.id.my_recycler_view);
        System.out.println(rv.getAdapter().getItemCount() + " items; on screen:");
        // getChildCount counts only the rows laid out on screen, unlike the adapter count above.
        for (int i = 0; i < rv.getChildCount(); i++)
        {
            View row = rv.getChildAt(i);
            System.out.println("  " + ((TextView) row.findViewById(R.id.tvItemName)).getText());
        }

        View screen = activity.getWindow().getDecorView();
        // The qualifiers give 360 by 640 dp at xhdpi, which is 2 pixels per dp, so about 720 by
        // 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png"))
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/screen.png");
    }

    public static void main(String[] args)
    {
        Result result = JUnitCore.runClasses(StartExample.class);
        for (Failure failure : result.getFailures())
        {
            System.out.println(failure.getTrace());
        }
        // Exit code 1 on any failure lets the exec step fail the build.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
