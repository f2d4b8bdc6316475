/*
 * Maintains links between users and groups. assignGroups replaces all of a user's links in one
 * batch session: it deletes the existing rows for the user, queues an insert for each given group,
 * and flushes them together. assignGroup and deleteUserGroup each run a single statement through
 * the inherited insert helper and return true whenever no exception escapes.
 */
package com.fenmelio.epix.core.dao.impl;

import com.fenmelio.epix.core.dao.BaseDAO;
import com.fenmelio.epix.core.dao.UserGroupDAO;
import com.fenmelio.epix.core.model.UserGroup;

import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.ibatis.session.ExecutorType;
import org.apache.ibatis.session.SqlSession;
import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository
public class UserGroupDAOImpl extends BaseDAO<UserGroup> implements UserGroupDAO {
    private static final Logger logger = Logger.getLogger(UserGroupDAOImpl.class);


    @Override
    public boolean assignGroups(Long userUid, List<UserGroup> userGroups) throws DAOException {
        return this.save("UserGroupNameSpace.deleteUserGroups", userUid, "UserGroupNameSpace.createUserGroup", userGroups);
    }

    private Boolean save(String deleteStatement, Long userUid, String insertStatement, List<UserGroup> userGroups) throws DAOException {

        // get session to process batch.
        SqlSession session = openSqlSession(ExecutorType.BATCH);

        try {
            // delete previous UserGroup relations.
            session.delete(deleteStatement, userUid);

            // anyNotNull receives the list as its only argument, so it guards only against a null
            // list. An empty list loops zero times and leaves the user with no groups after the
            // delete.
            if (ObjectUtils.anyNotNull(userGroups)) {
                for (UserGroup userGroup : userGroups) {
                    session.insert(insertStatement, userGroup);
                }
            }

            // flush statements
            session.flushStatements();

            return true;
        } catch (Exception e) {
            logger.error(e);
            // The original exception is only logged, and the finally block still closes the
            // session.
            throw new DAOException();
        } finally {
            closeSqlSession(session);
        }
    }

    @Override
    public boolean assignGroup(UserGroup userGroup) throws DAOException {
        this.insert("UserGroupNameSpace.createUserGroup", userGroup);

        return true;
    }

    @Override
    public boolean deleteUserGroup(UserGroup userGroup) throws DAOException {
        this.insert("UserGroupNameSpace.deleteUserGroup", userGroup);

        return true;
    }
}
