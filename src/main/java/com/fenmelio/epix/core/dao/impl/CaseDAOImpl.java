/*
 * Reads and writes case records through MyBatis mapped statements in CaseNameSpace. Most methods
 * delegate to the inherited BaseDAO helpers. The to-do, team to-do, watch list and created-by
 * queries each take a criteria map built by the caller, and its keys must match the mapper. The
 * two access checks instead open their own SqlSession, run one selectOne, and close the session in
 * finally on every path.
 */
package com.fenmelio.epix.core.dao.impl;

import com.fenmelio.epix.core.dao.BaseDAO;
import com.fenmelio.epix.core.dao.CaseDAO;
import com.fenmelio.epix.core.model.Case;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.session.SqlSession;
import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository
public class CaseDAOImpl extends BaseDAO<Case> implements CaseDAO {
	/**
	 * Used by both access checks to record the underlying failure before a DAOException is thrown
	 * in its place.
	 */
	private static final Logger logger = Logger.getLogger(CaseDAOImpl.class);

	@Override
	public Boolean updateCaseStatus(Case caseObj) throws DAOException {
		return this.update("CaseNameSpace.updateCaseStatus", caseObj);
	}
	
	@Override
	public Boolean insertCase(Case caze) throws DAOException {	
		return this.insert("CaseNameSpace.insertCase", caze);
	}

	@Override
	public Case getCase(String caseId) throws DAOException {
		return this.selectOne("CaseNameSpace.getCase", caseId);
		
	}
	
	@Override
	public List<Case> getMyTODOList(Map<String, Object> searchCriteriaMap) throws DAOException {
		return this.selectList("CaseNameSpace.getMyToDoList", searchCriteriaMap);
	}

	@Override
	public List<Case> getMyTeamTODOList(Map<String, Object> searchCriteriaMap) throws DAOException {
		return this.selectList("CaseNameSpace.getMyTeamToDoList", searchCriteriaMap);
	}

	@Override
	public List<Case> getMyWatchList(Map<String, Object> searchCriteriaMap) throws DAOException {
		return this.selectList("CaseNameSpace.getMyWatchList", searchCriteriaMap);
	}

	@Override
	public String checkCaseByCaseIdAndUserId(Case caze) throws DAOException {
		// The session is opened directly and its selectOne result is returned as a String; the
		// finally block closes it on both the success and the failure path.
		SqlSession session = openSqlSession();
		try {
			return session.selectOne("CaseNameSpace.checkCaseByCaseIdAndUserId", caze);
		} catch (Exception e) {
			// The original exception goes only to the log, and the caller receives a new
			// DAOException.
			logger.error(e);
			throw new DAOException();
		} finally {
			closeSqlSession(session);
		}
	}

	@Override
	public String checkCaseByCaseIdAndUserId(Long userUid, String caseId) throws DAOException {
		// Builds a parameter map with the keys userUid and caseId and runs the same statement as
		// the Case-based overload, so the mapper has to accept either parameter shape.
		Map inputMap=new HashMap<>();
		inputMap.put("userUid",userUid);
		inputMap.put("caseId",caseId);
		SqlSession session = openSqlSession();
		try {
			return session.selectOne("CaseNameSpace.checkCaseByCaseIdAndUserId", inputMap);
		} catch (Exception e) {
			logger.error(e);
			throw new DAOException();
		} finally {
			closeSqlSession(session);
		}
	}

	@Override
	public List<Case> getCasesByCreatedByAndCreatedDate(Map<String, Object> searchCriteriaMap) throws DAOException {
		return this.selectList("CaseNameSpace.getCasesByCreatedByAndCreatedDate", searchCriteriaMap);
	}

}
