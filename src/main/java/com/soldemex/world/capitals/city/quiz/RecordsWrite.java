package com.soldemex.world.capitals.city.quiz;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.ui.QuizViewUtils;

/**
 * Shows the same records as RecordsChoose, using the keys that end in "Write", for five modes
 * only.
 */
public class RecordsWrite extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558455);
        // These are the view ids that RecordsChoose uses for the countryBrand, playTime,
        // noMistakes and freePlay rows, so both layouts need to define them.
        Chronometer chronometer2 = (Chronometer) findViewById(2131361797);
        Chronometer chronometer3 = (Chronometer) findViewById(2131361809);
        Chronometer chronometer4 = (Chronometer) findViewById(2131361802);
        Chronometer chronometer5 = (Chronometer) findViewById(2131361799);
        TextView textView = (TextView) findViewById(2131361798);
        TextView textView2 = (TextView) findViewById(2131361810);
        TextView textView3 = (TextView) findViewById(2131361801);
        TextView textView4 = (TextView) findViewById(2131361800);
        TextView textView5 = (TextView) findViewById(2131361813);
        // A missing key reads as 0 and is shown as a zero count.
        SharedPreferences sharedPreferences = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        QuizViewUtils.resetChronometerBase(sharedPreferences.getLong("countryBrandBestTimeWrite", 0L), chronometer2);
        QuizViewUtils.resetChronometerBase(sharedPreferences.getLong("playTimeBestTimeWrite", 0L), chronometer3);
        QuizViewUtils.resetChronometerBase(sharedPreferences.getLong("noMistakesBestTimeWrite", 0L), chronometer4);
        QuizViewUtils.resetChronometerBase(sharedPreferences.getLong("freePlayBestTimeWrite", 0L), chronometer5);
        textView.setText(sharedPreferences.getInt("countryBrandRecordAnswerWrite", 0) + "");
        textView2.setText(sharedPreferences.getInt("playTimeRecordAnswerWrite", 0) + "");
        textView3.setText(sharedPreferences.getInt("noMistakesRecordAnswerWrite", 0) + "");
        textView4.setText(sharedPreferences.getInt("freePlayRecordAnswerWrite", 0) + "");
        textView5.setText(sharedPreferences.getInt("unlimitedRecordAnswerWrite", 0) + "");
    }
}
