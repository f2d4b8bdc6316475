package com.fenmelio.epix.core.dao;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fenmelio.epix.core.dao.impl.DAOException;

import java.util.List;

import org.apache.ibatis.session.ExecutorType;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Base of the DAOs: runs a MyBatis statement in a session of its own. The sessions come from the
 * Spring-managed SqlSessionFactory, so they work on the connection of the current Spring
 * transaction when there is one.
 *
 * @param <T> the model that the statements read
 */
public abstract class BaseDAO<T> {

	private static final Logger logger = Logger.getLogger(BaseDAO.class);

	private static final ObjectMapper objectMapper = new ObjectMapper();

	@Autowired
	private SqlSessionFactory sqlSessionFactory;

	private interface Statement<R> {
		R run(SqlSession session);
	}

	private <R> R execute(String statement, Statement<R> action) throws DAOException {
		SqlSession session = openSqlSession();
		try {
			return action.run(session);
		} catch (Exception e) {
			logger.error("Statement " + statement + " failed", e);
			throw new DAOException(e);
		} finally {
			closeSqlSession(session);
		}
	}

	protected T selectOne(String statement, Object parameter) throws DAOException {
		return execute(statement, session -> session.selectOne(statement, parameter));
	}

	protected List<T> selectList(String statement) throws DAOException {
		return execute(statement, session -> session.selectList(statement));
	}

	protected List<T> selectList(String statement, Object parameter) throws DAOException {
		return execute(statement, session -> session.selectList(statement, parameter));
	}

	/**
	 * @return true when a row was inserted
	 */
	protected Boolean insert(String statement, Object parameter) throws DAOException {
		return execute(statement, session -> session.insert(statement, parameter) > 0);
	}

	/**
	 * @return true when a row changed
	 */
	protected Boolean update(String statement, Object parameter) throws DAOException {
		return execute(statement, session -> session.update(statement, parameter) > 0);
	}

	/**
	 * Marks rows as deleted.
	 *
	 * @return true when a row changed
	 */
	protected Boolean softDelete(String statement, Object parameter) throws DAOException {
		return update(statement, parameter);
	}

	protected Long count(String statement, Object parameter) throws DAOException {
		return execute(statement, session -> session.<Long>selectOne(statement, parameter));
	}

	/**
	 * @return the JSON text of a result, null for null
	 */
	protected String serialize(Object result) throws DAOException {
		if (result == null) {
			return null;
		}
		try {
			return objectMapper.writeValueAsString(result);
		} catch (Exception e) {
			logger.error("Failed to serialize " + result.getClass(), e);
			throw new DAOException(e);
		}
	}

	protected SqlSession openSqlSession() {
		return openSqlSession(ExecutorType.SIMPLE);
	}

	protected SqlSession openSqlSession(ExecutorType executorType) {
		return sqlSessionFactory.openSession(executorType);
	}

	protected void closeSqlSession(SqlSession session) {
		if (session != null) {
			session.close();
		}
	}
}
