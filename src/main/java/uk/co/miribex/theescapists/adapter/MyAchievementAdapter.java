/*
 * Shows a list of achievements in a RecyclerView, one inflated row per item. The constructor gives
 * each achievement a display name chosen from the current language setting. Binding reads that
 * name for the row title and for the report e-mail subject. Each bind resets the row's background
 * and DLC badges before applying the item's own values, because row views are reused across
 * positions.
 */
package uk.co.miribex.theescapists.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import uk.co.miribex.theescapists.NavDrawActivity;
import uk.co.miribex.theescapists.R;
import uk.co.miribex.theescapists.model.Achievement;

public class MyAchievementAdapter extends RecyclerView.Adapter<MyAchievementAdapter.ViewHolder>{
    private List<Achievement> achievementList;
    private Context context;
    /**
     * Size of the list taken once in the constructor and returned by getItemCount, so later
     * additions to or removals from the list do not change the count.
     */
    private int length;
    RecyclerView mRecycleView;

    public MyAchievementAdapter (Context context, List<Achievement> achievementList, RecyclerView mRecycleView) {
        this.context=context;
        this.achievementList = achievementList;
        this.length = achievementList.size();
        this.mRecycleView = mRecycleView;

        // Writes a display name onto each Achievement object in the caller's list, so anyone else
        // holding those objects sees the change. The language match ignores case, and any language
        // other than the three named falls back to the plain name, as English does.
        for (int i=0; i < achievementList.size(); i++){
            if(NavDrawActivity.userSettings.getLanguage().equalsIgnoreCase("English")){
                achievementList.get(i).setDisplay_Name(achievementList.get(i).getName());
            } else if(NavDrawActivity.userSettings.getLanguage().equalsIgnoreCase("Portuguese")){
                achievementList.get(i).setDisplay_Name(achievementList.get(i).getPortuguese_Name());
            } else if(NavDrawActivity.userSettings.getLanguage().equalsIgnoreCase("Spanish")){
                achievementList.get(i).setDisplay_Name(achievementList.get(i).getSpanish_Name());
            } else {
                achievementList.get(i).setDisplay_Name(achievementList.get(i).getName());
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.achievement_row,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The default background goes on first so a reused row that last showed a tagged version
        // does not keep its colour.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context,R.color.colorPrimaryCard));
        // The version must match a tag exactly, ignoring case.
        if(achievementList.get(position).getVersion().equalsIgnoreCase("TE2")){
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context,R.color.colorTE2));
        }else if(achievementList.get(position).getVersion().equalsIgnoreCase("TETWD")){
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context,R.color.colorTETWD));
        }

        String mDrawableName = achievementList.get(position).getImage();
        // The image field holds a drawable resource name, resolved to its id at bind time;
        // getIdentifier returns 0 when no drawable has that name.
        int resID = context.getResources().getIdentifier(mDrawableName , "drawable", context.getPackageName());
        holder.thumbnail.setImageResource(resID);

        holder.achievementName.setText(achievementList.get(position).getDisplay_Name());
        holder.requirement.setText(achievementList.get(position).getRequirement());
        holder.reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SEND with the message/rfc822 type offers apps that handle e-mail, and the
                // subject uses the localised display name.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("message/rfc822");
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, "Escapists: Issue for Achievement: " + achievementList.get(position).getDisplay_Name());
                try {
                    context.startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(context, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Each badge is hidden first and shown again only if the DLC string contains its name. One
        // item can therefore show several badges, and a reused row never keeps a stale one.
        holder.escapeTeamIV.setVisibility(View.GONE);
        holder.santasSweatshopIV.setVisibility(View.GONE);
        holder.ductTapesIV.setVisibility(View.GONE);
        if(achievementList.get(position).getDLC().contains("Escape Team")){
            holder.escapeTeamIV.setVisibility(View.VISIBLE);
        }
        if(achievementList.get(position).getDLC().contains("Santa's Sweatshop")){
            holder.santasSweatshopIV.setVisibility(View.VISIBLE);
        }
        if(achievementList.get(position).getDLC().contains("Duct Tapes Are Forever")){
            holder.ductTapesIV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return this.length;
    }

    /**
     * Holds the row's child views, found once when the row is inflated so each bind can set them
     * without searching the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        private final ImageView thumbnail;
        private final TextView achievementName;
        private final TextView requirement;
        private ImageButton reportButton;
        private ImageView escapeTeamIV, santasSweatshopIV, ductTapesIV;
        public ViewHolder (View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.achievement_thumbnail);
            achievementName = itemView.findViewById(R.id.achievement_nameTV);
            requirement = itemView.findViewById(R.id.achievement_reqTV);
            reportButton = itemView.findViewById(R.id.ibReport);
            escapeTeamIV = itemView.findViewById(R.id.escapeTeamIV);
            santasSweatshopIV = itemView.findViewById(R.id.santasSweatshopIV);
            ductTapesIV = itemView.findViewById(R.id.ductTapesIV);
        }
    }

}
