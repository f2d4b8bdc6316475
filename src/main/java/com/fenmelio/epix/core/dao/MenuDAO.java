/*
 * Declares a read of menu items that takes no filter argument and reports failure through
 * DAOException.
 */
package com.fenmelio.epix.core.dao;

import com.fenmelio.epix.core.dao.impl.DAOException;
import com.fenmelio.epix.core.model.Menu;

import java.util.List;

public interface MenuDAO {

    List<Menu> getMenuItems() throws DAOException;

}
