/*
 * Dagger singleton component built from AppModule. The fragments call its two presenter methods to
 * get their presenters, and tests call appSettings() to point the API elsewhere.
 */
package com.ralreza.prototype.di;

import com.ralreza.prototype.base.AppSettings;
import com.ralreza.prototype.hongbaolist.HongBaoListContact;
import com.ralreza.prototype.readtask.ReadTaskContact;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    ReadTaskContact.Presenter readTaskPresenter();

    HongBaoListContact.Presenter hongBaoListPresenter();

    AppSettings appSettings();
}
