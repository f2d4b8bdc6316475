package com.fenmelio.epix.core.dao;

import com.fenmelio.epix.core.dao.impl.DAOException;

public interface SysConfigDAO {

    /**
     * get value by code
     *
     * @param name
     * @return String
     * @throws DAOException
     */
    String getSysConfigByCode(String name) throws DAOException;
}
