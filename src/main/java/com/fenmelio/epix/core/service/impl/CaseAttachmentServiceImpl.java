/*
 * Links workflow case attachments to an external document store reached through SOAP service
 * classes. insertCaseAttachment looks up the store folder for a process instance and uploads the
 * local file at filePath once per attachment record. It stores each returned document id on its
 * record through the DAO, then removes the local file. getCaseAttachments reads the records back
 * and fills in each uploader's user name, while downloadAttachment, getVersions and deletedocument
 * each wrap one store call. Server settings come from a properties file under the working
 * directory, which getPropertyFile reloads on every call.
 */
package com.fenmelio.epix.core.service.impl;

import com.fenmelio.dto.OmniDocs.OmniDoc;
import com.fenmelio.epix.core.constants.Constants;
import com.fenmelio.epix.core.dao.CaseAttachmentDAO;
import com.fenmelio.epix.core.dao.WorkflowCaseDAO;
import com.fenmelio.epix.core.dto.WorkflowCaseAttachmentDTO;
import com.fenmelio.epix.core.model.WorkflowCase;
import com.fenmelio.epix.core.model.WorkflowCaseAttachment;
import com.fenmelio.epix.core.service.BaseService;
import com.fenmelio.epix.core.service.CaseAttachmentService;
import com.fenmelio.epix.core.utils.ObjectExpressionParser;
import com.fenmelio.service.DocUploadSErvice;
import com.fenmelio.service.DocVersionService;
import com.fenmelio.service.DocumentDeleteService;
import com.fenmelio.service.DocumentDownloadService;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class CaseAttachmentServiceImpl extends BaseService implements CaseAttachmentService {

	private final Path rootLocation = Paths.get("upload-dir");
	private static final Logger logger = Logger.getLogger(CaseAttachmentServiceImpl.class);

	/**
	 * Persists attachment records and reads them back by case id.
	 */
	@Autowired
	private CaseAttachmentDAO caseAttachmentDAO;
	@Autowired
	private WorkflowCaseDAO workflowCaseDAO;

	@Override
	public String insertCaseAttachment(List<WorkflowCaseAttachment> caseAttachmentList, String processInstanceId, String filePath, String DocumentName, String CabinetName, String UserDBId,String Comment)
			throws ServiceException {
		// Stays empty when processInstanceId or filePath is blank or the list is null; otherwise
		// it ends as the id from the last upload in the loop.
		String docId = "";
		try {
			System.out.println("insertCaseAttachment=======================" + processInstanceId);
			// A blank process instance skips all uploads, but the finally block still deletes the
			// file at filePath.
			if (StringUtils.isNotBlank(processInstanceId)) {
				OmniDoc dbs = new OmniDoc();
				// If the properties file failed to load, serverIP and port below are null.
				Properties prop = getPropertyFile();
				System.out.println("serverIP" + prop.getProperty("serverIP"));
				System.out.println("port" + prop.getProperty("port"));
				// The folder index is looked up once, before the loop, and every upload in the
				// loop goes into that same folder.
				String folderId = dbs.getFolIndex(processInstanceId, CabinetName, UserDBId, prop.getProperty("serverIP"),
						prop.getProperty("port"));

				System.out.println("Folder ID============" + folderId);

				// allNotNull on a single list only tests it for null; an empty list simply runs
				// the loop zero times.
				if (ObjectUtils.allNotNull(caseAttachmentList)) {
					System.out.println("====caseAttachmentList====" + caseAttachmentList.size());
					logger.debug("====caseAttachmentList========" + caseAttachmentList.size());
					for (WorkflowCaseAttachment wfca : caseAttachmentList) {

						System.out.println("Before Filepath");

						System.out.println("File Name" + wfca.getFileName());
						System.out.println("The file path returned: " + filePath);

						// Every record in the list uploads the same file at filePath under the
						// same DocumentName; with two records the file is sent twice and each
						// record gets its own returned id.
						if (StringUtils.isNotBlank(filePath)) {
							DocUploadSErvice soapService = new DocUploadSErvice(getNewgenDocConfigFile(),
									CabinetName, UserDBId, filePath, Constants.DEFAULT_VOLUMN_ID, folderId, DocumentName,Comment);
							soapService.callSoapWebService();
							// The id is read only after callSoapWebService has run, so the record
							// below gets the id from this upload.
							docId = soapService.getOmniDocId();
							System.out.println(" Document ID " + docId);
							// The stored name comes from the record's own MultipartFile, with any
							// backslash-separated path removed, not from filePath.
							wfca.setFileName(getFileName(wfca.getFile()));
							wfca.setOminiDocId(docId);
							// The row is written only after its upload returned, so each inserted
							// record already carries its document id.
							caseAttachmentDAO.insertCaseAttachment(wfca);
						}
					}
				}
			}
		} finally {
			// remove the uploaded local file and its directory, if any
			if (StringUtils.isNotBlank(filePath)) {
				File file = new File(filePath);
				// File.delete returns false instead of throwing, so a missing file cannot replace
				// an exception raised in the try block.
				file.delete();
				File fileDir = file.getParentFile();
				if (fileDir != null) {
					// The parent directory is removed only when it is empty, because File.delete
					// fails on a directory that still holds files.
					fileDir.delete();
				}
			}
		}
		return docId;
	}

	/**
	 * Passes every argument unchanged to a DocVersionService and returns its raw response string;
	 * unlike the upload path, server IP and port come from the caller, not the properties file.
	 */
	@Override
	public String getVersions(String CabinetName, String UserDBId, String DocumentIndex, String StartVersion,
			String No, String serverIP, String port) {
		DocVersionService obj = new DocVersionService();
		String response = obj.getDocVersionService(CabinetName, UserDBId, DocumentIndex, StartVersion, No, serverIP,
				port);

		return response;
	}

	private String getProcessInstanceId(List<WorkflowCaseAttachment> caseAttachmentList) {
		String processInstanceId = "";
		// the process instance is taken from the case of the first attachment
		if (ObjectUtils.allNotNull(caseAttachmentList) && caseAttachmentList.size() >= 1) {
			WorkflowCaseAttachment wfca = caseAttachmentList.get(0);
			if (ObjectUtils.allNotNull(wfca)) {
				String caseId = wfca.getCaseId();
				WorkflowCase wfCase = workflowCaseDAO.getWorkflowCaseByCaseId(caseId);
				if (ObjectUtils.allNotNull(wfCase)) {
					processInstanceId = wfCase.getProcessId();
				}
			}
		}
		return processInstanceId;
	}

	/**
	 * Keeps the text after the last backslash of the client-supplied name, so C:\docs\a.pdf
	 * becomes a.pdf; with no backslash lastIndexOf gives -1 and substring(0) returns the whole
	 * name. Forward slashes are left in place.
	 */
	private String getFileName(MultipartFile multipartFile) {
		String fromUpload = multipartFile.getOriginalFilename();
		String fileName = fromUpload.substring(fromUpload.lastIndexOf("\\") + 1);
		logger.debug("File name = " + fileName);
		return fileName;
	}

	private String writeFile(MultipartFile multipartFile, String processInstanceId) {
		try {
			System.out.println("");
			System.out.println("System path ==> " + System.getProperty("user.dir"));
			String path = System.getProperty("user.dir") + "\\upload-dir";

			Properties prop = getPropertyFile();
			System.out.println("Config files location " + prop.getProperty("upload-dir"));
			System.out.println("+++++=====project path : " + path);
			logger.debug("++++=====project path: " + rootLocation);
			File file = new File(path + "/" + processInstanceId);
			if (!file.exists()) {
				System.out.println("++===create Directory=========" + true);
				file.mkdir();
				System.out.println("++===create Directory11111111111111111=========" + true);
			}
			String fileName = getFileName(multipartFile);
			File dest = new File(file.getAbsolutePath() + "/" + fileName);
			logger.debug("Upload file name: " + dest.getAbsolutePath());
			multipartFile.transferTo(dest);
			return dest.getAbsolutePath();
		} catch (Exception e) {
			logger.error("Failed to write file " + e);
			logger.error("Failed to write file " + multipartFile.getOriginalFilename());
			return "";
		}
	}

	/**
	 * Reads TransactionConfig\application-transactionServices.properties under the JVM working
	 * directory, with the path joined using backslashes. If the file cannot be opened or parsed,
	 * the error is logged and an empty or partly filled Properties object is returned instead of
	 * an exception.
	 */
	public static Properties getPropertyFile() {
		Properties properties = new Properties();
		System.out.println("System path ==> " + System.getProperty("user.dir"));
		String path = System.getProperty("user.dir")
				+ "\\TransactionConfig\\application-transactionServices.properties";
		System.out.println("Config files location " + path);
		// try-with-resources closes the stream whether or not load succeeds.
		try (FileInputStream in = new FileInputStream(new File(path))) {
			properties.load(in);
			System.out.println("Property Element " + properties.getProperty("transactionServices.sample"));
		} catch (Exception e) {
			logger.error("Failed to load the settings file " + path, e);
		}
		return properties;
	}

	@Override
	public List<WorkflowCaseAttachmentDTO> getCaseAttachments(String caseId) throws ServiceException {
		List<WorkflowCaseAttachmentDTO> wfaoList = new ArrayList<WorkflowCaseAttachmentDTO>();
		// Any failure, including a createBy value that is not a number, is wrapped in
		// ServiceException.
		try {
			List<WorkflowCaseAttachment> wfcaList = caseAttachmentDAO.getCaseAttachments(caseId);
			if (wfcaList.size() > 0) {
				for (WorkflowCaseAttachment wfca : wfcaList) {
					if (wfca.getCreateBy() != null) {
						// createBy holds a numeric user uid as text; "42" parses to 42, which is
						// resolved to a display name and stored back on the model.
						String username = this.getUserNameByUserUid(Long.parseLong(wfca.getCreateBy()));
						wfca.setUserName(username);
					}
				}
			}
			// Conversion runs after the names are set, so the DTO list is built from the updated
			// models.
			wfaoList = ObjectExpressionParser.convertModelListToDtoList(wfcaList, WorkflowCaseAttachmentDTO.class);
			return wfaoList;
		} catch (Exception e) {
			throw new ServiceException(e);
		}

	}

	@Override
	public File downloadAttachment(String DocumentIndex, String volumeID, String siteID, String cabinetName,
			String userDbID) throws ServiceException {

		// Stays null when DocumentIndex is blank, so callers get null rather than an exception in
		// that case.
		File file = null;
		try {
			if (StringUtils.isNotBlank(DocumentIndex)) {
				String fileName = "";
				DocumentDownloadService dbs = new DocumentDownloadService(userDbID, siteID, cabinetName,
						getNewgenDocConfigFile(),
						DocumentIndex, volumeID, fileName);
				dbs.callSoapWebService();
				System.out.println("==============after webservice call");

				file = dbs.getDocument();
				System.out.println("=======file =========dbs.getDocument()========" + file + file.getAbsolutePath());

			}
		} catch (Exception e) {
			logger.error("Failed to download attachment from OminiDoc." + e);
			// Any exception from the service call or from reading the returned file is logged and
			// rethrown as ServiceException.
			throw new ServiceException(e);
		}
		return file;
	}

	private String getFileName(String ominiDocId) {
		String fileName = "";
		logger.debug("getFileName has ominiDocId = " + ominiDocId);
		WorkflowCaseAttachment wfca = caseAttachmentDAO.getCaseAttachmentByOminiDocId(ominiDocId);
		if (ObjectUtils.allNotNull(wfca)) {
			logger.debug("in side the check wfca is not empty");
			fileName = wfca.getFileName();
		}
		logger.debug("fileName = " + fileName);
		return fileName;
	}

	/**
	 * Hands the ids and credentials, together with the document config, to DocumentDeleteService
	 * and returns its status string as is. The local attachment row is not touched here.
	 */
	@Override
	public String deletedocument(String docId, String folderId, String CabinetName, String UserDBId) {

		DocumentDeleteService ds = new DocumentDeleteService(getNewgenDocConfigFile(), docId, folderId,
				CabinetName,
				UserDBId);

		String status = ds.callSoapWebService();

		return status;

	}

	/**
	 * Lets a caller replace the field-injected DAO when the service is wired by hand.
	 */
	public void setCaseAttachmentDAO(CaseAttachmentDAO caseAttachmentDAO) {
		this.caseAttachmentDAO = caseAttachmentDAO;
	}

	public void setWorkflowCaseDAO(WorkflowCaseDAO workflowCaseDAO) {
		this.workflowCaseDAO = workflowCaseDAO;
	}
}
