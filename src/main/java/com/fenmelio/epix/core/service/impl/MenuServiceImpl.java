/*
 * Returns all menu entries as MenuDTOs by loading Menu models through MenuDAO and copying them
 * with ObjectExpressionParser, keeping no state beyond the injected DAO.
 */
package com.fenmelio.epix.core.service.impl;

import com.fenmelio.epix.core.dao.MenuDAO;
import com.fenmelio.epix.core.dto.MenuDTO;
import com.fenmelio.epix.core.model.Menu;
import com.fenmelio.epix.core.service.BaseService;
import com.fenmelio.epix.core.service.MenuService;
import com.fenmelio.epix.core.utils.ObjectExpressionParser;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MenuServiceImpl extends BaseService implements MenuService {

    @Autowired
    private MenuDAO menuDAO;

    @Override
    public List<MenuDTO> getMenuItems() throws ServiceException {
        // No filtering or sorting is applied here; the DAO's list order passes through unchanged.
        List<Menu> menuList = menuDAO.getMenuItems();
        return ObjectExpressionParser.convertModelListToDtoList(menuList, MenuDTO.class);
    }

    public void setMenuDAO(MenuDAO menuDAO) {
        this.menuDAO = menuDAO;
    }

}
