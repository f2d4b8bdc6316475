package com.fenmelio.epix.core.utils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/*
 * Class to hold the dynamic pagination
 * information.
 */
public class Page {
	private Integer pageNumber = 0; // Current page number
	private Integer pageSize = 0; // Current page size
	private Long totalElements = 0L; // Total elements of this page
	private List elementList; // List of elements in this page
	private Boolean pageRequired = false; // True if page is in use
	private Integer defaultPageSize = 20;
	private Integer defaultMaxPageSize = 50;

	/**
	 * Constructor
	 * 
	 * @param page
	 * @param size
	 */
	public Page(String page, String size) {
		if (StringUtils.isNotBlank(page) && StringUtils.isNotBlank(size)
				&& StringUtils.isNumeric(page) && StringUtils.isNumeric(size)) {
			this.pageNumber = Integer.parseInt(page);
			this.pageSize = Integer.parseInt(size);
			// Validate the pagination parameter
			this.pageNumber = this.pageNumber > 0 ? this.pageNumber : 1;
			this.pageSize = this.pageSize > 0 ? this.pageSize : defaultPageSize;
			this.pageSize = this.pageSize <= 100 ? this.pageSize
					: defaultMaxPageSize;
			// Enable pagination
			this.pageRequired = true;
		}
	}

	/**
	 * Constructor
	 * 
	 * @param page
	 * @param size
	 */
	public Page(int page, int size) {
		this.pageNumber = page;
		this.pageSize = size;
		// Validate the pagination parameter
		this.pageNumber = this.pageNumber > 0 ? this.pageNumber : 1;
		this.pageSize = this.pageSize > 0 ? this.pageSize : defaultPageSize;
		this.pageSize = this.pageSize <= 100 ? this.pageSize : defaultMaxPageSize;
		// Enable pagination
		this.pageRequired = true;
	}
	
	/**
	 * Get page size
	 * 
	 * @return
	 */
	public Integer getPageSize() {
		return this.pageSize;
	}

	/**
	 * Get the offset of this page
	 * 
	 * @return
	 */
	public Long getOffset() {
		return Long.valueOf((pageNumber - 1) * pageSize);
	}

	/**
	 * Get the total elements of this page
	 * 
	 * @return
	 */
	public Long getTotalElements() {
		return totalElements;
	}

	/**
	 * Set the total elements of this page
	 * 
	 * @param totalElements
	 */
	public void setTotalElements(Long totalElements) {
		this.totalElements = totalElements;
	}

	/**
	 * Get the element list
	 * 
	 * @return
	 */
	public List getElementList() {
		return elementList;
	}

	/**
	 * Set the element list
	 * 
	 * @param elementList
	 */
	public void setElementList(List elementList) {
		this.elementList = elementList;
	}

	/**
	 * Get the flag indicating whether this page is available
	 * 
	 * @return
	 */
	public Boolean getPageRequired() {
		return pageRequired;
	}

	/**
	 * Set the flag indicating whether this page is available
	 * 
	 * @param pageRequired
	 */
	public void setPageRequired(Boolean pageRequired) {
		this.pageRequired = pageRequired;
	}
}
