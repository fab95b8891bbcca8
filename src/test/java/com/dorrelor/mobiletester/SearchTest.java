/*
 * Robolectric tests for SearchActivity and for DBHelper against the database the app ships with,
 * which holds three brands (Samsung, Apple, Google) and their models. openSearch idles the main
 * looper after setup, and the test idles again after changing the spinner, so queued main-thread
 * work runs before anything is checked. Clicks and result checks reuse ScreensTest's static
 * helpers.
 */
package com.dorrelor.mobiletester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private static SearchActivity openSearch() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return search;
    }

    private static List<String> values(List<HashMap<String, String>> rows, String key) {
        List<String> values = new ArrayList<>();
        for (HashMap<String, String> row : rows) {
            // A row without the key adds null, so a missing column shows up as null in the
            // compared list.
            values.add(row.get(key));
        }
        return values;
    }

    @Test
    public void spinnerListsTheBrands() {
        Spinner spinner = openSearch().findViewById(R.id.spinnerBrand);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            // Each spinner item is a HashMap row keyed by DBHelper's column names.
            shown.add(((HashMap<?, ?>) spinner.getItemAtPosition(i)).get(DBHelper.BRAND_NAME).toString());
        }
        assertEquals(Arrays.asList("Samsung", "Apple", "Google"), shown);
    }

    @Test
    public void searchLooksOnlyAtTheSelectedBrand() {
        SearchActivity search = openSearch();
        EditText model = search.findViewById(R.id.txtModel);

        // The spinner starts at position 0, Samsung, so this model is found.
        model.setText("galaxy S21");
        ScreensTest.click(search, R.string.search);
        ScreensTest.assertResult(search, "YES", R.string.yes_message);

        model.setText("Pixel 7");
        ScreensTest.click(search, R.string.search);
        // Under Samsung, Pixel 7 is not found, so the result is SORRY; selecting position 2,
        // Google, then gives YES for the same text.
        ScreensTest.assertResult(search, "SORRY", R.string.sorry_message);

        ((Spinner) search.findViewById(R.id.spinnerBrand)).setSelection(2);
        // Lets the selection change run on the main looper before the click.
        shadowOf(Looper.getMainLooper()).idle();
        ScreensTest.click(search, R.string.search);
        ScreensTest.assertResult(search, "YES", R.string.yes_message);
    }

    @Test
    public void emptyModelAsksForOne() {
        SearchActivity search = openSearch();
        ScreensTest.click(search, R.string.search);
        assertEquals("Model field is required", ShadowToast.getTextOfLatestToast());
        // An empty model shows only the toast and starts no screen.
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void dbHelperReadsTheShippedDatabase() {
        DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
        assertEquals(3, db.brandNumberOfRows());
        ArrayList<HashMap<String, String>> brands = db.getAllBrands();
        // Ids come back as strings, not numbers.
        assertEquals(Arrays.asList("1", "2", "3"), values(brands, "id"));
        assertEquals(Arrays.asList("Samsung", "Apple", "Google"), values(brands, DBHelper.BRAND_NAME));

        ArrayList<HashMap<String, String>> apple = db.getModelByBrandId(2);
        assertEquals(Arrays.asList("iPhone 8", "iPhone 12"), values(apple, DBHelper.MODEL_NAME));
        assertEquals(Arrays.asList("2", "2"), values(apple, DBHelper.BRAND_ID));
        // An unknown brand id gives an empty list, not null.
        assertEquals(0, db.getModelByBrandId(99).size());
    }
}
