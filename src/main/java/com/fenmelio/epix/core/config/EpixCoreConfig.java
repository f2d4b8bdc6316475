/*
 * Builds the library's Spring context from properties: one JDBC DataSource, a schema script run
 * against it at startup, a MyBatis session factory and a transaction manager over that same
 * DataSource, and an EhCache manager that Spring's cache abstraction wraps. Because each database
 * bean receives the one DataSource bean, MyBatis sessions and @Transactional methods work on the
 * same connection within a transaction. The component scan registers the annotated classes under
 * com.fenmelio.epix.core, and proxyTargetClass makes transaction and aspect proxies subclasses of
 * their targets.
 */
package com.fenmelio.epix.core.config;

import java.io.IOException;

import javax.sql.DataSource;

import org.apache.ibatis.session.Configuration;
import org.mybatis.spring.SqlSessionFactoryBean;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.cache.ehcache.EhCacheCacheManager;
import org.springframework.cache.ehcache.EhCacheManagerFactoryBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.init.DataSourceInitializer;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * The Spring configuration of epix-core: the start that callers open. It reads epix-core.properties
 * (system properties of the same names take precedence).
 */
@org.springframework.context.annotation.Configuration
@ComponentScan("com.fenmelio.epix.core")
@PropertySource("classpath:epix-core.properties")
@EnableTransactionManagement(proxyTargetClass = true)
@EnableAspectJAutoProxy(proxyTargetClass = true)
public class EpixCoreConfig {

	/**
	 * DriverManagerDataSource opens a new physical connection on every request and pools nothing;
	 * the four values come from the jdbc.* keys and fail startup if a key is missing.
	 */
	@Bean
	public DataSource dataSource(@Value("${jdbc.driver}") String driver, @Value("${jdbc.url}") String url,
			@Value("${jdbc.username}") String username, @Value("${jdbc.password}") String password) {
		DriverManagerDataSource dataSource = new DriverManagerDataSource(url, username, password);
		dataSource.setDriverClassName(driver);
		return dataSource;
	}

	/**
	 * Creates the tables of schema.sql that the database lacks when the context starts.
	 */
	@Bean
	public DataSourceInitializer dataSourceInitializer(DataSource dataSource) {
		DataSourceInitializer initializer = new DataSourceInitializer();
		initializer.setDataSource(dataSource);
		// ResourceDatabasePopulator stops at the first failing statement by default, so an error
		// in schema.sql fails the context start.
		initializer.setDatabasePopulator(new ResourceDatabasePopulator(new ClassPathResource("schema.sql")));
		return initializer;
	}

	/**
	 * MyBatis over the DataSource, with one mapper file a namespace in mappers/.
	 */
	@Bean
	public SqlSessionFactoryBean sqlSessionFactory(DataSource dataSource) throws IOException {
		SqlSessionFactoryBean factory = new SqlSessionFactoryBean();
		factory.setDataSource(dataSource);
		// Classes in the model package can be named by their simple name in mapper XML, for
		// example User instead of its full package name.
		factory.setTypeAliasesPackage("com.fenmelio.epix.core.model");
		factory.setMapperLocations(new PathMatchingResourcePatternResolver().getResources("classpath*:mappers/*.xml"));
		Configuration configuration = new Configuration();
		// Lets a column such as branch_code fill the property branchCode without an explicit
		// result map.
		configuration.setMapUnderscoreToCamelCase(true);
		factory.setConfiguration(configuration);
		return factory;
	}

	@Bean
	public DataSourceTransactionManager transactionManager(DataSource dataSource) {
		return new DataSourceTransactionManager(dataSource);
	}

	@Bean
	public EhCacheManagerFactoryBean ehCacheManager() {
		EhCacheManagerFactoryBean factory = new EhCacheManagerFactoryBean();
		factory.setConfigLocation(new ClassPathResource("ehcache.xml"));
		factory.setCacheManagerName("epixCoreCacheManager");
		// With acceptExisting, a second context in the same JVM reuses the CacheManager already
		// named epixCoreCacheManager instead of failing on the duplicate name.
		factory.setAcceptExisting(true);
		return factory;
	}

	/**
	 * The Spring cache manager of @Cacheable, over the same EhCache CacheManager that BaseService reads.
	 */
	@Bean
	public EhCacheCacheManager cacheManager(net.sf.ehcache.CacheManager ehCacheManager) {
		// The parameter receives the CacheManager produced by the factory bean above, so Spring
		// caches and direct EhCache reads see the same entries.
		return new EhCacheCacheManager(ehCacheManager);
	}
}
