/*
 * Shows the full prison list in a vertical RecyclerView, reusing the crafting screen's layout with
 * its empty-state text hidden. onCreateView titles the action bar "Prisons". It shows and loads a
 * banner ad unless userSettings says the paid version was bought, then gives
 * NavDrawActivity.JSONData.FullPrisonList to a MyPrisonAdapter.
 */
package layout;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import uk.co.miribex.theescapists.adapter.MyPrisonAdapter;
import uk.co.miribex.theescapists.model.Prison;

public class PrisonFragment extends Fragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_craft, container, false);
        List<Prison> Prisons;

        TextView tv = view.findViewById(R.id.tvNothingCraftable);
        // The reused "nothing craftable" message stays hidden even if the prison list is empty; no
        // empty check is made here.
        tv.setVisibility(View.GONE);

        // Set the fragment title
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The cast assumes the host activity is an AppCompatActivity with a support action bar.
        activity.getSupportActionBar().setTitle("Prisons");

        // If the user has not bought full version show banner ad
        AdView mAdView = view.findViewById(R.id.adView);
        // Ad visibility is decided once per view creation from the in-memory purchase flag.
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
        rv.requestFocus();

        // Get a list of Prisons to be displayed
        Prisons = NavDrawActivity.JSONData.FullPrisonList;

        // Specify an adapter
        RecyclerView.Adapter mAdapter = new MyPrisonAdapter(getContext(), Prisons, rv);
        rv.setAdapter(mAdapter);

        return view;
    }
}
