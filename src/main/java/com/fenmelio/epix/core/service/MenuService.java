package com.fenmelio.epix.core.service;

import com.fenmelio.epix.core.dto.MenuDTO;
import com.fenmelio.epix.core.service.impl.ServiceException;

import java.util.List;

/**
 * Interface for the business logic of {@link Menu}
 */
public interface MenuService {

    /**
     * To search for menu items.
     * 
     * @return menuList
     * @throws ServiceException
     */
    List<MenuDTO> getMenuItems() throws ServiceException;

}
