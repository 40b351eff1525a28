/*
 * Edits profile fields on EditInfoActivity, which is opened from a row of UserInforActivity. edit
 * logs in and waits for the profile to show the nickname Lina. It then taps the row and builds the
 * edit screen from the intent the profile started. save types a value and taps the top bar's right
 * text. stored reads the saved value back from the server. Empty values and malformed email
 * addresses are refused with a toast and leave the stored value unchanged. Accepted values close
 * the screen and are reloaded by the profile.
 */
package com.lanlatra.yyoga.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.lanlatra.yyoga.AppTest;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.widget.edit.MyClearEditView;
import com.valtemex.base.widget.CommonTopBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class EditInfoActivityTest extends AppTest {
    /**
     * The profile is kept so a test can see it reload after a save.
     */
    private UserInforActivity profile;

    /** Opens the profile, taps the row and opens the edit screen it starts. */
    private EditInfoActivity edit(int row) {
        login();
        profile = Robolectric.buildActivity(UserInforActivity.class).setup().get();
        // The test waits for the nickname so that the edit screen opens with the loaded value.
        waitFor(() -> "Lina".equals(((TextView) profile.findViewById(R.id.nickname_tv)).getText().toString()));
        profile.findViewById(row).performClick();
        // The edit screen is built from the exact intent the profile started, along with its
        // extras.
        return Robolectric.buildActivity(EditInfoActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
    }

    private void save(EditInfoActivity edit, String value) {
        ((MyClearEditView) edit.findViewById(R.id.et_view)).setEditText(value);
        ((CommonTopBar) edit.findViewById(R.id.common_top)).getRightTextView().performClick();
    }

    private String stored(String field) {
        // The member record is read while the store's lock is held, because requests from the app
        // change the store while a test runs.
        synchronized (server.store()) {
            return server.store().member().get(field).getAsString();
        }
    }

    @Test
    public void savesTheNicknameAndTheProfileReloads() {
        EditInfoActivity edit = edit(R.id.nickname_tv);
        assertEquals("Lina", ((MyClearEditView) edit.findViewById(R.id.et_view)).getEditText());
        save(edit, "Yogi");

        waitFor(edit::isFinishing);
        assertEquals("Yogi", stored("memberNick"));
        // After the edit screen closes, the profile fetches the member again and shows the new
        // nickname.
        waitFor(() -> "Yogi".equals(((TextView) profile.findViewById(R.id.nickname_tv)).getText().toString()));
    }

    @Test
    public void refusesAnEmptyField() {
        EditInfoActivity edit = edit(R.id.nickname_tv);
        save(edit, "");

        // The toast names the field being edited.
        assertEquals("Please enter Nickname", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertEquals("Lina", stored("memberNick"));
    }

    @Test
    public void refusesABadEmailAndSavesAGoodOne() {
        EditInfoActivity edit = edit(R.id.postbox_tv);
        save(edit, "lina.example.com");
        assertEquals("Invalid email address", ShadowToast.getTextOfLatestToast());
        // A refused email leaves both the stored address and the edit screen as they were, so the
        // second save below reuses the same screen.
        assertEquals("lina@example.com", stored("memberEmail"));

        save(edit, "lina@yoga.example");
        waitFor(edit::isFinishing);
        assertEquals("lina@yoga.example", stored("memberEmail"));
    }
}
