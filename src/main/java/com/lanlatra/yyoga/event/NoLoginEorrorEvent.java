package com.lanlatra.yyoga.event;

/**
 * Posted when the server answers 4001: the token is no longer valid.
 */
public class NoLoginEorrorEvent {
}
