package com.fenmelio.epix.core.service;

import com.fenmelio.epix.core.dao.impl.DAOException;
import com.fenmelio.epix.core.dto.BranchDTO;

import java.util.List;

/**
 * Interface for the business logic of {@link Branch}
 */
public interface BranchService {

    /**
     * To get all branches
     *
     * @throws DAOException
     */
    List<BranchDTO> getBranches() throws DAOException;

}
