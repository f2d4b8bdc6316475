package com.fenmelio.epix.core.dao;

import com.fenmelio.epix.core.dao.impl.DAOException;
import com.fenmelio.epix.core.model.RoleFunctionItem;

import java.util.List;

public interface RoleFunctionItemDAO {

    /**
     * get role function items by role uid
     *
     * @param roleUid
     * @return List<RoleFunctionItem>
     * @throws DAOException
     */
    List<RoleFunctionItem> getRoleFunctionItems(Long roleUid) throws DAOException;

    /**
     * get Role function items by role functionUid type status
     *
     * @param roleUid
     * @return List<RoleFunctionItem>
     * @throws DAOException
     */
    List<RoleFunctionItem> getRoleFunctionItems(Long roleUid, Long functionUid, Long menuUid, String urlFlag, String itemType) throws DAOException;

    /**
     * get Role function items by function menu status
     *
     * @param roleUid
     * @return List<RoleFunctionItem>
     * @throws DAOException
     */
    List<RoleFunctionItem> getRoleFunctionItemsByFunc(Long roleUid, Long functionUid, Long menuUid, String urlFlag, String itemType) throws DAOException;

    /**
     * create role function item
     *
     * @param roleFunctionItems
     * @throws DAOException
     */
    void createRoleFunctionItem(List<RoleFunctionItem> roleFunctionItems) throws DAOException;

    /**
     * delete role function item
     *
     * @param roleUid
     * @throws DAOException
     */
    void deleteRoleFunctionItem(Long roleUid) throws DAOException;

    /**
     * get role function items by user uid
     *
     * @param userUid
     * @return String
     * @throws DAOException
     */
    String getRoleFunctionItemsByUserUid(Long userUid, Long itemUid) throws DAOException;
}
