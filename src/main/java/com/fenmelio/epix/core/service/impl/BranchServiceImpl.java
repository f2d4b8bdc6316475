/*
 * Returns the branch list as BranchDTO objects by passing the BranchDAO result straight through
 * the shared model-to-DTO converter. Any DAOException from the lookup reaches the caller
 * unchanged.
 */
package com.fenmelio.epix.core.service.impl;

import com.fenmelio.epix.core.dao.BranchDAO;
import com.fenmelio.epix.core.dao.impl.DAOException;
import com.fenmelio.epix.core.dto.BranchDTO;
import com.fenmelio.epix.core.service.BaseService;
import com.fenmelio.epix.core.service.BranchService;
import com.fenmelio.epix.core.utils.ObjectExpressionParser;

import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BranchServiceImpl extends BaseService implements BranchService
{
    private static final Logger logger = Logger.getLogger(BranchServiceImpl.class);
    @Autowired
    private BranchDAO branchDAO;

    @Override
    public List<BranchDTO> getBranches() throws DAOException
    {
        return ObjectExpressionParser.convertModelListToDtoList(branchDAO.getBranches(), BranchDTO.class);
    }

    /**
     * Lets a caller replace the field-injected DAO when the service is wired by hand.
     */
    public void setBranchDAO(BranchDAO branchDAO)
    {
        this.branchDAO = branchDAO;
    }
}
