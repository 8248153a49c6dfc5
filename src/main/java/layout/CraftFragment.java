/*
 * Lists the items that can be crafted using one chosen item. newInstance stores the item name in
 * the arguments bundle, and onCreate reads it back. onCreateView passes it to JSONData.GetRecipes
 * and shows the results in a RecyclerView, or an empty-state message when there are none. It also
 * puts the name in the action bar title.
 */
package layout;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.List;

import uk.co.miribex.theescapists.Ad;
import uk.co.miribex.theescapists.NavDrawActivity;
import uk.co.miribex.theescapists.R;
import uk.co.miribex.theescapists.adapter.MyItemAdapter;
import uk.co.miribex.theescapists.model.Item;

public class CraftFragment extends Fragment
{
    /**
     * Bundle key shared by newInstance and onCreate; the item name survives the round trip only
     * because both use it.
     */
    private static final String ARG_PARAM1 = "param1";
    private final String TAG = getClass().getSimpleName();
    public String selected_item;

    private TextView tv;

    /**
     * The name goes into arguments, not a constructor, so it survives the system re-creating the
     * fragment.
     */
    public static CraftFragment newInstance(String selected_item)
    {
        CraftFragment fragment = new CraftFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, selected_item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            // A fragment built without newInstance keeps selected_item null, and that null reaches
            // GetRecipes and the title.
            selected_item = getArguments().getString(ARG_PARAM1);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_craft, container, false);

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


        // Set up the recycler view
        RecyclerView rv = view.findViewById(R.id.my_recycler_view_craft);
        rv.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        rv.setLayoutManager(llm);

        // Get a list of Items you can craft with selected item
        List<Item> CraftableItems = NavDrawActivity.JSONData.GetRecipes(selected_item);

        // Do not change the focus!!!
        rv.requestFocus();

        tv = view.findViewById(R.id.tvNothingCraftable);
        // With no recipes, no adapter is attached, so the list stays blank behind the visible
        // message.
        if(CraftableItems.size() == 0)
        {
            tv.setVisibility(View.VISIBLE);
        }
        else
        {
            tv.setVisibility(View.GONE);

            // Specify an adapter
            RecyclerView.Adapter mAdapter = new MyItemAdapter(getContext(), CraftableItems, rv);
            rv.setAdapter(mAdapter);
        }

        // Set the fragment title
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The title is the craft_title_prefix string followed directly by the item name; no
        // separator is added here.
        activity.getSupportActionBar().setTitle(
                getString(R.string.craft_title_prefix) + selected_item);

        return view;
    }
}
