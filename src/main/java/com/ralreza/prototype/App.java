package com.ralreza.prototype;

import android.app.Application;

import com.ralreza.prototype.di.AppComponent;
import com.ralreza.prototype.di.AppModule;
import com.ralreza.prototype.di.DaggerAppComponent;

/**
 * Builds the app graph once; every screen takes its presenter from this component.
 */
public class App extends Application {

    private AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        component = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    public AppComponent getComponent() {
        return component;
    }
}
