/*
 * Click handling for the Settings screen, with one instance per view and a kind that picks the
 * action. Kind 0 opens About. Kinds 1 and 2 both toggle sound, and kinds 3 and 4 both toggle
 * vibration. Each toggle saves the new flag to preferences and calls refreshViews. Any other kind
 * opens a confirmation dialog.
 */
package app.quiz.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.capitals.city.quiz.About;
import com.soldemex.world.capitals.city.quiz.Settings;


public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The Settings activity whose flags, preferences and views this listener updates.
     */
    public final Settings owner;

    public SettingsClickListener(Settings settings, int kind) {
        this.kind = kind;
        this.owner = settings;
    }

    @Override
    public final void onClick(View view) {
        Settings settings;
        switch (kind) {
            case 0:
                settings = this.owner;
                settings.startActivity(new Intent((Context)settings, About.class));
                return;
            case 1:
                settings = this.owner;
                // The field is flipped first, so the value written to "isSoundOn" and the one
                // refreshViews runs with are the new value.
                settings.soundOn = !settings.soundOn;
                settings.preferences.edit().putBoolean("isSoundOn", settings.soundOn).apply();
                settings.refreshViews();
                return;
            case 2:
                settings = this.owner;
                settings.soundOn = !settings.soundOn;
                settings.preferences.edit().putBoolean("isSoundOn", settings.soundOn).apply();
                settings.refreshViews();
                return;
            case 3:
                settings = this.owner;
                // This is the same flip, save and refresh order as for sound, applied to
                // vibrationOn under the "isVibrationOn" key.
                settings.vibrationOn = !settings.vibrationOn;
                settings.preferences.edit().putBoolean("isVibrationOn", settings.vibrationOn).apply();
                settings.refreshViews();
                return;
            case 4:
                settings = this.owner;
                settings.vibrationOn = !settings.vibrationOn;
                settings.preferences.edit().putBoolean("isVibrationOn", settings.vibrationOn).apply();
                settings.refreshViews();
                return;
            // Any other kind asks for confirmation first. Only the positive button runs
            // ButtonClickListener with kind 17; the negative button just closes the dialog.
            default:
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(owner);
                dialogBuilder.setIcon(2131755185);
                dialogBuilder.setTitle(2131952013);
                dialogBuilder.setMessage(owner.getString(2131952014));
                dialogBuilder.setNegativeButton(2131951720, null);
                // The positive button's listener receives this instance, giving it access to
                // owner.
                dialogBuilder.setPositiveButton(2131951949, new ButtonClickListener(this, 17));
                // show() creates and displays the dialog in one call, and no reference to the
                // dialog is kept.
                dialogBuilder.show();
        }
    }
}
