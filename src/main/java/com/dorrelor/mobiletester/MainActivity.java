package com.dorrelor.mobiletester;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Start screen. It tests this device for a gyroscope, or opens SearchActivity to look up another
 * model.
 */
public class MainActivity extends Activity {
    private AdRequest adRequest;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initializeAd();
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
            // Shows the interstitial as soon as it loads, with no user action. ResultActivity and
            // SearchActivity repeat this on every create.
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
        // show() is only called once loading has finished.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * Click handler bound from the layout, so it must stay public, return void and take a single
     * View.
     */
    public void onTestMyMobile(View view) {
        Intent intent = new Intent(this, ResultActivity.class);
        // getDefaultSensor returns null when the device has no gyroscope, which gives the NO
        // branch.
        SensorManager mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Check if device has gyroscope sensor
        boolean hasGyroscope = (mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null);
        if(hasGyroscope){
            // ResultActivity reads exactly these two extras, "result" and "message", and shows
            // them as text.
            intent.putExtra("result", "YES");
            intent.putExtra("message", getResources().getString(R.string.yes_message));
        } else{
            intent.putExtra("result", "NO");
            intent.putExtra("message", getResources().getString(R.string.no_message));
        }
        startActivity(intent);
    }

    public void onTestOtherMobile(View view) {
        Intent intent = new Intent(this, SearchActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the link in an external browser through ACTION_VIEW.
     */
    public void onAmbidextrous(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://studio.example"));
        startActivity(intent);
    }
}
