/*
 * Lists the functions of one workflow by passing the workflow uid as the sole parameter of
 * FunctionNameSpace.getFunctions through BaseDAO.
 */
package com.fenmelio.epix.core.dao.impl;

import com.fenmelio.epix.core.dao.BaseDAO;
import com.fenmelio.epix.core.dao.FunctionDAO;
import com.fenmelio.epix.core.model.Function;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class FunctionDAOImpl extends BaseDAO<Function> implements FunctionDAO {
	@Override
	public List<Function> getFunctions(Long wfUid) throws DAOException {
		return this.selectList("FunctionNameSpace.getFunctions", wfUid);
	}
}
