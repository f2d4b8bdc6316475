/*
 * Declares a lookup of function records for one menu, selected by the menu's uid.
 */
package com.fenmelio.epix.core.dao;

import com.fenmelio.epix.core.dao.impl.DAOException;
import com.fenmelio.epix.core.model.Function;

import java.util.List;

public interface FunctionDAO {

    List<Function> getFunctions(Long menuUid) throws DAOException;
}
