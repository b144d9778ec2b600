/*
 * Forwards taps on the PlayCountryWrite screen to the activity's static handlers, with one fixed
 * code per index set at construction. Indices 0 to 22 go to handleClick and all others go to
 * handleOptionClick. Across this class and CountryWriteDialogClickListener, handleClick receives
 * every code from 1 to 30 and handleOptionClick every code from 1 to 21. A change to one mapping
 * must therefore be checked against the other class to avoid sending a code twice or dropping one.
 */
package app.quiz.ui;

import android.view.View;

import com.soldemex.world.capitals.city.quiz.PlayCountryWrite;

public final class CountryWriteOptionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so one instance always sends the same code.
     */
    public final int action;
    public final PlayCountryWrite activity;

    public CountryWriteOptionClickListener(PlayCountryWrite activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Each index passes a fixed action code to PlayCountryWrite.
        switch (action) {
            // Indices 0 to 9 send their index plus 10, so index 4 sends 14.
            case 0:
                PlayCountryWrite.handleClick(activity,10);
                break;

            case 1:
                PlayCountryWrite.handleClick(activity, 11);
                break;

            case 2:
                PlayCountryWrite.handleClick(activity, 12);
                break;

            case 3:
                PlayCountryWrite.handleClick(activity, 13);
                break;

            case 4:
                PlayCountryWrite.handleClick(activity, 14);
                break;

            case 5:
                PlayCountryWrite.handleClick(activity, 15);
                break;

            case 6:
                PlayCountryWrite.handleClick(activity, 16);
                break;

            case 7:
                PlayCountryWrite.handleClick(activity, 17);
                break;

            case 8:
                PlayCountryWrite.handleClick(activity, 18);
                break;

            case 9:
                PlayCountryWrite.handleClick(activity, 19);
                break;

            // Index 10 breaks the run and sends code 1.
            case 10:
                PlayCountryWrite.handleClick(activity, 1);
                break;

            // Indices 11 to 20 send their index plus 9, so index 15 sends 24.
            case 11:
                PlayCountryWrite.handleClick(activity, 20);
                break;

            case 12:
                PlayCountryWrite.handleClick(activity, 21);
                break;

            case 13:
                PlayCountryWrite.handleClick(activity, 22);
                break;

            case 14:
                PlayCountryWrite.handleClick(activity, 23);
                break;

            case 15:
                PlayCountryWrite.handleClick(activity, 24);
                break;

            case 16:
                PlayCountryWrite.handleClick(activity, 25);
                break;

            case 17:
                PlayCountryWrite.handleClick(activity, 26);
                break;

            case 18:
                PlayCountryWrite.handleClick(activity, 27);
                break;

            case 19:
                PlayCountryWrite.handleClick(activity, 28);
                break;

            case 20:
                PlayCountryWrite.handleClick(activity, 29);
                break;

            // Index 21 sends code 2, and index 22 resumes the sequence with 30.
            case 21:
                PlayCountryWrite.handleClick(activity, 2);
                break;

            case 22:
                PlayCountryWrite.handleClick(activity, 30);
                break;

            // From index 23 the target becomes handleOptionClick, with the code equal to the index
            // minus 22, so index 25 sends 3.
            case 23:
                PlayCountryWrite.handleOptionClick(activity, 1);
                break;

            case 24:
                PlayCountryWrite.handleOptionClick(activity, 2);
                break;

            case 25:
                PlayCountryWrite.handleOptionClick(activity, 3);
                break;

            case 26:
                PlayCountryWrite.handleOptionClick(activity, 4);
                break;

            case 27:
                PlayCountryWrite.handleOptionClick(activity, 5);
                break;

            case 28:
                PlayCountryWrite.handleOptionClick(activity, 6);
                break;

            // Every other index, 29 and above or negative, sends handleOptionClick code 7.
            default:
                PlayCountryWrite.handleOptionClick(activity, 7);
                break;
        }
    }
}
