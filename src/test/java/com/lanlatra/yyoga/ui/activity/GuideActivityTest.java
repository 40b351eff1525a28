/*
 * Checks that GuideActivity shows three pages and shows the start button only on the last one,
 * where it also hides the page indicator. Tapping start opens MainActivity with the deep link from
 * the guide's "type" extra and finishes the guide.
 */
package com.lanlatra.yyoga.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lanlatra.yyoga.AppTest;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GuideActivityTest extends AppTest {

    @Test
    public void lastPageShowsTheStartButtonThatOpensTheMainScreen() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class,
                new Intent(app, GuideActivity.class).putExtra("type", "yyoga://YPLUS_NH//MinePage")).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewpager);
        View start = guide.findViewById(R.id.tv_start_use);
        assertEquals(3, pager.getAdapter().getCount());
        // The start button stays hidden on pages 0 and 1.
        assertEquals(View.GONE, start.getVisibility());

        pager.setCurrentItem(1);
        assertEquals(View.GONE, start.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.indicator).getVisibility());

        start.performClick();

        // The deep link is passed on unchanged as MainActivity's "type" extra.
        assertEquals("yyoga://YPLUS_NH//MinePage", Screens.started(MainActivity.class).getStringExtra("type"));
        assertTrue(guide.isFinishing());
    }
}
