package com.kakao.talk.application;

import android.app.Activity;
import android.app.Application;

/**
 * The application. It keeps the context and the screen in front for the app's static helpers.
 */
public class App extends Application {
    private static App instance;
    private Activity frontActivity;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public Activity getFrontActivity() {
        return frontActivity;
    }

    public void setFrontActivity(Activity activity) {
        this.frontActivity = activity;
    }
}
