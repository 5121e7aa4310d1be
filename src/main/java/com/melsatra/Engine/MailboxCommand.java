/*
 * Four plain command constants; NONE, START, STOP and SHUTDOWN carry no data or behaviour.
 */
package com.melsatra.Engine;

enum MailboxCommand {
	NONE,
	START,
	STOP,
	SHUTDOWN
}
