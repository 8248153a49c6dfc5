/*
 * Shows a list of game items as expandable rows in a RecyclerView and fills each row from an Item
 * object. The constructor picks each item's display name from the language in
 * NavDrawActivity.userSettings and marks every row as collapsed. onCreateViewHolder inflates the
 * row layout. onBindViewHolder then sets the background, badges, icons, cost, crafting recipe,
 * stat bars and info text, and attaches the click handlers. The shouldBeHidden array is state
 * shared between binding and the row-tap handler, so a row's expanded state survives view
 * recycling. Taps can open a web link, start an email, or swap a CraftFragment into the main
 * frame.
 */
package uk.co.miribex.theescapists.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import layout.CraftFragment;

import uk.co.miribex.theescapists.NavDrawActivity;
import uk.co.miribex.theescapists.R;
import uk.co.miribex.theescapists.model.Item;

public class MyItemAdapter extends RecyclerView.Adapter<MyItemAdapter.ViewHolder> {

    // View Holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * itemNameTV shows the display name, coloured by the item's illegal flag. buyTV shows the
         * cost and is hidden when the cost is zero.
         */
        public TextView itemNameTV, buyTV;
        /**
         * There is one badge per DLC string. Each badge is shown on its own whenever the item's
         * DLC text contains that string, so several can be visible at once.
         */
        public ImageView escapeTeamIV, santasSweatshopIV, ductTapesIV;
        /**
         * Each stat below has a label, a bar and, further down, a "value/max" Number text.
         * onBindViewHolder always shows or hides all three together.
         */
        public TextView  intellectTV;
        public ProgressBar intellectPB;

        public TextView   weaponLevelTV;
        public ProgressBar weaponLevelPB;

        public TextView   decayTV;
        public ProgressBar decayPB;

        public TextView   giftTV;
        public ProgressBar giftPB;

        public TextView   fatTV;
        public ProgressBar fatPB;

        public TextView   diggingTV;
        public ProgressBar diggingPB;

        public TextView   cuttingTV;
        public ProgressBar cuttingPB;

        public TextView   chippingTV;
        public ProgressBar chippingPB;

        public TextView   unscrewingTV;
        public ProgressBar unscrewingPB;

        public ProgressBar hpPB;
        public TextView hpTV;

        /**
         * InfoTV receives the item's info text. AdditionalInfoTV is shown and hidden together with
         * it, but this adapter never sets its text.
         */
        public TextView InfoTV, AdditionalInfoTV;

        /**
         * DeskIV and NpcIV always get the same fixed images. Only their alpha changes, to show the
         * item's flag. Tapping IconIV opens the crafting screen for the item.
         */
        public ImageView IconIV, DeskIV, NpcIV;

        /**
         * These are private, but the enclosing adapter can still reach them because ViewHolder is
         * a nested class.
         */
        private ImageButton WikiIB, ReportIB;

        /**
         * These are the three recipe slots. Each slot's icon and name are revealed only when the
         * recipe has an ingredient at that index.
         */
        public ImageView CraftIcon1IV, CraftIcon2IV, CraftIcon3IV;
        public TextView  CraftItem1TV, CraftItem2TV, CraftItem3TV, Plus1TV, Plus2TV;
        /**
         * Each Number field shows a stat as "value/max". The max is fixed per stat in
         * onBindViewHolder.
         */
        public TextView CraftRecipeTV, CraftNumber, WeaponNumber, DecayNumber, FatNumber,
                GiftNumber, DiggingNumber, ChippingNumber, CuttingNumber, UnscrewingNumber, HPNumber;

        /**
         * This container is toggled by tapping the row. Its state is mirrored in shouldBeHidden so
         * it can be restored when the view is rebound.
         */
        public LinearLayout expanded;

        /**
         * RowOne to RowThree open the crafting screen for their ingredient. LayoutRecipe wraps the
         * whole recipe area and is hidden for items that cannot be crafted.
         */
        public LinearLayout RowOne, RowTwo, RowThree, LayoutRecipe;

