/*
 * Loads three bundled JSON assets (items, prisons and achievements) into in-memory model lists
 * once, during construction, and offers lookups over the item list. The constructor keeps the
 * Context first; each loader then asks loadJSONFromAsset for the raw text. It parses a top-level
 * object whose keys are the consecutive indices "0", "1", and so on, and turns each entry into a
 * model object, filling absent or null fields with "" or 0. Items are also sorted into a craftable
 * list and a concealment list, which hold the same instances. The public lists are plain mutable
 * fields, so every caller shares the objects the loaders filled.
 */
package uk.co.miribex.theescapists.database;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.miribex.theescapists.NavDrawActivity;
import uk.co.miribex.theescapists.model.Achievement;
import uk.co.miribex.theescapists.model.Item;
import uk.co.miribex.theescapists.model.Prison;

public class JSONData {
    /**
     * Every parsed item in key order; the two lists below hold references to these same Item
     * objects, not copies.
     */
    public List<Item> FullItemList = new ArrayList<>();
    /**
     * Items whose Crafting text is non-empty, in the same relative order as FullItemList.
     */
    public List<Item> CraftableList = new ArrayList<>();
    /**
     * Items whose Category array holds the exact, case-sensitive string "Concealment Devices".
     */
    public List<Item> ConcealmentList = new ArrayList<>();
    /**
     * Prisons and achievements in key order; each object's id is its index key from the JSON.
     */
    public List<Prison> FullPrisonList = new ArrayList<>();
    public List<Achievement> FullAchievementList = new ArrayList<>();

    /**
     * Used by loadJSONFromAsset to reach the asset manager, so it must be set before any loader
     * runs.
     */
    private Context mContext;

    public JSONData(Context context){
        mContext=context;
        // mContext is assigned before the loaders run because they all read assets through it. The
        // three loaders fill separate lists and do not depend on one another. getAllItems already
        // stores allJItems itself, so this assignment writes the same value again.
        allJItems = getAllItems();
        getAllPrisons();
        getAllAchievements();
    }

    /**
     * Builds FullAchievementList from achievements.json; every field is an optional string
     * defaulting to "". A JSONException stops the loop at the failing entry. Achievements added
     * before it remain and later ones are skipped.
     */
    private void getAllAchievements() {
        // A null result means the asset could not be read, and the list then stays empty.
        if(loadJSONFromAsset("Achievements")!=null) {
            try {
                String jsonstring = loadJSONFromAsset("Achievements");
                JSONObject jsondata = new JSONObject(jsonstring);
                String name, requirement, image, website, dlc, es, pt, version;

                // Keys are looked up as String.valueOf(i), so entries must be numbered from "0"
                // with no gaps. For example, with keys 0, 1, 2 and 4, length() is 4, so the loop
                // asks for "3", which throws, and entry 4 is never read.
                for (int i = 0; i < jsondata.length(); i++) {
                    name = "";
                    // isNull is true both for a missing key and for an explicit JSON null, so
                    // either gives the empty default.
                    if(!jsondata.getJSONObject(String.valueOf(i)).isNull("Name")) {
                        name = jsondata.getJSONObject(String.valueOf(i)).getString("Name");
                    }
                    requirement = "";
                    if(!jsondata.getJSONObject(String.valueOf(i)).isNull("Requirement")){
                        requirement =jsondata.getJSONObject(String.valueOf(i)).getString("Requirement");
                    }
                    image = "";
                    if(!jsondata.getJSONObject(String.valueOf(i)).isNull("Image")){
                        image =jsondata.getJSONObject(String.valueOf(i)).getString("Image");
                    }
                    website = "";
                    if (!jsondata.getJSONObject(String.valueOf(i)).isNull("Website")) {
                        website = jsondata.getJSONObject(String.valueOf(i)).getString("Website");
                    }
                    dlc = "";
                    if (!jsondata.getJSONObject(String.valueOf(i)).isNull("DLC")) {
                        dlc = jsondata.getJSONObject(String.valueOf(i)).getString("DLC");
                    }
                    es = "";
                    if (!jsondata.getJSONObject(String.valueOf(i)).isNull("ES")) {
                        es = jsondata.getJSONObject(String.valueOf(i)).getString("ES");
                    }
                    pt = "";
                    if (!jsondata.getJSONObject(String.valueOf(i)).isNull("PT")) {
                        pt = jsondata.getJSONObject(String.valueOf(i)).getString("PT");
                    }
                    version = "";
                    if(!jsondata.getJSONObject(String.valueOf(i)).isNull("Version")){
                        version =jsondata.getJSONObject(String.valueOf(i)).getString("Version");
                    }
                    // The loop index becomes the achievement's id, so ids match the JSON keys.
                    Achievement newAchievement = new Achievement(i,name,requirement,image,website,dlc,es,pt,version);
                    FullAchievementList.add(newAchievement);
                }
            } catch(JSONException e){
                e.printStackTrace();
            }
        }
    }


