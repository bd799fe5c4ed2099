package com.torronia.mobile.credit.manager.activity;

import static org.junit.Assert.assertEquals;

import com.torronia.mobile.credit.manager.AppTestBase;

import org.junit.Test;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void logsInAndOpensTheMainScreen() {
        MainActivityExpandable main = login("admin", "123456");
        assertEquals("1100", app.getSharedPreferences("share", 0).getString("JGM", ""));
    }
}
