/*
 * Tests the profile screen against the member record held by the test server. open logs in, builds
 * the screen and waits until the server's nickname is shown. stored reads a field of that member
 * record back, and wheel waits for the picker DialogFragment tagged "all" and finds a wheel inside
 * its dialog. The tests cover showing the profile, saving gender and birthday from the wheels, and
 * pickers that are dropped when the screen is recreated. They also cover refusing edits before the
 * profile has loaded, and album and camera pictures that are cropped and uploaded, including
 * across recreation.
 */
package com.lanlatra.yyoga.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvadex.timedialog.wheel.WheelView;
import com.lanlatra.yyoga.AppTest;
import com.lanlatra.yyoga.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Calendar;

import javax.imageio.ImageIO;

public class UserInforActivityTest extends AppTest {

    private UserInforActivity open() {
        login();
        UserInforActivity activity = Robolectric.buildActivity(UserInforActivity.class).setup().get();
        // Seeing the server's nickname shows the profile request has come back before any test
        // reads or edits the fields.
        waitFor(() -> "Lina".equals(text(activity, R.id.nickname_tv)));
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String stored(String field) {
        // The store is locked as a monitor because the server answers on its own thread and may be
        // writing the member record while the test reads it.
        synchronized (server.store()) {
            return server.store().member().get(field).getAsString();
        }
    }

    private WheelView wheel(UserInforActivity activity, int id) {
        // The picker fragment may not be attached straight after the click, so the wait comes
        // first; the wheel is then looked up by id inside that fragment's dialog.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("all") != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("all")).getDialog().findViewById(id);
    }

    @Test
    public void showsTheMemberAndSavesTheChosenGender() {
        UserInforActivity activity = open();
        assertEquals("lina@example.com", text(activity, R.id.postbox_tv));
        assertEquals("1990-05-01", text(activity, R.id.birthday_tv));
        assertEquals("13800000000", text(activity, R.id.bound_phone_tv));

        activity.findViewById(R.id.gender_tv).performClick();
        WheelView gender = wheel(activity, R.id.gender);
        // Item 1 of the gender wheel must be shown as Male and saved as gender "1", which the two
        // checks below hold the screen to.
        gender.setCurrentItem(1);
        gender.getRootView().findViewById(R.id.tv_sure).performClick();

        waitFor(() -> "Male".equals(text(activity, R.id.gender_tv)));
        assertEquals("1", stored("memberGender"));
    }

    @Test
    public void pickersOpenWhenTheScreenTurnsCloseAndOpenAgain() {
        login();
        ActivityController<UserInforActivity> screen = Robolectric.buildActivity(UserInforActivity.class).setup();
        waitFor(() -> "Lina".equals(text(screen.get(), R.id.nickname_tv)));
        screen.get().findViewById(R.id.birthday_tv).performClick();
        wheel(screen.get(), R.id.year);
        // After recreation the birthday picker opened before must not come back: no fragment
        // tagged "all" may be left.
        screen.recreate();
        waitFor(() -> "Lina".equals(text(screen.get(), R.id.nickname_tv)));
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("all"));

        screen.get().findViewById(R.id.gender_tv).performClick();
        wheel(screen.get(), R.id.gender);
        screen.recreate();
        waitFor(() -> "Lina".equals(text(screen.get(), R.id.nickname_tv)));
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("all"));
        // A fresh click after recreation must still open the picker, so dropping it does not block
        // later use.
        screen.get().findViewById(R.id.gender_tv).performClick();
        assertNotNull(wheel(screen.get(), R.id.gender));
    }

    @Test
    public void offlineTheFieldsWaitForTheProfile() {
        login();
        // The server property is switched to an address where nothing answers, so the profile
        // never loads; a click on the nickname must then start no editing screen.
        System.setProperty("yoga.server", "http://127.0.0.1:1");
        UserInforActivity activity = Robolectric.buildActivity(UserInforActivity.class).setup().get();

        activity.findViewById(R.id.nickname_tv).performClick();

        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void savesTheBirthdayOfTheWheels() {
        UserInforActivity activity = open();
        activity.findViewById(R.id.birthday_tv).performClick();
        WheelView year = wheel(activity, R.id.year);
        WheelView month = wheel(activity, R.id.month);
        WheelView day = wheel(activity, R.id.day);
        Calendar start = Calendar.getInstance();
        // start is 20 × 365 days before now in milliseconds; the expected year is start's year
        // minus one, matching the year wheel moved back one item, so the test takes the wheel's
        // initial year to be start's.
        start.setTimeInMillis(System.currentTimeMillis() - 20L * 365 * 24 * 60 * 60 * 1000);
        year.setCurrentItem(year.getCurrentItem() - 1);
        // Month item 1 is February and day item 30 lies past its end, so the saved day has to be
        // February's last day.
        month.setCurrentItem(1);
        day.setCurrentItem(30);
        year.getRootView().findViewById(R.id.tv_sure).performClick();

        // February of that year: the day wheel ends on its last day.
        Calendar feb = Calendar.getInstance();
        // clear drops the current time fields so the calendar is exactly the first of February
        // when its largest day is asked for.
        feb.clear();
        feb.set(start.get(Calendar.YEAR) - 1, Calendar.FEBRUARY, 1);
        // getActualMaximum gives 29 in a leap year and 28 otherwise; %d writes the day unpadded
        // while the month is fixed as 02.
        String expected = String.format("%d-02-%d", start.get(Calendar.YEAR) - 1, feb.getActualMaximum(Calendar.DAY_OF_MONTH));
        waitFor(() -> expected.equals(text(activity, R.id.birthday_tv)));
        assertEquals(expected, stored("memberBirthday"));
    }

    @Test
    public void uploadsTheCroppedAlbumPicture() throws Exception {
        UserInforActivity activity = open();
        String before = stored("memberPicture");
        // Storage permissions are granted up front so choosing the album row goes to the picker
        // rather than a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.rl_user_header).performClick();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv_select);
        // The chooser's list fills asynchronously; row 0 opens the album here and row 1 the camera
        // in the next test.
        waitFor(() -> rows.getChildCount() == 2);
        rows.getChildAt(0).performClick();

        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File picked = new File(app.getCacheDir(), "picked.png");
        // A real PNG is written so the picked file can be decoded, and its uri comes back as the
        // picker's result.
        ImageIO.write(new BufferedImage(1200, 900, BufferedImage.TYPE_INT_RGB), "png", picked);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // The crop must be asked for on the picked file; the cropped image is written to the
        // output uri the crop intent names before its result is delivered.
        assertEquals(Uri.fromFile(picked), crop.intent.getData());
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB), "png", new File(out.getPath()));
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        waitFor(() -> !before.equals(stored("memberPicture")));
        // The new picture url must start with the test server's /img/avatar-m1- path, so the
        // upload reached the server and updated this member.
        assertTrue(stored("memberPicture").startsWith(server.url() + "/img/avatar-m1-"));
    }

    @Test
    public void aShotAndItsCropOutliveTheScreenBeingRecreated() throws Exception {
        login();
        ActivityController<UserInforActivity> controller = Robolectric.buildActivity(UserInforActivity.class).setup();
        UserInforActivity activity = controller.get();
        waitFor(() -> "Lina".equals(text(activity, R.id.nickname_tv)));
        String before = stored("memberPicture");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        activity.findViewById(R.id.rl_user_header).performClick();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv_select);
        waitFor(() -> rows.getChildCount() == 2);
        rows.getChildAt(1).performClick();

        // the system drops the screen while the camera, then the crop, runs
        IntentForResult shot = shadowOf(activity).getNextStartedActivityForResult();
        Uri photo = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(new BufferedImage(1200, 900, BufferedImage.TYPE_INT_RGB), "png", new File(photo.getPath()));
        // The photo was written to the camera intent's output uri, and recreating before the
        // result arrives means that uri has to outlive the old activity; null data is delivered as
        // the result.
        controller.recreate();
        shadowOf(controller.get()).receiveResult(shot.intent, Activity.RESULT_OK, null);

        IntentForResult crop = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(photo, crop.intent.getData());
        // The crop must be asked for on the same photo file, and that file must still exist after
        // recreation.
        assertTrue(new File(photo.getPath()).exists());
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB), "png", new File(out.getPath()));
        // A second recreation falls while the crop runs; the upload must still follow from the
        // crop result delivered to the newest activity.
        controller.recreate();
        shadowOf(controller.get()).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        waitFor(() -> !before.equals(stored("memberPicture")));
    }
}
