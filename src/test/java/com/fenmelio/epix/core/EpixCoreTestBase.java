/*
 * Base of the integration tests: the runner builds the context from EpixCoreConfig, and
 * test-data.sql runs inside each test's transaction, so its rows and every change vanish at
 * rollback. Before each test the EhCache entries are cleared, and a JdbcTemplate over the same
 * DataSource lets tests check rows directly. Static builders assemble the DTOs that the services
 * take, and assertFails checks a ServiceException's message code.
 */
package com.fenmelio.epix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.fenmelio.epix.core.config.EpixCoreConfig;
import com.fenmelio.epix.core.dto.BranchRoleDTO;
import com.fenmelio.epix.core.dto.FunctionDTO;
import com.fenmelio.epix.core.dto.FunctionItemDTO;
import com.fenmelio.epix.core.dto.RoleDTO;
import com.fenmelio.epix.core.dto.RoleFunctionItemDTO;
import com.fenmelio.epix.core.service.impl.ServiceException;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import net.sf.ehcache.CacheManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * Opens the library's configuration; each test runs in a transaction that is rolled back, over the
 * rows of test-data.sql, with empty caches.
 */
@RunWith(SpringRunner.class)
@ContextConfiguration(classes = EpixCoreConfig.class)
@Transactional
@Sql("/test-data.sql")
public abstract class EpixCoreTestBase {

	/**
	 * Uids that tests pass as the acting user or target user (ALICE, BOB, CAROL) and as the branch
	 * (HQ, KL).
	 */
	protected static final Long ALICE = 1001L;
	protected static final Long BOB = 1002L;
	protected static final Long CAROL = 1003L;
	protected static final Long HQ = 2001L;
	protected static final Long KL = 2002L;

	@Autowired
	private CacheManager ehCacheManager;

	protected JdbcTemplate jdbc;

	/**
	 * A JdbcTemplate on the context's DataSource joins the test transaction, so its queries see
	 * the rows a test wrote before rollback.
	 */
	@Autowired
	public void setDataSource(DataSource dataSource) {
		jdbc = new JdbcTemplate(dataSource);
	}

	@Before
	public void clearCaches() {
		// Rollback undoes rows but not cache entries, so without clearing, a value cached by one
		// test could be served to the next.
		ehCacheManager.clearAll();
	}

	/** the roles of a branch, to assign; none: the branch loses its roles */
	protected static BranchRoleDTO branchRoles(Long branchUid, Long... roleUids) {
		BranchRoleDTO dto = new BranchRoleDTO();
		dto.setBranchUid(branchUid);
		// With no role uids the list stays null rather than empty.
		if (roleUids.length > 0) {
			// Each RoleDTO carries only its uid; the name stays null.
			dto.setRoleDTOList(Arrays.stream(roleUids).map(uid -> new RoleDTO(uid, null)).collect(Collectors.toList()));
		}
		return dto;
	}

	/** a function with the items of it to grant */
	protected static FunctionDTO function(Long uid, Long... itemUids) {
		FunctionDTO dto = new FunctionDTO();
		dto.setUid(uid);
		dto.setFuncItemDTOList(Arrays.stream(itemUids).map(itemUid -> {
			FunctionItemDTO item = new FunctionItemDTO();
			item.setUid(itemUid);
			return item;
		}).collect(Collectors.toList()));
		return dto;
	}

	protected static RoleFunctionItemDTO atStep(Long stepUid, FunctionDTO... functions) {
		RoleFunctionItemDTO dto = new RoleFunctionItemDTO();
		dto.setStepUid(stepUid);
		// List.of throws on a null element, so every function passed must be non-null; stepUid
		// itself may be null.
		dto.setFuncDTOList(List.of(functions));
		return dto;
	}

	protected static void assertFails(String messageCode, Runnable call) {
		try {
			call.run();
			// fail raises an AssertionError, which the catch below does not take; any exception
			// other than ServiceException also propagates and fails the test.
			fail("expected " + messageCode);
		} catch (ServiceException e) {
			assertEquals(messageCode, e.getMessageCode());
		}
	}
}
