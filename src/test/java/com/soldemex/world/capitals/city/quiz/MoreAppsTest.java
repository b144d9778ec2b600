/*
 * Checks only that MoreApps shows its layout: the first child of the inflated root must be a
 * TextView holding the moreAppsTitle string.
 */
package com.soldemex.world.capitals.city.quiz;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    @Test
    public void showsItsLayout() {
        MoreApps activity = Robolectric.buildActivity(MoreApps.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // android.R.id.content wraps the inflated layout, which is its first child.
        ViewGroup root = (ViewGroup) content.getChildAt(0);
        assertEquals(activity.getString(R.string.moreAppsTitle), ((TextView) root.getChildAt(0)).getText().toString());
    }
}
