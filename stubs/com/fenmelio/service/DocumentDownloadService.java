/*
 * Stand-in for the document server's download client (stubs/): finds the latest version of a
 * document kept by DocumentStore on this machine.
 */
package com.fenmelio.service;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

public class DocumentDownloadService {

	private final String documentIndex;
	private File document;

	public DocumentDownloadService(String userDbId, String siteId, String cabinetName, String configFile,
			String documentIndex, String volumeId, String fileName) {
		this.documentIndex = documentIndex;
	}

	public void callSoapWebService() {
		try {
			document = DocumentStore.latest(documentIndex);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * @return the stored file, null when the document is not stored
	 */
	public File getDocument() {
		return document;
	}
}
