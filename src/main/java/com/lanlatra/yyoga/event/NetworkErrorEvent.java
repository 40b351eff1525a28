package com.lanlatra.yyoga.event;

/**
 * Posted when a request fails for lack of network.
 */
public class NetworkErrorEvent {
}
