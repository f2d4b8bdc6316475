/*
 * Stand-in for the workflow engine's client (stubs/): the engine can't be had. It takes a workitem's
 * attribute data, with the user who submits it, and keeps what it receives for that workitem in the
 * stand-ins' folder (DocumentStore, under workitems/); it answers success.
 */
package com.fenmelio.service;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

public class WorkitemAttributeService {

	public static final String STATUS_SUCCESS = "0";

	private final String processId;
	private final String workitemId;
	private final String userId;
	private final String attributeData;

	public WorkitemAttributeService(String configFile, String processId, String workitemId, String userId,
			String attributeData) {
		this.processId = processId;
		this.workitemId = workitemId;
		this.userId = userId;
		this.attributeData = attributeData;
	}

	/**
	 * Records the attribute data: one line of workitems/&lt;process&gt;_&lt;workitem&gt;.txt a call.
	 *
	 * @return "0", success
	 */
	public String callSoapWebService() {
		try {
			Path dir = Files.createDirectories(DocumentStore.root().resolve("workitems"));
			Path file = dir.resolve((processId + "_" + workitemId).replaceAll("[^A-Za-z0-9._-]", "_") + ".txt");
			Files.writeString(file, userId + "\t" + attributeData + System.lineSeparator(), StandardOpenOption.CREATE,
					StandardOpenOption.APPEND);
			return STATUS_SUCCESS;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
