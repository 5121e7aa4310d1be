/*
 * Two-value state flag, IDLE or LISTENING; no behaviour is attached here.
 */
package com.melsatra.Engine;

enum EngineState {
	IDLE,
	LISTENING
}
