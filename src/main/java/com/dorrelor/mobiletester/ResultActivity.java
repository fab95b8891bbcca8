/*
 * Shows a test outcome handed over by the launching screen by copying the "result" and "message"
 * string extras of the starting intent into two text views. A banner ad and an interstitial are
 * requested while the screen is built, and the interstitial shows itself once it finishes loading.
 * The up arrow finishes this activity to return to its caller.
 */
package com.dorrelor.mobiletester;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ResultActivity extends Activity {
    private AdRequest adRequest;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        // The up arrow enabled here reaches onOptionsItemSelected as android.R.id.home.
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // Must follow setContentView, since initializeAd looks up the adView from the inflated
        // layout.
        initializeAd();
        Bundle extras = getIntent().getExtras();
        // The keys match those set by MainActivity and SearchActivity, so result is one of YES, NO
        // or SORRY.
        String result = extras.getString("result");
        String message = extras.getString("message");
        TextView txtResult = findViewById(R.id.txtResult);
        txtResult.setText(result);
        TextView txtMessage = findViewById(R.id.txtMessage);
        txtMessage.setText(message);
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
            // Invoke the displayInterstitial method when the ad is loaded.
            @Override
            public void onAdLoaded() {
                // Called back once the interstitial has loaded, so it appears over this screen
                // without any user action.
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
        // Showing only a loaded interstitial keeps show from being called before the load
        // completes.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    public void onOrderNow(View view) {
        // ACTION_VIEW with an http URI hands the page to whatever app the device uses for web
        // links.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://rokomari.com/3dmagiccardboard"));
        startActivity(intent);
    }

    public void onContactUs(View view) {
        Intent intent = new Intent(this, ContactUsActivity.class);
        startActivity(intent);
    }

    public void onAmbidextrous(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://studio.example"));
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Finishing pops this screen off the back stack and returns to the screen that started
            // it.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
