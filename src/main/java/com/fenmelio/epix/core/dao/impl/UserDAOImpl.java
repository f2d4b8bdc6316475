/*
 * Reads user data through mapped statements in the UserNameSpace namespace, mostly by passing a
 * statement id and one parameter to the helpers inherited from BaseDAO. Two lookups return a
 * serialized string instead of model objects. They are marked for Spring caching, so repeat calls
 * through the bean proxy can skip the query. Function items are read through a session opened and
 * closed here. Same-group lookups reduce users to their names through convert.
 */
package com.fenmelio.epix.core.dao.impl;

import com.fenmelio.epix.core.dao.BaseDAO;
import com.fenmelio.epix.core.dao.UserDAO;
import com.fenmelio.epix.core.dto.UserDTOInput;
import com.fenmelio.epix.core.dto.UserGroupDTO;
import com.fenmelio.epix.core.dto.UserRoleDTO;
import com.fenmelio.epix.core.model.FunctionItem;
import com.fenmelio.epix.core.model.User;
import com.fenmelio.epix.core.utils.Search;

import java.util.ArrayList;
import java.util.List;

import org.apache.ibatis.session.SqlSession;
import org.apache.log4j.Logger;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.stereotype.Repository;

@Repository
@EnableCaching
public class UserDAOImpl extends BaseDAO<User> implements UserDAO {
    private static final Logger logger = Logger.getLogger(UserDAOImpl.class);

    @Override
    public User getUserByUserId(String userId) throws DAOException {
        return selectOne("UserNameSpace.getUserByUserId", userId);
    }

    @Override
    @Cacheable(value = "getAllUsers")
    public String getUsers() throws DAOException {
        // No key is given and there are no parameters, so Spring's default key is the same on
        // every call. The cache therefore holds a single entry for the whole serialized list.
        return serialize(selectList("UserNameSpace.getUsers"));
    }

    @Override
    public List<String> getSameGroupUserNames(Long userUid) throws DAOException {
    	return convert(selectList("UserNameSpace.getSameGroupUserNames", userUid));
	}

    @Override
    @Cacheable(value = "getUserByUserUid", key = "#userUid")
    public String getUserByUserUid(Long userUid) throws DAOException {
        // Results are cached per userUid. A call made from inside this class bypasses the Spring
        // proxy and so never reaches the cache.
        return serialize(selectOne("UserNameSpace.getUserByUserUid", userUid));
    }

    @Override
    public List<User> getUsersByBranches(Search<UserDTOInput> searchRequest) throws DAOException {
        logger.info("inside UserDAO");
        return selectList("UserNameSpace.getUsersByBranches", searchRequest);
    }

    @Override
    public List<User> getUsersByGroupUid(Search<UserGroupDTO> searchRequest) throws DAOException {
        return selectList("UserNameSpace.getUsersByGroupUid", searchRequest);
    }

    @Override
    public List<User> getUsersByRoleUid(Search<UserRoleDTO> searchRequest) throws DAOException {
        return selectList("UserNameSpace.getUsersByRoleUid", searchRequest);
    }

    @Override
    public Long getTotalRecordNumber(String requestName, Search searchRequest) throws DAOException {
        // The count statement id is built from the caller's name. For example, a requestName of
        // UsersByBranches selects UserNameSpace.countUsersByBranches, so the name must match a
        // mapped statement exactly.
        return count("UserNameSpace.count" + requestName, searchRequest);
    }
    
    @Override
    public List<FunctionItem> getFunctionItemsByUserId(String userId) throws DAOException {
        SqlSession session = openSqlSession();
        try {
            // The list is fully read before the finally block closes the session. Any failure is
            // logged and replaced by a DAOException that carries no cause.
            return session.selectList("UserNameSpace.getFunctionItemsByUserId", userId);
        } catch (Exception e) {
            logger.error(e);
            throw new DAOException();
        } finally {
            closeSqlSession(session);
        }
    }

    public List<String> convert(List<User> userList) {
    	List<String> userNameList = new ArrayList<>();
    	// A null or empty input yields an empty list, never null. Names keep the input order, and
    	// duplicates are kept.
    	if(userList != null && userList.size() > 0) {
    		for (User user : userList) {
    			userNameList.add(user.getUserName());
			}
    	}
    	return userNameList;
    }
}
