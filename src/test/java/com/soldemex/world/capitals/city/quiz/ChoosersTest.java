/*
 * Checks under Robolectric that each tile of the two mode choosers starts the expected screen with
 * the expected league extra, and that the level choosers unlock levels in order. Every check goes
 * through tapAndCheck, which clicks a tile and reads the next intent the chooser started. The last
 * test first runs Result with a finished Level1 run so that it writes the shared preferences, then
 * builds a new ChooseLevel that reads them. Robolectric gives each test fresh preferences, so the
 * order of the tests does not matter.
 */
package com.soldemex.world.capitals.city.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Issue 4: the mode choosers and the level choosers. */
@RunWith(RobolectricTestRunner.class)
public class ChoosersTest {

    /**
     * Clicks the tile, then requires that this exact screen was started and that its string extra
     * equals value; a null value means the extra must be absent.
     */
    private static void tapAndCheck(Activity chooser, View tile, Class<?> screen, String extra, String value) {
        tile.performClick();
        // getNextStartedActivity removes the intent it returns, so each call on the same chooser
        // sees only the launch from its own tap. If the tap started nothing, it returns null and
        // the next line throws.
        Intent started = shadowOf(chooser).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(value, started.getStringExtra(extra));
    }

    @Test
    public void chooseAnswerTilesStartTheirModes() {
        ChooseAnswer chooser = Robolectric.buildActivity(ChooseAnswer.class).setup().get();
        // The levels tile opens the level chooser and passes no league.
        tapAndCheck(chooser, chooser.findViewById(R.id.answerLevels), ChooseLevel.class, "league", null);
        tapAndCheck(chooser, chooser.findViewById(R.id.answerCountry), PlayCountry.class, "league", "Play Country");
        tapAndCheck(chooser, chooser.findViewById(R.id.answerPopulation), PlayPopulation.class, "league", "Population");
        tapAndCheck(chooser, chooser.findViewById(R.id.answerSurfaceArea), PlaySurfaceArea.class, "league", "SurfaceArea");
        tapAndCheck(chooser, chooser.findViewById(R.id.answerTime), PlayTime.class, "league", "Play Time");
        tapAndCheck(chooser, chooser.findViewById(R.id.answerNoMistakes), PlayNoMistakes.class, "league", "Play No Mistakes");
        tapAndCheck(chooser, chooser.findViewById(R.id.answerFreePlay), FreePlay.class, "league", "Free Play");
        tapAndCheck(chooser, chooser.findViewById(R.id.answerUnlimited), Unlimited.class, "league", "Unlimited");
        tapAndCheck(chooser, chooser.findViewById(R.id.answerQuestions), PlayQuestions.class, "league", "Questions");
        tapAndCheck(chooser, chooser.findViewById(R.id.answerTrueFalse), PlayTrueFalse.class, "league", "True / False");
    }

    @Test
    public void chooseAnswerWriteTilesStartTheirModes() {
        ChooseAnswerWrite chooser = Robolectric.buildActivity(ChooseAnswerWrite.class).setup().get();
        tapAndCheck(chooser, chooser.findViewById(R.id.writeLevels), ChooseLevelWrite.class, "league", null);
        tapAndCheck(chooser, chooser.findViewById(R.id.writeCountry), PlayCountryWrite.class, "league", "Play Country");
        tapAndCheck(chooser, chooser.findViewById(R.id.writeTime), PlayTimeWrite.class, "league", "Play Time");
        tapAndCheck(chooser, chooser.findViewById(R.id.writeNoMistakes), PlayNoMistakesWrite.class, "league", "Play No Mistakes");
        tapAndCheck(chooser, chooser.findViewById(R.id.writeFreePlay), FreePlayWrite.class, "league", "Free Play");
        tapAndCheck(chooser, chooser.findViewById(R.id.writeUnlimited), UnlimitedWrite.class, "league", "Unlimited");
    }

    @Test
    public void freshPreferencesOpenOnlyLevelOne() {
        ChooseLevel levels = Robolectric.buildActivity(ChooseLevel.class).setup().get();
        LinearLayout tiles = levels.findViewById(R.id.levelTiles);
        // Fourteen level tiles are expected in the levelTiles layout.
        assertEquals(14, tiles.getChildCount());
        // Level tiles pass the level under the extra key Levels, not league.
        tapAndCheck(levels, tiles.getChildAt(0), PlayLevels.class, "Levels", "Level1");
        tiles.getChildAt(1).performClick();
        // A locked tile starts nothing and shows the locked toast instead.
        assertNull(shadowOf(levels).getNextStartedActivity());
        assertEquals(levels.getString(R.string.levelLockedToast), ShadowToast.getTextOfLatestToast());

        ChooseLevelWrite writeLevels = Robolectric.buildActivity(ChooseLevelWrite.class).setup().get();
        LinearLayout writeTiles = writeLevels.findViewById(R.id.levelTiles);
        tapAndCheck(writeLevels, writeTiles.getChildAt(0), PlayLevelsWrite.class, "Levels", "LevelWrite1");
        writeTiles.getChildAt(1).performClick();
        assertNull(shadowOf(writeLevels).getNextStartedActivity());
    }

    @Test
    public void aPerfectLevel1ResultOpensLevel2() {
        // The extra keys must match the ones Result reads, including the spelling of corect
        // answers; ten out of ten makes this a finished Level1 run.
        Intent run = new Intent().putExtra("corect answers", 10).putExtra("total answers", 10)
                .putExtra("league", "Level1").putExtra("time", 40000L);
        // No button is pressed, so the test relies on Result saving the progress while it is being
        // set up.
        Robolectric.buildActivity(Result.class, run).setup();

        ChooseLevel levels = Robolectric.buildActivity(ChooseLevel.class).setup().get();
        LinearLayout tiles = levels.findViewById(R.id.levelTiles);
        TextView firstState = tiles.getChildAt(0).findViewById(R.id.levelState);
        // The first tile's state text must be the solved string.
        assertEquals(levels.getString(R.string.levelSolved), firstState.getText().toString());
        tapAndCheck(levels, tiles.getChildAt(1), PlayLevels.class, "Levels", "Level2");
        // Level 3 stays locked: one solved level opens only the next one.
        tiles.getChildAt(2).performClick();
        assertNull(shadowOf(levels).getNextStartedActivity());
        // Progress is kept as a count in the gfrghtd preferences file.
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", 0).getInt("numberOfSolvedLevels", 0));
    }
}
