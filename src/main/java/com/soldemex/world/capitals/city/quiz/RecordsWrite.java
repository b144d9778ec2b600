/*
 * Shows the stored best results of the Write variants of the quiz modes, read once in onCreate
 * from the same private preferences store "gfrghtd" as the multiple-choice records. It covers four
 * modes with both a best time and a record count, plus an unlimited mode with a count only. It
 * reuses the view ids of the matching rows in the other records screen. Every key is the
 * multiple-choice key with the suffix Write, so both sets of records live side by side in one
 * store.
 */
package com.soldemex.world.capitals.city.quiz;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.ui.QuizViewUtils;

public class RecordsWrite extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558455);
        Chronometer countryBestTime = (Chronometer) findViewById(2131361797);
        Chronometer playTimeBestTime = (Chronometer) findViewById(2131361809);
        Chronometer noMistakesBestTime = (Chronometer) findViewById(2131361802);
        Chronometer freePlayBestTime = (Chronometer) findViewById(2131361799);
        TextView countryRecord = (TextView) findViewById(2131361798);
        TextView playTimeRecord = (TextView) findViewById(2131361810);
        TextView noMistakesRecord = (TextView) findViewById(2131361801);
        TextView freePlayRecord = (TextView) findViewById(2131361800);
        TextView unlimitedRecord = (TextView) findViewById(2131361813);
        SharedPreferences sharedPreferences = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        // A value saved without the Write suffix belongs to the other records screen and is not
        // shown here.
        QuizViewUtils.resetChronometerBase(sharedPreferences.getLong("countryBrandBestTimeWrite", 0L), countryBestTime);
        QuizViewUtils.resetChronometerBase(sharedPreferences.getLong("playTimeBestTimeWrite", 0L), playTimeBestTime);
        QuizViewUtils.resetChronometerBase(sharedPreferences.getLong("noMistakesBestTimeWrite", 0L), noMistakesBestTime);
        QuizViewUtils.resetChronometerBase(sharedPreferences.getLong("freePlayBestTimeWrite", 0L), freePlayBestTime);
        countryRecord.setText(sharedPreferences.getInt("countryBrandRecordAnswerWrite", 0) + "");
        playTimeRecord.setText(sharedPreferences.getInt("playTimeRecordAnswerWrite", 0) + "");
        noMistakesRecord.setText(sharedPreferences.getInt("noMistakesRecordAnswerWrite", 0) + "");
        freePlayRecord.setText(sharedPreferences.getInt("freePlayRecordAnswerWrite", 0) + "");
        // As in the other records screen, unlimited has no chronometer and only this count.
        unlimitedRecord.setText(sharedPreferences.getInt("unlimitedRecordAnswerWrite", 0) + "");
    }
}
