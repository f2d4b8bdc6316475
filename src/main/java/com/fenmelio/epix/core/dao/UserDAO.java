package com.fenmelio.epix.core.dao;

import com.fenmelio.epix.core.dao.impl.DAOException;
import com.fenmelio.epix.core.dto.UserDTOInput;
import com.fenmelio.epix.core.dto.UserGroupDTO;
import com.fenmelio.epix.core.dto.UserRoleDTO;
import com.fenmelio.epix.core.model.FunctionItem;
import com.fenmelio.epix.core.model.User;
import com.fenmelio.epix.core.utils.Search;

import java.util.List;

public interface UserDAO {

    /**
     * Get User by User ID.
     *
     * @param userID
     * @return User
     */
    User getUserByUserId(String userID);

    /**
     * Get users
     *
     * @return String
     * @throws DAOException
     */
    String getUsers() throws DAOException;

    /**
     * Get users under same group
     *
     * @param groupUid
     * @return List<String>
     * @throws DAOException
     */
    List<String> getSameGroupUserNames(Long groupUid) throws DAOException;

    /**
     * Get users by branches
     *
     * @param searchUserBranch
     * @return List<User>
     * @throws DAOException
     */
    List<User> getUsersByBranches(Search<UserDTOInput> searchUserBranch) throws DAOException;

    /**
     * Get user by user uid
     *
     * @param userUid
     * @return String
     * @throws DAOException
     */
    String getUserByUserUid(Long userUid) throws DAOException;

    /**
     * get users by group uid
     *
     * @param searchGroup
     * @return List<User>
     * @throws DAOException
     */
    List<User> getUsersByGroupUid(Search<UserGroupDTO> searchGroup) throws DAOException;

    /**
     * Get users by role uid
     *
     * @param searchRole
     * @return List<User>
     * @throws DAOException
     */
    List<User> getUsersByRoleUid(Search<UserRoleDTO> searchRole) throws DAOException;

    /**
     * Get Total Record number
     *
     * @param keyName
     * @param searchUser
     * @return Long
     * @throws DAOException
     */
    Long getTotalRecordNumber(String keyName, Search searchUser) throws DAOException;


    /**
     * Get the function items that the user's roles grant, each with the code and type of its function
     *
     * @param userId
     * @return List<FunctionItem>
     * @throws DAOException
     */
    List<FunctionItem> getFunctionItemsByUserId(String userId) throws DAOException;
}
