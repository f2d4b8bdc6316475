package com.fenmelio.epix.core.service;

import com.fenmelio.epix.core.dto.UserJurisGroupDTO;
import com.fenmelio.epix.core.dto.UserJurisGroupOutputDTO;
import com.fenmelio.epix.core.model.UserJurisGroup;
import com.fenmelio.epix.core.service.impl.ServiceException;
import com.fenmelio.epix.core.utils.Page;
import com.fenmelio.epix.core.utils.Search;

public interface UserJurisGroupService {

    /**
     * To get userJurisGroup for dropdown
     *
     * @param search {@link Search}
     * @return page {@link Page}
     * @throws ServiceException
     */
    Page getUserJurisGroup(Search<UserJurisGroup> search) throws ServiceException;

    /**
     * To get all data for userJurisGroup table
     *
     * @param userJurisGroupUid {@link Long}
     * @return userJurisGroupOutputDTO {@link UserJurisGroupOutputDTO}
     * @throws ServiceException
     */
    UserJurisGroupOutputDTO getUserJurisGroup(Long userJurisGroupUid) throws ServiceException;

    /**
     * To create userJurisGroup
     *
     * @param updateByUid      {@link Long}
     * @param userJurisGroupDTO {@link UserJurisGroupDTO}
     * @return Boolean {@link Boolean}
     * @throws ServiceException
     */
    Boolean createUserJurisGroup(Long updateByUid, UserJurisGroupDTO userJurisGroupDTO) throws ServiceException;

    /**
     * To update userJurisGroup
     *
     * @param userUid {@link Long}
     * @param userJurisGroupDTO {@link UserJurisGroupDTO}
     * @return Boolean {@link Boolean}
     * @throws ServiceException
     */
    Boolean updateUserJurisGroup(Long userUid, UserJurisGroupDTO userJurisGroupDTO) throws ServiceException;

    /**
     * To delete userJurisGroup
     *
     * @param userJurisGroupUid {@link Long}
     * @param userUid           {@link Long}
     * @return Boolean {@link Boolean}
     * @throws ServiceException
     */
    Boolean deleteUserJurisGroup(Long userJurisGroupUid, Long userUid) throws ServiceException;

}
