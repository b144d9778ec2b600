/*
 * Binds the six typed-answer mode tiles to ChooseAnswerWriteClickListener with indices 0 to 5,
 * leaving what each tap opens to that listener. Changing an index here makes that tile open a
 * different mode, so each id must stay paired with the index the listener expects.
 */
package com.soldemex.world.capitals.city.quiz;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.ui.ChooseAnswerWriteClickListener;

/**
 * Chooser of the modes where the answer is typed: one tile per mode, numbered as
 * ChooseAnswerWriteClickListener numbers them.
 */
public class ChooseAnswerWrite extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.choose_answer_write);
        findViewById(R.id.writeLevels).setOnClickListener(new ChooseAnswerWriteClickListener(this, 0));
        findViewById(R.id.writeCountry).setOnClickListener(new ChooseAnswerWriteClickListener(this, 1));
        findViewById(R.id.writeTime).setOnClickListener(new ChooseAnswerWriteClickListener(this, 2));
        findViewById(R.id.writeNoMistakes).setOnClickListener(new ChooseAnswerWriteClickListener(this, 3));
        findViewById(R.id.writeFreePlay).setOnClickListener(new ChooseAnswerWriteClickListener(this, 4));
        findViewById(R.id.writeUnlimited).setOnClickListener(new ChooseAnswerWriteClickListener(this, 5));
    }
}
