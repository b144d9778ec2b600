/*
 * Shows the stored best results of the multiple-choice quiz modes: a best time for each of eight
 * modes, and a record count for those eight plus an unlimited mode. onCreate inflates the layout
 * and looks up one Chronometer and one TextView per mode. It then reads every value once from the
 * private preferences store "gfrghtd". Times go through QuizViewUtils.resetChronometerBase, and
 * counts become text by concatenation with an empty string. The screen only reads; it writes
 * nothing back and does not reload while open.
 */
package com.soldemex.world.capitals.city.quiz;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.ui.QuizViewUtils;

public class RecordsChoose extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set first, because every findViewById below searches it and returns
        // null without it.
        setContentView(2131558454);
        // Each chronometer and text view is tied to its mode only by the calls below, so moving a
        // view id means moving its key with it.
        Chronometer trueFalseBestTime = (Chronometer) findViewById(2131361811);
        Chronometer questionsBestTime = (Chronometer) findViewById(2131361805);
        Chronometer countryBestTime = (Chronometer) findViewById(2131361797);
        Chronometer populationBestTime = (Chronometer) findViewById(2131361804);
        Chronometer surfaceAreaBestTime = (Chronometer) findViewById(2131361808);
        Chronometer playTimeBestTime = (Chronometer) findViewById(2131361809);
        Chronometer noMistakesBestTime = (Chronometer) findViewById(2131361802);
        Chronometer freePlayBestTime = (Chronometer) findViewById(2131361799);
        TextView trueFalseRecord = (TextView) findViewById(2131361812);
        TextView questionsRecord = (TextView) findViewById(2131361806);
        TextView countryRecord = (TextView) findViewById(2131361798);
        TextView populationRecord = (TextView) findViewById(2131361803);
        TextView surfaceAreaRecord = (TextView) findViewById(2131361807);
        TextView playTimeRecord = (TextView) findViewById(2131361810);
        TextView noMistakesRecord = (TextView) findViewById(2131361801);
        TextView freePlayRecord = (TextView) findViewById(2131361800);
        // The unlimited mode has a record TextView but no chronometer, so it gets a count and no
        // best time.
        TextView unlimitedRecord = (TextView) findViewById(2131361813);
        // A missing key reads as 0, so a mode with no stored record shows 0.
        SharedPreferences sharedPreferences = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        // The country mode's keys start with countryBrand, unlike its variable names, so search
        // for that prefix when changing how this mode is saved.
        QuizViewUtils.resetChronometerBase(sharedPreferences.getLong("countryBrandBestTime", 0L), countryBestTime);
        QuizViewUtils.resetChronometerBase(sharedPreferences.getLong("trueFalseBestTime", 0L), trueFalseBestTime);
        QuizViewUtils.resetChronometerBase(sharedPreferences.getLong("questionsBestTime", 0L), questionsBestTime);
        QuizViewUtils.resetChronometerBase(sharedPreferences.getLong("populationBestTime", 0L), populationBestTime);
        QuizViewUtils.resetChronometerBase(sharedPreferences.getLong("surfaceAreaBestTime", 0L), surfaceAreaBestTime);
        QuizViewUtils.resetChronometerBase(sharedPreferences.getLong("playTimeBestTime", 0L), playTimeBestTime);
        QuizViewUtils.resetChronometerBase(sharedPreferences.getLong("noMistakesBestTime", 0L), noMistakesBestTime);
        QuizViewUtils.resetChronometerBase(sharedPreferences.getLong("freePlayBestTime", 0L), freePlayBestTime);
        // getInt throws ClassCastException if a key was stored with another type, so counts must
        // be stored as ints and times as longs. Appending an empty string turns the int into its
        // decimal text, e.g. 12 becomes "12".
        countryRecord.setText(sharedPreferences.getInt("countryBrandRecordAnswer", 0) + "");
        trueFalseRecord.setText(sharedPreferences.getInt("trueFalseRecordAnswer", 0) + "");
        questionsRecord.setText(sharedPreferences.getInt("questionsRecordAnswer", 0) + "");
        populationRecord.setText(sharedPreferences.getInt("populationRecordAnswer", 0) + "");
        surfaceAreaRecord.setText(sharedPreferences.getInt("surfaceAreaRecordAnswer", 0) + "");
        playTimeRecord.setText(sharedPreferences.getInt("playTimeRecordAnswer", 0) + "");
        noMistakesRecord.setText(sharedPreferences.getInt("noMistakesRecordAnswer", 0) + "");
        freePlayRecord.setText(sharedPreferences.getInt("freePlayRecordAnswer", 0) + "");
        unlimitedRecord.setText(sharedPreferences.getInt("unlimitedRecordAnswer", 0) + "");
    }
}
