/*
 * Plain data holder for one achievement: the constructor fills every field from its arguments, and
 * the getters and setters read or replace single fields with no checks or side effects. The
 * display name is kept apart from the name, so the shown label can be changed through
 * setDisplay_Name while getName still returns the original.
 */
package uk.co.miribex.theescapists.model;

/**
 * Holds the data of a single achievement.
 */

public class Achievement {
    private int     ID;
    private String  Name;
    private String  Requirement;
    private String  Image;
    private String  Web;
    private String  DLC;
    private String  Display_Name;   // Name shown in the list, starts out as the plain name
    private String  Spanish_Name;
    private String  Portuguese_Name;
    /**
     * A single string here, unlike Item, which keeps its versions as a list of strings.
     */
    private String  Version;

// Public constructor sets the data in the class when it is instantiated

    public Achievement(int ID, String name, String requirement, String image, String web, String DLC, String spanish_name, String portuguese_name, String version) {
        // Arguments are positional and the Spanish name comes before the Portuguese one, so
        // swapping them at a call site compiles but mixes the two translations; no argument is
        // checked, so nulls are stored as given.
        this.ID = ID;
        this.Name = name;
        this.Requirement = requirement;
        this.Image = image;
        this.Web = web;
        this.DLC = DLC;
        // Seeded from the name argument only; later calls to setName do not touch it, so the name
        // and display name can drift apart.
        this.Display_Name = name;
        this.Portuguese_Name = portuguese_name;
        this.Spanish_Name = spanish_name;
        this.Version = version;
    }

    // Public getters and setters for each field

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getRequirement() {
        return Requirement;
    }

    public void setRequirement(String requirement) {
        Requirement = requirement;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getWeb() {
        return Web;
    }

    public void setWeb(String web) {
        Web = web;
    }

    public String getDLC() {
        return DLC;
    }

    public void setDLC(String DLC) {
        this.DLC = DLC;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setDisplay_Name(String display_Name) {
        this.Display_Name = display_Name;
    }

    public String getDisplay_Name() {
        return Display_Name;
    }

    public String getPortuguese_Name() {
        return Portuguese_Name;
    }

    public void setPortuguese_Name(String portuguese_Name) {
        Portuguese_Name = portuguese_Name;
    }

    public String getSpanish_Name() {
        return Spanish_Name;
    }

    public void setSpanish_Name(String spanish_Name) {
        Spanish_Name = spanish_Name;
    }
}
