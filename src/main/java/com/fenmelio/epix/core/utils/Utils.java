package com.fenmelio.epix.core.utils;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fenmelio.epix.core.model.BaseModel;
import com.fenmelio.epix.core.model.UserEvent;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * Common utilities style class.
 */
public class Utils {
	private static final Logger logger = Logger.getLogger(Utils.class);

	/**
	 * Check if all string arguments are not blank.
	 * 
	 * @param strings
	 * @return
	 */
	public static Boolean isAllNotBlank(String... strings) {
		for (String str : strings) {
			if (StringUtils.isBlank(str))
				return false;
		}
		return true;
	}

	/**
	 * Create an XML Data for the Case level decision.
	 * 
	 * @param workItemId
	 * @param decisionCode
	 * @param decisionDesc
	 * 
	 * @return XmlData representing xml data format as String.
	 */
	public static String getCaseDecisionXmlData(Short workItemId,
			String decisionCode, String decisionDesc) {
		String xmlData = "<Q_DECISION_CODE>" + StringEscapeUtils.escapeXml10(decisionCode) + "</Q_DECISION_CODE>";
		// Update the description from UI.
		xmlData = xmlData + "<Q_COMMENTS>" + StringEscapeUtils.escapeXml10(decisionDesc) + "</Q_COMMENTS>";
		logger.debug("getCaseDecisionXmlData : " + xmlData);

		return xmlData;

	}

	// Deserialize a JSON string to a model object.
	public static <T extends BaseModel> T deserialize(String value,
			Class<T> modelClass) {
		T model = null;
		try {
			ObjectMapper mapper = new ObjectMapper();
			model = mapper.readValue(value, modelClass);
		} catch (Exception e) {
			logger.error("Failed to serialize object.", e);
		}
		return model;
	}

	public static <T extends BaseModel> List<T> deserializeCollection(
			String value, Class<T> model) {
		List<T> objList = null;
		try {
			ObjectMapper mapper = new ObjectMapper();
			JavaType collectionType = mapper.getTypeFactory()
					.constructCollectionType(List.class, model);
			objList = mapper.readValue(value, collectionType);
		} catch (Exception e) {
			logger.error("Failed to serialize object.", e);
		}
		return objList;
	}

	/**
	 * Set audit attributes for the Model object.
	 * 
	 * @param baseModel
	 * @param userName
	 */
	public static void setCreateUpdateByDate(BaseModel baseModel,
			String userName) {
		if (ObjectUtils.allNotNull(baseModel)) {
			baseModel.setCreateBy(userName);
			baseModel.setCreateDate(new Date());
			setUpdateByDate(baseModel, userName);
		}
	}

	/**
	 * Set Audit attributes for the Model object.
	 * 
	 * @param baseModel
	 * @param userName
	 */
	public static void setUpdateByDate(BaseModel baseModel, String userName) {
		if (ObjectUtils.allNotNull(baseModel)) {
			baseModel.setUpdateBy(userName);
			baseModel.setUpdateDate(new Date());
		}
	}

	/**
	 * generate unique id based on current timestamp up to one millisecond.
	 * 
	 */
	public static String generateUniqueId() {
		DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		Calendar cal = Calendar.getInstance();
		String uniqueId = dateFormat.format(cal.getTime());
		return uniqueId;
	}
	
	/**
	 * Get request user IP etc information
	 * @param request
	 * @return
	 */
	public static UserEvent getRequestInfo(HttpServletRequest request) {
		UserEvent userEvent = new UserEvent();
		
		// User IP
		userEvent.setUserIP(request.getRemoteAddr());
		// Event date
		userEvent.setEventDate(new Date());
		// server ip
		try {
			InetAddress ip = InetAddress.getLocalHost();
			userEvent.setServerIP(ip.getHostAddress());
			logger.debug("The server IP address : "+ip.getHostAddress());
		} catch (UnknownHostException uhe) {
			logger.error("Unknown server exception: ",uhe);
		}
		
		return userEvent;
	}
	
	/**
	 * Increase the given numeric version number. For example, increase "2" to "3".
	 * Non-numeric values are returned unchanged.
	 * @param versionNo The version number (e.g. "2")
	 * @return increased version number. (e.g. "3")
	 */
	public static String increaseVersion(String versionNo) {
		if(!ObjectUtils.anyNotNull(versionNo) || !StringUtils.isNumeric(versionNo)){
			return versionNo;
		}
		
		Integer verNo = Integer.parseInt(versionNo);
		verNo = verNo + 1;
		return String.valueOf(verNo);
	}
}
