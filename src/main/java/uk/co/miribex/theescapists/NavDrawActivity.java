/*
 * Builds the shared app state on each start, then swaps fragments into mFrameMain as the drawer is
 * used. Drawer entries pick a screen, the options menu picks a language and rebuilds the current
 * screen, and a purchase result from the store marks the app as bought. The three static fields
 * are used outside this class, and the tests read or set all of them, so onCreate assigns sContext
 * before Settings or JSONData are built.
 */
package uk.co.miribex.theescapists;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import layout.AchievementFragment;
import layout.BuyFragment;
import layout.ItemsFragment;
import layout.PrisonFragment;
import layout.PurchaseHandle;
import uk.co.miribex.theescapists.database.JSONData;
import uk.co.miribex.theescapists.model.Settings;

// The launcher: a navigation drawer over the frame that the fragments replace
public class NavDrawActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener
{
    public static Context sContext;
    public static Settings userSettings;
    public static JSONData JSONData;

    private DrawerLayout drawer;
    private ActionBarDrawerToggle toggle;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        sContext = getApplicationContext();
        userSettings = new Settings();
        // JSONData is static and survives activity recreation, so the bundled data is loaded only
        // once per process, while userSettings is rebuilt on every create.
        if (JSONData == null)
        {
            JSONData = new JSONData(sContext);
        }
        // The new PurchaseHandle is not stored, so all its work starts from its constructor; the
        // start tests expect the bought flag to match the store afterwards.
        new PurchaseHandle(this);

        setContentView(R.layout.activity_nav_draw);
        drawer = findViewById(R.id.drawer_layout);
        toggle = new ActionBarDrawerToggle(this, drawer,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // On recreation the fragment manager restores the last screen by itself, so All Items is
        // added only on a first start.
        if (savedInstanceState == null)
        {
            show(ItemsFragment.newInstance("All Items"));
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item)
    {
        int id = item.getItemId();
        if (id == R.id.nav_prisons)
        {
            show(new PrisonFragment());
        }
        else if (id == R.id.nav_achievements)
        {
            show(new AchievementFragment());
        }
        else if (id == R.id.nav_buy)
        {
            show(new BuyFragment());
        }
        else
        {
            // Every other entry is an item category, named by its title
            show(ItemsFragment.newInstance(item.getTitle().toString()));
        }
        // The drawer closes after every choice, and returning true marks the tapped entry as
        // selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private void show(Fragment fragment)
    {
        // No back stack entry is added, so Back does not return to the previous drawer screen; the
        // commit itself runs later, on the main looper.
        getSupportFragmentManager().beginTransaction().replace(R.id.mFrameMain, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.nav_draw, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toggle claims the home button, which opens and closes the drawer.
        if (toggle.onOptionsItemSelected(item))
        {
            return true;
        }
        // The options are the languages: save the choice and show the current screen again in it
        userSettings.setLanguage(item.getTitle().toString());
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.mFrameMain);
        // Detaching and reattaching the fragment destroys and recreates its views, so they are
        // rebuilt in the new language without changing screen.
        getSupportFragmentManager().beginTransaction().detach(current).attach(current).commit();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The store's purchase screen, started by BuyFragment's buy button
        if (requestCode == 1001 && resultCode == RESULT_OK
                && data.getIntExtra("RESPONSE_CODE", 0) == 0)
        {
            // Reached only for request 1001 returning RESULT_OK with response 0. A cancel leaves
            // the flag as it was, and a result with no RESPONSE_CODE extra also reads as 0.
            userSettings.setBought(true);
        }
    }
}
