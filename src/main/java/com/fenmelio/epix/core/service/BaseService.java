/*
 * Abstract base for services that injects property-based file paths, a UserDAO and an Ehcache
 * CacheManager for subclasses to share. The path getters log before returning, and the deserialize
 * helpers turn DAO string payloads into models through Utils. The audit helpers resolve a display
 * name with getUserNameByUserUid and stamp it with the current time onto a BaseModel. The cache
 * helpers look up a named cache to evict entries or test for a key. Public setters let the DAO and
 * cache manager be replaced outside autowiring.
 */
package com.fenmelio.epix.core.service;

import com.fenmelio.epix.core.dao.UserDAO;
import com.fenmelio.epix.core.model.BaseModel;
import com.fenmelio.epix.core.model.User;
import com.fenmelio.epix.core.utils.Utils;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import net.sf.ehcache.Cache;
import net.sf.ehcache.CacheManager;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.log4j.Logger;
import org.jfree.util.Log;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

public abstract class BaseService {

    private static final Logger logger = Logger.getLogger(BaseService.class);

    @Value("${newgen.config.file.path}")
    private String newgenConfigFile;

    @Value("${newgen.doc.soap.config.file.path}")
    private String newgenDocSoapConfigFile;

    @Value("${upload.uploadpath}")
    private String documentUploadPath;

    @Autowired
    private UserDAO userDAO;

    @Autowired
    private CacheManager cacheManager;

    protected String getNewgenConfigFile() {
	logger.debug("Newgen config file path: " + newgenConfigFile);
	return newgenConfigFile;
    }

    protected String getNewgenDocConfigFile() {
	logger.debug("Newgen Doc SOAP config file path: " + newgenDocSoapConfigFile);
	return newgenDocSoapConfigFile;
    }

    protected String getDocumentUploadPath() {
	logger.debug("Document Upload path: " + documentUploadPath);
	return documentUploadPath;
    }

    protected <T extends BaseModel> T deserialize(String value, Class<T> modelClass) {
	logger.debug("BaseService: deserialize.");
	return Utils.deserialize(value, modelClass);
    }

    protected <T extends BaseModel> List<T> deserializeCollection(String value, Class<T> model) {
	logger.debug("BaseService: deserializeCollection.");
	return Utils.deserializeCollection(value, model);
    }

    /**
     * Get the user name by user uid, falling back to the uid itself
     *
     * @param userUid
     * @return userName
     */

    protected String getUserNameByUserUid(Long userUid) {
	logger.debug("getUserNameByUserUId-> user Uid " + userUid);
	// Starts as the uid's text, so no match or any failure returns, for example, "42" for uid 42;
	// a null uid yields "null".
	String userName = String.valueOf(userUid);

	try {
	    // Every call loads and deserializes the full user list, then scans it linearly.
	    List<User> userList = deserializeCollection(userDAO.getUsers(), User.class);
	    // With one argument this only checks that the list itself is non-null.
	    if (ObjectUtils.allNotNull(userList)) {
		for (User user : userList) {
		    logger.debug("User ID from database " + user.getUserId());
		    // Objects.equals tolerates null uids; the loop never breaks, so if several users share
		    // a uid the last match wins.
		    if (Objects.equals(user.getUid(), userUid)) {
			userName = user.getUserName();
		    }
		}
	    }
	} catch (Exception e) {
	    // Any exception, whether from the DAO or from parsing, is swallowed here, leaving the
	    // uid-text fallback as the result.
	    Log.warn("Cannot get User Name by User UId " + userUid);
	}
	logger.debug("The user name returned " + userName);
	return userName;
    }

    /**
     * Set Create and Updated By User and Date
     * 
     * @param baseModel
     * @param userUid
     */
    protected void setCreateUpdateByDate(BaseModel baseModel, Long userUid) {
	// If either argument is null nothing is set. The name is resolved once, so both audit users
	// match, but the two separate Date instances may differ by a few milliseconds.
	if (ObjectUtils.allNotNull(baseModel, userUid)) {
	    String userName = getUserNameByUserUid(userUid);
	    baseModel.setCreateBy(userName);
	    baseModel.setCreateDate(new Date());
	    baseModel.setUpdateBy(userName);
	    baseModel.setUpdateDate(new Date());

	}
    }

    /**
     * Set Updated By User and Date
     * 
     * @param baseModel
     * @param userUid
     */
    protected void setUpdateByDate(BaseModel baseModel, Long userUid) {
	// Touches only the update fields and leaves the create user and date as they were.
	if (ObjectUtils.allNotNull(baseModel, userUid)) {
	    String userName = getUserNameByUserUid(userUid);
	    baseModel.setUpdateBy(userName);
	    baseModel.setUpdateDate(new Date());
	}
    }

    /**
     * Method to remove the cache
     * 
     * @param cacheName {@link String}
     * @param key       {@link Object}
     */
    protected void clearCache(String cacheName, Object key) {
	// The cache must already exist under this name; only this key is evicted from it.
	Cache cache = cacheManager.getCache(cacheName);
	cache.remove(key);
    }

    /**
     * Method to remove the cache
     * 
     * @param cacheName
     */
    protected void clearCache(String cacheName) {
	// Empties every entry in the named cache, not just one key.
	Cache cache = cacheManager.getCache(cacheName);
	cache.removeAll();
    }

    /**
     * Method to check if the key exists in the {@link Cache}
     * 
     * @param cacheName {@link String}
     * @param key       {@link Object}
     * @return
     */
    protected Boolean checkIfCacheExists(String cacheName, Object key) {
	Cache cache = cacheManager.getCache(cacheName);
	if (ObjectUtils.anyNotNull(cache)) {
	    // The result is discarded, but Ehcache's get checks expiry and drops an expired entry, so
	    // isKeyInCache, which ignores expiry, reports only live keys.
	    cache.get(key);
	    return cache.isKeyInCache(key);
	}
	// An unknown cache name counts as a missing key rather than an error.
	return false;
    }

    public void setUserDAO(UserDAO userDAO) {
	this.userDAO = userDAO;
    }

    public void setCacheManager(CacheManager cacheManager) {
	this.cacheManager = cacheManager;
    }
}
