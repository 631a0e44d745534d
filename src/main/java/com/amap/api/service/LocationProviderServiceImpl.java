/*
 * Binder stub for ILocationProviderService that passes each incoming request Bundle to the given
 * LocationRequestHandler and returns that handler's integer result unchanged to the remote caller.
 */
package com.amap.api.service;

import android.os.Bundle;

import com.amap.api.service.locationprovider.ILocationProviderService;
import com.amap.location.sdk.handler.LocationRequestHandler;

public class LocationProviderServiceImpl extends ILocationProviderService.Stub {
  public LocationRequestHandler handler;

  public LocationProviderServiceImpl(LocationRequestHandler handler) {
    this.handler = handler;
  }

  @Override
  public int handleRequest(Bundle bundle) {
    return this.handler.handleRequest(bundle);
  }
}
