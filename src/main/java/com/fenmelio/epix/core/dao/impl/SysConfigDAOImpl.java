/*
 * Looks up one system configuration entry by code and returns it serialized to a String.
 * @Cacheable keys results by code, so after the first call through the Spring proxy, later calls
 * for that code are answered from the cache.
 */
package com.fenmelio.epix.core.dao.impl;

import com.fenmelio.epix.core.dao.BaseDAO;
import com.fenmelio.epix.core.dao.SysConfigDAO;
import com.fenmelio.epix.core.model.SysConfig;

import org.springframework.cache.annotation.Cacheable;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.stereotype.Repository;

@Repository
@EnableCaching
public class SysConfigDAOImpl extends BaseDAO<SysConfig> implements SysConfigDAO {

	@Override
	@Cacheable(value = "getSysConfigByCode", key = "#code")
	public String getSysConfigByCode(final String code) throws DAOException {
		return this.serialize(this.selectOne("SysConfigNameSpace.getSysConfigByCode", code));
	}
}
