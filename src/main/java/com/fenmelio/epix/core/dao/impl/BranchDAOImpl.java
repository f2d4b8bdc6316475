/*
 * Spring repository that lists branches by running the parameterless mapped statement
 * BranchNameSpace.getBranches through the inherited BaseDAO list query.
 */
package com.fenmelio.epix.core.dao.impl;

import com.fenmelio.epix.core.dao.BaseDAO;
import com.fenmelio.epix.core.dao.BranchDAO;
import com.fenmelio.epix.core.model.Branch;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class BranchDAOImpl extends BaseDAO<Branch> implements BranchDAO {

	@Override
	public List<Branch> getBranches() throws DAOException {
		return this.selectList("BranchNameSpace.getBranches");
	}

}
