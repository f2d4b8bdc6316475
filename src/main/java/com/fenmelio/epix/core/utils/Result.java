/*
 * Serializable answer body holding an ordered list of ResultMessage entries; Lombok gives a getter
 * but no setter, and addResultMessage appends in call order.
 */
package com.fenmelio.epix.core.utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.ToString;

/**
 * The JSON body of an answer: its messages
 */
@Getter
@ToString
public class Result implements Serializable {

	private static final long serialVersionUID = -6514217316205736410L;

	private List<ResultMessage> resultMessages = new ArrayList<>();

	public void addResultMessage(ResultMessage resultMessage) {
		resultMessages.add(resultMessage);
	}
}
