/*
 * Checks that the index screen lists 30 entries, that the third row shows its Arabic and
 * transliterated names, and that tapping it starts `NovelDisplayActivity` with folder "3".
 */
package com.renvelia.rootwordsofquran;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuranIndexActivityTest {

    @Test
    public void listsThePartsAndOpensTheTappedOne() {
        QuranIndexActivity activity = Robolectric.setupActivity(QuranIndexActivity.class);
        ListView list = activity.findViewById(R.id.lvQuranIndex);
        assertEquals(30, list.getCount());
        // Position 2 is the third entry; the assertions below show the started folder is the
        // position plus one.
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("تلك الرسل", ((TextView) row.findViewById(R.id.tvSurahName)).getText().toString());
        assertEquals("3-Tilka ar-Rusul", ((TextView) row.findViewById(R.id.tvTranslatedSurahName)).getText().toString());

        list.performItemClick(row, 2, 0);
        // Robolectric records the started intent instead of launching the activity, so it can be
        // inspected here.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NovelDisplayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("3", started.getStringExtra("folder"));
    }
}
