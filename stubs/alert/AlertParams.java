package alert;

import android.view.View;

// AppCompat's AlertController.AlertParams under the name the code gives it: what the callers set
// on a DialogBuilder's params (0 and null mean unset).
public class AlertParams {
    public int iconId;
    public CharSequence message;
    public View view;
}
