/*
 * Stand-in for the document server's session client (stubs/): the stand-in keeps no session.
 */
package com.fenmelio.service;

public class SessionService {

	public void closeSession() {
	}
}
