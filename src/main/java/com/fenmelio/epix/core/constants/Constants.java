/*
 * Shared string and number constants: date-time patterns, function and access type names, default
 * ids, property file and folder names, request keys and cache names. The class holds only static
 * final fields, referenced directly as Constants.NAME.
 */
package com.fenmelio.epix.core.constants;

public class Constants {

    /**
     * Patterns use Java date-format letters; YYYYMMDDHHMMSS gives fourteen digits with no
     * separators, while the dash and space variants add separators.
     */
    public static final String YYYYMMDD = "yyyyMMdd";
    public static final String YYYYMMDDHHMMSS_SPACE = "yyyyMMdd HH:mm:ss";
    public static final String YYYYMMDDHHMMSS = "yyyyMMddHHmmss";
    public static final String YEAR_MONTH_DAY_DASH = "yyyy-MM-dd";
    public static final String YEAR_MONTH_DAY_HOUR_MINUTE_SECOND_DASH = "yyyy-MM-dd HH:mm:ss";
    /**
     * These equal the UserAccessRight.FunctionType constant names, which the aspect compares as
     * strings against FunctionItem.getFuncType().
     */
    public static final String FUNCTION_TYPE_MENU = "MENU";
	public static final String FUNCTION_TYPE_SCREEN = "SCREEN";
	public static final String FUNCTION_TYPE_SECTION = "SECTION";
	
	/**
	 * These equal the UserAccessRight.AccessType names that the aspect compares against
	 * FunctionItem.getDesc().
	 */
	public static final String ACCESS_TYPE_HIDDEN = "HIDDEN";
	public static final String ACCESS_TYPE_READ = "READ";
	public static final String ACCESS_TYPE_WRITE = "WRITE";
	
	/**
	 * The int literal 1 is autoboxed to Short.
	 */
	public static final Short DEFAULT_WORKITEM_ID = 1;
	public static final Short DEFAULT_ACTIVITY_ID = 1;
	
	public static final String DEFAULT_VOLUMN_ID = "1";
	
	/**
	 * Property file names only; how the files are located is decided by their callers.
	 */
	public static final String NEWGEN_CONFIG_FILE_NAME="newgen_config.properties";
	public static final String NEWGEN_DOC_CONFIG_FILE_NAME="newgen_docSOAPConfig.properties";
	
	public static final String KAIZEN_PROCESS_DEFINITION_CODE="KAIZEN_PROC_DEF_ID";
	
	public static final String UPLOAD_FOLDER = "upload";
	public static final String REPORT_FOLDER = "report";
	public static final String REPORT_NAME_PREFIX = "TODO_REPORT_";
	public static final String MY_TODO = "MY_TODO";
	public static final String TEAM_TODO = "TEAM_TODO";
	public static final String MY_WATCHLIST = "MY_WATCHLIST";
	public static final String UPDATE_BY_WF = "WF";
	public static final String NO = "N";
	public static final String PENDING_PROCESS = "P";
	
    /**
     * Plain string keys written in camelCase, plus empty-string and underscore separators.
     */
    public static final String WF_CODE="WF_CODE";
    public static final String USER_ID = "userId";
    public static final String CASE_ID = "caseId";
    public static final String CREATE_BY = "createBy";
    public static final String CREATE_DATE = "createDate";
    public static final String UPDATE_DATE = "updateDate";
    public static final String CREATE_DATE_FROM = "createDateFrom";
    public static final String CREATE_DATE_TO = "createDateTo";
    public static final String EMPTY_STRING = "";
    public static final String UNDERSCORE = "_";
    
    public static final String USER_ACTIVITY_LOGIN = "LOGIN";
	public static final String USER_ACTIVITY_LOGOUT = "LOGOUT";
	    
	/**
	 * Cache names that are spelled like method names.
	 */
	public static final String USER_CACHE_NAME = "getUserByUserUid";
	public static final String PARAM_CACHE_NAME = "getAllParam";
}
