package com.soldemex.world.capitals.city.quiz;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.ui.QuizViewUtils;

/**
 * Shows the best time and best answer count of each mode, read from the "gfrghtd" preferences
 * file.
 */
public class RecordsChoose extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558454);
        // The variable numbers do not follow the key order. Each chronometer and text view is tied
        // to its mode only by the calls below, so moving a view id means moving its key with it.
        Chronometer chronometer2 = (Chronometer) findViewById(2131361811);
        Chronometer chronometer3 = (Chronometer) findViewById(2131361805);
        Chronometer chronometer4 = (Chronometer) findViewById(2131361797);
        Chronometer chronometer5 = (Chronometer) findViewById(2131361804);
        Chronometer chronometer6 = (Chronometer) findViewById(2131361808);
        Chronometer chronometer7 = (Chronometer) findViewById(2131361809);
        Chronometer chronometer8 = (Chronometer) findViewById(2131361802);
        Chronometer chronometer9 = (Chronometer) findViewById(2131361799);
        TextView textView = (TextView) findViewById(2131361812);
        TextView textView2 = (TextView) findViewById(2131361806);
        TextView textView3 = (TextView) findViewById(2131361798);
        TextView textView4 = (TextView) findViewById(2131361803);
        TextView textView5 = (TextView) findViewById(2131361807);
        TextView textView6 = (TextView) findViewById(2131361810);
        TextView textView7 = (TextView) findViewById(2131361801);
        TextView textView8 = (TextView) findViewById(2131361800);
        TextView textView9 = (TextView) findViewById(2131361813);
        // Mode 0 is MODE_PRIVATE. A missing key reads as 0, so a mode with no stored record shows
        // 0.
        SharedPreferences sharedPreferences = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        QuizViewUtils.resetChronometerBase(sharedPreferences.getLong("countryBrandBestTime", 0L), chronometer4);
        QuizViewUtils.resetChronometerBase(sharedPreferences.getLong("trueFalseBestTime", 0L), chronometer2);
        QuizViewUtils.resetChronometerBase(sharedPreferences.getLong("questionsBestTime", 0L), chronometer3);
        QuizViewUtils.resetChronometerBase(sharedPreferences.getLong("populationBestTime", 0L), chronometer5);
        QuizViewUtils.resetChronometerBase(sharedPreferences.getLong("surfaceAreaBestTime", 0L), chronometer6);
        QuizViewUtils.resetChronometerBase(sharedPreferences.getLong("playTimeBestTime", 0L), chronometer7);
        QuizViewUtils.resetChronometerBase(sharedPreferences.getLong("noMistakesBestTime", 0L), chronometer8);
        QuizViewUtils.resetChronometerBase(sharedPreferences.getLong("freePlayBestTime", 0L), chronometer9);
        // Only unlimited has a text view with no chronometer, because no best time is read for it.
        textView3.setText(sharedPreferences.getInt("countryBrandRecordAnswer", 0) + "");
        textView.setText(sharedPreferences.getInt("trueFalseRecordAnswer", 0) + "");
        textView2.setText(sharedPreferences.getInt("questionsRecordAnswer", 0) + "");
        textView4.setText(sharedPreferences.getInt("populationRecordAnswer", 0) + "");
        textView5.setText(sharedPreferences.getInt("surfaceAreaRecordAnswer", 0) + "");
        textView6.setText(sharedPreferences.getInt("playTimeRecordAnswer", 0) + "");
        textView7.setText(sharedPreferences.getInt("noMistakesRecordAnswer", 0) + "");
        textView8.setText(sharedPreferences.getInt("freePlayRecordAnswer", 0) + "");
        textView9.setText(sharedPreferences.getInt("unlimitedRecordAnswer", 0) + "");
    }
}
