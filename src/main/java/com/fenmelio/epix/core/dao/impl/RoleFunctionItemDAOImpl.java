/*
 * Reads and writes the functions and function items granted to roles, through
 * RoleFunctionItemNameSpace statements and BaseDAO helpers. Writes come in pairs: each item is
 * inserted by two statements in turn, and deletion soft-deletes both for a role. Per-user lookups
 * build a parameter map. The user-and-branch variant serializes its list to a String, and Spring
 * caches that String under the user and branch pair.
 */
package com.fenmelio.epix.core.dao.impl;

import com.fenmelio.epix.core.dao.BaseDAO;
import com.fenmelio.epix.core.dao.RoleFunctionItemDAO;
import com.fenmelio.epix.core.model.RoleFunctionItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Repository;

@Repository
public class RoleFunctionItemDAOImpl extends BaseDAO<RoleFunctionItem> implements RoleFunctionItemDAO {
	private static final Logger logger = Logger.getLogger(RoleFunctionItemDAOImpl.class);

	@Override
	public List<RoleFunctionItem> getRoleFunctionItems(Long roleUid) throws DAOException {
		return this.selectList("RoleFunctionItemNameSpace.getSelectedFunctionsByRoleUid", roleUid);
	}

	@Override
	public void createRoleFunctionItem(List<RoleFunctionItem> roleFuncItemList) throws DAOException {
		// Each item runs insertRoleFunction and then insertRoleFunctionItem, one helper call each;
		// an empty list writes nothing, and a null list throws NullPointerException.
		for (RoleFunctionItem rfi : roleFuncItemList) {
			this.insert("RoleFunctionItemNameSpace.insertRoleFunction", rfi);
			this.insert("RoleFunctionItemNameSpace.insertRoleFunctionItem", rfi);
		}

	}

	/**
	 * The SpEL list key makes user 1 at branch 2 and user 1 at branch 3 separate cache entries; a
	 * repeat call through the Spring proxy with the same pair returns the cached String without
	 * querying.
	 */
	@Override
	@Cacheable(value = "getRoleFunctionItemsByUserUid", key = "{#userUid, #branchUid}")
	public String getRoleFunctionItemsByUserUid(Long userUid, Long branchUid) throws DAOException {
		Map<String, Long> inputMap = new HashMap<String, Long>();
		inputMap.put("userUid", userUid);
		inputMap.put("branchUid", branchUid);

		return this.serialize(this.selectList("RoleFunctionItemNameSpace.getFunctionsByUser", inputMap));
	}

	@Override
	public List<RoleFunctionItem> getRoleFunctionItems(Long userUid, Long branchUid, Long stepUid,
													   String funcCode, String funcType) throws DAOException {

		// Runs the same statement as the cached variant, but adds stepUid, funcCode and funcType
		// to the map; the cached variant's map has only userUid and branchUid.
		Map inputMap = new HashMap();
		inputMap.put("userUid", userUid);
		inputMap.put("stepUid", stepUid);
		inputMap.put("funcCode", funcCode);
		inputMap.put("funcType", funcType);
		inputMap.put("branchUid", branchUid);
		return this.selectList("RoleFunctionItemNameSpace.getFunctionsByUser", inputMap);
	}


	@Override
	public List<RoleFunctionItem> getRoleFunctionItemsByFunc(Long userUid, Long branchUid,
															 Long funcUid, String wfCode, String stepName) throws DAOException {
		Map inputMap=new HashMap<>();
		inputMap.put("userUid",userUid);
		inputMap.put("funcUid",funcUid);
		inputMap.put("wfCode",wfCode);
		inputMap.put("stepName",stepName);
		inputMap.put("branchUid",branchUid);

		// The map carries funcUid, wfCode and stepName alongside the user and branch, and goes to
		// the separate getFunctionsByFunc statement.
		return this.selectList("RoleFunctionItemNameSpace.getFunctionsByFunc",inputMap);
	}

	@Override
	public void deleteRoleFunctionItem(Long roleUid) throws DAOException {
		// Both soft deletes use the role uid and run as separate helper calls in this order.
		this.softDelete("RoleFunctionItemNameSpace.deleteRoleFunction", roleUid);
		this.softDelete("RoleFunctionItemNameSpace.deleteRoleFunctionItem", roleUid);
	}
}
