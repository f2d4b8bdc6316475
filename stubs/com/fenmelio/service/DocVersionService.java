/*
 * Stand-in for the document server's version client (stubs/): lists the versions of a document
 * kept by DocumentStore on this machine.
 */
package com.fenmelio.service;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.stream.Collectors;

public class DocVersionService {

	/**
	 * @return the document's versions from the start version on, at most "no" of them when it is a
	 *         number, separated by commas
	 */
	public String getDocVersionService(String cabinetName, String userDbId, String documentIndex,
			String startVersion, String no, String serverIp, String port) {
		int start = startVersion == null || startVersion.isEmpty() ? 1 : Integer.parseInt(startVersion);
		long limit = no == null || !no.matches("\\d+") ? Long.MAX_VALUE : Long.parseLong(no);
		try {
			return DocumentStore.versions(documentIndex).stream().filter(v -> v >= start).limit(limit)
					.map(String::valueOf).collect(Collectors.joining(","));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
