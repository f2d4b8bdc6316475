/*
 * Stand-in for the document server's delete client (stubs/): removes a document kept by
 * DocumentStore on this machine.
 */
package com.fenmelio.service;

import java.io.IOException;
import java.io.UncheckedIOException;

public class DocumentDeleteService {

	private static final String STATUS_DELETED = "0";
	private static final String STATUS_NOT_FOUND = "-1";

	private final String documentIndex;

	public DocumentDeleteService(String configFile, String documentIndex, String folderIndex, String cabinetName,
			String userDbId) {
		this.documentIndex = documentIndex;
	}

	/**
	 * @return "0" when the document was removed, "-1" when it is not stored
	 */
	public String callSoapWebService() {
		try {
			return DocumentStore.delete(documentIndex) ? STATUS_DELETED : STATUS_NOT_FOUND;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
