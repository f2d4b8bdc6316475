/*
 * Drives ControllerExceptionHandler and BaseController through MockMvc with a nested
 * RoleController whose endpoints throw each kind of exception or bind validation errors. A
 * ServiceException yields status 400 with its message code, any other exception 500 with a
 * 17-digit code that differs between calls, and a ConstraintViolationException 400 with a code per
 * field. Binding errors collected by loadErrorsToResult come back in a normal 200 answer, and a
 * global error is copied without a field name. A real Bean Validation validator is built in setUp
 * and shared with the controller through a static field.
 */
package com.fenmelio.epix.core.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fenmelio.epix.core.dto.RoleDTO;
import com.fenmelio.epix.core.service.impl.ServiceException;
import com.fenmelio.epix.core.utils.Result;

import javax.validation.ConstraintViolationException;
import javax.validation.Valid;

import org.hibernate.validator.messageinterpolation.ParameterMessageInterpolator;
import org.junit.Before;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.validation.BindingResult;
import org.springframework.validation.beanvalidation.LocalValidatorFactoryBean;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

public class ControllerExceptionHandlerTest {

	/**
	 * Static so the static nested controller can reach it; setUp rebuilds it before each test.
	 */
	private static LocalValidatorFactoryBean validator;

	/** a caller's REST controller */
	@RestController
	static class RoleController extends BaseController {

		@GetMapping("/roles/unknown")
		public Result unknown() {
			throw new ServiceException("role.search.notFound");
		}

		@GetMapping("/roles/broken")
		public Result broken() {
			throw new IllegalStateException("broken");
		}

		@GetMapping("/roles/invalid")
		public Result invalid() {
			// Validates a RoleDTO whose name contains spaces; the test expects this to give
			// common.field.value.invalid on roleName.
			throw new ConstraintViolationException(validator.validate(new RoleDTO(null, "no spaces")));
		}

		@PostMapping("/roles")
		public Result create(@Valid @RequestBody RoleDTO role, BindingResult errors) {
			Result result = new Result();
			loadErrorsToResult(errors, result);
			return result;
		}
	}

	private MockMvc mvc;

	@Before
	public void setUp() {
		validator = new LocalValidatorFactoryBean();
		// ParameterMessageInterpolator resolves message parameters without needing an Expression
		// Language implementation on the classpath.
		validator.setMessageInterpolator(new ParameterMessageInterpolator());
		// Outside a Spring context nothing calls afterPropertiesSet, so it is called here to build
		// the underlying validator.
		validator.afterPropertiesSet();
		// The standalone setup registers only this controller, the advice under test and the
		// validator used for @Valid.
		mvc = MockMvcBuilders.standaloneSetup(new RoleController()).setControllerAdvice(new ControllerExceptionHandler())
				.setValidator(validator).build();
	}

	/** the first message of the answer's Result, when the answer has the status */
	private JsonNode firstMessage(MockHttpServletRequestBuilder request, int status) throws Exception {
		MockHttpServletResponse response = mvc.perform(request.accept(MediaType.APPLICATION_JSON)).andReturn().getResponse();
		assertEquals(status, response.getStatus());
		// Reads resultMessages[0] of the JSON body; an empty list gives null and the caller's next
		// get fails with a NullPointerException.
		return new ObjectMapper().readTree(response.getContentAsString()).get("resultMessages").get(0);
	}

	@Test
	public void answersAServiceExceptionWithItsMessageCode() throws Exception {
		assertEquals("role.search.notFound", firstMessage(get("/roles/unknown"), 400).get("code").asText());
	}

	@Test
	public void answersAnyOtherExceptionWithAUniqueId() throws Exception {
		String first = firstMessage(get("/roles/broken"), 500).get("code").asText();
		// The code must be exactly seventeen digits, for example 12345678901234567.
		assertTrue(first.matches("\\d{17}"));
		// Pauses before the second call, whose code must differ from the first.
		Thread.sleep(2);
		assertNotEquals(first, firstMessage(get("/roles/broken"), 500).get("code").asText());
	}

	@Test
	public void answersAConstraintViolationWithEachFieldsMessage() throws Exception {
		JsonNode message = firstMessage(get("/roles/invalid"), 400);
		assertEquals("common.field.value.invalid", message.get("code").asText());
		assertEquals("roleName", message.get("fieldName").asText());
	}

	@Test
	public void copiesBindingErrorsIntoAResult() throws Exception {
		// An empty roleName is reported as common.field.mandatory on roleName, yet the status is
		// 200 because the error was bound rather than thrown.
		JsonNode message = firstMessage(post("/roles").contentType(MediaType.APPLICATION_JSON).content("{\"roleName\":\"\"}"), 200);
		assertEquals("common.field.mandatory", message.get("code").asText());
		assertEquals("roleName", message.get("fieldName").asText());
	}

	@Test
	public void copiesAGlobalErrorWithoutAFieldName() {
		BindingResult errors = new BeanPropertyBindingResult(new RoleDTO(), "role");
		// reject records a global error with code and default message but no field.
		errors.reject("role.create.name.duplicate", "role.create.name.duplicate");
		Result result = new Result();
		// The test shares the controller's package, so it can call the protected
		// loadErrorsToResult directly without going through MockMvc.
		new RoleController().loadErrorsToResult(errors, result);
		assertEquals("role.create.name.duplicate", result.getResultMessages().get(0).getCode());
		assertNull(result.getResultMessages().get(0).getFieldName());
	}
}
