package com.example.ahmad.project;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AccountTest extends DiaryTestBase {
    @Test
    public void startOpensLoginWithoutStoredLogin() {
        Start start = start(Start.class);
        click(start, R.id.start);
        next(start, Log.class);
    }
}
