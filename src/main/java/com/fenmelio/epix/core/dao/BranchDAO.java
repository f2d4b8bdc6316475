/*
 * Declares read access to branch records; failures surface as DAOException.
 */
package com.fenmelio.epix.core.dao;

import com.fenmelio.epix.core.dao.impl.DAOException;
import com.fenmelio.epix.core.model.Branch;

import java.util.List;

public interface BranchDAO {

    List<Branch> getBranches() throws DAOException;
}
