/*
 * Plain data holder for one prison, with a constructor that stores twelve arguments and a getter
 * and setter for each field; nothing is validated or derived. Unlike Achievement and Item it has
 * no display or translated names, and its version and DLC are single strings.
 */
package uk.co.miribex.theescapists.model;

/**
 * Holds the data of a single prison.
 */

public class Prison {
    /**
     * The id is the only int; the other eleven fields are strings, difficulty included, so
     * difficulty is kept as text rather than a number that could be compared or sorted.
     */
    private int id;
    private String Name;
    private String welcomeMsg;
    private String description;
    private String difficulty;
    private String job;
    private String unique;
    private String bonus;
    private String web;
    private String image;
    private String version;
    private String DLC;

// Public constructor sets the data in the class when it is instantiated

    public Prison(int id, String Name, String welcomeMsg, String description,
                  String difficulty, String job, String unique, String bonus,
                  String web, String image, String version, String dlc) {
        // Eleven of the arguments are strings in a fixed order, so swapping two of them, for
        // example description and difficulty, compiles and stores each value in the other's field.
        this.id = id;
        this.Name = Name;
        this.welcomeMsg = welcomeMsg;
        this.description = description;
        this.difficulty = difficulty;
        this.job = job;
        this.unique = unique;
        this.bonus = bonus;
        this.web = web;
        this.image = image;
        this.version = version;
        // No this prefix is needed here because the parameter is named dlc, so DLC can only mean
        // the field.
        DLC = dlc;
    }

    public String getVersion() {
        return version;
    }
    public void setVersion(String version) {
        this.version = version;
    }

    public String getDLC() {
        return DLC;
    }
    public void setDLC(String dlc) {
        this.DLC = dlc;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
    public String getWelcomeMsg() {
        return welcomeMsg;
    }
    public void setWelcomeMsg(String welcomeMsg) {
        this.welcomeMsg = welcomeMsg;
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public String getJob() {
        return job;
    }
    public void setJob(String job) {
        this.job = job;
    }
    public String getUnique() {
        return unique;
    }
    public void setUnique(String unique) {
        this.unique = unique;
    }
    public String getDifficulty() {
        return difficulty;
    }
    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }
    public String getBonus() {
        return bonus;
    }
    public void setBonus(String bonus) {
        this.bonus = bonus;
    }
    public String getWeb() {
        return web;
    }
    public void setWeb(String web) {
        this.web = web;
    }
    public String getImage() {
        return image;
    }
    public void setImage(String image) {
        this.image = image;
    }
    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
