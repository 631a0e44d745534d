package com.autonavi.link.transmit.inter;

/**
 * Stand-in for the link transmit SDK (not served): told when a connection that the proxy carries
 * fails.
 */
public interface LinkProxyError {
    boolean onError(int errorCode);
}
