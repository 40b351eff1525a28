/*
 * Checks that the agreement screen shows the title and body belonging to the code and type it is
 * opened with. open starts it through ProtocolsActivity.startAction and builds it from the intent
 * left on the host. It then waits until the body text is filled in, since the content arrives
 * asynchronously.
 */
package com.lanlatra.yyoga.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.lanlatra.yyoga.AppTest;
import com.lanlatra.yyoga.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

public class ProtocolsActivityTest extends AppTest {

    private ProtocolsActivity open(String code, String type) {
        ProtocolsActivity.startAction(host(), code, type);
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        ProtocolsActivity activity = Robolectric.buildActivity(ProtocolsActivity.class, started).setup().get();
        TextView content = activity.findViewById(R.id.tv_content);
        waitFor(() -> content.getText().length() > 0);
        return activity;
    }

    /**
     * The text is trimmed so whitespace around the loaded title or body does not break the exact
     * comparisons below.
     */
    private String text(ProtocolsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString().trim();
    }

    @Test
    public void showsTheAgreementOfItsCodeAndType() {
        ProtocolsActivity user = open("user", "en");
        assertEquals("User agreement", text(user, R.id.top_bar_title));
        assertEquals("Using the app means you accept this agreement.", text(user, R.id.tv_content));

        // A second screen opened with another code must show different text, so the code passed in
        // is what picks the agreement that is loaded.
        ProtocolsActivity privacy = open("privacy", "en");
        assertEquals("Privacy policy", text(privacy, R.id.top_bar_title));
        assertEquals("We use your data only to provide the service.", text(privacy, R.id.tv_content));
    }
}
