/*
 * Binds each of the ten mode tiles in the choose_answer layout to a ChooseAnswerClickListener with
 * its own index from 0 to 9. The listener, not this activity, decides what a tap opens.
 */
package com.soldemex.world.capitals.city.quiz;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.ui.ChooseAnswerClickListener;

/**
 * Chooser of the modes where the answer is picked among four: one tile per mode, numbered as
 * ChooseAnswerClickListener numbers them.
 */
public class ChooseAnswer extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.choose_answer);
        // The index, not the tile's position on screen, ties a tile to a mode, so ids and indices
        // must be kept paired.
        findViewById(R.id.answerLevels).setOnClickListener(new ChooseAnswerClickListener(this, 0));
        findViewById(R.id.answerCountry).setOnClickListener(new ChooseAnswerClickListener(this, 1));
        findViewById(R.id.answerPopulation).setOnClickListener(new ChooseAnswerClickListener(this, 2));
        findViewById(R.id.answerSurfaceArea).setOnClickListener(new ChooseAnswerClickListener(this, 3));
        findViewById(R.id.answerTime).setOnClickListener(new ChooseAnswerClickListener(this, 4));
        findViewById(R.id.answerNoMistakes).setOnClickListener(new ChooseAnswerClickListener(this, 5));
        findViewById(R.id.answerFreePlay).setOnClickListener(new ChooseAnswerClickListener(this, 6));
        findViewById(R.id.answerUnlimited).setOnClickListener(new ChooseAnswerClickListener(this, 7));
        findViewById(R.id.answerQuestions).setOnClickListener(new ChooseAnswerClickListener(this, 8));
        findViewById(R.id.answerTrueFalse).setOnClickListener(new ChooseAnswerClickListener(this, 9));
    }
}
