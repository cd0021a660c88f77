package com.belvifen.kqjr.activity;

/**
 * The points store and sign-in page: a web page like WebActivity's, opened from the home tab.
 */
public class StoreActivity extends WebActivity {
}
