package com.torronia.mobile.credit.manager.activity;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's activities. It is a support FragmentActivity, so the main screen can page
 * support fragments through getSupportFragmentManager().
 */
public class ActivityBase extends FragmentActivity {

}
