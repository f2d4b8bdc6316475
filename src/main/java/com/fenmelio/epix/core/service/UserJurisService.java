package com.fenmelio.epix.core.service;

import com.fenmelio.epix.core.dto.UserJurisDTO;
import com.fenmelio.epix.core.dto.UserJurisOutputDTO;
import com.fenmelio.epix.core.model.UserJuris;
import com.fenmelio.epix.core.service.impl.ServiceException;
import com.fenmelio.epix.core.utils.Page;
import com.fenmelio.epix.core.utils.Search;

public interface UserJurisService {

    /**
     * To get userJuris for dropdown
     *
     * @param search {@link Search}
     * @return page {@link Page}
     * @throws ServiceException
     */
    Page getUserJuris(Search<UserJuris> search) throws ServiceException;

    /**
     * To get all data for userjuris table
     *
     * @param userJurisUid {@link Long}
     * @return userJurisOutputDTO {@link UserJurisOutputDTO}
     * @throws ServiceException
     */
    UserJurisOutputDTO getUserJuris(Long userJurisUid) throws ServiceException;

    /**
     * To create userJuris
     *
     * @param updateByUid  {@link Long}
     * @param userJurisDTO {@link UserJurisDTO}
     * @return Boolean {@link Boolean}
     * @throws ServiceException
     */
    Boolean createUserJuris(Long updateByUid, UserJurisDTO userJurisDTO) throws ServiceException;

    /**
     * To update userJuris
     *
     * @param userUid      {@link Long}
     * @param userJurisDTO {@link UserJurisDTO}
     * @return Boolean {@link Boolean}
     * @throws ServiceException
     */
    Boolean updateUserJuris(Long userUid, UserJurisDTO userJurisDTO) throws ServiceException;

    /**
     * To get userjuris identifier from DB for UserJuris flow
     *
     * @param userJurisDTO {@link UserJurisDTO}
     * @return uid{@link Long}
     * @throws ServiceException
     */
    Long checkUserJuris(UserJurisDTO userJurisDTO) throws ServiceException;

}
