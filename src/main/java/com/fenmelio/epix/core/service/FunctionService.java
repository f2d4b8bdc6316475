package com.fenmelio.epix.core.service;

import com.fenmelio.epix.core.dto.FunctionDTO;
import com.fenmelio.epix.core.dto.RoleFunctionDTO;
import com.fenmelio.epix.core.service.impl.ServiceException;

import java.util.List;

/**
 * Interface for the business logic of {@link Function}
 */
public interface FunctionService {

    /**
     * Get role functions by role uid
     * 
     * @param roleUid
     * @return
     */
    RoleFunctionDTO getRoleFunction(Long roleUid);

    /**
     * Create role function items
     * 
     * @param updateByUid
     * @param roleFunction
     */
    void createRoleFunctionItem(Long updateByUid, RoleFunctionDTO roleFunction);

    /**
     * Get functions by user uid
     * 
     * @param userUid
     * @return
     */
    List<FunctionDTO> getFunctions(Long userUid);

    /**
     * To search for role functions by userUid and branchUid
     * 
     * @param userUid
     * @param branchUid
     * @return roleFunctions
     */
    List<FunctionDTO> getRoleFunctions(Long userUid, Long branchUid) throws ServiceException;

    /**
     * To search for role functions by userUid, branchUid, functionCode
     * 
     * @param userUid
     * @param branchUid
     * @param functionCode
     * @return roleFunctions
     */
    List<FunctionDTO> getRoleFunctions(Long userUid, Long branchUid, String functionCode) throws ServiceException;

    /**
     * To search for role functions by userUid, branchUid, swiftUid, functionCode
     * 
     * @param userUid
     * @param branchUid
     * @param swiftUid
     * @param functionCode
     * @return roleFunctions
     */
    List<RoleFunctionDTO> getRoleFunctions(Long userUid, Long branchUid, Long swiftUid, String functionCode)
	    throws ServiceException;

    /**
     * Get Role functions by Role uid.
     * 
     * @param userUid
     * @param branchUid
     * @param roleUid
     * @param functionCode
     * @param viewMode
     * @return roleFunctions
     * @throws ServiceException
     */
    List<RoleFunctionDTO> getRoleFunctions(Long userUid, Long branchUid, Long roleUid, String functionCode,
	    String viewMode) throws ServiceException;

}
