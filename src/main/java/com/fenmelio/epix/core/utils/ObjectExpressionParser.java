package com.fenmelio.epix.core.utils;

import com.fenmelio.epix.core.model.BaseModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.log4j.Logger;
import org.springframework.expression.ExpressionParser;
import org.springframework.expression.spel.SpelEvaluationException;
import org.springframework.expression.spel.standard.SpelExpressionParser;
import org.springframework.expression.spel.support.StandardEvaluationContext;

public class ObjectExpressionParser {

	private static final Logger logger = Logger
			.getLogger(ObjectExpressionParser.class);

	/**
	 * Dynamically pick values out of an object.
	 * 
	 * @param parameterNames
	 *            in this case is parameter names correspond to a list of method
	 *            or function arguments.
	 * @param args
	 *            in this case is parameter names correspond to a list of method
	 *            or function argument values.
	 * @param key
	 *            in this case is a key naming to retrieve a value out of a list
	 *            of objects.
	 * @return retrun the value corresponding to the given key.
	 */
	public static Object getDynamicValue(String parameterNames[],
			Object[] args, String key) {
		ExpressionParser parser = new SpelExpressionParser();
		StandardEvaluationContext context = new StandardEvaluationContext();
		for (int i = 0; i < parameterNames.length; i++) {
			context.setVariable(parameterNames[i], args[i]);
		}
		return parser.parseExpression(key).getValue(context, Object.class);
	}

	/**
	 * Get dynamical value.
	 * 
	 * @param object
	 * @param key
	 * @return
	 */
	public static Object getDynamicValue(Object object, String key) {
		ExpressionParser parser = new SpelExpressionParser();
		StandardEvaluationContext context = new StandardEvaluationContext(
				object);
		return parser.parseExpression(key).getValue(context, Object.class);
	}

	/**
	 * Convert DTO object to Model object.
	 * 
	 * @param dataTransferObject
	 * @param model
	 */
	public static void convertDtoToModel(Object dataTransferObject,
			BaseModel model) {

		if (ObjectUtils.allNotNull(dataTransferObject, model)) {
			ExpressionParser parser = new SpelExpressionParser();
			StandardEvaluationContext dtoContext = new StandardEvaluationContext(
					dataTransferObject);
			StandardEvaluationContext modelContext = new StandardEvaluationContext(
					model);
			Field[] fields = dataTransferObject.getClass().getDeclaredFields();
			if (ArrayUtils.isNotEmpty(fields)) {
				for (Field field : fields) {
					try {
						parser.parseExpression(field.getName()).setValue(
								modelContext,
								parser.parseExpression(field.getName()).getValue(
										dtoContext));
					} catch (SpelEvaluationException see) {
						logger.warn("Cannot set value for field "
								+ field.getName() + " in the Model.");
					}
				}
			}

		}
	}

	/**
	 * Convert DTO to Model object.
	 * 
	 * @param dataTransferObject
	 * @param modelClass
	 * @return
	 */
	public static <V extends BaseModel> V convertDtoToModel(
			Object dataTransferObject, Class<V> modelClass) {

		V model = null;
		try {
			model = modelClass.newInstance();
			convertDtoToModel(dataTransferObject, model);
		} catch (Exception e) {
			logger.error("Failed to convert DTO to Model.", e);
		}
		return model;
	}

	/**
	 * Convert model object to DTO.
	 * 
	 * @param model
	 * @param dataTransferObject
	 */
	public static void convertModelToDto(BaseModel model,
			Object dataTransferObject) {

		if (ObjectUtils.allNotNull(dataTransferObject, model)) {
			ExpressionParser parser = new SpelExpressionParser();
			StandardEvaluationContext modelContext = new StandardEvaluationContext(
					model);
			StandardEvaluationContext dtoContext = new StandardEvaluationContext(
					dataTransferObject);
			Field[] fields = dataTransferObject.getClass().getDeclaredFields();
			if (ArrayUtils.isNotEmpty(fields)) {
				for (Field field : fields) {
					try {
						parser.parseExpression(field.getName()).setValue(
								dtoContext,
								parser.parseExpression(field.getName())
										.getValue(modelContext));
					} catch (SpelEvaluationException see) {
						logger.warn("Cannot set value for field "
								+ field.getName() + " in the DTO.");
					}
				}

			}
		}

	}

	/**
	 * Convert model object to DTO.
	 * 
	 * @param model
	 * @param dtoClass
	 * @return
	 */
	public static <T> T convertModelToDto(BaseModel model, Class<T> dtoClass) {
		T dto = null;
		try {
			dto = dtoClass.newInstance();
			convertModelToDto(model, dto);
		} catch (Exception e) {
			logger.error("Failed to convert Model to DTO.", e);
		}
		return dto;
	}

	/**
	 * Convert a model List object to DTO list object.
	 * 
	 * @param modelList
	 * @param dtoClass
	 * @return
	 */
	public static <T, V extends BaseModel> List<T> convertModelListToDtoList(
			List<V> modelList, Class<T> dtoClass) {
		List<T> dtoList = new ArrayList<T>();
		try {
			if (ObjectUtils.allNotNull(modelList)) {
				for (V model : modelList) {
					dtoList.add(convertModelToDto(model, dtoClass));
				}

			}
		} catch (Exception e) {
			logger.error("Failed to convert Model list to DTO list.", e);
		}
		return dtoList;
	}

	/**
	 * Convert a DTO List object to model list object.
	 * 
	 * @param dtoList
	 * @param modelClass
	 * @return
	 */
	public static <T, V extends BaseModel> List<V> convertDtoListToModelList(
			List<T> dtoList, Class<V> modelClass) {
		List<V> modelList = new ArrayList<V>();
		try {
			if (ObjectUtils.allNotNull(dtoList)) {
				for (T dto : dtoList) {
					modelList.add(convertDtoToModel(dto, modelClass));
				}

			}
		} catch (Exception e) {
			logger.error("Failed to convert Model list to DTO list.", e);
		}
		return modelList;
	}
}
