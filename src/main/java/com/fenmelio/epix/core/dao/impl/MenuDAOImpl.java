/*
 * Supplies the menu items by running the parameterless MenuNameSpace.getMenuItems statement
 * through the inherited BaseDAO list query; no filtering happens here.
 */
package com.fenmelio.epix.core.dao.impl;

import com.fenmelio.epix.core.dao.BaseDAO;
import com.fenmelio.epix.core.dao.MenuDAO;
import com.fenmelio.epix.core.model.Menu;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class MenuDAOImpl extends BaseDAO<Menu> implements MenuDAO {

	@Override
	public List<Menu> getMenuItems() throws DAOException {
		return this.selectList("MenuNameSpace.getMenuItems");

	}

}
