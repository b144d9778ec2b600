package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import alert.AlertParams;

// AppCompat's AlertDialog.Builder under the name the code gives it. Callers set the icon, message
// and content view on the public params object; create() and show() build a real
// androidx.appcompat.app.AlertDialog with them.
public class DialogBuilder extends AlertDialog.Builder {
    public final AlertParams params = new AlertParams();

    public DialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog create() {
        setIcon(params.iconId);
        setMessage(params.message);
        setView(params.view);
        return super.create();
    }
}
