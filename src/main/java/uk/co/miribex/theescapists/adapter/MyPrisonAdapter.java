/*
 * Shows a list of prisons as expandable rows in a RecyclerView. A boolean array with one entry per
 * position records which rows are collapsed. Binding reads it to restore each row's state, and a
 * tap on the row flips both the view and the array. Job, difficulty and hint are hidden when their
 * text is empty, and the background and DLC badges are reset on each bind because row views are
 * reused. A tap also scrolls the row to the top through the RecyclerView passed in.
 */
package uk.co.miribex.theescapists.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import uk.co.miribex.theescapists.R;
import uk.co.miribex.theescapists.model.Prison;

public class MyPrisonAdapter extends RecyclerView.Adapter<MyPrisonAdapter.ViewHolder>{
    private Context context;
    private List<Prison> prisonList;
    private int length;
    RecyclerView mRecycleView;
    /**
     * Collapsed state per position, sized to the list length at construction. It lives in the
     * adapter rather than the holder because holders are reused for other positions.
     */
    private boolean[] shouldBeHidden;

    public MyPrisonAdapter(Context context, List<Prison> prisonList, RecyclerView mRecycleView) {
        this.context=context;
        this.prisonList = prisonList;
        this.length = prisonList.size();
        this.mRecycleView = mRecycleView;
        shouldBeHidden = new boolean[length];
        // Every row starts collapsed.
        for (int i=0; i<prisonList.size(); i++){
            shouldBeHidden[i] = true;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.prison_row,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Held as a final local so the row click listener below toggles this same layout.
        final LinearLayout expanded = holder.expanded;

        // Restores the saved state, since a reused holder may still show another position's
        // expanded section.
        if(shouldBeHidden[position]){
            expanded.setVisibility(View.GONE);
        } else {
            expanded.setVisibility(View.VISIBLE);
        }

        String mDrawableName = prisonList.get(position).getImage();
        int resID = context.getResources().getIdentifier(mDrawableName , "drawable", context.getPackageName());
        holder.thumbnail.setImageResource(resID);

        holder.prison_name.setText(prisonList.get(position).getName());
        holder.welcome.setText(prisonList.get(position).getWelcomeMsg());
        holder.description.setText(prisonList.get(position).getDescription());

        // An empty string hides the field. For example, job "Laundry" shows "Job: Laundry", while
        // "" hides the view so no bare label appears.
        if(!prisonList.get(position).getJob().equalsIgnoreCase("")){
            holder.job.setVisibility(View.VISIBLE);
            holder.job.setText("Job: " + prisonList.get(position).getJob());
        } else {
            holder.job.setVisibility(View.GONE);
        }

        if(!prisonList.get(position).getDifficulty().equalsIgnoreCase("")){
            holder.difficulty.setVisibility(View.VISIBLE);
            holder.difficulty.setText("Difficulty: " + prisonList.get(position).getDifficulty());
        } else {
            holder.difficulty.setVisibility(View.GONE);
        }

        // For the hint, the header view is what gets hidden or shown, and the hint text is set
        // only when it is non-empty.
        if(!prisonList.get(position).getUnique().equalsIgnoreCase("")){
            holder.hintHead.setVisibility(View.VISIBLE);
            holder.unique.setText(prisonList.get(position).getUnique());
        } else {
            holder.hintHead.setVisibility(View.GONE);
        }

        // Set the default colour first so recycled rows lose their old colour. The version is
        // matched by substring. A version holding both tags
        // gets the TETWD colour because that check runs last.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context,R.color.colorPrimaryCard));
        if(prisonList.get(position).getVersion().contains("TE2")){
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context,R.color.colorTE2));
        }
        if(prisonList.get(position).getVersion().contains("TETWD")){
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context,R.color.colorTETWD));
        }


        // Each badge is hidden first and shown only if the DLC string contains its name, so
        // several badges can show at once and reused rows lose stale ones.
        holder.escapeTeamIV.setVisibility(View.GONE);
        holder.santasSweatshopIV.setVisibility(View.GONE);
        holder.ductTapesIV.setVisibility(View.GONE);
        if(prisonList.get(position).getDLC().contains("Escape Team")){
            holder.escapeTeamIV.setVisibility(View.VISIBLE);
        }
        if(prisonList.get(position).getDLC().contains("Santa's Sweatshop")){
            holder.santasSweatshopIV.setVisibility(View.VISIBLE);
        }
        if(prisonList.get(position).getDLC().contains("Duct Tapes Are Forever")){
            holder.ductTapesIV.setVisibility(View.VISIBLE);
        }



        holder.report_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens an e-mail chooser with the prison name in the subject; if no app handles
                // the intent, a toast is shown instead.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("message/rfc822");
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, "Escapists: Issue for Prison: " + prisonList.get(position).getName());
                try {
                    context.startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(context, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The cast needs the RecyclerView to use a LinearLayoutManager. Offset 0 puts the
                // tapped row's top at the top of the list before it expands or collapses.
                LinearLayoutManager llm = (LinearLayoutManager)mRecycleView.getLayoutManager();
                llm.scrollToPositionWithOffset(position,0);
                // The array is updated along with the view so the state survives when this row
                // scrolls away and is bound again.
                if (expanded.getVisibility() == View.VISIBLE){
                    expanded.setVisibility(View.GONE);
                    shouldBeHidden[position] = true;
                } else {
                    expanded.setVisibility(View.VISIBLE);
                    shouldBeHidden[position] = false;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.length;
    }

    /**
     * Holds the row's child views, found once per inflated row. The expanded field is the section
     * that a row tap shows or hides.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        private final LinearLayout expanded;
        private final ImageView thumbnail;
        private final TextView prison_name;
        private final TextView welcome;
        private final TextView difficulty;
        private final TextView description;
        private final TextView unique;
        private final TextView job;
        private final TextView hintHead;
        private final ImageButton report_button;
        public ImageView escapeTeamIV, santasSweatshopIV, ductTapesIV;

        public ViewHolder (View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            prison_name = itemView.findViewById(R.id.prison_nameTV);
            job = itemView.findViewById(R.id.job_tv);
            difficulty = itemView.findViewById(R.id.difficultyTV);
            welcome = itemView.findViewById(R.id.welcomeTV);
            description = itemView.findViewById(R.id.descriptionTV);
            expanded = itemView.findViewById(R.id.hiddenStuff);
            unique = itemView.findViewById(R.id.hintTV);
            report_button = itemView.findViewById(R.id.ibReport);
            hintHead = itemView.findViewById(R.id.hintHeader);
            escapeTeamIV = itemView.findViewById(R.id.escapeTeamIV);
            santasSweatshopIV = itemView.findViewById(R.id.santasSweatshopIV);
            ductTapesIV = itemView.findViewById(R.id.ductTapesIV);
        }
    }
}
