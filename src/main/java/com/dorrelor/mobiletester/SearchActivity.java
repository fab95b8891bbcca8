/*
 * Checks another phone against the bundled database: every brand fills a spinner, picking a brand
 * reloads its models, and a search compares the typed model name with that list. The outcome goes
 * to ResultActivity as YES or SORRY with a matching message string. The spinner listener and
 * onSearch share the models list, so a brand selection must have run before a search reads it. Ads
 * load as in the other activities.
 */
package com.dorrelor.mobiletester;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchActivity extends Activity {
    private AdRequest adRequest;
    private InterstitialAd interstitial;
    Spinner spinnerBrand;
    EditText txtModel;
    /**
     * One map per brand with keys "id" and DBHelper.BRAND_NAME, in the same order as the spinner
     * entries, so a spinner position indexes it directly.
     */
    ArrayList<HashMap<String, String>> brands;
    /**
     * Models of the selected brand, each map keyed by DBHelper.BRAND_ID and DBHelper.MODEL_NAME;
     * replaced on every selection.
     */
    ArrayList<HashMap<String, String>> models;
    SimpleAdapter brandAdapter;
    SimpleAdapter modelAdapter;
    DBHelper gyroscopeDB;
    /**
     * Reset at the start of every search and set when a model name matches.
     */
    boolean isFound = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // Called after setContentView because it finds the adView in the inflated layout.
        initializeAd();
        // Create an instance of SQLiteOpenHelper
        gyroscopeDB = new DBHelper(this);
        // The whole brand table is read once, and this same list backs the adapter below, so both
        // share row order.
        brands = gyroscopeDB.getAllBrands();
        // Create brand adapter
        brandAdapter =
                new SimpleAdapter(
                        this,
                        brands,
                        R.layout.brand_list_item,
                        new String[] { DBHelper.BRAND_NAME},
                        new int[] { R.id.txtBrandTitle }
                );
        // Get the instance of the edit text
        txtModel = findViewById(R.id.txtModel);
        // Get the instance of spinner spinnerBrand
        spinnerBrand = findViewById(R.id.spinnerBrand);
        // Set adapter to spinner
        spinnerBrand.setAdapter(brandAdapter);
        // Set listener to spinner
        spinnerBrand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Android also calls this for the spinner's initial selection, so models normally
            // holds the first brand's models early. Example: position 2 gives
            // brands.get(2).get("id"), say "7", parsed to 7, selecting model rows with brand_id =
            // 7.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Get the specific models according to the specific brand
                models = gyroscopeDB.getModelByBrandId(Integer.parseInt(brands.get(position).get("id")));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Only a notice is shown; models keeps the list from the previous selection.
                Toast.makeText(SearchActivity.this, "Nothing is selected", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /********************************************  Handling Ad  ********************************************/
    /**
     * Initialize ads at the beginning
     */
    private void initializeAd(){
        // Get the ad view.
        AdView mAdView = findViewById(R.id.adView);
        // Create an interstitial ad.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        // Set interstitial ad listener
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Invoke the displayInterstitial method when the ad is loaded.
                displayInterstitial();
            }
        });

        // Create ad request
        adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        // Load mAdView view according to ad request
        mAdView.loadAd(adRequest);
        // Load interstitial view according to ad request
        interstitial.loadAd(adRequest);
    }

    /**
     * Display interstitial ad when the ad is loaded
     */
    public void displayInterstitial() {
        // Guards show so that only a fully loaded interstitial is displayed.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    public void onSearch(View view) {
        String givenModel = txtModel.getText().toString();
        // An empty field stops here with a toast and no result screen; text is not trimmed, so a
        // single space counts as input.
        if (givenModel.length() > 0) {
            isFound = false;
            // Scans only the models of the selected brand and stops at the first match.
            for (HashMap<String, String> hm : models) {
                String brand_id = hm.get(DBHelper.BRAND_ID);
                String model_name = hm.get(DBHelper.MODEL_NAME);
                Log.i("Brand", "Brand ID: " + brand_id + " Model Name: " + model_name);
                // If search model is found
                if(givenModel.equalsIgnoreCase(model_name)){
                    // Matching ignores case but not spaces: typed abc12 matches ABC12, while ABC12
                    // with a trailing space does not.
                    isFound = true;
                    break;
                }
            }
            Intent intent = new Intent(this, ResultActivity.class);
            if(isFound){
                intent.putExtra("result", "YES");
                intent.putExtra("message", getResources().getString(R.string.yes_message));
            } else{
                // SORRY, unlike the NO that MainActivity sends for this device, reports a model
                // not found for the selected brand.
                intent.putExtra("result", "SORRY");
                intent.putExtra("message", getResources().getString(R.string.sorry_message));
            }
            startActivity(intent);
        } else {
            Toast.makeText(this, "Model field is required", Toast.LENGTH_SHORT).show();
        }
    }

    public void onAmbidextrous(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://studio.example"));
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Finishing returns to the screen that started this one.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
