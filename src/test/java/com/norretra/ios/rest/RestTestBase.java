package com.norretra.ios.rest;

import apistub.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** The API stand-in started before the app, and the system's part in bound services, for each test class of this part. */
public abstract class RestTestBase {

    @BeforeClass
    public static void start() {
        ApiServer.start();
        RestPhone.bindRealServices(true);
    }

    @AfterClass
    public static void stop() {
        RestPhone.bindRealServices(false);
    }
}
