/*
 * Walks through the list screens on the bundled test data: drawer categories, search, item cards,
 * crafting, wiki and report buttons, prisons, achievements and the language option. Each test
 * starts a fresh app on All Items. Rows are read either as they sit on screen or from a holder
 * freshly bound through the adapter, so whole lists can be checked even where rows lie off screen.
 * Every tap idles the main looper, so fragment commits and posted work have settled before the
 * assertions run.
 */
package uk.co.miribex.theescapists;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import uk.co.miribex.theescapists.adapter.MyAchievementAdapter;
import uk.co.miribex.theescapists.adapter.MyPrisonAdapter;
import uk.co.miribex.theescapists.model.Achievement;
import uk.co.miribex.theescapists.model.Prison;

@RunWith(RobolectricTestRunner.class)
public class BrowsingTest
{
    private NavDrawActivity activity;

    @Before
    public void start()
    {
        // The store is registered before start because startup talks to billing, as the start
        // tests in BillingTest show.
        StartExample.registerStore();
        activity = StartExample.startApp();
    }

    private RecyclerView list()
    {
        View items = activity.findViewById(R.id.my_recycler_view);
        // Falls back to my_recycler_view_craft when the current screen has no my_recycler_view.
        return (RecyclerView) (items != null ? items : activity.findViewById(R.id.my_recycler_view_craft));
    }

    private String title()
    {
        return activity.getSupportActionBar().getTitle().toString();
    }

