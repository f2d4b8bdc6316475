/*
 * Stand-in for the document server (stubs/): the storage that the stand-in clients in this folder
 * share. The real server can't be had; this keeps folders and documents in a folder on this machine,
 * named by the system property "omnidocs.dir" (a temporary folder by default).
 * Layout: index.properties (folder and document indexes), and <document index>/<version>/<file>.
 */
package com.fenmelio.service;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;
import java.util.stream.Stream;

public final class DocumentStore {

	private DocumentStore() {
	}

	static Path root() throws IOException {
		String dir = System.getProperty("omnidocs.dir", System.getProperty("java.io.tmpdir") + "/omnidocs");
		return Files.createDirectories(Paths.get(dir));
	}

	private static Properties readIndex() throws IOException {
		Properties index = new Properties();
		Path file = root().resolve("index.properties");
		if (Files.exists(file)) {
			try (InputStream in = Files.newInputStream(file)) {
				index.load(in);
			}
		}
		return index;
	}

	private static void writeIndex(Properties index) throws IOException {
		try (OutputStream out = Files.newOutputStream(root().resolve("index.properties"))) {
			index.store(out, "stand-in document server");
		}
	}

	private static String nextIndex(Properties index) {
		long next = Long.parseLong(index.getProperty("next", "1"));
		index.setProperty("next", String.valueOf(next + 1));
		return String.valueOf(next);
	}

	/**
	 * The folder index of a process instance: the same one each time for the same process.
	 */
	public static synchronized String folderIndex(String processInstanceId) throws IOException {
		Properties index = readIndex();
		String key = "folder." + processInstanceId;
		if (index.getProperty(key) == null) {
			index.setProperty(key, nextIndex(index));
			writeIndex(index);
		}
		return index.getProperty(key);
	}

	/**
	 * Stores a copy of the file in the folder under the document name; a name the folder already
	 * holds gets a new version of that document.
	 *
	 * @return the document index
	 */
	static synchronized String store(String folderIndex, String documentName, Path file) throws IOException {
		Properties index = readIndex();
		String key = "document." + folderIndex + "." + documentName;
		String documentIndex = index.getProperty(key);
		if (documentIndex == null) {
			documentIndex = nextIndex(index);
			index.setProperty(key, documentIndex);
			writeIndex(index);
		}
		List<Integer> versions = versions(documentIndex);
		int version = versions.isEmpty() ? 1 : versions.get(versions.size() - 1) + 1;
		Path target = root().resolve(documentIndex).resolve(String.valueOf(version));
		Files.createDirectories(target);
		Files.copy(file, target.resolve(file.getFileName()), StandardCopyOption.REPLACE_EXISTING);
		return documentIndex;
	}

	/**
	 * @return the versions of a document, oldest first; empty when it is not stored
	 */
	static List<Integer> versions(String documentIndex) throws IOException {
		List<Integer> versions = new ArrayList<>();
		Path dir = root().resolve(documentIndex);
		if (Files.isDirectory(dir)) {
			try (Stream<Path> entries = Files.list(dir)) {
				entries.forEach(p -> versions.add(Integer.valueOf(p.getFileName().toString())));
			}
		}
		versions.sort(Comparator.naturalOrder());
		return versions;
	}

	/**
	 * @return the file of the latest version, null when the document is not stored
	 */
	static File latest(String documentIndex) throws IOException {
		List<Integer> versions = versions(documentIndex);
		if (versions.isEmpty()) {
			return null;
		}
		Path dir = root().resolve(documentIndex).resolve(String.valueOf(versions.get(versions.size() - 1)));
		try (Stream<Path> files = Files.list(dir)) {
			return files.findFirst().map(Path::toFile).orElse(null);
		}
	}

	/**
	 * Removes every version of a document.
	 *
	 * @return false when it is not stored
	 */
	static synchronized boolean delete(String documentIndex) throws IOException {
		Path dir = root().resolve(documentIndex);
		if (!Files.isDirectory(dir)) {
			return false;
		}
		try (Stream<Path> paths = Files.walk(dir)) {
			paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		}
		return true;
	}
}
