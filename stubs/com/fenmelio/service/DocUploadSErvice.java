/*
 * Stand-in for the document server's upload client (stubs/): copies the file into the folder kept
 * by DocumentStore on this machine.
 */
package com.fenmelio.service;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;

public class DocUploadSErvice {

	private final String filePath;
	private final String folderIndex;
	private final String documentName;
	private String omniDocId;

	public DocUploadSErvice(String configFile, String cabinetName, String userDbId, String filePath, String volumeId,
			String folderIndex, String documentName, String comment) {
		this.filePath = filePath;
		this.folderIndex = folderIndex;
		this.documentName = documentName;
	}

	/**
	 * Uploads the file; a document name the folder already holds gets a new version.
	 */
	public void callSoapWebService() {
		try {
			omniDocId = DocumentStore.store(folderIndex, documentName, Paths.get(filePath));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * @return the document index of the uploaded document
	 */
	public String getOmniDocId() {
		return omniDocId;
	}
}
