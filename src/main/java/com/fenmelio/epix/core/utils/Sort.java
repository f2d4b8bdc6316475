/*
 * Turns a request sort string into an ordering fragment such as "name asc", defaulting to UID
 * descending.
 */
package com.fenmelio.epix.core.utils;

import org.apache.commons.lang3.StringUtils;

public class Sort {
	private String sortingStr;
	// Default sort is based on ID descendingly
	public final static String defaultSortingStr = " UID DESC";

	// Constructor
	public Sort() {
		this.parseSortingStr(defaultSortingStr);
	}

	// Constructor
	public Sort(String sortingStr) {
		this.parseSortingStr(sortingStr);
	}

	// Getter
	public String getSortQuery() {
		return sortingStr;
	}

	// Parse the request sorting string
	private void parseSortingStr(String sortStr) {
		if (!StringUtils.isBlank(sortStr)) {
			// Find the colon
			if (sortStr.indexOf(":") != -1) {
				String[] sortArr = sortStr.split(":");
				// Requires exactly one colon and at least two quotes on each side; the text
				// between the first and last quote of each part is kept, so {"name":"asc"} gives
				// name and asc.
				if (sortArr.length == 2 && StringUtils.countMatches(sortArr[0], '"') > 1
						&& StringUtils.countMatches(sortArr[1], '"') > 1) {
					String column = sortArr[0];
					String direc = sortArr[1];
					column = column.substring(column.indexOf("\"") + 1,
							column.lastIndexOf("\""));
					direc = direc.substring(direc.indexOf("\"") + 1,
							direc.lastIndexOf("\""));
					sortingStr = column + " " + direc;
				}
			}
		}

		// Blank, colon-free or malformed input leaves sortingStr unset and takes the default here.
		if (StringUtils.isBlank(sortingStr)) {
			sortingStr = defaultSortingStr;
		}
	}

}