    /**
     * Builds FullPrisonList from prisons.json the same way. Eleven optional string fields default
     * to "", and the entry's index becomes its id. A JSONException ends loading at that entry,
     * keeping the prisons added before it.
     */
    private void getAllPrisons() {
        if(loadJSONFromAsset("Prisons")!=null) {
            try {
                String jsonstring = loadJSONFromAsset("Prisons");
                JSONObject jsondata = new JSONObject(jsonstring);
                String name, welcome, description, difficulty, job, unique, bonus, website, image, version, dlc;

                for (int i = 0; i < jsondata.length(); i++) {
                    name = "";
                    if(!jsondata.getJSONObject(String.valueOf(i)).isNull("Name")) {
                        name = jsondata.getJSONObject(String.valueOf(i)).getString("Name");
                    }
                    welcome = "";
                    if(!jsondata.getJSONObject(String.valueOf(i)).isNull("Welcome")){
                        welcome =jsondata.getJSONObject(String.valueOf(i)).getString("Welcome");
                    }
                    description = "";
                    if(!jsondata.getJSONObject(String.valueOf(i)).isNull("Description")){
                        description=jsondata.getJSONObject(String.valueOf(i)).getString("Description");
                    }
                    difficulty = "";
                    if(!jsondata.getJSONObject(String.valueOf(i)).isNull("Difficulty")){
                        difficulty =jsondata.getJSONObject(String.valueOf(i)).getString("Difficulty");
                    }
                    job = "";
                    if(!jsondata.getJSONObject(String.valueOf(i)).isNull("Job")){
                        job =jsondata.getJSONObject(String.valueOf(i)).getString("Job");
                    }
                    unique = "";
                    if(!jsondata.getJSONObject(String.valueOf(i)).isNull("Unique")){
                        unique =jsondata.getJSONObject(String.valueOf(i)).getString("Unique");
                    }
                    bonus = "";
                    if(!jsondata.getJSONObject(String.valueOf(i)).isNull("Bonus")){
                        bonus = jsondata.getJSONObject(String.valueOf(i)).getString("Bonus");
                    }
                    website = "";
                    if (!jsondata.getJSONObject(String.valueOf(i)).isNull("Website")) {
                        website = jsondata.getJSONObject(String.valueOf(i)).getString("Website");
                    }
                    image = "";
                    if (!jsondata.getJSONObject(String.valueOf(i)).isNull("Image")) {
                        image = jsondata.getJSONObject(String.valueOf(i)).getString("Image");
                    }
                    version = "";
                    if(!jsondata.getJSONObject(String.valueOf(i)).isNull("Version")){
                        version =jsondata.getJSONObject(String.valueOf(i)).getString("Version");
                    }
                    dlc = "";
                    if(!jsondata.getJSONObject(String.valueOf(i)).isNull("DLC")){
                        dlc =jsondata.getJSONObject(String.valueOf(i)).getString("DLC");
                    }
                    Prison newPrison = new Prison(i,name,welcome,description,difficulty,job,unique,bonus,website,image, version, dlc);
                    FullPrisonList.add(newPrison);
                }
            } catch(JSONException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Parsed items.json object exposed to callers; null when the asset could not be read or its
     * text did not parse as a JSON object.
     */
    public JSONObject allJItems;
    /**
     * Parses items.json into FullItemList, CraftableList and ConcealmentList and returns the
     * parsed object. Strings default to "", numbers default to 0, and the flags Desk, NPCCarry and
     * Illegal become 1 or 0. If one entry fails, the items added before it stay in all three
     * lists, and allJItems still holds the parsed object.
     */
    private JSONObject  getAllItems() {
        // Reset first so that if the text fails to parse, the field is left null rather than
        // holding an earlier value.
        allJItems = null;
        if (loadJSONFromAsset("Items") != null) {
            try {
                String jsonstring = loadJSONFromAsset("Items");
                allJItems = new JSONObject(jsonstring);
                String name, type, content, website, craft_items;
                int buy_price, gift_rep, decay, desk, npc_carry, fat, outfit, diggingdur, chippingdur, attackstr,hp,
                        unscrewdur, cutdur, contraband, found_in, craftableYN, experience;

                for (int i = 0; i < allJItems.length(); i++) {
                    // Name is the only field read without an isNull check; an entry lacking it
                    // throws JSONException and ends the loop there.
                    name = allJItems.getJSONObject(String.valueOf(i)).getString("Name");
                    type = "";
                    if (!allJItems.getJSONObject(String.valueOf(i)).isNull("Type")) {
                        type = allJItems.getJSONObject(String.valueOf(i)).getString("Type");
                    }
                    gift_rep = 0;
                    if(!allJItems.getJSONObject(String.valueOf(i)).isNull("Gift")) {
                        gift_rep = allJItems.getJSONObject(String.valueOf(i)).getInt("Gift");
                    }
                    decay = 0;
                    if(!allJItems.getJSONObject(String.valueOf(i)).isNull("Decay")) {
                        decay = allJItems.getJSONObject(String.valueOf(i)).getInt("Decay");
                    }
                    content = "";
                    if(!allJItems.getJSONObject(String.valueOf(i)).isNull("Info")) {
                        content = allJItems.getJSONObject(String.valueOf(i)).getString("Info");
                    }
                    // The && short-circuits, so getBoolean runs only when the key is present. A
                    // missing, null or false value gives 0.
                    desk = (!allJItems.getJSONObject(String.valueOf(i)).isNull("Desk") && allJItems.getJSONObject(String.valueOf(i)).getBoolean("Desk")) ? 1 : 0;
                    npc_carry =   (!allJItems.getJSONObject(String.valueOf(i)).isNull("NPCCarry") && allJItems.getJSONObject(String.valueOf(i)).getBoolean("NPCCarry")) ? 1 : 0;
                    fat = 0;
                    if(!allJItems.getJSONObject(String.valueOf(i)).isNull("FAT")){
                        fat = allJItems.getJSONObject(String.valueOf(i)).getInt("FAT");
                    }
                    outfit = 0;
                    if (!allJItems.getJSONObject(String.valueOf(i)).isNull("Outfit")) {
                        outfit = allJItems.getJSONObject(String.valueOf(i)).getInt("Outfit");
                    }
                    buy_price = (!allJItems.getJSONObject(String.valueOf(i)).isNull("Buy")) ? allJItems.getJSONObject(String.valueOf(i)).getInt("Buy") : 0;
                    diggingdur =(!allJItems.getJSONObject(String.valueOf(i)).isNull("Digging")) ?
                                allJItems.getJSONObject(String.valueOf(i)).getInt("Digging") : 0;
                    chippingdur =(!allJItems.getJSONObject(String.valueOf(i)).isNull("Chipping")) ?
                                allJItems.getJSONObject(String.valueOf(i)).getInt("Chipping") : 0;
                    hp = (!allJItems.getJSONObject(String.valueOf(i)).isNull("HP")) ? allJItems.getJSONObject(String.valueOf(i)).getInt("HP") : 0;
                    attackstr =(!allJItems.getJSONObject(String.valueOf(i)).isNull("Weapon")) ? allJItems.getJSONObject(String.valueOf(i)).getInt("Weapon") : 0;
                    unscrewdur =(!allJItems.getJSONObject(String.valueOf(i)).isNull("Unscrewing")) ?
                                allJItems.getJSONObject(String.valueOf(i)).getInt("Unscrewing") : 0;
                    cutdur =(!allJItems.getJSONObject(String.valueOf(i)).isNull("Cutting")) ? allJItems.getJSONObject(String.valueOf(i)).getInt("Cutting") : 0;
                    contraband = (!allJItems.getJSONObject(String.valueOf(i)).isNull("Illegal") && allJItems.getJSONObject(String.valueOf(i)).getBoolean("Illegal")) ? 1 : 0;
                    found_in = 0;
                    if(!allJItems.getJSONObject(String.valueOf(i)).isNull("Found")){
                        found_in = allJItems.getJSONObject(String.valueOf(i)).getInt("Found");
                    }
                    website = "";
                    if(!allJItems.getJSONObject(String.valueOf(i)).isNull("Website")){
                        website = allJItems.getJSONObject(String.valueOf(i)).getString("Website");
                    }
                    craft_items = "";
                    if(!allJItems.getJSONObject(String.valueOf(i)).isNull("Crafting")){
                        craft_items = allJItems.getJSONObject(String.valueOf(i)).getString("Crafting");
                    }
                    // Craftability comes from the recipe text alone: any non-empty Crafting
                    // string, such as "A + B", gives 1, while a missing key gives 0.
                    craftableYN = (!craft_items.isEmpty()) ? 1 : 0;
                    experience = 0;
                    if(!allJItems.getJSONObject(String.valueOf(i)).isNull("IntellectTE1")) {
                        experience = allJItems.getJSONObject(String.valueOf(i)).getInt("IntellectTE1");
                    }
                    JSONArray version_array = new JSONArray();
                    List<String> version_list = new ArrayList<>();
                    // Duplicates are dropped in first-appearance order, so ["TE1","TE2","TE1"]
                    // becomes [TE1, TE2]. A missing or null Version makes the list just TE1.
                    if(!allJItems.getJSONObject(String.valueOf(i)).isNull("Version")){
                        version_array =allJItems.getJSONObject(String.valueOf(i)).getJSONArray("Version");
                        for(int v = 0; v<version_array.length(); v++){
                            if(!version_list.contains(version_array.get(v))){
                                version_list.add((String) version_array.get(v));
                            }
                        }
                    } else {
                        version_array.put("TE1");
                        version_list.add("TE1");
                    }

                    JSONArray dlc_array = new JSONArray();
                    List<String> dlc_list = new ArrayList<>();
                    // DLC is deduplicated the same way but has no default, so an entry without DLC
                    // gets an empty list.
                    if(!allJItems.getJSONObject(String.valueOf(i)).isNull("DLC")){
                        dlc_array =allJItems.getJSONObject(String.valueOf(i)).getJSONArray("DLC");
                        for(int v = 0; v<dlc_array.length(); v++){
                            if(!dlc_list.contains(dlc_array.get(v))){
                                dlc_list.add((String) dlc_array.get(v));
                            }
                        }
                    }

                    String icon = "";
                    if(!allJItems.getJSONObject(String.valueOf(i)).isNull("Icon")){
                        icon =allJItems.getJSONObject(String.valueOf(i)).getString("Icon");
                    }

                    String mod_name = "";
                    if(!allJItems.getJSONObject(String.valueOf(i)).isNull("Mod_Name")){
                        mod_name =allJItems.getJSONObject(String.valueOf(i)).getString("Mod_Name");
                    }
                    String mod_info = "";
                    if(!allJItems.getJSONObject(String.valueOf(i)).isNull("ModInfo")){
                        mod_info =allJItems.getJSONObject(String.valueOf(i)).getString("ModInfo");
                    }
                    String beta = "";
                    if(!allJItems.getJSONObject(String.valueOf(i)).isNull("Beta")){
                        beta =allJItems.getJSONObject(String.valueOf(i)).getString("Beta");
                    }
                    String spanish = "";
                    if(!allJItems.getJSONObject(String.valueOf(i)).isNull("Spanish")){
                        spanish =allJItems.getJSONObject(String.valueOf(i)).getString("Spanish");
                    }
                    String portuguese = "";
                    if(!allJItems.getJSONObject(String.valueOf(i)).isNull("Portuguese")){
                        portuguese =allJItems.getJSONObject(String.valueOf(i)).getString("Portuguese");
                    }

                    // Categories are not deduplicated, and toString accepts non-string elements; a
                    // missing Category leaves the list empty.
                    JSONArray category_array = new JSONArray();
                    List<String> category_list = new ArrayList<>();
                    if(!allJItems.getJSONObject(String.valueOf(i)).isNull("Category")){
                        category_array =allJItems.getJSONObject(String.valueOf(i)).getJSONArray("Category");
                    }

                    for(int c = 0; c<category_array.length(); c++){
                        category_list.add(category_array.get(c).toString());
                    }

                    // The loop index becomes the item's id, matching its key in items.json.
                    Item newItem = new Item(i, name, type, gift_rep, decay, content, desk, npc_carry, fat, outfit,
                            buy_price, craftableYN, diggingdur, chippingdur, hp, attackstr, unscrewdur,
                            cutdur, contraband, found_in, website, craft_items, experience, icon, mod_name, mod_info, beta, spanish, portuguese,
                            version_list,dlc_list,category_list);
                    FullItemList.add(newItem);

                    // Craftable and concealment items go into their lists in addition to
                    // FullItemList, as the same Item object, so an item can appear in both.
                    if (craftableYN == 1){
                        CraftableList.add(newItem);
                    }

                    // The test compares whole elements and is case-sensitive, so "concealment
                    // devices" would not match.
                    if(category_list.contains("Concealment Devices")){
                        ConcealmentList.add(newItem);
                    }

                }
            } catch(JSONException e){
                e.printStackTrace();
            }
        } else {
            // The asset was unreadable, so the method returns null and all three item lists stay
            // empty.
            allJItems = null;
        }
        return allJItems;
    }

    /**
     * Reads a whole asset into a string. The type "Items", "Achievements" or "Prisons" selects
     * items.json, achievements.json or prisons.json. Returns null when opening or reading throws
     * IOException. Each loader calls this twice, once for the null check and once for the text, so
     * each asset is read twice.
     */
    public String loadJSONFromAsset(String type) {
        String json = null;
        try {
            String filename=null;
            if(type=="Items"){
                filename = "items.json";
            } else if (type=="Achievements"){
                filename = "achievements.json";
            } else if (type=="Prisons"){
                filename = "prisons.json";
            }

            InputStream is = mContext.getAssets().open(filename);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // The bytes are decoded as UTF-8, so the asset files are expected in that encoding.
            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    //Function to get a list of items based on the search criteria
    public List<Item> GetMatchingItems(String search) {
        // Matches a case-insensitive substring against each item's display name. It scans
        // NavDrawActivity.JSONData's FullItemList rather than this instance's list. An empty
        // search matches every item, since every string contains the empty string.
        List<Item> MatchingItems = new ArrayList<>();
        // Records display names already returned, so only the first item with a given display name
        // is kept. This check is exact and case-sensitive, so "Soap" and "soap" count as different
        // names.
        List<String> ItemNames = new ArrayList<>();

        for (int i = 0; i < NavDrawActivity.JSONData.FullItemList.size(); i++) {
            String Item_Name = NavDrawActivity.JSONData.FullItemList.get(i).getDisplay_Name();

            if (Item_Name.toLowerCase().contains(search.toLowerCase())) {
                if (!ItemNames.contains(Item_Name)) {
                    MatchingItems.add(NavDrawActivity.JSONData.FullItemList.get(i));
                    ItemNames.add(NavDrawActivity.JSONData.FullItemList.get(i).getDisplay_Name());
                }
            }
        }
        return MatchingItems;
    }

    /**
     * Returns every item whose Crafting text contains name, ignoring case, in FullItemList order.
     * Because it is a substring test, "Sheet" also matches a recipe mentioning "Bed Sheet". Items
     * with empty recipe text are left out unless name is empty, in which case every item is
     * returned.
     */
    public List<Item> GetRecipes(String name) {
        List<Item> Recipes = new ArrayList<>();

        for (int i = 0; i < FullItemList.size(); i++) {
            String ItemRecipes = FullItemList.get(i).getCraft_Items();

            if (ItemRecipes.toLowerCase().contains(name.toLowerCase())) {
                Recipes.add(FullItemList.get(i));
            }
        }
        return Recipes;
    }

    /**
     * Returns the stored list itself, so changes the caller makes alter CraftableList.
     */
    public List<Item> getCraftable() {
        return CraftableList;
    }

}
