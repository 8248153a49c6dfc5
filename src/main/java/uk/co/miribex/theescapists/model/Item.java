/*
 * Data holder for one item: the constructor copies its 32 arguments into fields, most game figures
 * as ints and the version, DLC and category as string lists, and the rest of the class is getters
 * plus a few setters. Only Found, Name, Type, Info, Version and Display_Name can be changed after
 * construction; every other field is fixed once built. The display name starts equal to the name
 * and is changed separately, so a caller can relabel an item without losing its base name.
 */
package uk.co.miribex.theescapists.model;

import java.util.List;

@SuppressWarnings("unused")
public class Item {

    private int ID;
    private int Gift;
    private int Decay;
    private int Desk;
    private int NPC_Carry;
    private int FAT;
    private int Outfit;
    private int Buy;
    private int Craft;
    private int Digging;
    private int Chipping;
    private int HP;
    private int Weapon;
    private int Unscrewing;
    private int Cutting;
    private int Illegal;
    private int Found;
    private int Craft_Intellect;
    private String Name;
    private String Type;
    private String Info;
    private String Web;
    /**
     * The three list fields hold the caller's list objects themselves, since the constructor and
     * setVersion only assign references; a change made to a list after passing it in, or to one
     * returned by a getter, shows up in the item.
     */
    private List<String> Version;
    private List<String> DLC;
    /**
     * Held as one string rather than a list, and no parsing of it happens in this class.
     */
    private String Craft_Items;
    private String Icon_ID;
    private String Mod;
    private String ModInfo;
    private String Beta;
    private String Spanish_Name;
    private String Portuguese_Name;
    private String Display_Name;
    private List<String> Category;

    /**
     * Parameters are positional and their order differs from the field order, with strings such as
     * info and web placed between ints and the three lists last; many neighbours share a type, so
     * a misplaced int or string compiles and lands in the wrong field. Nothing is validated, so
     * nulls and any int value are stored as given.
     */
    public Item(int ID, String name, String type,
                int gift, int decay, String info, int desk, int npc_carry, int FAT, int Outfit, int buy,
                int Craft, int digging, int chipping, int HP, int weapon, int Unscrewing,
                int Cutting, int Illegal, int found, String web,
                String Craft_items, int craft_Intellect, String icon_ID, String mod, String modInfo, String Beta,
                String spanish_Name, String portugueseName, List<String> version, List<String> dlc, List<String> category) {
        this.ID = ID;
        this.Gift = gift;
        this.Decay = decay;
        this.Desk = desk;
        this.NPC_Carry = npc_carry;
        this.FAT = FAT;
        this.Outfit = Outfit;
        this.Buy = buy;
        this.Craft = Craft;
        this.Digging = digging;
        this.Chipping = chipping;
        this.HP = HP;
        this.Weapon = weapon;
        this.Unscrewing = Unscrewing;
        this.Cutting = Cutting;
        this.Illegal = Illegal;
        this.Found = found;
        this.Craft_Intellect = craft_Intellect;
        this.Name = name;
        this.Type = type;
        this.Info = info;
        this.Web = web;
        this.Craft_Items = Craft_items;
        this.Icon_ID = icon_ID;
        this.Mod = mod;
        this.ModInfo = modInfo;
        this.Beta = Beta;
        this.Spanish_Name = spanish_Name;
        this.Portuguese_Name = portugueseName;
        // Seeded from name rather than taken as its own argument; calling setName afterwards
        // leaves it unchanged.
        this.Display_Name = name;
        this.Version = version;
        this.DLC = dlc;
        this.Category = category;
    }

    public List<String> getCategory() {
        return Category;
    }

    public List<String> getVersion() {
        return Version;
    }

    public void setVersion(List<String> version) {
        Version = version;
    }

    public List<String> getDLC() {
        return DLC;
    }

    public String getDisplay_Name() {
        return Display_Name;
    }

    public void setDisplay_Name(String display_Name) {
        this.Display_Name = display_Name;
    }

    public String getPortuguese_Name() {
        return Portuguese_Name;
    }

    public int getCraft() {
        return Craft;
    }

    public String getSpanish_Name() {
        return Spanish_Name;
    }

    public int getGift() {
        return Gift;
    }

    public int getDecay() {
        return Decay;
    }

    public int getDesk() {
        return Desk;
    }

    public int getNPC_Carry() {
        return NPC_Carry;
    }

    public int getFAT() {
        return FAT;
    }

    public int getBuy() {
        return Buy;
    }

    /**
     * Returns the same Craft value as getCraft, so either getter gives an identical result.
     */
    public int getCraftable() {
        return Craft;
    }

    public int getDigging() {
        return Digging;
    }

    public int getChipping() {
        return Chipping;
    }

    public int getHP() {
        return HP;
    }

    public int getWeapon() {
        return Weapon;
    }

    public int getUnscrewing() {
        return Unscrewing;
    }

    public int getCutting() {
        return Cutting;
    }

    public int getIllegal() {
        return Illegal;
    }

    public int getFound() {
        return Found;
    }

    /**
     * Found is the only int field with a setter, so it is the one figure that can change after
     * construction.
     */
    public void setFound(int found) {
        this.Found = found;
    }

    public int getCraft_Intellect() {
        return Craft_Intellect;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getInfo() {
        return Info;
    }

    public void setInfo(String info) {
        Info = info;
    }

    public String getWeb() {
        return Web;
    }

    public String getCraft_Items() {
        return Craft_Items;
    }


    public String getIcon_ID() {
        return Icon_ID;
    }


    public String getMod() {
        return Mod;
    }


    public String getModInfo() {
        return ModInfo;
    }


    public String getBeta() {
        return Beta;
    }


}
