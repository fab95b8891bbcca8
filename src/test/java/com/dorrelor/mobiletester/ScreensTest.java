/*
 * Robolectric tests that drive the app's screens the way a user does: each click finds its button
 * by the label's text, then the test checks the intent that the click started. The static helpers
 * click, assertResult and assertOpens are shared with SearchTest. Each check reads
 * shadowOf(activity).getNextStartedActivity(), which hands back started intents one at a time in
 * start order, so every click must be followed by exactly one such read before the next click is
 * checked. A result screen is built either from a made-up intent (openResult) or from the very
 * intent that MainActivity started.
 */
package com.dorrelor.mobiletester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** The laid-out views on the screen that show the given text. */
    static ArrayList<View> viewsWithText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Only views in the window's laid-out tree are searched, so a button not yet attached is
        // not found.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /** Clicks the laid-out button that shows the given label, as a user does. */
    static void click(Activity activity, int label) {
        ArrayList<View> found = viewsWithText(activity, activity.getString(label));
        // Fails unless exactly one view shows the label, so two buttons with the same text make
        // the click fail here.
        assertEquals(1, found.size());
        found.get(0).performClick();
    }

    private static ResultActivity openResult() {
        // Any values do here: the screens reached through openResult are only used for their
        // buttons and menu, never for these extras.
        Intent shown = new Intent().putExtra("result", "YES").putExtra("message", "m");
        return Robolectric.buildActivity(ResultActivity.class, shown).setup().get();
    }

    static void assertResult(Activity from, String result, int message) {
        // Takes the oldest started intent not yet read; if nothing was started this is null and
        // the next line fails with a NullPointerException, not an assertion message.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(result, intent.getStringExtra("result"));
        assertEquals(from.getString(message), intent.getStringExtra("message"));
    }

    static void assertOpens(Activity from, String link) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(link, intent.getDataString());
    }

    @Test
    public void testMyMobileTellsWhetherItHasAGyroscope() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.string.test_my_mobile);
        // A fresh Robolectric sensor manager has no gyroscope, so the first click gives NO.
        assertResult(main, "NO", R.string.no_message);

        SensorManager sensors = (SensorManager) main.getSystemService(Context.SENSOR_SERVICE);
        // The sensor is added after the screen was built, so the test expects the check to look
        // for it again on each click.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
        click(main, R.string.test_my_mobile);
        assertResult(main, "YES", R.string.yes_message);
    }

    @Test
    public void testOtherMobileOpensTheSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.string.test_other_mobile);
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resultScreenShowsTheResultAndItsLinks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.string.test_my_mobile);
        Intent fromMain = shadowOf(main).getNextStartedActivity();
        // Building the result from the intent MainActivity really started checks that its extras
        // carry the names ResultActivity reads.
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, fromMain).setup().get();
        assertEquals("NO", ((TextView) result.findViewById(R.id.txtResult)).getText().toString());
        assertEquals(result.getString(R.string.no_message), ((TextView) result.findViewById(R.id.txtMessage)).getText().toString());

        click(result, R.string.order_now);
        assertOpens(result, "http://rokomari.com/3dmagiccardboard");

        click(result, R.string.contact_us);
        Intent contact = shadowOf(result).getNextStartedActivity();
        assertEquals(ContactUsActivity.class.getName(), contact.getComponent().getClassName());
        ContactUsActivity contactUs = Robolectric.buildActivity(ContactUsActivity.class, contact).setup().get();
        // The contact screen must show the studio link as text exactly once.
        assertEquals(1, viewsWithText(contactUs, "http://studio.example").size());
    }

    @Test
    public void ambidextrousOpensTheStudioOnEachScreen() {
        Activity[] screens = {
                Robolectric.buildActivity(MainActivity.class).setup().get(),
                openResult(),
                Robolectric.buildActivity(SearchActivity.class).setup().get()};
        for (Activity screen : screens) {
            click(screen, R.string.ambidextrous);
            assertOpens(screen, "http://studio.example");
        }
    }

    @Test
    public void upArrowFinishesResultAndSearch() {
        Activity[] screens = {
                openResult(),
                Robolectric.buildActivity(SearchActivity.class).setup().get()};
        for (Activity screen : screens) {
            // Imitates a tap on the action bar's up arrow; clickMenuItem returns whether the
            // screen handled the item.
            assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
            assertTrue(screen.isFinishing());
        }
    }
}
