/*
 * Bundles search criteria of any type with optional pagination and sorting for a query; page and
 * sort stay null when a shorter constructor is used.
 */
package com.fenmelio.epix.core.utils;

import org.apache.log4j.Logger;

public class Search<T> {
	private static final Logger logger = Logger.getLogger(Search.class);

	private T searchCriteria;
	private Page page;
	private Sort sort;

	public Search(T searchCriteria) {
		this.searchCriteria = searchCriteria;
	}

	public Search(T searchCriteria, Page page) {
		this.searchCriteria = searchCriteria;
		this.page = page;
	}

	/**
	 * Only this constructor logs its arguments, at debug level.
	 */
	public Search(T searchCriteria, Page page, Sort sort) {
		this(searchCriteria, page);
		this.sort = sort;

		logger.debug("searchCriteria=" + searchCriteria);
		logger.debug("page=" + page);
		logger.debug("sort=" + sort);
	}

	public T getSearchCriteria() {
		return searchCriteria;
	}

	public Page getPage() {
		return page;
	}

	public Sort getSort() {
		return sort;
	}

}
