/*
 * Caches the user's preferences from the app's default SharedPreferences: the constructor reads
 * every key once into fields, getters return those cached values, and each setter updates its
 * field and commits the new value at once. Because of the one-time read, a Settings object does
 * not see changes another instance writes after it was built. Construction needs
 * NavDrawActivity.sContext to hold a Context already.
 */
package uk.co.miribex.theescapists.model;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import uk.co.miribex.theescapists.NavDrawActivity;

public class Settings {
    /**
     * Opened once in the constructor and reused by every setter rather than opened for each write.
     */
    SharedPreferences.Editor editor;

    private boolean beta;
    private boolean EscapeTeam;
    private boolean SantasSweatshop;
    private boolean DuctTapes;
    private boolean WalkingDead;
    private String Language;
    private boolean Bought;

    public Settings() {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(NavDrawActivity.sContext);
        this.editor = settings.edit();

        // Each flag defaults to false and the language to English when its key has never been
        // saved, so a fresh install starts with all six flags off.
        this.beta = settings.getBoolean("Beta", false);
        this.EscapeTeam = settings.getBoolean("EscapeTeam", false);
        this.SantasSweatshop = settings.getBoolean("SantasSweatshop", false);
        this.DuctTapes = settings.getBoolean("DuctTapes", false);
        this.WalkingDead = settings.getBoolean("WalkingDead", false);
        this.Language = settings.getString("Language", "English");
        this.Bought = settings.getBoolean("Bought", false);

    }

    public boolean isBought() {
        return Bought;
    }

    public void setBought(boolean bought) {
        Bought = bought;
        editor.putBoolean("Bought", bought);
        // commit writes synchronously before returning, so the saved value is in place as soon as
        // the setter returns.
        editor.commit();
    }

    public boolean isBeta() {
        return beta;
    }

    public void setBeta(boolean beta) {
        this.beta = beta;
        this.editor.putBoolean("Beta", beta);
        this.editor.commit();
    }

    public boolean isEscapeTeam() {
        return EscapeTeam;
    }

    public void setEscapeTeam(boolean escapeTeam) {
        EscapeTeam = escapeTeam;
        this.editor.putBoolean("EscapeTeam", escapeTeam);
        this.editor.commit();
    }

    public boolean isSantasSweatshop() {
        return SantasSweatshop;
    }

    public void setSantasSweatshop(boolean santasSweatshop) {
        SantasSweatshop = santasSweatshop;
        this.editor.putBoolean("SantasSweatshop", santasSweatshop);
        this.editor.commit();
    }

    public boolean isDuctTapes() {
        return DuctTapes;
    }

    public void setDuctTapes(boolean ductTapes) {
        DuctTapes = ductTapes;
        this.editor.putBoolean("DuctTapes", ductTapes);
        this.editor.commit();
    }

    public boolean isWalkingDead() {
        return WalkingDead;
    }

    public void setWalkingDead(boolean walkingDead) {
        WalkingDead = walkingDead;
        this.editor.putBoolean("WalkingDead", walkingDead);
        this.editor.commit();
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        // Any string is accepted and stored as given; nothing here checks it against a set of
        // known languages.
        Language = language;
        this.editor.putString("Language", language);
        this.editor.commit();
    }
}
