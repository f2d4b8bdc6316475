/*
 * Starts the core Spring context, creates two roles as user 1, prints the first page of roles
 * sorted by name, then prints the message code raised by creating a role name a second time. The
 * try-with-resources closes the context, and with it the cache manager and other beans, when main
 * ends.
 */
package com.fenmelio.epix.core.example;

import com.fenmelio.epix.core.config.EpixCoreConfig;
import com.fenmelio.epix.core.dto.RoleDTO;
import com.fenmelio.epix.core.model.Role;
import com.fenmelio.epix.core.service.RoleService;
import com.fenmelio.epix.core.service.impl.ServiceException;
import com.fenmelio.epix.core.utils.Page;
import com.fenmelio.epix.core.utils.Search;
import com.fenmelio.epix.core.utils.Sort;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * The README's example: opens the configuration and administers roles through RoleService.
 */
public class RoleExample {

	public static void main(String[] args) {
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(EpixCoreConfig.class)) {
			RoleService roleService = context.getBean(RoleService.class);
			Long loginUserUid = 1L;
			roleService.createRole(loginUserUid, new RoleDTO(null, "CHECKER"));
			roleService.createRole(loginUserUid, new RoleDTO(null, "MAKER"));

			Page page = roleService.getRoles(new Search<>(new Role(), new Page(1, 10), new Sort("{\"roleName\":\"asc\"}")));
			System.out.println("Roles (" + page.getTotalElements() + "):");
			// The page holds its elements as Object, so each is cast to RoleDTO, which getRoles is
			// expected to put there.
			for (Object role : page.getElementList()) {
				RoleDTO roleDTO = (RoleDTO) role;
				System.out.println("  " + roleDTO.getUid() + " " + roleDTO.getRoleName());
			}

			// Catching ServiceException lets the example print the duplicate's message code
			// instead of ending with a stack trace.
			try {
				roleService.createRole(loginUserUid, new RoleDTO(null, "MAKER"));
			} catch (ServiceException e) {
				System.out.println("Creating MAKER again: " + e.getMessageCode());
			}
		}
	}
}
