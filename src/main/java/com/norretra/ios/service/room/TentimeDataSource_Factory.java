/*
 * Dagger factory for TentimeDataSource: get fetches a DAO from the provider and builds a new
 * instance on each call, with nothing cached.
 */
package com.norretra.ios.service.room;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TentimeDataSource_Factory implements Factory<TentimeDataSource> {
  private final Provider<TentimeDao> daoProvider;

  public TentimeDataSource_Factory(Provider<TentimeDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  public static TentimeDataSource_Factory create(Provider<TentimeDao> daoProvider) {
    return new TentimeDataSource_Factory(daoProvider);
  }

  public static TentimeDataSource newInstance(TentimeDao dao) {
    return new TentimeDataSource(dao);
  }

  @Override
  public TentimeDataSource get() {
    return newInstance(daoProvider.get());
  }
}
