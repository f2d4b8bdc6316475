/*
 * Exercises the attachment service end to end against a temporary document folder. Before each
 * test the "omnidocs.dir" system property is pointed at a fresh folder, and afterwards the
 * previous value is put back. The upload helper writes a file to disk and inserts it as an
 * attachment of case C-1. The test then lists, downloads, versions and deletes that document,
 * always addressing it by the document index the first upload returned.
 */
package com.fenmelio.epix.core.service;

import static org.junit.Assert.assertEquals;

import com.fenmelio.epix.core.EpixCoreTestBase;
import com.fenmelio.epix.core.dto.WorkflowCaseAttachmentDTO;
import com.fenmelio.epix.core.model.WorkflowCaseAttachment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;

public class CaseAttachmentServiceTest extends EpixCoreTestBase {

	/**
	 * The rule gives each test a fresh folder and deletes it afterwards, so uploads from one test
	 * never reach another.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Autowired
	private CaseAttachmentService caseAttachmentService;

	/**
	 * Holds the value the property had before the test, as returned by System.setProperty; null
	 * means the property was unset.
	 */
	private String documentFolder;

	@Before
	public void useATemporaryDocumentFolder() throws Exception {
		// System.setProperty returns the previous value, which is kept so the after-method can
		// restore it.
		documentFolder = System.setProperty("omnidocs.dir", folder.newFolder("omnidocs").getPath());
	}

	@After
	public void restoreTheDocumentFolder() {
		// A null previous value means there was no property, so it is cleared; System.setProperty
		// would throw a NullPointerException on a null value.
		if (documentFolder == null) {
			System.clearProperty("omnidocs.dir");
		} else {
			System.setProperty("omnidocs.dir", documentFolder);
		}
	}

	/** uploads a browser's file, written where the web module leaves it, as an attachment of C-1 by Alice */
	private String upload(String content) throws Exception {
		// Each call makes its own subfolder, so the two uploads of "report.txt" in one test do not
		// overwrite each other.
		Path uploaded = folder.newFolder().toPath().resolve("report.txt");
		Files.writeString(uploaded, content);
		WorkflowCaseAttachment attachment = new WorkflowCaseAttachment();
		attachment.setCaseId("C-1");
		attachment.setCreateBy(String.valueOf(ALICE));
		attachment.setFile(new MockMultipartFile("file", "report.txt", "text/plain", content.getBytes()));
		// The returned document index is what the download, version and delete calls take. The
		// test expects the same index back for a second upload under the same document name.
		return caseAttachmentService.insertCaseAttachment(List.of(attachment), "P-C-1", uploaded.toString(), "report",
				"cabinet", "db", "comment");
	}

	@Test
	public void uploadsListsDownloadsVersionsAndDeletesAttachments() throws Exception {
		String documentIndex = upload("first");
		List<WorkflowCaseAttachmentDTO> attachments = caseAttachmentService.getCaseAttachments("C-1");
		assertEquals(1, attachments.size());
		assertEquals("report.txt", attachments.get(0).getFileName());
		assertEquals("Alice Tan", attachments.get(0).getUserName());
		assertEquals(documentIndex, attachments.get(0).getOminiDocId());

		// the same document name stores a new version of the document
		assertEquals(documentIndex, upload("second"));
		// After the second upload, the downloaded file is expected to hold "second", the newer
		// contents.
		File downloaded = caseAttachmentService.downloadAttachment(documentIndex, "1", "site", "cabinet", "db");
		assertEquals("second", Files.readString(downloaded.toPath(), StandardCharsets.UTF_8));
		// Starting from version "1", both versions are listed as "1,2". Starting from "2", only
		// "2" is listed.
		assertEquals("1,2", caseAttachmentService.getVersions("cabinet", "db", documentIndex, "1", "", "server", "port"));
		assertEquals("2", caseAttachmentService.getVersions("cabinet", "db", documentIndex, "2", "", "server", "port"));

		// Deletion is expected to answer "0". After that no version remains, and getVersions gives
		// an empty string.
		assertEquals("0", caseAttachmentService.deletedocument(documentIndex, "folder", "cabinet", "db"));
		assertEquals("", caseAttachmentService.getVersions("cabinet", "db", documentIndex, "1", "", "server", "port"));
	}
}
