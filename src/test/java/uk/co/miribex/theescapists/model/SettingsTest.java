/*
 * Checks that Settings reads false flags and English when nothing is saved. It also checks that
 * values set through one Settings are read back by a newly built one, so they are saved rather
 * than held in the instance.
 */
package uk.co.miribex.theescapists.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.miribex.theescapists.NavDrawActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest
{
    @Before
    public void setContext()
    {
        // Robolectric gives each test a new application, so the static is refreshed before each
        // test and not just once.
        NavDrawActivity.sContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void missingKeysGiveFalseAndEnglish()
    {
        Settings settings = new Settings();
        assertFalse(settings.isBought() || settings.isBeta() || settings.isEscapeTeam()
                || settings.isSantasSweatshop() || settings.isDuctTapes() || settings.isWalkingDead());
        assertEquals("English", settings.getLanguage());
    }

    @Test
    public void eachSettingIsReadBackByANewSettings()
    {
        Settings settings = new Settings();
        settings.setBought(true);
        settings.setBeta(true);
        settings.setEscapeTeam(true);
        settings.setSantasSweatshop(true);
        settings.setDuctTapes(true);
        settings.setWalkingDead(true);
        // A language other than the English default shows that the value is read back and not
        // defaulted.
        settings.setLanguage("Portuguese");

        Settings saved = new Settings();
        assertTrue(saved.isBought() && saved.isBeta() && saved.isEscapeTeam()
                && saved.isSantasSweatshop() && saved.isDuctTapes() && saved.isWalkingDead());
        assertEquals("Portuguese", saved.getLanguage());
    }
}