    // The row on screen at that position
    private View row(int position)
    {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
        // works only for rows currently on screen.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    // A fresh holder bound to that position, as when a row scrolls back into view
    private static View bound(RecyclerView rv, int position)
    {
        RecyclerView.Adapter adapter = rv.getAdapter();
        // The holder is built and bound straight through the adapter, outside layout, so what it
        // shows comes only from the adapter's data and any state the adapter keeps per position,
        // never from a view that was tapped.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private List<String> texts(int id)
    {
        List<String> texts = new ArrayList<>();
        // Counts every position in the adapter, so off-screen rows are included too.
        for (int i = 0; i < list().getAdapter().getItemCount(); i++)
        {
            texts.add(text(bound(list(), i), id));
        }
        return texts;
    }

    private static String text(View row, int id)
    {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int visibility(View row, int id)
    {
        return row.findViewById(id).getVisibility();
    }

    /**
     * An id of 0 taps the whole row, which toggles a card's details.
     */
    private void tap(View row, int id)
    {
        (id == 0 ? row : row.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int colour(int id)
    {
        return ContextCompat.getColor(activity, id);
    }

    @Test
    public void eachCategoryListsItsItemsUnderItsTitle()
    {
        // LinkedHashMap keeps insertion order, so the categories open in the written order; an
        // item may appear under several of them, as Rope does under Craftable and Tool.
        Map<Integer, List<String>> expected = new LinkedHashMap<>();
        expected.put(R.id.nav_weapons, asList("Makeshift Knife"));
        expected.put(R.id.nav_concealment, asList("Poster Cover"));
        expected.put(R.id.nav_craftable, asList("Makeshift Knife", "Rope", "Poster Cover", "Padded Outfit"));
        expected.put(R.id.nav_consumables, asList("Candy Bar"));
        expected.put(R.id.nav_giftable, asList("Comb", "Candy Bar"));
        expected.put(R.id.nav_health, asList("Bandage"));
        expected.put(R.id.nav_tool, asList("Razor Blade", "Duct Tape", "Trowel", "Rope"));
        expected.put(R.id.nav_wearables, asList("Inmate Outfit", "Padded Outfit"));
        expected.put(R.id.nav_misc, asList("Comb", "Bed Sheet", "Poster"));
        for (Map.Entry<Integer, List<String>> entry : expected.entrySet())
        {
            StartExample.open(activity, entry.getKey());
            String entryTitle = activity.<android.support.design.widget.NavigationView>findViewById(R.id.nav_view)
                    .getMenu().findItem(entry.getKey()).getTitle().toString();
            // The title must equal the drawer entry's own title, which NavDrawActivity passes to
            // ItemsFragment.newInstance as the category.
            assertEquals(entryTitle, title());
            // Using the entry title as the message names the category that failed.
            assertEquals(entryTitle, entry.getValue(), texts(R.id.tvItemName));
        }
    }

    @Test
    public void searchListsNamesContainingTheTextInAnyCase()
    {
        EditText search = (EditText) activity.findViewById(R.id.etSearch);
        // Mixed-case kNiF matching Makeshift Knife shows that the search ignores case and matches
        // text inside a name.
        search.setText("kNiF");
        assertEquals("Search Results", title());
        assertEquals(asList("Makeshift Knife"), texts(R.id.tvItemName));

        search.setText("no such item");
        // No match gives an empty list rather than an error.
        assertEquals(0, list().getAdapter().getItemCount());
    }

    @Test
    public void itemCardShowsItsDetailsAndTogglesThem()
    {
        // All Items starts with Comb in the test data, which has a cost, the legal colour and no
        // recipe.
        View comb = row(0);
        assertEquals("Cost: $15", text(comb, R.id.tvCost));
        assertEquals(colour(R.color.legal), ((TextView) comb.findViewById(R.id.tvItemName)).getCurrentTextColor());
        assertEquals(View.GONE, visibility(comb, R.id.llRecipe));
        ImageView icon = (ImageView) comb.findViewById(R.id.ivItemIcon);
        assertEquals(R.drawable.ico_misc, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // 255 is fully opaque and 50 is faint, so Comb's desk image shows at full strength and its
        // NPC image faded.
        assertEquals(255, ((ImageView) comb.findViewById(R.id.ivDesk)).getImageAlpha());
        assertEquals(50, ((ImageView) comb.findViewById(R.id.ivNPC)).getImageAlpha());

        StartExample.open(activity, R.id.nav_craftable);
        View knife = row(0);
        // Makeshift Knife, first under Craftable, shows the contraband colour and no cost, and
        // gives its stats as value over maximum, here 3/5 and 40/100.
        assertEquals(colour(R.color.contraban), ((TextView) knife.findViewById(R.id.tvItemName)).getCurrentTextColor());
        assertEquals(View.GONE, visibility(knife, R.id.tvCost));
        assertEquals("3/5", text(knife, R.id.tvWeaponNumber));
        assertEquals("40/100", text(knife, R.id.tvCraftNumber));
        assertEquals(View.GONE, visibility(knife, R.id.pbHP));
        assertEquals(View.GONE, visibility(knife, R.id.hiddenStuff));
        tap(knife, 0);
        assertEquals(View.VISIBLE, visibility(knife, R.id.hiddenStuff));
        // A fresh holder for position 0 is expanded too, so the adapter keeps the expanded state
        // per position and it survives recycling.
        assertEquals(View.VISIBLE, visibility(bound(list(), 0), R.id.hiddenStuff));
        tap(knife, 0);
        assertEquals(View.GONE, visibility(bound(list(), 0), R.id.hiddenStuff));

        View rope = row(1);
        // Rope gets the colorTE2 background and two of the three DLC badges; its second plus sign
        // stays hidden, while Padded Outfit, which has three ingredients, shows it.
        assertEquals(colour(R.color.colorTE2), ((ColorDrawable) rope.getBackground()).getColor());
        assertEquals(View.VISIBLE, visibility(rope, R.id.escapeTeamIV));
        assertEquals(View.GONE, visibility(rope, R.id.santasSweatshopIV));
        assertEquals(View.VISIBLE, visibility(rope, R.id.ductTapesIV));
        assertEquals(View.GONE, visibility(rope, R.id.tvPlus2));

        View outfit = row(3);
        assertEquals(asList("Inmate Outfit", "Bed Sheet", "Duct Tape"), asList(text(outfit, R.id.tvCraft1),
                text(outfit, R.id.tvCraft2), text(outfit, R.id.tvCraft3)));
        assertEquals(View.VISIBLE, visibility(outfit, R.id.tvPlus2));
    }

    @Test
    public void craftingOpensWhatAnItemMakesAndBackReturns()
    {
        // Tapping Comb's icon opens what Comb is used to craft, with the craft title prefix before
        // its name.
        tap(row(0), R.id.ivItemIcon);
        assertEquals(activity.getString(R.string.craft_title_prefix) + "Comb", title());
        assertEquals(asList("Makeshift Knife"), texts(R.id.tvItemName));
        // Back returns to All Items, so opening crafting adds a back stack entry, which drawer
        // navigation through NavDrawActivity.show does not.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("All Items", title());

        StartExample.open(activity, R.id.nav_craftable);
        // Rope's second ingredient row leads to Duct Tape, which is used in three craftable items.
        tap(row(1), R.id.llRowTwo);
        assertEquals(activity.getString(R.string.craft_title_prefix) + "Duct Tape", title());
        assertEquals(asList("Rope", "Poster Cover", "Padded Outfit"), texts(R.id.tvItemName));

        StartExample.open(activity, R.id.nav_consumables);
        tap(row(0), R.id.ivItemIcon);
        // Candy Bar crafts nothing, so the empty message shows and the list lays out no rows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNothingCraftable).getVisibility());
        assertEquals(0, list().getChildCount());
    }

    @Test
    public void wikiOpensTheItemPage()
    {
        // The wiki button starts a VIEW intent whose page address ends in the item's name.
        tap(row(0), R.id.ibWiki);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://wiki.example/guide/Comb", web.getDataString());
    }

    private String reportSubject()
    {
        // The send intent is wrapped in a chooser, which carries it in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        return mail.getStringExtra(Intent.EXTRA_SUBJECT);
    }

    @Test
    public void reportMailsNameTheirEntryOrAToastSaysThereIsNoMailApp()
    {
        // Each subject names the kind and the entry, as Item: Comb, Prison: Cedar Hollow Camp and
        // Achievement: Over the Wall.
        tap(row(0), R.id.ibReport);
        assertEquals("Escapists: Issue for Item: Comb", reportSubject());
        StartExample.open(activity, R.id.nav_prisons);
        tap(row(1), R.id.ibReport);
        assertEquals("Escapists: Issue for Prison: Cedar Hollow Camp", reportSubject());
        StartExample.open(activity, R.id.nav_achievements);
        tap(row(2), R.id.ibReport);
        assertEquals("Escapists: Issue for Achievement: Over the Wall", reportSubject());

        // checkActivities(true) makes Robolectric resolve started intents. With no mail app
        // installed, starting one throws ActivityNotFoundException, and the app is expected to
        // show the toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The achievements screen is still open, so row 0 here is First Day.
        tap(row(0), R.id.ibReport);
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void prisonsListAndExpandTheirDetails()
    {
        StartExample.open(activity, R.id.nav_prisons);
        assertEquals("Prisons", title());
        assertEquals(asList("Fort Granite", "Cedar Hollow Camp", "Harbour Point"), texts(R.id.prison_nameTV));

        View fort = row(0);
        assertEquals(View.GONE, visibility(fort, R.id.hiddenStuff));
        // Tapping Fort Granite expands it and shows its job and difficulty with their labels, plus
        // the hints header.
        tap(fort, 0);
        assertEquals(View.VISIBLE, visibility(fort, R.id.hiddenStuff));
        assertEquals("Job: Laundry", text(fort, R.id.job_tv));
        assertEquals("Difficulty: Easy", text(fort, R.id.difficultyTV));
        assertEquals(View.VISIBLE, visibility(fort, R.id.hintHeader));

        View harbour = bound(list(), 2);
        // Harbour Point's job, difficulty and hints header stay hidden even in a fresh holder.
        assertEquals(View.GONE, visibility(harbour, R.id.job_tv));
        assertEquals(View.GONE, visibility(harbour, R.id.difficultyTV));
        assertEquals(View.GONE, visibility(harbour, R.id.hintHeader));

        // A reordered list: the colour and DLC badges come from the prison shown
        List<Prison> reordered = new ArrayList<>(NavDrawActivity.JSONData.FullPrisonList);
        Collections.reverse(reordered);
        // Harbour Point, last in the data, moves to position 0 here.
        list().setAdapter(new MyPrisonAdapter(activity, reordered, list()));
        harbour = bound(list(), 0);
        assertEquals("Harbour Point", text(harbour, R.id.prison_nameTV));
        assertEquals(colour(R.color.colorTETWD), ((ColorDrawable) harbour.getBackground()).getColor());
        assertEquals(View.VISIBLE, visibility(harbour, R.id.santasSweatshopIV));
    }

    @Test
    public void achievementsListWithRequirementVersionAndDlc()
    {
        StartExample.open(activity, R.id.nav_achievements);
        assertEquals("Achievements", title());
        assertEquals(asList("First Day", "Handy Crafter", "Over the Wall"), texts(R.id.achievement_nameTV));

        View crafter = row(1);
        // Handy Crafter shows its requirement text and the colorTE2 version colour; of the two
        // badges checked, only the duct tapes badge shows.
        assertEquals("Craft ten items.", text(crafter, R.id.achievement_reqTV));
        assertEquals(colour(R.color.colorTE2), ((ColorDrawable) crafter.getBackground()).getColor());
        assertEquals(View.VISIBLE, visibility(crafter, R.id.ductTapesIV));
        assertEquals(View.GONE, visibility(crafter, R.id.escapeTeamIV));

        // A reordered list: the version colour and DLC badges come from the achievement shown
        List<Achievement> reordered = new ArrayList<>(NavDrawActivity.JSONData.FullAchievementList);
        Collections.reverse(reordered);
        // Over the Wall moves from position 2 to 0.
        list().setAdapter(new MyAchievementAdapter(activity, reordered, list()));
        View wall = bound(list(), 0);
        assertEquals("Over the Wall", text(wall, R.id.achievement_nameTV));
        assertEquals(colour(R.color.colorTETWD), ((ColorDrawable) wall.getBackground()).getColor());
        assertEquals(View.VISIBLE, visibility(wall, R.id.escapeTeamIV));
    }

    @Test
    public void spanishChoiceShowsSpanishNamesAndLastsAfterARestart()
    {
        Toolbar bar = (Toolbar) activity.findViewById(R.id.action_bar);
        // The language option lives in the toolbar menu, so this goes through
        // onOptionsItemSelected, which saves Spanish and rebuilds the current screen; Comb then
        // reads Peine.
        bar.getMenu().performIdentifierAction(R.id.language_spanish, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Peine", text(row(0), R.id.tvItemName));

        // A new activity must read the saved choice, so Spanish stays, for achievements as well,
        // where First Day reads Primer Día.
        activity = StartExample.startApp();
        assertEquals("Peine", text(row(0), R.id.tvItemName));
        StartExample.open(activity, R.id.nav_achievements);
        assertEquals("Primer Día", text(row(0), R.id.achievement_nameTV));
    }
}
