/*
 * Shows the contact layout and nothing else; it reads no extras from the intent that opens it.
 */
package com.dorrelor.mobiletester;

import android.app.Activity;
import android.os.Bundle;

/**
 * Tells how to reach the studio. ResultActivity opens it from Contact us.
 */
public class ContactUsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
    }
}