        /**
         * Finds every child view once per holder so binding does not search the tree again.
         */
        public ViewHolder(View v) {
            super(v);
            itemNameTV         = v.findViewById(R.id.tvItemName);
            buyTV              = v.findViewById(R.id.tvCost);
            escapeTeamIV       = v.findViewById(R.id.escapeTeamIV);
            santasSweatshopIV  = v.findViewById(R.id.santasSweatshopIV);
            ductTapesIV        = v.findViewById(R.id.ductTapesIV);
            intellectTV        = v.findViewById(R.id.tvIntellect);
            intellectPB        = v.findViewById(R.id.pbIntellect);
            weaponLevelTV      = v.findViewById(R.id.tvWeapon);
            weaponLevelPB      = v.findViewById(R.id.pbWeaponLevel);
            decayTV            = v.findViewById(R.id.tvDecay);
            decayPB            = v.findViewById(R.id.pbDecay);
            giftTV             = v.findViewById(R.id.tvGift);
            giftPB             = v.findViewById(R.id.pbGift);
            fatTV              = v.findViewById(R.id.tvFat);
            fatPB              = v.findViewById(R.id.pbFat);
            diggingTV          = v.findViewById(R.id.tvDigging);
            diggingPB          = v.findViewById(R.id.pbDigging);
            cuttingTV          = v.findViewById(R.id.tvCutting);
            cuttingPB          = v.findViewById(R.id.pbCutting);
            chippingTV         = v.findViewById(R.id.tvChipping);
            chippingPB         = v.findViewById(R.id.pbDChipping);
            unscrewingTV       = v.findViewById(R.id.tvUnscrewing);
            unscrewingPB       = v.findViewById(R.id.pbUnscrewing);
            hpPB               = v.findViewById(R.id.pbHP);
            hpTV               = v.findViewById(R.id.tvHP);
            InfoTV             = v.findViewById(R.id.tvInfo);
            AdditionalInfoTV   = v.findViewById(R.id.tvAdditionalInfo);
            IconIV             = v.findViewById(R.id.ivItemIcon);
            DeskIV             = v.findViewById(R.id.ivDesk);
            NpcIV              = v.findViewById(R.id.ivNPC);
            expanded           = v.findViewById(R.id.hiddenStuff);
            WikiIB             = v.findViewById(R.id.ibWiki);
            ReportIB           = v.findViewById(R.id.ibReport);
            CraftIcon1IV       = v.findViewById(R.id.ivCraft1);
            CraftIcon2IV       = v.findViewById(R.id.ivCraft2);
            CraftIcon3IV       = v.findViewById(R.id.ivCraft3);
            CraftItem1TV       = v.findViewById(R.id.tvCraft1);
            CraftItem2TV       = v.findViewById(R.id.tvCraft2);
            CraftItem3TV       = v.findViewById(R.id.tvCraft3);
            Plus1TV            = v.findViewById(R.id.tvPlus1);
            Plus2TV            = v.findViewById(R.id.tvPlus2);
            CraftRecipeTV      = v.findViewById(R.id.tvCraftRecipe);
            CraftNumber        = v.findViewById(R.id.tvCraftNumber);
            WeaponNumber       = v.findViewById(R.id.tvWeaponNumber);
            DecayNumber        = v.findViewById(R.id.tvDecayNumber);
            FatNumber          = v.findViewById(R.id.tvFatNumber);
            GiftNumber         = v.findViewById(R.id.tvGiftNumber);
            DiggingNumber      = v.findViewById(R.id.tvDiggingNumber);
            ChippingNumber     = v.findViewById(R.id.tvChippingNumber);
            CuttingNumber      = v.findViewById(R.id.tvCuttingNumber);
            UnscrewingNumber   = v.findViewById(R.id.tvUnscrewingNumber);
            HPNumber           = v.findViewById(R.id.tvHPNumber);
            RowOne             = v.findViewById(R.id.llRowOne);
            RowTwo             = v.findViewById(R.id.llRowTwo);
            RowThree           = v.findViewById(R.id.llRowThree);
            LayoutRecipe       = v.findViewById(R.id.llRecipe);
        }
    }

    // RecyclerView Vars
    List<Item> itemList;

    /**
     * This context is used for colours, resources and starting activities. The click handlers cast
     * it to AppCompatActivity for fragment transactions, so it must be one.
     */
    private Context context;
    /**
     * This is the item count taken once in the constructor. getItemCount returns it, so changes to
     * the list size after construction are not reflected.
     */
    private int length;
    /**
     * This view is only used to get its layout manager for scrolling on tap. The cast there
     * requires a LinearLayoutManager.
     */
    RecyclerView mRecycleView;
    /**
     * Holds one flag per position: true means collapsed. Binding reads it, and the row-tap handler
     * writes it.
     */
    private  boolean shouldBeHidden[];

    // /////////////////////////////////////
    // RecyclerView Constructor
    // ////////////////////////////////////
    public MyItemAdapter(Context context, List<Item> itemList, RecyclerView mRecycleView) {
        this.context        = context;
        this.itemList       = itemList;
        // The size is captured here once, and it sizes both shouldBeHidden and getItemCount.
        this.length         = itemList.size();
        this.mRecycleView   = mRecycleView;

        // A new boolean array starts all false. The loop below then sets every entry to true, so
        // all rows start collapsed.
        this.shouldBeHidden = new boolean[length];

        // This loop changes the shared Item objects themselves by setting their display name.
        // Other code holding the same list sees the chosen names.
        for (int i = 0; i < itemList.size(); i++) {
            shouldBeHidden[i] = true;

            // Language names are matched without regard to case, so "spanish" selects the Spanish
            // name. Any language that is not listed falls back to the same English name that
            // "English" uses.
            if(NavDrawActivity.userSettings.getLanguage().equalsIgnoreCase("English")){
                itemList.get(i).setDisplay_Name(itemList.get(i).getName());

            } else if(NavDrawActivity.userSettings.getLanguage().equalsIgnoreCase("Portuguese")){
                itemList.get(i).setDisplay_Name(itemList.get(i).getPortuguese_Name());

            } else if(NavDrawActivity.userSettings.getLanguage().equalsIgnoreCase("Spanish")){
                itemList.get(i).setDisplay_Name(itemList.get(i).getSpanish_Name());

            } else {
                itemList.get(i).setDisplay_Name(itemList.get(i).getName());
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still lets the layout's parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position){
        // The default colour is set first because a recycled view would otherwise keep the
        // previous item's colour. The checks run in the order TE1, TE2, TETWD, so when a version
        // string contains several tags the last match wins; for example, "TE1 TETWD" ends up with
        // the TETWD colour.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryCard));
        if(itemList.get(position).getVersion().contains("TE1")){
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTE1));
        }
        if(itemList.get(position).getVersion().contains("TE2")){
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTE2));
        }
        if(itemList.get(position).getVersion().contains("TETWD")){
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTETWD));
        }
        // All badges are reset to GONE before the checks below. Without this, a recycled row could
        // show a badge left over from another item.
        holder.escapeTeamIV.setVisibility(View.GONE);
        holder.santasSweatshopIV.setVisibility(View.GONE);
        holder.ductTapesIV.setVisibility(View.GONE);
        if (itemList.get(position).getDLC().contains("Escape Team")) {
            holder.escapeTeamIV.setVisibility(View.VISIBLE);
        }
        if (itemList.get(position).getDLC().contains("Santa's Sweatshop")) {
            holder.santasSweatshopIV.setVisibility(View.VISIBLE);
        }
        if (itemList.get(position).getDLC().contains("Duct Tapes Are Forever")) {
            holder.ductTapesIV.setVisibility(View.VISIBLE);
        }
        // The container is held in a final local so the row-tap listener below can toggle it.
        final LinearLayout expanded = holder.expanded;
        // Visibility is restored from the array rather than from the view, because the view may
        // have last shown a different position.
        if (shouldBeHidden[position]) {
            expanded.setVisibility(View.GONE);
        }
        else{
            expanded.setVisibility(View.VISIBLE);
        }
        holder.itemNameTV.setText(itemList.get(position).getDisplay_Name());

        // getIdentifier looks up a drawable by its name string and returns 0 when none exists.
        // That case shows the placeholder image instead.
        int itemIconID = context.getResources().getIdentifier( itemList.get(position).getIcon_ID(), "drawable", context.getPackageName());
        if(itemIconID == 0){
            holder.IconIV.setImageResource(R.drawable.ico_no_image);
        }
        else{
            holder.IconIV.setImageResource(itemIconID);
        }
        holder.NpcIV.setImageResource(R.drawable.ico_npc);
        // An NPC flag of exactly 1 gives full opacity (255 of 255). Any other value dims the icon
        // to 50. The desk icon below is dimmed less, to 190.
        if(itemList.get(position).getNPC_Carry() == 1) {
            holder.NpcIV.setAlpha(255);
        }
        else{
            holder.NpcIV.setAlpha(50);
        }
        holder.DeskIV.setImageResource(R.drawable.ico_desk);
        if(itemList.get(position).getDesk() == 1) {
            holder.DeskIV.setAlpha(255);
        }
        else{
            holder.DeskIV.setAlpha(190);
        }
        // The listeners are set again on every bind, replacing the previous ones. Each one
        // captures the position from this bind.
        holder.WikiIB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = itemList.get(position).getWeb();
                Intent i = new Intent(Intent.ACTION_VIEW);
                // The item's web value is parsed as a URI exactly as stored. Unlike the report
                // button, starting this activity is not wrapped in a try block.
                i.setData(Uri.parse(url));
                context.startActivity(i);
            }
        });
        holder.ReportIB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type narrows the chooser to email apps. The subject uses the
                // display name, so it follows the chosen language.
                i.setType("message/rfc822");
                i.putExtra(Intent.EXTRA_EMAIL  , new String[]{"feedback@mail.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, "Escapists: " + "Issue for Item: " + itemList.get(position).getDisplay_Name());
                try {
                    // If no app can handle the chooser intent, ActivityNotFoundException is caught
                    // and a short toast is shown instead.
                    context.startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(context, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Only an illegal value of exactly 1 selects the contraband colour. Every other value gets
        // the legal colour.
        if(itemList.get(position).getIllegal() == 1) {
            holder.itemNameTV.setTextColor(context.getResources().getColor(R.color.contraban));
        }
        else{
            holder.itemNameTV.setTextColor(context.getResources().getColor(R.color.legal));
        }

        // A cost of 0 hides the cost text. Otherwise it reads "Cost: $" plus the value; for
        // example, 25 gives "Cost: $25".
        if(itemList.get(position).getBuy() == 0){
            holder.buyTV.setVisibility(View.GONE);
        }
        else{
            holder.buyTV.setVisibility(View.VISIBLE);
            holder.buyTV.setText("Cost: $" + String.valueOf(itemList.get(position).getBuy()));
        }


        // The ingredient names stay empty for items that cannot be crafted and for unused slots.
        // The row listeners then pass an empty string to CraftFragment.
        String Item1 = "";
        String Item2 = "";
        String Item3 = "";
        // The recipe area is hidden by default and revealed only when craftable equals 1. A
        // recycled row therefore never keeps another item's recipe.
        holder.LayoutRecipe.setVisibility(View.GONE);

        if(itemList.get(position).getCraftable() == 1){
            String craftList = itemList.get(position).getCraft_Items();
            // The split uses exactly ", ". For example, "Sheet, Comb" gives two entries, while a
            // comma without a space leaves one combined name.
            final String[] craftItems = craftList.split(", ");
            holder.LayoutRecipe.setVisibility(View.VISIBLE);
            // Every slot is reset to hidden with a placeholder image before filling. This clears
            // leftovers from a recycled row when the new recipe has fewer ingredients.
            holder.CraftIcon1IV.setImageResource(R.drawable.ico_no_image);
            holder.CraftIcon2IV.setImageResource(R.drawable.ico_no_image);
            holder.CraftIcon3IV.setImageResource(R.drawable.ico_no_image);
            holder.CraftIcon1IV.setVisibility(View.GONE);
            holder.CraftIcon2IV.setVisibility(View.GONE);
            holder.CraftIcon3IV.setVisibility(View.GONE);
            holder.CraftItem1TV.setVisibility(View.GONE);
            holder.CraftItem2TV.setVisibility(View.GONE);
            holder.CraftItem3TV.setVisibility(View.GONE);
            holder.Plus1TV.setVisibility(View.GONE);
            holder.Plus2TV.setVisibility(View.GONE);

            // i runs from 1 to the number of entries, so craftItems[i-1] fills slot i. Entries
            // beyond the third are not displayed; each one only sets Plus2TV back to GONE.
            for(int i = 1; i < craftItems.length+1; i ++){
                if(i == 1){
                    holder.CraftIcon1IV.setVisibility(View.VISIBLE);
                    holder.CraftItem1TV.setVisibility(View.VISIBLE);
                    // The first plus sign appears as soon as there is one ingredient. The second
                    // appears only when a third ingredient exists.
                    holder.Plus1TV.setVisibility(View.VISIBLE);
                    holder.CraftItem1TV.setText(craftItems[i-1]);
                    holder.CraftIcon1IV.setImageResource(R.drawable.ico_no_image);
                    // This scans the full item list for an English name matching the trimmed
                    // ingredient, ignoring case. There is no break, so if several names match, the
                    // last one's icon is kept. The scan is linear for every slot on every bind.
                    for(int k = 0; k < NavDrawActivity.JSONData.FullItemList.size(); k++){
                        if(NavDrawActivity.JSONData.FullItemList.get(k).getName().equalsIgnoreCase(craftItems[i-1].trim())) {
                            holder.CraftIcon1IV.setImageResource(context.getResources().getIdentifier(NavDrawActivity.JSONData.FullItemList.get(k).getIcon_ID(), "drawable", context.getPackageName()));
                        }
                    }
                    // The stored name is the untrimmed split entry, and the RowOne listener passes
                    // it on unchanged.
                    Item1 = craftItems[i-1];
                } else if(i == 2){
                    holder.CraftIcon2IV.setVisibility(View.VISIBLE);
                    holder.CraftItem2TV.setVisibility(View.VISIBLE);
                    // The slot text shows the untrimmed entry. Only the icon lookup trims it.
                    holder.CraftItem2TV.setText(craftItems[i-1]);
                    holder.CraftIcon2IV.setImageResource(R.drawable.ico_no_image);
                    for(int k = 0; k < NavDrawActivity.JSONData.FullItemList.size(); k++){
                        if(NavDrawActivity.JSONData.FullItemList.get(k).getName().equalsIgnoreCase(craftItems[i-1].trim())) {
                            holder.CraftIcon2IV.setImageResource(context.getResources().getIdentifier(NavDrawActivity.JSONData.FullItemList.get(k).getIcon_ID(), "drawable", context.getPackageName()));
                        }
                    }
                    Item2 = craftItems[i-1];
                } else if(i == 3){
                    holder.Plus2TV.setVisibility(View.VISIBLE);
                    holder.CraftIcon3IV.setVisibility(View.VISIBLE);
                    holder.CraftItem3TV.setVisibility(View.VISIBLE);
                    holder.CraftItem3TV.setText(craftItems[i-1]);
                    holder.CraftIcon3IV.setImageResource(R.drawable.ico_no_image);
                    for(int k = 0; k < NavDrawActivity.JSONData.FullItemList.size(); k++){
                        if(NavDrawActivity.JSONData.FullItemList.get(k).getName().equalsIgnoreCase(craftItems[i-1].trim())) {
                            holder.CraftIcon3IV.setImageResource(context.getResources().getIdentifier(NavDrawActivity.JSONData.FullItemList.get(k).getIcon_ID(), "drawable", context.getPackageName()));
                        }
                    }
                    Item3 = craftItems[i-1];
                }
                else{
                    holder.Plus2TV.setVisibility(View.GONE);
                }
            }
        }

        // Tapping the icon replaces the main frame's content with a CraftFragment for the item's
        // English name, not its display name. The transaction is added to the back stack, so Back
        // returns to the list.
        holder.IconIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CraftFragment myFrag       = CraftFragment.newInstance(itemList.get(position).getName());
                FragmentTransaction ft     = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.mFrameMain, myFrag).addToBackStack("tag").commit();
            }
        });
        // Item1 to Item3 are reassigned above, so they are not effectively final. They are copied
        // into final locals so the anonymous listeners can capture them.
        final String finalItem1 = Item1;
        holder.RowOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CraftFragment myFrag       = CraftFragment.newInstance(finalItem1);
                FragmentTransaction ft     = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.mFrameMain, myFrag).addToBackStack("tag").commit();
            }
        });
        final String finalItem2 = Item2;
        holder.RowTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CraftFragment myFrag       = CraftFragment.newInstance(finalItem2);
                FragmentTransaction ft     = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.mFrameMain, myFrag).addToBackStack("tag").commit();
            }
        });
        final String finalItem3 = Item3;
        holder.RowThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CraftFragment myFrag       = CraftFragment.newInstance(finalItem3);
                FragmentTransaction ft     = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.mFrameMain, myFrag).addToBackStack("tag").commit();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // The row is first scrolled to the top (offset 0), then its expansion is toggled.
                // The cast fails unless the list uses a LinearLayoutManager.
                LinearLayoutManager llm = (LinearLayoutManager)mRecycleView.getLayoutManager();
                llm.scrollToPositionWithOffset(position, 0);
                if(expanded.getVisibility() == View.VISIBLE){
                    expanded.setVisibility(View.GONE);
                    // Writing the new state back to the array lets a later rebind of this position
                    // restore it after scrolling.
                    shouldBeHidden[position] = true;
                }
                else {
                    expanded.setVisibility(View.VISIBLE);
                    shouldBeHidden[position] = false;
                }
            }
        });

        // Stats
        if(itemList.get(position).getCraft_Intellect() == 0){
            // Each stat follows the same rule. A zero hides the label, bar and number. A nonzero
            // value sets the bar's progress to the raw value and the number text to "value/max";
            // for example, intellect 40 reads "40/100".
            holder.intellectTV.setVisibility(View.GONE);
            holder.intellectPB.setVisibility(View.GONE);
            holder.CraftNumber.setVisibility(View.GONE);
        }
        else{
            holder.intellectTV.setVisibility(View.VISIBLE);
            holder.intellectPB.setVisibility(View.VISIBLE);
            holder.CraftNumber.setVisibility(View.VISIBLE);
            holder.intellectPB.setProgress(itemList.get(position).getCraft_Intellect());
            holder.CraftNumber.setText(itemList.get(position).getCraft_Intellect() + "/100");
        }
        if(itemList.get(position).getWeapon() == 0){
            // Weapon level is shown out of 5; for example, 3 reads "3/5".
            holder.weaponLevelTV.setVisibility(View.GONE);
            holder.weaponLevelPB.setVisibility(View.GONE);
            holder.WeaponNumber.setVisibility(View.GONE);
        }
        else{
            holder.weaponLevelTV.setVisibility(View.VISIBLE);
            holder.weaponLevelPB.setVisibility(View.VISIBLE);
            holder.WeaponNumber.setVisibility(View.VISIBLE);
            holder.weaponLevelPB.setProgress(itemList.get(position).getWeapon());
            holder.WeaponNumber.setText(itemList.get(position).getWeapon() + "/5");
        }
        if(itemList.get(position).getHP() == 0){
            // HP is shown out of 15, the same maximum used for the fat stat below.
            holder.hpTV.setVisibility(View.GONE);
            holder.hpPB.setVisibility(View.GONE);
            holder.HPNumber.setVisibility(View.GONE);
        }
        else{
            holder.hpTV.setVisibility(View.VISIBLE);
            holder.hpPB.setVisibility(View.VISIBLE);
            holder.HPNumber.setVisibility(View.VISIBLE);
            holder.hpPB.setProgress(itemList.get(position).getHP());
            holder.HPNumber.setText(itemList.get(position).getHP() + "/15");
        }
        if(itemList.get(position).getDecay() == 0){
            // Decay is shown out of 100, like intellect.
            holder.decayTV.setVisibility(View.GONE);
            holder.decayPB.setVisibility(View.GONE);
            holder.DecayNumber.setVisibility(View.GONE);
        }
        else{
            holder.decayTV.setVisibility(View.VISIBLE);
            holder.decayPB.setVisibility(View.VISIBLE);
            holder.DecayNumber.setVisibility(View.VISIBLE);
            holder.decayPB.setProgress(itemList.get(position).getDecay());
            holder.DecayNumber.setText(itemList.get(position).getDecay() +"/100");
        }
        if(itemList.get(position).getGift() == 0){
            // Gift is shown out of 10; for example, 7 reads "7/10".
            holder.giftTV.setVisibility(View.GONE);
            holder.giftPB.setVisibility(View.GONE);
            holder.GiftNumber.setVisibility(View.GONE);
        }
        else{
            holder.giftTV.setVisibility(View.VISIBLE);
            holder.giftPB.setVisibility(View.VISIBLE);
            holder.GiftNumber.setVisibility(View.VISIBLE);
            holder.giftPB.setProgress(itemList.get(position).getGift());
            holder.GiftNumber.setText(itemList.get(position).getGift() + "/10");
        }
        if(itemList.get(position).getFAT() == 0){
            // The fat value is shown out of 15.
            holder.fatTV.setVisibility(View.GONE);
            holder.fatPB.setVisibility(View.GONE);
            holder.FatNumber.setVisibility(View.GONE);
        }
        else{
            holder.fatTV.setVisibility(View.VISIBLE);
            holder.fatPB.setVisibility(View.VISIBLE);
            holder.FatNumber.setVisibility(View.VISIBLE);
            holder.fatPB.setProgress(itemList.get(position).getFAT());
            holder.FatNumber.setText(itemList.get(position).getFAT() + "/15");
        }
        if(itemList.get(position).getDigging()== 0){
            // Digging, cutting, chipping and unscrewing are all shown out of 5.
            holder.diggingTV.setVisibility(View.GONE);
            holder.diggingPB.setVisibility(View.GONE);
            holder.DiggingNumber.setVisibility(View.GONE);
        }
        else{
            holder.diggingTV.setVisibility(View.VISIBLE);
            holder.diggingPB.setVisibility(View.VISIBLE);
            holder.DiggingNumber.setVisibility(View.VISIBLE);
            holder.diggingPB.setProgress(itemList.get(position).getDigging());
            holder.DiggingNumber.setText(itemList.get(position).getDigging() +"/5");
        }
        if(itemList.get(position).getCutting()== 0){
            // The cutting value is shown out of 5, like digging.
            holder.cuttingTV.setVisibility(View.GONE);
            holder.cuttingPB.setVisibility(View.GONE);
            holder.CuttingNumber.setVisibility(View.GONE);
        }
        else{
            holder.cuttingTV.setVisibility(View.VISIBLE);
            holder.cuttingPB.setVisibility(View.VISIBLE);
            holder.CuttingNumber.setVisibility(View.VISIBLE);
            holder.cuttingPB.setProgress(itemList.get(position).getCutting());
            holder.CuttingNumber.setText(itemList.get(position).getCutting() +"/5");
        }
        if(itemList.get(position).getChipping()== 0){
            // The chipping value is shown out of 5.
            holder.chippingTV.setVisibility(View.GONE);
            holder.chippingPB.setVisibility(View.GONE);
            holder.ChippingNumber.setVisibility(View.GONE);
        }
        else{
            holder.chippingTV.setVisibility(View.VISIBLE);
            holder.chippingPB.setVisibility(View.VISIBLE);
            holder.ChippingNumber.setVisibility(View.VISIBLE);
            holder.chippingPB.setProgress(itemList.get(position).getChipping());
            holder.ChippingNumber.setText(itemList.get(position).getChipping() +"/5");
        }
        if(itemList.get(position).getUnscrewing() == 0){
            // The unscrewing value is shown out of 5.
            holder.unscrewingTV.setVisibility(View.GONE);
            holder.unscrewingPB.setVisibility(View.GONE);
            holder.UnscrewingNumber.setVisibility(View.GONE);
        }
        else{
            holder.unscrewingTV.setVisibility(View.VISIBLE);
            holder.unscrewingPB.setVisibility(View.VISIBLE);
            holder.UnscrewingNumber.setVisibility(View.VISIBLE);
            holder.unscrewingPB.setProgress(itemList.get(position).getUnscrewing());
            holder.UnscrewingNumber.setText(itemList.get(position).getUnscrewing() +"/5");
        }

        // Only an info text exactly equal to "" hides both info views. Text made only of spaces
        // still counts as present.
        if(itemList.get(position).getInfo().equals("")){
            holder.InfoTV.setVisibility(View.GONE);
            holder.AdditionalInfoTV.setVisibility(View.GONE);
        }
        else {
            holder.InfoTV.setVisibility(View.VISIBLE);
            holder.AdditionalInfoTV.setVisibility(View.VISIBLE);
            holder.InfoTV.setText(itemList.get(position).getInfo());
        }
    }

    @Override
    public int getItemCount() {
        // Returns the count captured at construction rather than itemList.size().
        return length;
    }
}
