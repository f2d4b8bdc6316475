package com.fenmelio.epix.core.dao;

import com.fenmelio.epix.core.dao.impl.DAOException;
import com.fenmelio.epix.core.model.Case;

import java.util.List;
import java.util.Map;

public interface CaseDAO {


    /**
     * update case status
     *
     * @param caseObj
     * @return Boolean
     * @throws DAOException
     */
    Boolean updateCaseStatus(Case caseObj) throws DAOException;

    /**
     * insert case
     *
     * @param caseObj
     * @return Boolean
     * @throws DAOException
     */
    Boolean insertCase(Case caseObj) throws DAOException;

    /**
     * get case by ID
     *
     * @param caseID
     * @return Case
     * @throws DAOException
     */
    Case getCase(String caseID) throws DAOException;

    /**
     * getMyTODOList
     *
     * @param params
     * @return List<Case>
     * @throws DAOException
     */
    List<Case> getMyTODOList(Map<String, Object> params) throws DAOException;

    /**
     * getMyWatchList
     *
     * @param params
     * @return List<Case>
     * @throws DAOException
     */
    List<Case> getMyWatchList(Map<String, Object> params) throws DAOException;

    /**
     * checkCaseByCaseIdAndUserId
     *
     * @param caseObj
     * @return String
     * @throws DAOException
     */
    String checkCaseByCaseIdAndUserId(Case caseObj) throws DAOException;

    /**
     * checkCaseByCaseIdAndUserId
     *
     * @param caseId
     * @param assignedTo
     * @return String
     * @throws DAOException
     */
    String checkCaseByCaseIdAndUserId(Long caseId, String assignedTo) throws DAOException;

    /**
     * get my team TODO list
     *
     * @param params
     * @return List<Case>
     * @throws DAOException
     */
    List<Case> getMyTeamTODOList(Map<String, Object> params) throws DAOException;

    /**
     * get cases by created by and created date
     *
     * @param params
     * @return List<Case>
     * @throws DAOException
     */
    List<Case> getCasesByCreatedByAndCreatedDate(Map<String, Object> params) throws DAOException;
}
