package app.quiz.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.soldemex.world.capitals.city.quiz.GetHints;

/**
 * Click listener of the hint-count label on the quiz screens: opens the hint shop. The index names
 * the screen that set it; every screen does the same, so it is not kept.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public IndexedClickListener(int index) {
    }

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        context.startActivity(new Intent(context, GetHints.class));
    }
}
