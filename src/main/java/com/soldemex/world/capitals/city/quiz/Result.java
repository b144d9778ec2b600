/*
 * Shows the outcome of a finished quiz run and updates level progress. onCreate reads the run's
 * counts, league name and elapsed time from the launching Intent. It fills the verdict,
 * percentage, score and title views, and sets the chronometer from the time. For a non-unlimited
 * run with every answer right, it stores 1 under the key named after the level. It then recounts
 * the solved levels of both level families from the "gfrghtd" store and saves the two totals, so
 * the totals are rewritten each time onCreate runs.
 */
package com.soldemex.world.capitals.city.quiz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.ui.QuizViewUtils;

public class Result extends AppCompatActivity {
    /**
     * League holds the mode or level name taken from the Intent; every chain below compares it
     * case-insensitively against fixed names.
     */
    public String league;
    public SharedPreferences settings;
    /**
     * Default for the stored hints count when that key is absent.
     */
    public final int defaultHints;

    public Result() {
        this.defaultHints = 20;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558457);
        Intent intent = getIntent();
        // A missing extra reads as 0 for both counts and for the time, so the keys here must match
        // those the launching code used, character for character.
        int correctAnswers = intent.getIntExtra("corect answers", 0);
        int totalAnswers = intent.getIntExtra("total answers", 0);
        // getStringExtra returns null when the extra is absent, and league is dereferenced below
        // without a check, so the launching code must always supply it.
        this.league = intent.getStringExtra("league");
        long time = intent.getLongExtra("time", 0L);
        intent.getIntExtra("hints", 0);
        this.settings = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        SharedPreferences sharedPreferences2 = this.settings;
        sharedPreferences2.getInt("hints", this.defaultHints);
        // By what is written into them below: textView5 gets the verdict chosen by whether the run
        // was perfect, textView6 the percentage, textView7 the correct/total pair and textView8
        // the league's title.
        TextView textView5 = (TextView) findViewById(2131362608);
        TextView textView6 = (TextView) findViewById(2131362622);
        TextView textView7 = (TextView) findViewById(2131362570);
        TextView textView8 = (TextView) findViewById(2131362607);
        Chronometer timeView = (Chronometer) findViewById(2131362121);
        System.currentTimeMillis();
        // setFormat puts the chronometer's own text in place of %s, so a reading of 01:35 appears
        // as 00:01:35. Only times below 3600000 ms, one hour, get the prefix, since from an hour
        // on the chronometer's text already carries an hours field.
        if (time < 3600000L) {
            timeView.setFormat("00:%s");
        }
        // Unlimited runs skip the percentage and the level marking and show placeholders instead;
        // the match ignores case, so "UNLIMITED" counts too.
        boolean unlimited = this.league.equalsIgnoreCase("unlimited");
        // sharedPreferences3 is the same object as settings and as sharedPreferences4 below, so
        // the counts at the end read the same store the level marks go into. Because marking comes
        // first, the total can already include the current level.
        SharedPreferences sharedPreferences3 = this.settings;
        if (!unlimited) {
            // Casting before dividing makes this floating-point: 7 correct of 10 gives 0.7 * 100 =
            // 70.0, where integer division would give 0.
            double answersInDouble = ((double) correctAnswers) / totalAnswers * 100.0d;
            SharedPreferences sharedPreferences4 = this.settings;
            // A fully correct run marks its level as solved
            if (correctAnswers == totalAnswers) {
                // The verdict is set before the league is matched, so a perfect run gets it even
                // when the league is not a level, e.g. Play Time.
                QuizViewUtils.setTextFromResource(this, 2131951964, textView5);
                // Each level writes 1 under a key equal to its own name. The same keys are counted
                // at the end of onCreate, so renaming one here needs the same change there.
                if (this.league.equalsIgnoreCase("Level1")) {
                    QuizViewUtils.putIntPreference(sharedPreferences4, "Level1", 1);
                } else {
                    if (this.league.equalsIgnoreCase("Level2")) {
                        QuizViewUtils.putIntPreference(sharedPreferences4, "Level2", 1);
                    } else {
                        if (this.league.equalsIgnoreCase("Level3")) {
                            QuizViewUtils.putIntPreference(sharedPreferences4, "Level3", 1);
                        } else {
                            if (this.league.equalsIgnoreCase("Level4")) {
                                QuizViewUtils.putIntPreference(sharedPreferences4, "Level4", 1);
                            } else {
                                if (this.league.equalsIgnoreCase("Level5")) {
                                    QuizViewUtils.putIntPreference(sharedPreferences4, "Level5", 1);
                                } else {
                                    // Nothing in this screen sets a level back to 0, so a later
                                    // imperfect run of the same level leaves its mark in place.
                                    if (this.league.equalsIgnoreCase("Level6")) {
                                        QuizViewUtils.putIntPreference(sharedPreferences4, "Level6", 1);
                                    } else {
                                        if (this.league.equalsIgnoreCase("Level7")) {
                                            QuizViewUtils.putIntPreference(sharedPreferences4, "Level7", 1);
                                        } else {
                                            if (this.league.equalsIgnoreCase("Level8")) {
                                                QuizViewUtils.putIntPreference(sharedPreferences4, "Level8", 1);
                                            } else {
                                                if (this.league.equalsIgnoreCase("Level9")) {
                                                    QuizViewUtils.putIntPreference(sharedPreferences4, "Level9", 1);
                                                } else {
                                                    // equalsIgnoreCase compares whole strings, so Level1
                                                    // never matches Level10, and the order of these
                                                    // tests does not change which key is written.
                                                    if (this.league.equalsIgnoreCase("Level10")) {
                                                        QuizViewUtils.putIntPreference(sharedPreferences4, "Level10", 1);
                                                    } else {
                                                        if (this.league.equalsIgnoreCase("Level11")) {
                                                            QuizViewUtils.putIntPreference(sharedPreferences4, "Level11", 1);
                                                        } else {
                                                            if (this.league.equalsIgnoreCase("Level12")) {
                                                                QuizViewUtils.putIntPreference(sharedPreferences4, "Level12", 1);
                                                            } else {
                                                                if (this.league.equalsIgnoreCase("Level13")) {
                                                                    QuizViewUtils.putIntPreference(sharedPreferences4, "Level13", 1);
                                                                } else {
                                                                    if (this.league.equalsIgnoreCase("Level14")) {
                                                                        QuizViewUtils.putIntPreference(sharedPreferences4, "Level14", 1);
                                                                    } else {
                                                                        if (this.league.equalsIgnoreCase("Level15")) {
                                                                            QuizViewUtils.putIntPreference(sharedPreferences4, "Level15", 1);
                                                                        } else {
                                                                            // The Write levels have keys of their own, so
                                                                            // solving Level1 leaves LevelWrite1 unmarked and the
                                                                            // reverse.
                                                                            if (this.league.equalsIgnoreCase("LevelWrite1")) {
                                                                                QuizViewUtils.putIntPreference(sharedPreferences4, "LevelWrite1", 1);
                                                                            } else {
                                                                                if (this.league.equalsIgnoreCase("LevelWrite2")) {
                                                                                    QuizViewUtils.putIntPreference(sharedPreferences4, "LevelWrite2", 1);
                                                                                } else {
                                                                                    if (this.league.equalsIgnoreCase("LevelWrite3")) {
                                                                                        QuizViewUtils.putIntPreference(sharedPreferences4, "LevelWrite3", 1);
                                                                                    } else {
                                                                                        if (this.league.equalsIgnoreCase("LevelWrite4")) {
                                                                                            QuizViewUtils.putIntPreference(sharedPreferences4, "LevelWrite4", 1);
                                                                                        } else {
                                                                                            if (this.league.equalsIgnoreCase("LevelWrite5")) {
                                                                                                QuizViewUtils.putIntPreference(sharedPreferences4, "LevelWrite5", 1);
                                                                                            } else {
                                                                                                if (this.league.equalsIgnoreCase("LevelWrite6")) {
                                                                                                    QuizViewUtils.putIntPreference(sharedPreferences4, "LevelWrite6", 1);
                                                                                                } else {
                                                                                                    if (this.league.equalsIgnoreCase("LevelWrite7")) {
                                                                                                        QuizViewUtils.putIntPreference(sharedPreferences4, "LevelWrite7", 1);
                                                                                                    } else {
                                                                                                        if (this.league.equalsIgnoreCase("LevelWrite8")) {
                                                                                                            QuizViewUtils.putIntPreference(sharedPreferences4, "LevelWrite8", 1);
                                                                                                        } else {
                                                                                                            if (this.league.equalsIgnoreCase("LevelWrite9")) {
                                                                                                                QuizViewUtils.putIntPreference(sharedPreferences4, "LevelWrite9", 1);
                                                                                                            } else {
                                                                                                                if (this.league.equalsIgnoreCase("LevelWrite10")) {
                                                                                                                    QuizViewUtils.putIntPreference(sharedPreferences4, "LevelWrite10", 1);
                                                                                                                } else {
                                                                                                                    if (this.league.equalsIgnoreCase("LevelWrite11")) {
                                                                                                                        QuizViewUtils.putIntPreference(sharedPreferences4, "LevelWrite11", 1);
                                                                                                                    } else {
                                                                                                                        if (this.league.equalsIgnoreCase("LevelWrite12")) {
                                                                                                                            QuizViewUtils.putIntPreference(sharedPreferences4, "LevelWrite12", 1);
                                                                                                                        } else {
                                                                                                                            if (this.league.equalsIgnoreCase("LevelWrite13")) {
                                                                                                                                QuizViewUtils.putIntPreference(sharedPreferences4, "LevelWrite13", 1);
                                                                                                                            } else {
                                                                                                                                if (this.league.equalsIgnoreCase("LevelWrite14")) {
                                                                                                                                    QuizViewUtils.putIntPreference(sharedPreferences4, "LevelWrite14", 1);
                                                                                                                                } else {
                                                                                                                                    // A league matching none of the thirty level names,
                                                                                                                                    // such as Free Play, gets the perfect verdict but
                                                                                                                                    // stores nothing.
                                                                                                                                    if (this.league.equalsIgnoreCase("LevelWrite15")) {
                                                                                                                                        QuizViewUtils.putIntPreference(sharedPreferences4, "LevelWrite15", 1);
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Any run with fewer correct than total answers gets this other verdict text and
                // marks no level.
                QuizViewUtils.setTextFromResource(this, 2131952107, textView5);
            }
            // %.2f rounds to two decimals using the default locale, so 2 of 3 shows 66.67%, and
            // some locales print a comma as the separator.
            textView6.setText(String.valueOf(String.format("%.2f", Double.valueOf(answersInDouble))).concat("%"));
            // The raw pair sits next to the percentage, e.g. 7 / 10.
            textView7.setText(correctAnswers + " / " + totalAnswers);
        } else {
            // Unlimited runs show a fixed placeholder percentage and a resource text where the
            // total would go, so totalAnswers is not displayed.
            textView6.setText("-- %");
            textView7.setText(correctAnswers + " / " + getResources().getString(2131952121));
            textView5.setText(getResources().getString(2131952108));
        }
        // This second chain sets the title for every kind of league, unlimited and levels
        // included, independently of the verdict above. A name matching none of the tests leaves
        // whatever the layout put in textView8.
        if (this.league.equalsIgnoreCase("Play Time")) {
            QuizViewUtils.setTextFromResource(this, 2131952094, textView8);
        } else {
            if (this.league.equalsIgnoreCase("Play Country")) {
                QuizViewUtils.setTextFromResource(this, 2131951738, textView8);
            } else {
                if (this.league.equalsIgnoreCase("Play No Mistakes")) {
                    QuizViewUtils.setTextFromResource(this, 2131951941, textView8);
                } else {
                    if (this.league.equalsIgnoreCase("Free Play")) {
                        QuizViewUtils.setTextFromResource(this, 2131951780, textView8);
                    } else {
                        if (this.league.equalsIgnoreCase("Questions")) {
                            QuizViewUtils.setTextFromResource(this, 2131951999, textView8);
                        } else {
                            // Unlimited gets its title here even though it skipped the level logic
                            // above.
                            if (this.league.equalsIgnoreCase("Unlimited")) {
                                QuizViewUtils.setTextFromResource(this, 2131952121, textView8);
                            } else {
                                if (this.league.equalsIgnoreCase("Population")) {
                                    QuizViewUtils.setTextFromResource(this, 2131951981, textView8);
                                } else {
                                    if (this.league.equalsIgnoreCase("SurfaceArea")) {
                                        QuizViewUtils.setTextFromResource(this, 2131952075, textView8);
                                    } else {
                                        if (this.league.equalsIgnoreCase("True / False")) {
                                            QuizViewUtils.setTextFromResource(this, 2131952105, textView8);
                                        } else {
                                            // Each level number has its own title resource.
                                            if (this.league.equalsIgnoreCase("Level1")) {
                                                QuizViewUtils.setTextFromResource(this, 2131951853, textView8);
                                            } else {
                                                if (this.league.equalsIgnoreCase("Level2")) {
                                                    QuizViewUtils.setTextFromResource(this, 2131951860, textView8);
                                                } else {
                                                    if (this.league.equalsIgnoreCase("Level3")) {
                                                        QuizViewUtils.setTextFromResource(this, 2131951861, textView8);
                                                    } else {
                                                        if (this.league.equalsIgnoreCase("Level4")) {
                                                            QuizViewUtils.setTextFromResource(this, 2131951862, textView8);
                                                        } else {
                                                            if (this.league.equalsIgnoreCase("Level5")) {
                                                                QuizViewUtils.setTextFromResource(this, 2131951863, textView8);
                                                            } else {
                                                                if (this.league.equalsIgnoreCase("Level6")) {
                                                                    QuizViewUtils.setTextFromResource(this, 2131951864, textView8);
                                                                } else {
                                                                    if (this.league.equalsIgnoreCase("Level7")) {
                                                                        QuizViewUtils.setTextFromResource(this, 2131951865, textView8);
                                                                    } else {
                                                                        if (this.league.equalsIgnoreCase("Level8")) {
                                                                            QuizViewUtils.setTextFromResource(this, 2131951866, textView8);
                                                                        } else {
                                                                            if (this.league.equalsIgnoreCase("Level9")) {
                                                                                QuizViewUtils.setTextFromResource(this, 2131951867, textView8);
                                                                            } else {
                                                                                if (this.league.equalsIgnoreCase("Level10")) {
                                                                                    QuizViewUtils.setTextFromResource(this, 2131951854, textView8);
                                                                                } else {
                                                                                    if (this.league.equalsIgnoreCase("Level11")) {
                                                                                        QuizViewUtils.setTextFromResource(this, 2131951855, textView8);
                                                                                    } else {
                                                                                        if (this.league.equalsIgnoreCase("Level12")) {
                                                                                            QuizViewUtils.setTextFromResource(this, 2131951856, textView8);
                                                                                        } else {
                                                                                            if (this.league.equalsIgnoreCase("Level13")) {
                                                                                                QuizViewUtils.setTextFromResource(this, 2131951857, textView8);
                                                                                            } else {
                                                                                                if (this.league.equalsIgnoreCase("Level14")) {
                                                                                                    QuizViewUtils.setTextFromResource(this, 2131951858, textView8);
                                                                                                } else {
                                                                                                    if (this.league.equalsIgnoreCase("Level15")) {
                                                                                                        QuizViewUtils.setTextFromResource(this, 2131951859, textView8);
                                                                                                    } else {
                                                                                                        // Each LevelWriteN shows the same title resource as
                                                                                                        // LevelN, so the title alone does not tell the two
                                                                                                        // families apart.
                                                                                                        if (this.league.equalsIgnoreCase("LevelWrite1")) {
                                                                                                            QuizViewUtils.setTextFromResource(this, 2131951853, textView8);
                                                                                                        } else {
                                                                                                            if (this.league.equalsIgnoreCase("LevelWrite2")) {
                                                                                                                QuizViewUtils.setTextFromResource(this, 2131951860, textView8);
                                                                                                            } else {
                                                                                                                if (this.league.equalsIgnoreCase("LevelWrite3")) {
                                                                                                                    QuizViewUtils.setTextFromResource(this, 2131951861, textView8);
                                                                                                                } else {
                                                                                                                    if (this.league.equalsIgnoreCase("LevelWrite4")) {
                                                                                                                        QuizViewUtils.setTextFromResource(this, 2131951862, textView8);
                                                                                                                    } else {
                                                                                                                        if (this.league.equalsIgnoreCase("LevelWrite5")) {
                                                                                                                            QuizViewUtils.setTextFromResource(this, 2131951863, textView8);
                                                                                                                        } else {
                                                                                                                            if (this.league.equalsIgnoreCase("LevelWrite6")) {
                                                                                                                                QuizViewUtils.setTextFromResource(this, 2131951864, textView8);
                                                                                                                            } else {
                                                                                                                                if (this.league.equalsIgnoreCase("LevelWrite7")) {
                                                                                                                                    QuizViewUtils.setTextFromResource(this, 2131951865, textView8);
                                                                                                                                } else {
                                                                                                                                    if (this.league.equalsIgnoreCase("LevelWrite8")) {
                                                                                                                                        QuizViewUtils.setTextFromResource(this, 2131951866, textView8);
                                                                                                                                    } else {
                                                                                                                                        if (this.league.equalsIgnoreCase("LevelWrite9")) {
                                                                                                                                            QuizViewUtils.setTextFromResource(this, 2131951867, textView8);
                                                                                                                                        } else {
                                                                                                                                            if (this.league.equalsIgnoreCase("LevelWrite10")) {
                                                                                                                                                QuizViewUtils.setTextFromResource(this, 2131951854, textView8);
                                                                                                                                            } else {
                                                                                                                                                if (this.league.equalsIgnoreCase("LevelWrite11")) {
                                                                                                                                                    QuizViewUtils.setTextFromResource(this, 2131951855, textView8);
                                                                                                                                                } else {
                                                                                                                                                    if (this.league.equalsIgnoreCase("LevelWrite12")) {
                                                                                                                                                        QuizViewUtils.setTextFromResource(this, 2131951856, textView8);
                                                                                                                                                    } else {
                                                                                                                                                        if (this.league.equalsIgnoreCase("LevelWrite13")) {
                                                                                                                                                            QuizViewUtils.setTextFromResource(this, 2131951857, textView8);
                                                                                                                                                        } else {
                                                                                                                                                            if (this.league.equalsIgnoreCase("LevelWrite14")) {
                                                                                                                                                                QuizViewUtils.setTextFromResource(this, 2131951858, textView8);
                                                                                                                                                            } else {
                                                                                                                                                                // Like the marking chain, this chain ends at
                                                                                                                                                                // LevelWrite15; a sixteenth level would need a
                                                                                                                                                                // branch in both chains and in the counts below.
                                                                                                                                                                if (this.league.equalsIgnoreCase("LevelWrite15")) {
                                                                                                                                                                    QuizViewUtils.setTextFromResource(this, 2131951859, textView8);
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The chronometer receives the raw millisecond value from the Intent after its format has
        // been chosen above.
        QuizViewUtils.resetChronometerBase(time, timeView);
        // Count the solved levels of each mode
        int iIntValue = sharedPreferences3.getInt("Level1", 0) == 1 ? 1 : 0;
        // Only a stored value of exactly 1 counts; a missing key reads as 0 and is skipped.
        // Example: with Level1, Level4 and Level9 marked, the total ends at 3.
        if (sharedPreferences3.getInt("Level2", 0) == 1) {
            iIntValue++;
        }
        if (sharedPreferences3.getInt("Level3", 0) == 1) {
            iIntValue++;
        }
        if (sharedPreferences3.getInt("Level4", 0) == 1) {
            iIntValue++;
        }
        if (sharedPreferences3.getInt("Level5", 0) == 1) {
            iIntValue++;
        }
        if (sharedPreferences3.getInt("Level6", 0) == 1) {
            iIntValue++;
        }
        if (sharedPreferences3.getInt("Level7", 0) == 1) {
            iIntValue++;
        }
        if (sharedPreferences3.getInt("Level8", 0) == 1) {
            iIntValue++;
        }
        if (sharedPreferences3.getInt("Level9", 0) == 1) {
            iIntValue++;
        }
        if (sharedPreferences3.getInt("Level10", 0) == 1) {
            iIntValue++;
        }
        if (sharedPreferences3.getInt("Level11", 0) == 1) {
            iIntValue++;
        }
        if (sharedPreferences3.getInt("Level12", 0) == 1) {
            iIntValue++;
        }
        if (sharedPreferences3.getInt("Level13", 0) == 1) {
            iIntValue++;
        }
        if (sharedPreferences3.getInt("Level14", 0) == 1) {
            iIntValue++;
        }
        // After this test the total lies between 0 and 15, one per Level key checked.
        if (sharedPreferences3.getInt("Level15", 0) == 1) {
            iIntValue++;
        }
        // The Write family is counted in its own total, independent of the Level keys above.
        int iIntValue2 = sharedPreferences3.getInt("LevelWrite1", 0) == 1 ? 1 : 0;
        if (sharedPreferences3.getInt("LevelWrite2", 0) == 1) {
            iIntValue2++;
        }
        if (sharedPreferences3.getInt("LevelWrite3", 0) == 1) {
            iIntValue2++;
        }
        if (sharedPreferences3.getInt("LevelWrite4", 0) == 1) {
            iIntValue2++;
        }
        if (sharedPreferences3.getInt("LevelWrite5", 0) == 1) {
            iIntValue2++;
        }
        if (sharedPreferences3.getInt("LevelWrite6", 0) == 1) {
            iIntValue2++;
        }
        if (sharedPreferences3.getInt("LevelWrite7", 0) == 1) {
            iIntValue2++;
        }
        if (sharedPreferences3.getInt("LevelWrite8", 0) == 1) {
            iIntValue2++;
        }
        if (sharedPreferences3.getInt("LevelWrite9", 0) == 1) {
            iIntValue2++;
        }
        if (sharedPreferences3.getInt("LevelWrite10", 0) == 1) {
            iIntValue2++;
        }
        if (sharedPreferences3.getInt("LevelWrite11", 0) == 1) {
            iIntValue2++;
        }
        if (sharedPreferences3.getInt("LevelWrite12", 0) == 1) {
            iIntValue2++;
        }
        if (sharedPreferences3.getInt("LevelWrite13", 0) == 1) {
            iIntValue2++;
        }
        if (sharedPreferences3.getInt("LevelWrite14", 0) == 1) {
            iIntValue2++;
        }
        // Example: with only LevelWrite1 and LevelWrite2 marked, this total ends at 2.
        if (sharedPreferences3.getInt("LevelWrite15", 0) == 1) {
            iIntValue2++;
        }
        // Both totals are recomputed from scratch rather than incremented, so reopening this
        // screen never inflates them; they are rewritten even for unlimited runs and unmatched
        // leagues.
        QuizViewUtils.putIntPreference(sharedPreferences3, "numberOfSolvedLevels", iIntValue);
        QuizViewUtils.putIntPreference(sharedPreferences3, "numberOfSolvedLevelsWrite", iIntValue2);
    }

    @Override
    public final void onDestroy() {
        // Only the framework's own teardown runs, since this activity opens no connection to
        // close.
        super.onDestroy();
    }
}
