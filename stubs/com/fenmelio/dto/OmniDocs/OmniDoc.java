/*
 * Stand-in for the document server's client (stubs/): gives the folder that holds a process
 * instance's documents, kept by DocumentStore in a folder on this machine.
 */
package com.fenmelio.dto.OmniDocs;

import com.fenmelio.service.DocumentStore;

import java.io.IOException;
import java.io.UncheckedIOException;

public class OmniDoc {

	/**
	 * @return the folder index of the process instance, the same one each time for the same process
	 */
	public String getFolIndex(String processInstanceId, String cabinetName, String userDbId, String serverIp,
			String port) {
		try {
			return DocumentStore.folderIndex(processInstanceId);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
