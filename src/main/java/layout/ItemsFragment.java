/*
 * Shows a category of items from the shared item list and lets a search box replace that list.
 * onCreate reads the category name given to newInstance. onCreateView maps that name to the text
 * to match and fills a list through select_category, or uses the full list for "All Items", then
 * builds a MyItemAdapter. Each edit of the search box re-queries JSONData.GetMatchingItems,
 * attaches a new adapter and retitles the screen "Search Results".
 */
package layout;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import uk.co.miribex.theescapists.Ad;
import uk.co.miribex.theescapists.NavDrawActivity;
import uk.co.miribex.theescapists.R;
import uk.co.miribex.theescapists.adapter.MyItemAdapter;
import uk.co.miribex.theescapists.model.Item;

// Parent fragment containing an item Recyclerview
public class ItemsFragment extends Fragment
{
    private List<Item> itemList;
    private RecyclerView mRecycleView;
    /**
     * Reassigned by the search watcher, so it holds whichever adapter is currently attached.
     */
    private RecyclerView.Adapter mAdapter;
    public String selectedCategory;
    private EditText Search;

    /**
     * Bundle key shared by newInstance and onCreate; the category survives the round trip only
     * because both read this same field.
     */
    static String ITEMS_TO_DISPLAY;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ItemsFragment.
     */
    public static ItemsFragment newInstance(String category) {
        ItemsFragment fragment = new ItemsFragment();
        Bundle args = new Bundle();
        args.putString(ITEMS_TO_DISPLAY, category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            // onCreateView calls equals on this value, so the fragment must be created with
            // arguments that carry a category.
            selectedCategory = getArguments().getString(ITEMS_TO_DISPLAY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_items, container, false);
        Search = view.findViewById(R.id.etSearch);

        // If the user has not bought full version show banner ad

        AdView mAdView = view.findViewById(R.id.adView);
        if(NavDrawActivity.userSettings.isBought())
        {
            mAdView.setVisibility(View.GONE);
        }
        else
        {
            mAdView.setVisibility(View.VISIBLE);

            mAdView.loadAd(Ad.BannerAdRequest);
        }

        // Setup Recyclerview
        mRecycleView = view.findViewById(R.id.my_recycler_view);
        mRecycleView.setHasFixedSize(true);
        // List for adapter to display
        List<Item> ItemsToDisplay = new ArrayList<>();




        // Menu names and match texts differ in places. "Tool" matches "Tools", "Wearables" matches
        // "Outfits", and both "Weapons" and "Weapon" match "Weapons". Any name not listed leaves
        // the list empty.
        if (selectedCategory.equals("Weapons"))
        {
            select_category("Weapons", ItemsToDisplay);
        }
        else if (selectedCategory.equals("All Items"))
        {
            // Display ALL items
            ItemsToDisplay = NavDrawActivity.JSONData.FullItemList;
        }
        else if (selectedCategory.equals("Concealment Devices"))
        {
            select_category("Concealment Devices", ItemsToDisplay);
        }
        else if (selectedCategory.equals("Craftable"))
        {
            select_category("Craftable", ItemsToDisplay);
        }
        else if (selectedCategory.equals("Consumables"))
        {
            select_category("Consumables", ItemsToDisplay);

        }
        else if (selectedCategory.equals("Giftable"))
        {
            select_category("Giftable", ItemsToDisplay);

        }
        else if (selectedCategory.equals("Health"))
        {
            select_category("Health", ItemsToDisplay);

        }
        else if (selectedCategory.equals("Tool"))
        {
            select_category("Tools", ItemsToDisplay);

        }
        else if (selectedCategory.equals("Weapon"))
        {
            select_category("Weapons", ItemsToDisplay);

        }

        else if (selectedCategory.equals("Wearables"))
        {
            select_category("Outfits", ItemsToDisplay);

        }
        else if (selectedCategory.equals("Misc"))
        {
            select_category("Misc", ItemsToDisplay);

        }

        // Specify adapter
        mAdapter = new MyItemAdapter(getContext(), ItemsToDisplay, mRecycleView);
        mRecycleView.setAdapter(mAdapter);

        // Set the fragments title
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The category name becomes the title until the first search edit replaces it.
        activity.getSupportActionBar().setTitle(selectedCategory);


        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        mRecycleView.setLayoutManager(llm);
        mRecycleView.requestFocus();

        // Search results replace the category list outright. The category list is not restored
        // when the box is cleared; what an empty query returns depends on GetMatchingItems.
        Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                AppCompatActivity activity = (AppCompatActivity) getActivity();
                activity.getSupportActionBar().setTitle("Search Results");
                // Runs after every edit, including deleting text, and builds a fresh adapter each
                // time from the box's whole current text.
                List<Item> MatchedItems = NavDrawActivity.JSONData.GetMatchingItems(Search.getText().toString());
                // Specify adapter
                mAdapter = new MyItemAdapter(getContext(), MatchedItems, mRecycleView);
                mRecycleView.setAdapter(mAdapter);
            }
        });

        return view;
    }

    /**
     * Appends to the caller's list instead of returning one, so ItemsToDisplay must be mutable
     * when passed. Items are scanned in order, so matches keep FullItemList's order. An item is
     * added when its category contains the given text; for example, the "Misc" filter adds an item
     * whose category holds "Misc".
     */
    private void select_category(String category, List<Item> ItemsToDisplay)
    {
        // Look through the FullItemList
        for(int i = 0; i < NavDrawActivity.JSONData.FullItemList.size(); i++)
        {
            // Look at category attribute in item objects
            if(NavDrawActivity.JSONData.FullItemList.get(i).getCategory().contains(category))
            {
                ItemsToDisplay.add(NavDrawActivity.JSONData.FullItemList.get(i));
            }
        }
    }
}
